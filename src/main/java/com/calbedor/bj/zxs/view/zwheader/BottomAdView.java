/*
 * Inflates a bottom advertisement block and binds an AdEntity to it: a full-width banner image, an
 * optional title and a source line with a logo. It is not a View itself; callers add getView() to
 * their own container. The constructor inflates the layout before attaching the click handler, and
 * bindAd stores the entity that a tap on the image opens through RouterUtils.
 */
package com.calbedor.bj.zxs.view.zwheader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.api.entity.AdEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;

/**
 * 底部广告
 */

public class BottomAdView {
    private View rootView;
    private Context context;

    /**
     * 广告图， 广告来源，广告标题
     */
    private ImageView adImage;
    private TextView sourceText, titleText;
    private AdEntity adEntity;
    public BottomAdView(@NonNull Context context) {

        this.context = context;
        initViews();
        setupClickListener();
    }

    public View getView(){
        return rootView;
    }

    private void setupClickListener() {
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap before any bindAd call does nothing.
                if (adEntity != null) RouterUtils.openEntity(adEntity);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void bindAd(AdEntity entity){

        // entity must be non-null. A blank title hides titleText.
        this.adEntity = entity;
        // 主标题
        if(!TextUtils.isEmpty(entity.getTitle())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(entity.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
            titleText.setText(null);
        }
        // Banner height follows screen width: show type m5 uses 0.3125 and any other type 0.4, so
        // a 1080 px wide screen gives 337 or 432 px.
        float ratio = "m5".equals(entity.getShowType())? 0.3125f:0.4f;
        ViewGroup.LayoutParams params = adImage.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth();
        params.height = (int)(params.width * ratio);
        adImage.setLayoutParams(params);
        GlideHelper.loadPlaceholderImage(context,entity.getPicture(), R.drawable.placehold8_5,adImage);
        Drawable logo = LogoUtils.getListItemDrawable(context,entity.getLogo());
        //设置图片在文字的上下左右
        if (logo!=null)logo.setBounds(0, 0, logo.getMinimumWidth(), logo.getMinimumHeight());
        sourceText.setCompoundDrawables(logo, null, null, null);
        sourceText.setText(entity.getSource());
    }

    private void initViews() {
        // Inflated with no parent, so the block is attached to nothing here.
        rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_detail_ad_bottom, null);
        adImage = rootView.findViewById(R.id.iv_adBottom);
        sourceText = rootView.findViewById(R.id.tv_adBottom_source);
        titleText = rootView.findViewById(R.id.tv_adBottom_title);
    }
}
