/*
 * Header view for a news bottom sheet that shows a title, publish time, source and read count. The
 * constructor inflates the layout into this FrameLayout and caches its four text views. After
 * that, setData and setReadCount only change text.
 */
package com.calbedor.bj.zxs.view.zwheader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.api.entity.NewsContentEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.TimeUtil;

public class BottomSheetTitleView extends FrameLayout {

    private Activity activity;
    private TextView titleView;
    private TextView pubTimeView;
    private TextView sourceView;
    private TextView readView;

    private NewsContentEntity newsEntity;

    public BottomSheetTitleView(@NonNull Activity context) {
        super(context);
        activity = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(activity).inflate(R.layout.header_news_zw_title_bottom_sheet, this);
        titleView = findViewById(R.id.news_title);
        pubTimeView = findViewById(R.id.news_pubtime);
        sourceView = findViewById(R.id.tv_source);
        readView = findViewById(R.id.tv_read);
    }

    /**
     * The read count is set separately from setData and shown exactly as given.
     */
    public void setReadCount(String cnt){
        readView.setText(cnt);
    }


    /**
     * Keeps the entity and shows its title, its source and its publish time formatted by TimeUtil.
     * A null entity throws NullPointerException.
     */
    public void setData(NewsContentEntity entity) {
        this.newsEntity = entity;
        String title = newsEntity.getTitle();
        String pubtime = newsEntity.getPubtime();
        String source = newsEntity.getSource();

        titleView.setText(title);
        pubTimeView.setText(TimeUtil.formatDateOrTime(pubtime));
        sourceView.setText(source);
    }

}
