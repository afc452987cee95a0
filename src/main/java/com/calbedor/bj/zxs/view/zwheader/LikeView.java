/*
 * Shows like and dislike counts in a FrameLayout and gives click feedback: a tap raises the local
 * count, shows a floating text for one second and notifies a listener. The layout is inflated into
 * this view only by the Context-only constructor, and the setters and listener registrations use
 * the views found there. Counts live only in this view; the listener learns only that a click
 * happened.
 */
package com.calbedor.bj.zxs.view.zwheader;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LikeView extends FrameLayout {

    private View rootView;
    private Context context;

    /**
     * 赞和不喜欢的数量
     */
    private TextView zanCountText,unlikeCountText;

    /**
     * 点赞的飞出动画
     */
    private TextView zanAnimText, unlikeAnimText;

    /**
     * 赞和不喜欢的点击数
     */
    private int zanCount, unlikeCount;

    public LikeView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 设置赞的数量
     */
    public void setZanCount(int count){
        this.zanCount = count;
        // Zero or negative counts leave the text as it was, whether from the layout or an earlier
        // call.
        if (zanCount > 0){
            zanCountText.setText(""+zanCount);
        }
    }

    /**
     * 设置不喜欢的数量
     */
    public void setUnlikeCount(int count){
        this.unlikeCount = count;
        if (unlikeCount > 0) {
            unlikeCountText.setText(""+unlikeCount);
        }
    }


    public void setOnZanClickListener(final onZanClickLintener listener){
        zanCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each click posts its own hide after 1000 ms through a Handler on the current
                // thread; with quick repeated taps the first posted hide makes the text invisible
                // while later ones are still waiting.
                zanAnimText.setVisibility(View.VISIBLE);
                zanCount ++;
                zanCountText.setText(""+zanCount);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zanAnimText.setVisibility(INVISIBLE);
                    }
                }, 1000);
                // The listener must be non-null; it is called after the new count is already
                // shown.
                listener.onZanClicked();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void setOnUnLikeClickListener(final onZanClickLintener listener){

         unlikeCountText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 NBSActionInstrumentation.onClickEventEnter(v, this);
                 unlikeAnimText.setVisibility(View.VISIBLE);
                 unlikeCount ++;
                 unlikeCountText.setText(""+unlikeCount);

                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         unlikeAnimText.setVisibility(INVISIBLE);
                     }
                 }, 1000);
                 // The dislike click reuses onZanClickLintener, so a caller can tell the two apart
                 // only by registering different listener instances.
                 listener.onZanClicked();
                 NBSActionInstrumentation.onClickEventExit();
             }
         });
    }


    private void initViews(){
        // Inflating with this as root attaches the layout as children, which is why findViewById
        // on this view finds the text views.
        rootView = LayoutInflater.from(context).inflate(R.layout.header_news_zw_bottom, this);
        zanCountText = findViewById(R.id.tv_zan_count);
        unlikeCountText = findViewById(R.id.tv_unlike_count);
        zanAnimText = findViewById(R.id.zan_1);
        unlikeAnimText = findViewById(R.id.unlike);
    }

    public interface onZanClickLintener{
        void onZanClicked();
    }
}
