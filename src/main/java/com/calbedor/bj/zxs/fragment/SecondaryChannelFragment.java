/*
 * A fragment that fetches the sub-channels of the channel passed in its arguments and shows one
 * child page per sub-channel in a ViewPager with a scrolling tab strip. onAttach reads the
 * channelEntity argument and its cname. createContentView builds the views, the pager adapter and
 * the retry click. lazyLoad and lazyUnload both call loadData, which shows the loading placeholder
 * and requests the channels. On success it fills channels and fragments in the same order and then
 * attaches the adapter. On error it shows the retry layout, whose click runs loadData again.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.api.HttpCallback;
import com.api.entity.ChannelEntity;
import com.api.entity.ChannelType;
import com.api.exception.ApiException;
import com.api.service.GetSecondaryChannelApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment;
import com.calbedor.bj.zxs.fragment.news.NewsDtZtFragment;
import com.calbedor.bj.zxs.fragment.news.NewsOtherListFragment;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.indicator.indicator.Indicator;
import com.calbedor.bj.zxs.view.indicator.indicator.IndicatorViewPager;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;
import com.calbedor.bj.zxs.view.indicator.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class SecondaryChannelFragment extends BaseLazyFragment {

    private ScrollIndicatorView indicatorView;

    private ViewPager viewPager;

    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private RelativeLayout placeholderLayout;
    private ConstraintLayout retryLayout;

    private IndicatorViewPager indicatorPager;
    private IndicatorViewPager.IndicatorFragmentPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private List<ChannelEntity> channels = new ArrayList<ChannelEntity>();

    private int currentPosition;

    private String channelCname;
    private ChannelEntity channelEntity;

    /**
     * Builds the arguments for one sub-channel page and appends the page to fragments, so its
     * index matches the channel's index in channels. parentName comes from the channelEntity field
     * (the parent channel), not from the parameter. It holds the name under the default language
     * and the fname otherwise.
     */
    private void addChannelFragment(ChannelEntity channel) {

        String type = channel.getType();
        String cname = channel.getCname();
        String content = channel.getContent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("channelEntity", channel);
        bundle.putString("channel", channel.getName());
        bundle.putString("parentName", AppConstant.LANGUAGE_DEFAULT.equals(AppApplication.language) ? channelEntity.getName() : channelEntity.getFname());
        bundle.putString("cname", cname);
        bundle.putString("content", content);

        // The type picks the page class: "dynamicTopic" and "H5" get their own fragments. Any
        // other value, including a null type, falls to the list fragment, which alone receives
        // channelType SECONDARY.
        if ("dynamicTopic".equals(type)) {
            Fragment fragment = new NewsDtZtFragment();
            fragment.setArguments(bundle);
            // Each page class must extend BaseFragment, or this cast throws ClassCastException
            // when the page is added.
            fragments.add((BaseFragment) fragment);
        } else if ("H5".equals(type)) {
            Fragment fragment = new NewsDtH5Fragment();
            fragment.setArguments(bundle);
            fragments.add((BaseFragment) fragment);
        } else {
            bundle.putSerializable("channelType", ChannelType.SECONDARY);
            Fragment fragment = new NewsOtherListFragment();
            fragment.setArguments(bundle);
            fragments.add((BaseFragment) fragment);
        }
    }

    private void bindRetryClick() {
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                loadData();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initViews(View rootView) {
        loadingImage = (ImageView) rootView.findViewById(R.id.center_loading);
        // The drawable must be an animation-list for this cast to hold; its frames only run once
        // showLoading starts it.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);
        loadingImage.setBackground(loadingAnimation);
        placeholderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_placeholder);
        retryLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_retry);

        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        indicatorView = (ScrollIndicatorView) rootView.findViewById(R.id.indicator);
        // The listener colors the TextView with id tv_secondary_channel inside each tab.
        // getItemView gives its TextView that id, so the two must stay in step.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                return (TextView) tabItemView.findViewById(R.id.tv_secondary_channel);
            }
        }.setColor(Color.parseColor("#FF555555"), Color.parseColor("#FFD6D6D6")));

        indicatorView.setSplitAuto(false);

        indicatorPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {

                // Tapping the selected tab again lets its page react; otherwise switch page
                if (position == viewPager.getCurrentItem()) {
                    // The size check keeps the lookup in range when a tab exists without a
                    // matching entry in fragments.
                    if (fragments != null && fragments.size() > position) {
                        fragments.get(position).onPrepare();
                    }
                } else {
                    currentPosition = position;
                    // Passing false jumps to the page without the smooth-scroll animation.
                    viewPager.setCurrentItem(position, false);
                }
                return false;
            }
        });

        pagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                BaseFragment baseFragment = fragments.get(position);
                return baseFragment;
            }

            @Override
            public View getItemView(int position, View convertView, ViewGroup container) {
                // The 10dp base unit is converted to pixels and drives the outer padding. With
                // padding 20px, the first tab gets 40px on the left, middle tabs 15px
                // ((int)(0.75*20)), and the last tab 40px on the right.
                int padding = UIUtils.dip2px(container.getContext(), 10.0F);
                ChannelEntity channel = channels.get(position);
                TextView textView = null;
                // Outer padding is chosen only when a view is first built; a convertView that is
                // reused keeps the padding it was given then.
                if (convertView == null) {
                    FrameLayout textLayout = new FrameLayout(container.getContext());
                    convertView = textLayout;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    convertView.setLayoutParams(params);
                    // With a single channel, position 0 takes this first branch, so that tab gets
                    // no extra right padding.
                    if (position == 0) {
                        convertView.setPadding(2 * padding, padding, 0, padding);
                    } else if (position == channels.size() - 1) {
                        convertView.setPadding((int) (0.75 * padding), padding, 2 * padding, padding);
                    } else {
                        convertView.setPadding((int) (0.75 * padding), padding, 0, padding);
                    }
                    textView = new TextView(container.getContext());
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The id lets both the recycled-view branch below and the transition listener
                    // find this TextView.
                    textView.setId(R.id.tv_secondary_channel);
                    textLayout.addView(textView);
                } else {
                    textView = (TextView) convertView.findViewById(R.id.tv_secondary_channel);
                }
                textView.setTextSize(14f);
                textView.setPadding(padding, UIUtils.dip2px(container.getContext(), 3.0F), padding, UIUtils.dip2px(container.getContext(), 3.0F));
                // The title is chosen by AppApplication.language each time the item view is bound:
                // name under the default language, fname otherwise.
                textView.setText(AppConstant.LANGUAGE_DEFAULT.equals(AppApplication.language) ? channel.getName() : channel.getFname());
                textView.setBackgroundResource(R.drawable.selector_bg_secondary_channel);
                return convertView;
            }
        };
    }

    public void showLoading() {
        placeholderLayout.setVisibility(View.VISIBLE);
        // The isRunning check keeps a repeated call from restarting the animation part-way
        // through.
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    public void hideLoading() {
        placeholderLayout.setVisibility(View.GONE);
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    @Override
    public void onPrepare() {
        // Before any load has succeeded, fragments is empty and this does nothing. Otherwise it
        // jumps to the first tab without animation and forwards onPrepare to that page.
        if (fragments.size() > 0) {
            indicatorPager.setCurrentItem(0, false);
            BaseFragment baseFragment = fragments.get(0);
            baseFragment.onPrepare();
        }
    }

    /** On a return to the page, a load that failed runs again (setBlocked(false) below). */
    @Override
    protected void lazyUnload() {
        loadData();
    }

    /**
     * Each call hides the retry layout and shows the placeholder before the request. Each callback
     * hides the placeholder again and resets setDispatchReady to false, undoing the true set here.
     */
    private void loadData() {

        retryLayout.setVisibility(View.GONE);

        showLoading();
        setDispatchReady(true);

        GetSecondaryChannelApi api = new GetSecondaryChannelApi(activity);
        api.getChannels(channelCname, new HttpCallback<List<ChannelEntity>>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                retryLayout.setVisibility(View.VISIBLE);
                setBlocked(false);
                setDispatchReady(false);
            }

            @Override
            public void onSuccess(List<ChannelEntity> result) {
                hideLoading();
                // On success, blocked is set to true, the opposite of the false that onError sets.
                setBlocked(true);
                setDispatchReady(false);

                // channels is replaced with the new result, while addChannelFragment appends to
                // fragments.
                channels.clear();
                channels.addAll(result);
                for (int i = 0; i < result.size(); i++) {
                    ChannelEntity channelEntity = result.get(i);
                    addChannelFragment(channelEntity);
                }
                // The adapter is attached only after both lists are filled, so getCount and
                // getItemView read the loaded data.
                indicatorPager.setAdapter(pagerAdapter);
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_sub_channel, container, false);

        updateLanguageCode();
        initViews(rootView);
        bindRetryClick();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    /**
     * onAttach runs before the views are created, so channelCname is set before loadData sends it.
     * If the argument is missing, channelCname stays null and null is what the request receives.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelEntity = (ChannelEntity) bundle.getSerializable("channelEntity");
            if (channelEntity != null) {
                channelCname = channelEntity.getCname();
            }
        }
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
        // The refresh only runs once an adapter exists and the strip is visible. It lets the tab
        // titles, which getItemView picks by language, be rebound.
        if (indicatorView != null && indicatorView.getIndicatorAdapter() != null && indicatorView.getVisibility() == View.VISIBLE) {
            indicatorView.getIndicatorAdapter().notifyDataSetChanged();
        }
    }
}
