/*
 * Binds a header carousel, a ViewPager filled from the item's dlfList by HeadItemViewpagerAdapter,
 * with an optional floating text and floating badge drawn over it. On every bind the pager is
 * resized from the screen width and a new adapter replaces the old one, so recycled rows show only
 * the current item. The row reports view type 19.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.api.entity.NewsListEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.adapter.HeadItemViewpagerAdapter;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.UIUtils;

public class HeadViewpagerNewsItemProvider extends BaseNewsItemProvider {
    public HeadViewpagerNewsItemProvider(Activity activity, String type) {
        super(activity, type);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, int position) {
        bindHeadViewpagerItem(helper, (NewsListEntity) item, position);
    }

    @Override
    public int viewType() {
        return 19;
    }

    @Override
    public int layout() {
        return R.layout.item_news_viewpager_head;
    }

    public void bindHeadViewpagerItem(BaseViewHolder helper, NewsListEntity item, int position) {
        ViewPager viewPager = (ViewPager) helper.getView(R.id.viewpager);
        ImageView mLbFloatingLogoIV = (ImageView) helper.getView(R.id.lb_floating_logo);
        TextView mLbFloatingTxtTV = (TextView) helper.getView(R.id.lb_floating_txt);
        String titleLogo = item.getDlfTitleLogo();
        String titleText = item.getDlfTitleLogoTxt();
        // A missing text uses INVISIBLE rather than GONE, so the text view keeps its space in the
        // layout.
        if (!TextUtils.isEmpty(titleText)) {
            mLbFloatingTxtTV.setVisibility(View.VISIBLE);
            mLbFloatingTxtTV.setText(titleText);
        }else{
            mLbFloatingTxtTV.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(titleLogo)){
            mLbFloatingLogoIV.setVisibility(View.VISIBLE);
            // Only the three known logo keys map to a badge drawable; any other value hides the
            // badge, the same as an empty one.
            if ("jingxuan".equals(titleLogo)) {
                mLbFloatingLogoIV.setImageDrawable(activity.getResources().getDrawable(R.drawable.dlf_floating_jing));
            }else if ("zhiding".equals(titleLogo)){
                mLbFloatingLogoIV.setImageDrawable(activity.getResources().getDrawable(R.drawable.dlf_floating_ding));
            }else if("xiaoxin".equals(titleLogo)){
                mLbFloatingLogoIV.setImageDrawable(activity.getResources().getDrawable(R.drawable.dlf_floating_xin));
            }else{
                mLbFloatingLogoIV.setVisibility(View.GONE);
            }
        }else{
            mLbFloatingLogoIV.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = ScreenUtil.getScreenWidth();
        // Height is five sixteenths of the screen width minus dip2px(activity, 12). Multiplying
        // before dividing keeps integer precision: 1080 gives 5400 / 16 = 337, not 67 * 5 = 335.
        params.height = width*5/16 - UIUtils.dip2px(activity,12);
        viewPager.setLayoutParams(params);

        // Gap between pages, in pixels as ViewPager expects.
        viewPager.setPageMargin(10);

        HeadItemViewpagerAdapter adapter = new HeadItemViewpagerAdapter(activity, item.getDlfList());
        viewPager.setAdapter(adapter);
        updateDividerVisibility(helper, item, position, R.id.view_divider);
    }

}
