/*
 * Wraps a content view in a FrameLayout and overlays a placeholder view for loading, empty,
 * failure or custom states, or shows the content again for the success state. The content view
 * sits at child index 0 and is hidden rather than removed, while each non-success state inflates a
 * fresh view that is added above it. Every public show method ends in showState; the fixed helpers
 * build new state objects on each call, whereas showStateOfClass reuses one instance per class
 * from stateCache. Clicks on a retryable state's view are passed to the retry listener given at
 * construction.
 */
package com.calbedor.bj.zxs.view.muliteStatePage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsanex.lib_common.muliteStatePage.AnimalHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.view.muliteStatePage.state.EmptyState;
import com.calbedor.bj.zxs.view.muliteStatePage.state.FailState;
import com.calbedor.bj.zxs.view.muliteStatePage.state.LoadingState;
import com.calbedor.bj.zxs.view.muliteStatePage.state.MultiState;
import com.calbedor.bj.zxs.view.muliteStatePage.state.SuccessState;

import java.util.HashMap;

@NBSInstrumented
public class MultiStateContainer extends FrameLayout {
    /**
     * Class name of the last shown state; it starts empty, so a first success call still runs the
     * visibility and animation step.
     */
    String currentStateName = "";
    View contentView;

    /**
     * Holds one instance per state class, filled lazily by findOrCreateState; a cached state is
     * bound again to a newly inflated view on each show.
     */
    HashMap<Class<? extends MultiState>,MultiState> stateCache = new HashMap<>();
    OnRetryEventListener retryListener;

    public MultiStateContainer(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * Used by MultiStatePage.wrap. It stores the content view without adding it, so addContentView
     * or the first showState must add it.
     */
    public MultiStateContainer(@NonNull Context context, View contentView, OnRetryEventListener retryEventListener){
        this(context, null);
        retryListener = retryEventListener;
        this.contentView = contentView;
    }

    public MultiStateContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds states through their public no-arg constructor; if reflection fails, the stack trace
     * is printed, nothing is cached and null is returned.
     */
    private <T extends MultiState> MultiState findOrCreateState(Class<T> _s){
        if(stateCache.containsKey(_s)){
            return stateCache.get(_s);
        }else{
            MultiState s = null;
            try {
                s = _s.newInstance();
                stateCache.put(_s,s);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return s;
        }
    }

    private void onContainerClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        if (retryListener != null) {
            retryListener.onRetry(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRetryButtonClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        if (retryListener != null) {
            retryListener.onRetry(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Puts the content at index 0, filling the container; showState relies on index 0 being the
     * content.
     */
    public void addContentView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(contentView, 0, params);
    }


    public <T extends MultiState> void showState(T state, boolean animal) {
        // Adds the content lazily when it has not been added yet.
        if(this.getChildCount() == 0 ){
            addContentView();
        }
        // Index 0 is the content, and later children are earlier state views; a child whose tag
        // holds its MultiState gets onRelease before removal.
        if(this.getChildCount() > 1) {
            for (int i = 1; i < this.getChildCount(); i++) {
                Object tag = this.getChildAt(i).getTag();
                if(tag != null && tag instanceof MultiState){
                    ((MultiState) tag).onRelease();
                }
                this.removeViewAt(i);
            }
        }
        if(state instanceof SuccessState) {
            // Skips showing and animating again when success is already the current state.
            if(!currentStateName.equals(SuccessState.class.getName())) {
                contentView.setVisibility(View.VISIBLE);
                if (animal) {
                    AnimalHelper.Companion.animateAlpha(contentView, 500, 0, 1);
                }
            }
        }else{
            // INVISIBLE keeps the content's layout size, and the state view is added with the
            // content's layout params, so the overlay covers the same area.
            contentView.setVisibility(View.INVISIBLE);
            View stateView = state.createView(getContext(), LayoutInflater.from(getContext()), this);
            state.bindView(stateView);
            stateView.setTag(state);
            View child = state.getRetryView();
            // When the state returns a retry child after bindView, only that child takes the
            // click; otherwise the whole state view does, and both paths call onRetry.
            if(state.isRetryable()){
                if (child != null) {
                    child.setOnClickListener(v -> onContainerClick(v));
                }else {
                    stateView.setOnClickListener(v -> onRetryButtonClick(v));
                }
            }
            this.addView(stateView,contentView.getLayoutParams());
            if (animal) {
                AnimalHelper.Companion.animateAlpha(stateView, 500, 0, 1);
            }
        }
        // Recorded after the switch so the success check above can compare against it.
        currentStateName = state.getClass().getName();
    }

    public <T extends MultiState> void showStateOfClass(Class<T> stateClass, boolean animal){
        MultiState state = findOrCreateState(stateClass);
        showState(state,animal);
    }

    public void showSuccess(){
        showState(new SuccessState(),false);
    }

    public void showEmptyState(){
        showState(new EmptyState(),false);
    }

    public void showFailState(){
        showState(new FailState(),false);
    }

    public void showLoadingState(){
        showState(new LoadingState(),false);
    }

}
