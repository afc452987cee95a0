package com.calbedor.bj.zxs.activity.globalshoot.effects.filter;

public interface OnFilterItemClickListener {
    void onItemClick(AUIEffectInfo info, int position);
}
