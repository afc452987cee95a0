/*
 * Builds the header of a news article page: the title, either a plain source/time line or an hm
 * block (logo, source, time and a subscribe button), an optional topic link, an optional expand
 * image, a top ad and a read-aloud button. setNewsContent must run before the other setters and
 * the click handlers, because they all read the stored newsEntity; it also decides whether the
 * plain line or the hm block is shown. The subscribe button keeps a cached subscribed flag, which
 * updateSubscribeState sets from SubscribeDataManager and onSubscribeClick flips. Taps on the
 * source, logo, topic, expand image and ad start other activities or go to RouterUtils.
 */
package com.calbedor.bj.zxs.view.zwheader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.api.entity.AdEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.SubscribeEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.activity.ecns.EcnsNewsZtActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TitleView extends FrameLayout {
    private ImageView adImage;// 顶部广告
    private TextView titleText;
    private TextView sourceTimeText;
    // 互媒在这里
    private RelativeLayout hmLayout;
    private ImageView hmLogo;
    private TextView hmSourceText;
    private TextView hmTimeText;
    private TextView hmSubscribeButton;
    private LinearLayout hmSourceLayout;

    private LinearLayout topicLayout;
    private TextView topicNameText;
    private ImageView expandImage;
    private FrameLayout expandFrame;
    private ImageView speakImage;

    private Activity activity;
    /**
     * Cached subscription state for the hm name. updateSubscribeState sets it, and
     * onSubscribeClick flips it without asking SubscribeDataManager again.
     */
    private boolean subscribed;
    private boolean isEcnsNews; // 是否打开 Ecns 专题页
    /**
     * Set by setNewsContent. Every click handler, setReadInfo and setSourceText dereference it, so
     * all of them need that call first.
     */
    private NewsContentEntity newsEntity;
    // 跳转路由的特殊参数
    private String routeSecondParam;
    private String routeFirstParam;

    /**
     * Only this constructor inflates the layout and wires the listeners; the AttributeSet
     * constructors leave every view field null.
     */
    public TitleView(@NonNull Activity context) {
        super(context);
        activity = context;
        initViews();
        bindClickListeners();
    }

    /**
     * The source layout and the logo both open the hm page. The expand image goes through
     * RouterUtils rather than to the topic page.
     */
    private void bindClickListeners() {
        hmSourceLayout.setOnClickListener(this::onSourceLayoutClick);
        hmLogo.setOnClickListener(this::onHmLogoClick);
        hmSubscribeButton.setOnClickListener(this::onSubscribeClick);
        topicNameText.setOnClickListener(this::onTopicClick);
        expandImage.setOnClickListener(this::onRouterClick);
    }

    private void onSourceLayoutClick(View view) {
        openHmActivity();
    }

    private void onHmLogoClick(View view) {
        openHmActivity();
    }

    private void onSubscribeClick(View view) {
        // If the home entity's cname equals this article's hm name, only the toast is shown and
        // the subscription state stays unchanged.
        String cName = SubscribeDataManager.getInstance().getHomeEntity().getCname();
        if(!TextUtils.isEmpty(cName) && cName.equals(newsEntity.getHmName())) {
            ToastUtils.showSubscribeToast(activity, 2);
            return;
        }
        // Looks for the subscription entity whose cname matches the hm name; if none matches, the
        // freshly built SubscribeEntity is what gets passed to subscribe or unsubscribe.
        List<SubscribeEntity> mLists = SubscribeDataManager.getInstance().getHuameiList();
        SubscribeEntity entity = new SubscribeEntity();
        for (SubscribeEntity subscribeEntity: mLists) {
            if (subscribeEntity.getCname().equals(newsEntity.getHmName())) {
                entity = subscribeEntity;
                break;
            }
        }
        // Reads the cached subscribed flag and updates it; the styling in each branch matches
        // updateSubscribeState's branches.
        if (subscribed) {
            SubscribeDataManager.getInstance().unsubscribe(entity);
            subscribed = false;
            ToastUtils.showSubscribeToast(activity, 1);
            hmSubscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_red));
            hmSubscribeButton.setText(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? "+ " + getResources().getString(R.string.j_tosubscribeto) : "+ " + getResources().getString(R.string.f_tosubscribeto));
            hmSubscribeButton.setTextColor(getResources().getColor(cn.jzvd.R.color.color_d8413a));
            EventBus.getDefault().post(new CancelDingYueEvent(null, false));
            return;
        }
        SubscribeDataManager.getInstance().subscribe(entity);
        subscribed = true;
        ToastUtils.showSubscribeToast(activity, 0);
        hmSubscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_grey));
        hmSubscribeButton.setText(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? getResources().getString(R.string.j_cancel_dy) : getResources().getString(R.string.f_cancel_dy));
        hmSubscribeButton.setTextColor(getResources().getColor(R.color.color_626262));
        EventBus.getDefault().post(new CancelDingYueEvent(null));
    }

    private void onTopicClick(View view) {
        // 打开专题
        Intent intent = new Intent(activity, isEcnsNews ? EcnsNewsZtActivity.class : NewsZTActivity.class);
        intent.putExtra("id", newsEntity.getTopicId());
        intent.putExtra("picture", newsEntity.getExpicture());
        intent.putExtra("title", newsEntity.getTopicName());
        intent.putExtra("pubtime", newsEntity.getPubtime());
        intent.putExtra("source", newsEntity.getSource());
        activity.startActivity(intent);
    }

    private void onRouterClick(View view) {
        // setNewsContent stores its routeFirst argument as routeFirstParam and its routeParam
        // argument as routeSecondParam, and they are passed here in that first-then-second order.
        RouterUtils.openEntityWithTitles(newsEntity, routeFirstParam, routeSecondParam);
    }

    private void initViews() {
        // Inflates into this FrameLayout itself, so the findViewById calls below find the children
        // directly.
        LayoutInflater.from(activity).inflate(R.layout.header_news_zw_title, this);
        adImage = findViewById(R.id.iv_adTop);
        titleText = findViewById(R.id.news_title);
        sourceTimeText = findViewById(R.id.news_pubtime);

        hmLayout = findViewById(R.id.rl_top_hm);
        hmLogo = findViewById(R.id.iv_top_hm_logo);
        hmSourceText = findViewById(R.id.tv_top_hm_source);
        hmTimeText = findViewById(R.id.tv_top_hm_time);
        hmSubscribeButton = findViewById(R.id.tv_top_hm_dy);
        hmSourceLayout = findViewById(R.id.ll_top_hm_source);

        topicLayout = findViewById(R.id.topic_name);
        topicNameText = findViewById(R.id.topic_name_tv);
        expandImage = findViewById(R.id.exd_img);
        expandFrame = findViewById(R.id.exd_fram);
        speakImage = findViewById(R.id.iv_speak);

        // 扩展图片宽度占满屏幕，高度自适应
        ViewGroup.LayoutParams layoutParams = expandImage.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expandImage.setLayoutParams(layoutParams);
        expandImage.setMaxWidth(ScreenUtil.getScreenWidth());
        expandImage.setMaxHeight(ScreenUtil.getScreenHeight());
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * routeParam and routeFirst are only stored for onRouterClick, and isEcns only for
     * onTopicClick; everything else fills the views. Calling this again overwrites all four stored
     * values.
     */
    public void setNewsContent(NewsContentEntity entity, String routeParam, String routeFirst, boolean isEcns) {
        this.newsEntity = entity;
        this.routeSecondParam = routeParam;
        this.routeFirstParam = routeFirst;
        this.isEcnsNews = isEcns;
        String title = newsEntity.getTitle();
        String time = newsEntity.getPubtime();
        String source = newsEntity.getSource();
        titleText.setText(title);
        // With no hm name the plain line is used. Source "A" and time "B" give "A | B"; if only
        // one is present that one is shown; with neither, the text is left as it was.
        if(newsEntity.getHmName() == null || TextUtils.isEmpty(newsEntity.getHmName())) {
            if (!StringUtil.isEmpty(source) && !StringUtil.isEmpty(time)) {
                sourceTimeText.setText(source + " | " + time);
            } else if (!StringUtil.isEmpty(source) || !StringUtil.isEmpty(time)) {
                if(!StringUtil.isEmpty(source)) {
                    sourceTimeText.setText(source);
                }
                if(!StringUtil.isEmpty(time)) {
                    sourceTimeText.setText(time);
                }
            }
        } else {
            // With an hm name the plain line is hidden and the hm block is shown instead. The logo
            // URL is a fixed template whose placeholder segment is replaced by the hm name.
            sourceTimeText.setVisibility(View.GONE);
            hmLayout.setVisibility(View.VISIBLE);
            // 在这里将互媒地址准备好
            String url = "http://i2.media.example/app/icon/xxx.jpg";
            url = url.replace("xxx", newsEntity.getHmName());
            // 互媒logo
            GlideHelper.loadImageWithPlaceholder(activity, url, R.drawable.placehold3_2, hmLogo);
            // 来源
            hmSourceText.setText(source);
            // 是否订阅
            updateSubscribeState();
        }
        if (!StringUtil.isEmpty(newsEntity.getTopicName())) {
            topicLayout.setVisibility(View.VISIBLE);
            topicNameText.setText(newsEntity.getTopicName());
        } else {
            topicLayout.setVisibility(View.GONE);
        }

        // Visibility follows getExid, but the image loaded is getExpicture, the same picture that
        // onTopicClick passes as "picture".
        if (!StringUtil.isEmpty(newsEntity.getExid())) {
            expandFrame.setVisibility(View.VISIBLE);
            GlideHelper.loadImageWithPlaceholder(activity, newsEntity.getExpicture(), R.drawable.placehold3_2, expandImage);
        } else {
            expandFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Needs setNewsContent first. The read count is left out when it is empty or "0". With no hm
     * name and a source present, source and time go on two lines: source "A", time "B" and count
     * "25" give "A\nB | " followed by the readCount string and "25". With no source, only the time
     * is shown, plus the optional count. With an hm name, only the hm time text is set and source
     * is ignored.
     */
    public void setReadInfo(String time, String source, String readCount) {
        boolean isNullReadCount = StringUtil.isEmpty(readCount) || "0".equals(readCount);
        String read = getResources().getString(R.string.readCount);
        StringBuilder sb = new StringBuilder();
        if(newsEntity.getHmName() == null || TextUtils.isEmpty(newsEntity.getHmName())) {
            if (!StringUtil.isEmpty(source)) {
                sb.append(source).append("\n").append(time);
                sourceTimeText.setText(isNullReadCount ? sb.toString() : sb.append(" | ").append(read).append(readCount).toString());
            } else {
                sourceTimeText.setText(isNullReadCount ? sb.append(time).toString() : sb.append(time).append(" | ").append(read).append(readCount).toString());
            }
        } else {
            sb.append(time);
            hmTimeText.setText(isNullReadCount ? sb.toString() : sb.append(" | ").append(read).append(readCount).toString());
        }
    }

    /**
     * Rewrites the plain line with a new time and the article's own source, using the same rules
     * as setNewsContent. It always writes to sourceTimeText, even when that view is hidden for an
     * hm article.
     */
    public void setSourceText(String time) {
        String source = newsEntity.getSource();
        if (!StringUtil.isEmpty(source) && !StringUtil.isEmpty(time)) {
            sourceTimeText.setText(source + " | " + time);
        } else if (!StringUtil.isEmpty(source) || !StringUtil.isEmpty(time)) {
            if(!StringUtil.isEmpty(source)) {
                sourceTimeText.setText(source);
            }
            if(!StringUtil.isEmpty(time)) {
                sourceTimeText.setText(time);
            }
        }
    }

    // 设置头部广告
    public void setAdEntity(AdEntity entity) {
        // With no picture nothing changes, so the ad image keeps the visibility the layout gives
        // it. The listener captures this entity, so a later call replaces the click target.
        if (!TextUtils.isEmpty(entity.getPicture())) {
            adImage.setVisibility(View.VISIBLE);
            GlideHelper.loadUrlImage(activity, entity.getPicture(), adImage);
            adImage.setOnClickListener((view) -> onAdClick(entity, view));
        }
    }

    private static void onAdClick(AdEntity entity, View view) {
        RouterUtils.openEntity(entity);
    }

    /**
     * Re-reads the state from SubscribeDataManager on every call and overwrites the cached flag.
     * With no hm name, neither the flag nor the button is touched.
     */
    public void updateSubscribeState() {
        if (!TextUtils.isEmpty(newsEntity.getHmName())) {
            // 是否订阅
            subscribed = SubscribeDataManager.getInstance().isSubscribedCname(newsEntity.getHmName());
            if (subscribed) {
                // 设置已订阅样式
                hmSubscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_grey));
                hmSubscribeButton.setText(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? getResources().getString(R.string.j_cancel_dy) : getResources().getString(R.string.f_cancel_dy));
                hmSubscribeButton.setTextColor(getResources().getColor(R.color.color_626262));
            } else {
                // 设置未订阅的样式
                hmSubscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_red));
                hmSubscribeButton.setText(AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? "+ " + getResources().getString(R.string.j_tosubscribeto) : "+ " + getResources().getString(R.string.f_tosubscribeto));
                hmSubscribeButton.setTextColor(getResources().getColor(cn.jzvd.R.color.color_d8413a));
            }
        }
    }

    /** Tap on the header's read-aloud button. */
    public interface onSpeakClickListener {
        void onSpeakClick();
    }

    /** Shows the read-aloud button; taps go to the listener. */
    public void setOnSpeakClickListener(onSpeakClickListener listener) {
        // Registering a listener is what makes the button visible. The listener is called directly
        // on each tap, so it must not be null.
        speakImage.setVisibility(VISIBLE);
        speakImage.setOnClickListener(v -> listener.onSpeakClick());
    }

    /** Reading this article: the button offers pause. */
    public void changeUiToPlay() {
        speakImage.setImageResource(R.drawable.speak_pause_small);
    }

    /** Paused: the button offers play. */
    public void changeUiToPause() {
        speakImage.setImageResource(R.drawable.speak_play_small);
    }

    /** Not reading this article: the button offers play. */
    public void changeUiToStop() {
        speakImage.setImageResource(R.drawable.speak_play_small);
    }

    /**
     * Passes only the hm name, as "cname"; both the source layout and the logo end up here.
     */
    private void openHmActivity() {
        Intent intent = new Intent(activity, HMActivity.class);
        intent.putExtra("cname", newsEntity.getHmName());
        activity.startActivity(intent);
    }
}
