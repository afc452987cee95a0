/*
 * Wraps its single inflated child in a card layout that adds a round avatar, a title and a follow
 * button above the child, and padding around it. onFinishInflate moves the child into the card's
 * content frame, taking the card from a static pool that a background task refills. setData then
 * binds the concern entity, and can only work after that swap has succeeded. Taps on the avatar or
 * the title open the concern detail screen, and the follow button toggles the concern through
 * MyConcernDataManager.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.api.entity.ConCernEntity;
import com.api.entity.NewsListEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.widgets.Tintable;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.aop.PrintMethodTime;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.ThreadPool;
import com.calbedor.bj.zxs.utils.UIUtils;

import java.util.ArrayDeque;

/**
 * 动态对子View套一层卡片布局,
 * 卡片为一个 有 头像、标题(点击进入关注详情)、关注按钮，
 * <p>
 * 该布局 要求 child 为单View形式
 */
public class CardStyleWrapperContainer extends LinearLayout implements Tintable {

    /**
     * Both paddings are converted from dp once, when the class loads, using the application
     * context.
     */
    public static int horizontalPadding = UIUtils.dip2px(AppApplication.getAppContext(), 7);
    public static int verticalPadding = UIUtils.dip2px(AppApplication.getAppContext(), 5);
    /**
     * The pool is shared by every instance and by the background refill task; each read and write
     * synchronizes on the deque itself.
     */
    static ArrayDeque<ConstraintLayout> cardViewPool = new ArrayDeque<>();
    NewsListEntity newsEntity;
    CircleImageView headImage;
    TextView titleView;
    TextView concernView;
    private ConstraintLayout cardLayout;
    /**
     * One params object per container, used when the card is added as this layout's only child.
     */
    MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openConcernDetail();
        }
    };

    public CardStyleWrapperContainer(Context context) {
        this(context, null);
    }

    public CardStyleWrapperContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 设置固定的容器id
        setId(R.id.cardStyleContainer);

        updateBackground();
    }

    private void updateBackground() {
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            setBackgroundColor(getResources().getColor(R.color.d_ededed_n_000000_skin));
        } else {
            setBackgroundColor(getResources().getColor(R.color.night_d_ededed_n_000000_skin));
        }
    }

    /**
     * The button's state is read from newsEntity's concern entity, while its click toggles the
     * concernEntity argument. setData passes the same object for both. The label is chosen by
     * AppApplication.language, and showConcernBtn can still hide the button afterwards.
     */
    private void bindConcernButton(NewsListEntity newsEntity, ConCernEntity concernEntity) {
        if (newsEntity.getConCernEntity().isAlreadyConcerned()) {
            if (AppConstant.SIMPLIFIED_CHINESE.equals(AppApplication.language)) {
                concernView.setText("已关注");
            } else {
                concernView.setText("已關注");
            }
            concernView.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            if (AppConstant.SIMPLIFIED_CHINESE.equals(AppApplication.language)) {
                concernView.setText("+ 关注");
            } else {
                concernView.setText("+ 關注");
            }
            concernView.setTextColor(getResources().getColor(R.color.color_d8413a));
        }

        concernView.setVisibility(newsEntity.showConcernBtn ? VISIBLE : GONE);
        concernView.setOnClickListener((v -> {
            onConcernClick(concernEntity, v);
        }));
    }

    /**
     * Called from the avatar and title clicks; it does nothing until setData has supplied an
     * entity with a concern entity.
     */
    private void openConcernDetail() {
        if (newsEntity == null || newsEntity.getConCernEntity() == null) {
            return;
        }
        ConcernDetailActivity.start(getContext(), newsEntity.getConCernEntity());
    }

    private static void onConcernClick(ConCernEntity concernEntity, View v) {
        // 作为新闻item关注按钮的点击事件，没有回调的也需要设置
        MyConcernDataManager.getInstance().toggleConcern(concernEntity, null);
    }

    @PrintMethodTime
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This enforces the one-child precondition. With zero children, getChildAt returns null
        // and the resulting exception lands in the catch below.
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("CardStyleWrapperContainer 只能有一个child");
        }
        // Any failure here is only printed, which leaves headImage, titleView and concernView
        // unset for later setData calls.
        try {
            // 删除 child，需找到parent 对这个child删除
            View originChild = getChildAt(0);
            // The original layout params are captured before removal so the child keeps its own
            // sizing inside the card. It must be detached because Android refuses to add a view
            // that still has a parent.
            ViewGroup.LayoutParams originLayoutParams = originChild.getLayoutParams();
            ((ViewGroup) originChild.getParent()).removeView(originChild);

            ConstraintLayout pooledCard;
            synchronized (cardViewPool) {
                // A refill is requested when one card or none is left. The refill is asynchronous,
                // so this poll can still return null, and the inflate fallback below covers that
                // case.
                if (cardViewPool.size() <= 1) {
                    prefillCardPool();
                }
                pooledCard = cardViewPool.poll();
            }

            if (pooledCard != null) {
                cardLayout = pooledCard;
            } else {
                cardLayout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_news_list_card_container, null, false);
            }

            headImage = cardLayout.findViewById(R.id.common_concern_iv_head);
            titleView = cardLayout.findViewById(R.id.common_concern_tv_title);
            concernView = cardLayout.findViewById(R.id.common_concern_tv_concern);
            // The card becomes this layout's only child; the original child now lives inside the
            // card's content frame.
            addView(cardLayout, layoutParams);
            // 把子控件add进 mOrginContentContainer中
            FrameLayout container = cardLayout.findViewById(R.id.mOrginContentContainer);
            container.addView(originChild, originLayoutParams);

            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            headImage.setOnClickListener(clickListener);
            titleView.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * Runs on the shared executor. It returns early when more than 6 cards are pooled; otherwise
     * it inflates 5 cards with the application context, adding each one under the lock. Example: a
     * pool of 1 triggers it, the caller's poll leaves 0, and the task brings it to 5.
     */
    public static void prefillCardPool() {
        ThreadPool.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (cardViewPool) {
                    if (cardViewPool.size() > 6) {
                        return;
                    }
                }

                for (int i = 0; i < 5; i++) {
                    ConstraintLayout card = (ConstraintLayout) LayoutInflater.from(AppApplication.getAppContext()).inflate(R.layout.item_news_list_card_container, null, false);
                    synchronized (cardViewPool) {
                        cardViewPool.add(card);
                    }
                }
            }
        });
    }

    /**
     * The concerned flag is refreshed from local data before binding, so a recycled row shows the
     * current follow state rather than the one the entity arrived with.
     */
    public void setData(NewsListEntity newsEntity) {
        this.newsEntity = newsEntity;

        ConCernEntity cnsEntity = newsEntity.getConCernEntity();
        if (cnsEntity != null) {
            cnsEntity.setIsAlreadyConcerned(MyConcernDataManager.getInstance().isConcernedLocally(cnsEntity));
        }

        if (cnsEntity != null) {
            setConcernVisibility(true);
            GlideHelper.loadRoundImage(getContext(), cnsEntity.getCnsMediaLogo(),
                    R.drawable.placehold3_2, headImage, 90);

            // The title language comes from LocaleUtils, whereas the button label in
            // bindConcernButton comes from AppApplication.language.
            titleView.setText(LocaleUtils.isSimplifiedChinese() ? cnsEntity.getCnsMediaName() : cnsEntity.getCnsMediaFname());

            bindConcernButton(newsEntity, cnsEntity);
        } else {
            // Without a concern entity, the avatar, title and button are all hidden and only the
            // wrapped child remains visible.
            setConcernVisibility(false);
        }
    }

    private void setConcernVisibility(boolean show) {
        headImage.setVisibility(show ? VISIBLE : GONE);
        concernView.setVisibility(show ? VISIBLE : GONE);
        titleView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Skin changes call this so the background color follows day or night mode.
     */
    @Override
    public void tint() {
        updateBackground();
    }

    /**
     * Both padding setters take dp values and keep the other three sides as they are.
     */
    public void setBottomPadding(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), UIUtils.dip2px(getContext(), bottom));
    }

    public void setTopPadding(int top) {
        setPadding(getPaddingLeft(), UIUtils.dip2px(getContext(), top), getPaddingRight(), getPaddingBottom());
    }
}
