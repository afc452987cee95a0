/*
 * Implements a pull-down "second floor" container: a vertical drag that begins where the touched
 * scrollable views are at their top moves the floor panel (cl_floor) down with a damped offset,
 * and the release offset then starts a refresh, opens the floor or slides it back.
 * dispatchTouchEvent runs the gesture: it hit-tests the touched view on down, takes over after the
 * touch slop, cancels the child and replays synthetic events when the finger returns above its
 * start. The touch path and the animations share state, both thresholds and the panel's
 * translationY, and report its distance from initPosition to registered listeners.
 */
package com.calbedor.bj.zxs.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;
import com.calbedor.bj.zxs.utils.AppGrayUtils;
import com.calbedor.bj.zxs.utils.ConfigCenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 二楼view
 */
@NBSInstrumented
public class MySecondFloorView extends ConstraintLayout {
    /**
     * Every constructor caches the scaled touch slop, because dispatchTouchEvent compares moves
     * against touchSlop from the first event onward.
     */
    public MySecondFloorView(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public MySecondFloorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public MySecondFloorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    public MySecondFloorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchSlop();
    }

    /**
     * Both thresholds are translationY values of contentView in pixels: on release an offset
     * strictly between them refreshes and one beyond secondFloorThreshold opens the floor. With
     * the defaults from onFinishInflate at density 3, refreshThreshold is 240 and
     * secondFloorThreshold 480.
     */
    int secondFloorThreshold;
    int refreshThreshold;
    View rootView;
    MySecondFloorContentView contentView;
    /**
     * Drag span in dp between positions; onFinishInflate uses all of it for the refresh step,
     * setInitPosition only half.
     */
    int floorHeightDp = 80;
    /**
     * Resting translationY of contentView in pixels; every distance sent to listeners is measured
     * from it.
     */
    public int initPosition;

    TextView refreshTextView;
    float initialRawX = 0;
    float initialRawY = 0;

    private void applyInitPosition() {
        contentView.setTranslationY(initPosition);
    }

    float dampingFactor = 1.0f;

    /**
     * Recomputes both thresholds from the new rest position with a half-floor refresh step: at
     * density 3 and initPosition 300, refreshThreshold becomes 300 + 120 = 420 and
     * secondFloorThreshold 420 + 240 = 660. The translation itself is applied on a later looper
     * pass through post, and state is left unchanged.
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        refreshThreshold = initPosition + UIUtil.dip2px(getContext(), (double) floorHeightDp / 2);
        secondFloorThreshold = refreshThreshold + UIUtil.dip2px(getContext(), floorHeightDp);
        post(this::applyInitPosition);
    }

    /**
     * Gesture states held in state; only STATE_SECOND_FLOOR and STATE_REFRESHING change touch
     * routing, making dispatchTouchEvent pass every event straight to the children.
     */
    static int STATE_NORMAL = 0;
    static int STATE_PULL_DOWN = 1;
    static int STATE_RELEASE_TO_REFRESH = 2;
    static int STATE_REFRESHING = 3;
    static int STATE_RELEASE_TO_OPEN = 4;
    static int STATE_SECOND_FLOOR = 5;

    int state = STATE_NORMAL;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs children with ids cl_content and cl_floor, the latter a MySecondFloorContentView
        // holding tv_fresh; a missing cl_floor makes the following lines throw.
        rootView = getViewById(R.id.cl_content);
        initPosition = UIUtil.dip2px(getContext(), 0);
        refreshThreshold = initPosition + UIUtil.dip2px(getContext(), floorHeightDp);
        secondFloorThreshold = refreshThreshold + UIUtil.dip2px(getContext(), floorHeightDp);
        contentView = (MySecondFloorContentView) getViewById(R.id.cl_floor);
        refreshTextView = contentView.findViewById(R.id.tv_fresh);
        // Deferred with post because getMeasuredHeight is still zero during inflation; the floor
        // panel is then stretched to at least this view's height.
        post(this::ensureHeightOnPost);
        refreshTextView.setOnClickListener(this::onRefreshClick);
    }

    boolean hasMoved = false;

    private void onRefreshClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        collapseToNormal();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only asks the floor content to reload; it neither moves the panel nor leaves
     * STATE_REFRESHING, so closeSecondFloor or resetFloor is still needed to return to rest.
     */
    public void finishRefresh() {
        contentView.loadNetData();
    }

    public void closeSecondFloor() {
        collapseToNormal();
    }

    public void resetFloor() {
        collapseToNormal();
    }

    /**
     * Moves straight to the refreshing position and state without any drag.
     */
    public void autoRefresh() {
        startRefresh();
    }

    List<ScrollerDistanceListener> distanceListeners = new ArrayList<>();

    public void removeScrollListener(ScrollerDistanceListener scrollerDistanceListener) {
        distanceListeners.remove(scrollerDistanceListener);
    }

    /**
     * If the bottom bar has not been inflated yet only the flag is stored; showBottomView applies
     * it when the bar is first shown.
     */
    public void setGrayMode(boolean gray) {
        isGray = gray;
        applyGrayFilter(bottomView);
    }

    @Override
    protected void detachAllViewsFromParent() {
        // Listeners are dropped together with the children, so anything registered through
        // addScrollListener has to register again afterwards.
        super.detachAllViewsFromParent();
        distanceListeners.clear();
    }

    float lastTranslation = 0;
    View bottomView;

    private void log(String msg){
    }

    /**
     * Maps the finger distance to a damped panel offset y = a * (1 - 100^(-0.3 * spinner / b)),
     * which rises quickly then flattens toward a, twice the span from initPosition to
     * secondFloorThreshold. Example at density 3 with default thresholds: a = 960, b = 1200,
     * spinner 400 gives 120 / 1200 = 0.1, 100^-0.1 ≈ 0.631, y ≈ 354, so translationY 354 lies
     * between 240 and 480 and the text switches to release-to-refresh. A spinner of zero or less
     * gives y = 0, keeping the panel at rest.
     */
    private void updateDragOffset(int spinner) {
        double a = (secondFloorThreshold - initPosition) * 2d;//view最大可拉动的距离
        // b is at least half the screen height so a short view does not make the curve flatten
        // after a few pixels; a zero b is replaced by 1 to avoid dividing by zero.
        double b = Math.max(getResources().getDisplayMetrics().heightPixels / 2, getHeight());
        double y = a * (1 - Math.pow(100, -Math.max(0, spinner * 0.3f) / (b == 0 ? 1 : b)));
        if (y < 0) {
            log("y  =  "+y);
            contentView.setTranslationY(initPosition);
            state = STATE_NORMAL;
            for (ScrollerDistanceListener distanceListener : distanceListeners) {
                distanceListener.onDistanceChanged(0);
            }
            return;
        }
        log("spinner = " + spinner + " y = " + y);
        float translationY = (float) (initPosition + y);
        contentView.setTranslationY(translationY);
        updateStateText(translationY);
        // Listeners receive the distance from the rest position, not the absolute translation.
        for (ScrollerDistanceListener distanceListener : distanceListeners) {
            distanceListener.onDistanceChanged(translationY - initPosition);
        }
    }


    /**
     * Stores in touchTarget the first scrollable view on the hit path below rootView, and in
     * touchPoint the finger position in that view's own coordinates, so canPullDown can continue
     * hit-testing from there. touchTarget is null after resetTouchState, so each new gesture
     * searches afresh; when nothing scrollable is hit both end up null.
     */
    private void updateTouchTarget(MotionEvent ev) {
        PointF pointF = new PointF(ev.getX(), ev.getY());
        // Converts to rootView coordinates, the space that findTouchTarget expects.
        pointF.offset(-rootView.getLeft(), -rootView.getTop());
        //通过坐标映射找到第一个满足条件的子孩子
        View coord = touchTarget;
        if (coord != rootView) {
            //技术要点：坐标转换
            touchTarget = findTouchTarget(rootView, pointF, coord);
        }
        if (touchTarget == rootView) {
            touchPoint = null;
        } else {
            touchPoint = mapToTarget(rootView, touchTarget, pointF) ? pointF : null;
        }
    }

    /**
     * Follows the same hit path as findTouchTarget, shifting point into each child's coordinates,
     * and returns true once target is reached, leaving point in target's coordinates. Only the
     * top-most child under the point is tried at each level; if that branch misses target the
     * shift is undone and false is returned, which is also the result for a null target.
     */
    private boolean mapToTarget(View view, View target, PointF point) {
        if (view == target) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) view;
        PointF midP = new PointF();
        // Children are tested from the last index down, so the view drawn on top wins; midP
        // receives the offset into the hit child's coordinates.
        for (int i = parent.getChildCount(); i > 0; i--) {
            View child = parent.getChildAt(i - 1);
            if (ScrollBoundaryUtil.isTransformedTouchPointInView(parent, child, point.x, point.y, midP)) {
                point.offset(midP.x, midP.y);
                if (mapToTarget(child, target, point)) return true;
                point.offset(-midP.x, -midP.y);
                return false;
            }
        }
        return false;
    }

    /**
     * Both are in this view's coordinates and are taken at ACTION_DOWN; downY is moved once a drag
     * starts.
     */
    protected float downY = 0;
    protected float downX;

    /**
     * Non-null while a synthetic ACTION_DOWN has been replayed to the children in the current
     * drag; the release path uses it to decide whether they need a matching end event.
     */
    MotionEvent downEvent;

    protected int scrollDelta;
    protected View touchTarget;
    protected boolean isDragging;
    protected int touchSlop;
    /**
     * Finger position in touchTarget's coordinates, or null when it could not be mapped.
     */
    public PointF touchPoint;

    /**
     * Runs on every ACTION_UP and ACTION_CANCEL that goes through the gesture path, before the
     * release decision.
     */
    private void resetTouchState() {
        isDragging = false;
        touchTarget = null;
        hasMoved = false;
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    //子view是否消费了按下事件
    boolean childTouchDispatched;
    boolean isGray = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With the feature off in ConfigCenter or disabled here, which is the default, this view
        // behaves as a plain ConstraintLayout.
        if(!ConfigCenter.INSTANCE.isSecondFloor() || disableSecondFloor) return super.dispatchTouchEvent(ev);
        // While refreshing or with the floor open, children get every event unchanged; leaving
        // these states takes collapseToNormal, reached through closeSecondFloor, resetFloor, the
        // refresh text or the bottom bar.
        if (state == STATE_SECOND_FLOOR || state == STATE_REFRESHING) {
            return super.dispatchTouchEvent(ev);
        }
        float currentY = ev.getY();
        float currentX = ev.getX();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialRawX = ev.getX();
                initialRawY = ev.getY();
                downY = ev.getY();//第一次按下的坐标
                downX = ev.getX();
                isDragging = false;
                updateTouchTarget(ev);
                // The down always reaches the children, yet true is returned regardless so this
                // view keeps receiving the moves it needs to detect a drag.
                childTouchDispatched = super.dispatchTouchEvent(ev);
                downEvent = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                float tx = currentX - downX;
                float ty = currentY - downY;
                // Only a mostly vertical move of at least touchSlop can start a drag, and only a
                // downward one when canPullDown finds every scrollable view under the finger at
                // its top; upward or sideways moves stay with the children.
                if (!isDragging && Math.abs(ty) >= touchSlop && Math.abs(tx) < Math.abs(ty)) {
                    //开始滚动，接管触摸,先判断方向//下拉为正，上拉为负
                    boolean yup = ty > 0;
                    if (yup&&canPullDown(touchTarget,touchPoint)) {
                        isDragging = true;
                        //修正最小滚动起点，让滚动时更丝滑
                        downY = currentY - touchSlop;
                    }
                    if (isDragging) {
                        ty = currentY - downY;
                        if (childTouchDispatched) {
                            //cancel the child view touch operation  阻断滑动传递
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                        }
                        state = STATE_PULL_DOWN;
                        //把事件拦截方式由自己来处理
                        ViewParent parent = getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (isDragging) {
                    int spinner = (int) ty;
                    // A finger at or above its drag start scrolls the content instead: one
                    // synthetic ACTION_DOWN at the start point is sent once per drag, then each
                    // move is replayed offset by spinner, so the child scrolls by the upward
                    // distance while the panel stays at rest.
                    if (spinner <= 0) {
                        log("拖拽过程中，主动滚动内容");
                        scrollDelta = spinner;
                        //把自身的滚动补发给child
                        final long now = ev.getEventTime();
                        //先补发down
                        if (downEvent == null) {
                            downEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, downX + tx, downY, 0);
                            super.dispatchTouchEvent(downEvent);
                        }

                        //发move
                        MotionEvent moveEvent = MotionEvent.obtain( now, now, MotionEvent.ACTION_MOVE, downX + tx, downY + spinner, 0);
                        super.dispatchTouchEvent(moveEvent);
                        moveEvent.recycle();
                    }
                    // Runs for both signs, so a downward drag moves the panel and an upward one
                    // holds it at initPosition.
                    updateDragOffset(spinner);
                    return true;
                } else {
                    return super.dispatchTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Children that received synthetic events get a matching up or cancel at the
                // current height so their gesture ends.
                if (downEvent != null) {
                    downEvent.recycle();
                    downEvent = null;
                    //把自身的滚动补发给child
                    final long now1 = ev.getEventTime();
                    MotionEvent up = MotionEvent.obtain( now1, now1, ev.getAction(), downX, currentY, 0);
                    super.dispatchTouchEvent(up);
                    up.recycle();
                }
                // flag is true only when no pull began, and is taken before resetTouchState clears
                // isDragging.
                boolean flag = state == STATE_NORMAL && !isDragging;
                resetTouchState();
                float offset = contentView.getTranslationY();
                // Release uses strict comparisons, so an offset exactly on either threshold slides
                // back. With defaults at density 3: 300 refreshes, 500 opens the second floor, 200
                // collapses.
                if (offset > refreshThreshold && offset < secondFloorThreshold) {
                    startRefresh();
                } else if (offset > secondFloorThreshold) {
                    openSecondFloor();
                } else {
                    collapseToNormal();
                }
                if (isDragging) {
                    isDragging = false;
                    return true;
                } else {
                    // A tap or other non-pull gesture in STATE_NORMAL is forwarded to the
                    // children; any other release is consumed here.
                    return !flag || super.dispatchTouchEvent(ev);
                }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * state returns to STATE_NORMAL at once, before the 200 ms slide finishes, so touches during
     * the slide-back already go through the gesture path; the bottom bar is detached if attached.
     */
    private void collapseToNormal() {
        contentView.setBackgroundResource(R.drawable.second_floor_bg);
        animateContentTo(initPosition);
        state = STATE_NORMAL;
        refreshTextView.setText("下拉刷新");
        refreshTextView.setVisibility(VISIBLE);
        if (bottomView != null && bottomView.getParent() != null) {
            ((ViewGroup) bottomView.getParent()).removeView(bottomView);
        }
    }

    /**
     * Slides the panel down by its full measured height, which ensureMinHeight keeps at least this
     * view's height, then shows the bottom bar over the activity content.
     */
    private void openSecondFloor() {
        contentView.setBackgroundResource(R.drawable.second_floor_bg_2);
        animateContentTo(contentView.getMeasuredHeight());
        state = STATE_SECOND_FLOOR;
        refreshTextView.setVisibility(INVISIBLE);
        showBottomView();
    }

    /**
     * A listener already present, judged by equals, is not added again, so it is not called twice
     * per change.
     */
    public void addScrollListener(ScrollerDistanceListener listener) {
        if (distanceListeners.contains(listener)) {
            return;
        } else {
            distanceListeners.add(listener);
        }
    }

    private void showBottomView() {
        // Needs this view's context to be an Activity; the bar is inflated once, reused, and added
        // to the window's content FrameLayout pinned to the bottom, above the activity's own
        // views.
        Activity activity = (Activity) getContext();
        ViewGroup rootView = ((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        if (bottomView == null) {
            bottomView = LayoutInflater.from(activity).inflate(R.layout.second_floor_bottom, null);
        }
        applyGrayFilter(bottomView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // The bar stays attached until the floor collapses, which removes it again.
        rootView.addView(bottomView, params);
        bottomView.setOnClickListener(this::onBottomViewClick);
    }

    private void onBottomViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        collapseToNormal();
        ViewParent parent = bottomView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(bottomView);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Animates translationY from its current value over 200 ms, reporting each frame's distance
     * from initPosition to the listeners. Only when the target is initPosition does it also, at
     * the end, report 0 and set the exact rest translation so listeners finish at zero;
     * onAnimationEnd also fires after a cancel.
     */
    private void animateContentTo(float targetTranslationY) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", targetTranslationY);
        objectAnimator.setDuration(200);

        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float offset = contentView.getTranslationY();
                for (ScrollerDistanceListener distanceListener : distanceListeners) {
                    distanceListener.onDistanceChanged(offset - initPosition);
                }
            }
        });
        if (targetTranslationY == initPosition) {
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    for (ScrollerDistanceListener distanceListener : distanceListeners) {
                        distanceListener.onDistanceChanged(0);
                    }
                    contentView.setTranslationY(initPosition);
                }
            });
        }
        objectAnimator.start();
    }

    /**
     * With a listener, onRefresh runs synchronously and the floor content reloads right after;
     * without one, the panel stays at refreshThreshold in STATE_REFRESHING until collapseToNormal
     * runs.
     */
    private void startRefresh() {
        animateContentTo(refreshThreshold);
        state = STATE_REFRESHING;
        refreshTextView.setText("刷新中...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
            finishRefresh();
        }
    }

    /**
     * Mirrors the release rules so the hint matches what letting go would do; an offset exactly on
     * a threshold or below initPosition matches no range and only resets the text, leaving state
     * unchanged.
     */
    private void updateStateText(float translationY) {
        if (translationY > refreshThreshold && translationY < secondFloorThreshold) {
            refreshTextView.setText("松开刷新，继续下拉进入二楼");
            state = STATE_RELEASE_TO_REFRESH;
        } else if (translationY > secondFloorThreshold) {
            state = STATE_RELEASE_TO_OPEN;
            refreshTextView.setText("释放进入二楼");
        } else if (translationY < refreshThreshold && translationY >= initPosition) {
            refreshTextView.setText("下拉刷新");
            state = STATE_PULL_DOWN;
        } else {
            refreshTextView.setText("下拉刷新");
        }
    }

    /**
     * A requested height smaller than this view's measured height is raised to it, so the panel is
     * never shorter than the container.
     */
    private void setContentHeight(int height) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        params.height = height;
        contentView.setLayoutParams(params);
        ensureMinHeight();
    }

    private void ensureMinHeight() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        if (params.height < getMeasuredHeight()) {
            params.height = getMeasuredHeight();
            contentView.setLayoutParams(params);
        }
    }

    private void ensureHeightOnPost() {
        ensureMinHeight();
    }

    /**
     * Decides where findTouchTarget stops: SmartRefreshLayout is looked through, while any
     * scrolling child, ViewPager or NestedScrollingParent counts as scrollable.
     */
    public static boolean isNestedScrollingView(View target) {
        // SmartRefreshLayout 不作为滚动视图处理
        if (target instanceof SmartRefreshLayout)
            return false;

        return isScrollingChild(target)
                || target instanceof ViewPager
                || target instanceof NestedScrollingParent
                ;
    }

    private OnRefreshListener refreshListener;

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    //根据触摸坐标查找被按下的可滚动子view
    protected View findTouchTarget(View view, PointF rawPoint, View coord) {
        // Returns the first scrollable view on the hit path, descending through plain ViewGroups
        // and ViewPagers; when nothing scrollable is found coord comes back instead, including
        // through the recursion for a non-scrollable leaf.
        if (!(view instanceof ViewGroup) || rawPoint == null) {
            return coord;
        }
        ViewGroup parent = (ViewGroup) view;
        final int count = parent.getChildCount();
        PointF midP = new PointF();

        for (int i = count; i > 0; i--) {
            View child = parent.getChildAt(i - 1);
            if (ScrollBoundaryUtil.isTransformedTouchPointInView(parent, child, rawPoint.x, rawPoint.y, midP)) {
                // A ViewPager is searched inside so the page under the finger, not the pager,
                // becomes the target; the point is shifted into the child and restored afterwards.
                if (child instanceof ViewPager || !isNestedScrollingView(child)) {
                    rawPoint.offset(midP.x, midP.y);
                    child = findTouchTarget(child, rawPoint, coord);
                    rawPoint.offset(-midP.x, -midP.y);
                }
                return child;
            }
        }
        return coord;
    }

    /**
     * 检查是否支持下拉
     *
     * @param touchTarget
     * @return
     */
    public boolean canPullDown(View touchTarget,PointF touchPoint) {
        // With no scrollable view under the finger nothing can take the downward move, so a pull
        // is allowed.
        if (touchTarget == null) {
            return true;
        }
        if (touchTarget != null) {
            // A visible view that can still scroll toward its top uses the downward move itself.
            if (touchTarget.canScrollVertically(-1) && touchTarget.getVisibility() == View.VISIBLE) {
                return false;
            }
            // Otherwise the check continues into the top-most child under the point, so a pull is
            // allowed only when each visible view on that hit path is at its top.
            if (touchTarget instanceof ViewGroup && touchPoint != null) {
                ViewGroup rootViewGroup = (ViewGroup) touchTarget;
                final int count = rootViewGroup.getChildCount();
                PointF midP = new PointF();
                for (int i = count; i > 0; i--) {
                    final View child = rootViewGroup.getChildAt(i - 1);
                    if (ScrollBoundaryUtil.isTransformedTouchPointInView(rootViewGroup, child, touchPoint.x, touchPoint.y, midP)) {
                        touchTarget = child;
                        touchPoint.offset(midP.x, midP.y);
                        // 进行坐标修正。然后递归调用自己
                        boolean b = canPullDown(touchTarget, touchPoint);
                        touchPoint.offset(-midP.x, -midP.y);
                        return b;
                    }
                }
            }
        }
        return true;
    }

    public void setDisableSecondFloor(boolean disableSecondFloor) {
        this.disableSecondFloor = disableSecondFloor;
    }

    /**
     * Posted so the measured height that ensureMinHeight compares against is read later rather
     * than immediately.
     */
    public void setSecondFloorHeight(final int height) {
        post(() -> setContentHeight(height));
    }

    public interface OnRefreshListener {
        /**
         * 触发下拉刷新
         *
         * @param refreshLayout
         */
        void onRefresh(@NonNull MySecondFloorView refreshLayout);
    }


    public interface ScrollerDistanceListener {
        void onDistanceChanged(float distance);
    }

    public static boolean isScrollingChild(View target) {
        return target instanceof AbsListView
                || target instanceof ScrollView
                || target instanceof ScrollingView
                || target instanceof WebView
                || target instanceof NestedScrollingChild;
    }

    /**
     * Acts only once bottomView exists, switching the given view between grayscale and normal
     * colors per isGray.
     */
    private void applyGrayFilter(View view) {
        if (bottomView == null) return;
        if (isGray) {
            AppGrayUtils.INSTANCE.setGrayscale(view);
        } else {
            AppGrayUtils.INSTANCE.restoreColor(view);
        }
    }

    private boolean disableSecondFloor = true;
}
