package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bribevan.mc.activity.R;

/**
 * The player of a news detail and of list items that open one: keeps the id of the news it plays
 * and has the hint that the next video follows.
 */
public class DetailVideoPlayer extends JZVideoPlayerStandard {
    public String newsId;
    public TextView nextTipView;

    public DetailVideoPlayer(Context context) {
        super(context);
    }

    public DetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        nextTipView = findViewById(R.id.next_tip);
    }

    public void setId(String newsId) {
        this.newsId = newsId;
    }
}
