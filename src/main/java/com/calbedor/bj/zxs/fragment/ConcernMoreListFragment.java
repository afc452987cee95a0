/*
 * Shows a two-pane concern center: a left list of concern groups and a pager holding one
 * ConcernMoreViewpageFragment per group. loadGroups fetches the groups, and onGroupsLoaded refills
 * the groups and fragments lists in place, since the two adapters hold these same lists.
 * selectGroup then marks one group selected and jumps the pager to it. The title bar depends on
 * whether listType equals mainListType. The fragment listens on EventBus from onAttach to
 * onDetach; a ChangeTextFont event rebuilds the views and reloads the groups while keeping the
 * current selection.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.api.HttpCallback;
import com.api.entity.ConcernGroupEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.databinding.FragmentConcernMoreBinding;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStateContainer;
import com.calbedor.bj.zxs.view.muliteStatePage.MultiStatePage;
import com.calbedor.bj.zxs.view.muliteStatePage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class ConcernMoreListFragment extends BaseFragment {

    /**
     * A listType equal to this value shows the back button and the title. Any other value clears
     * the title and colors it from the "titleBgColor" argument.
     */
    public static int mainListType = 1;
    public static int defaultListType;
    private FragmentConcernMoreBinding binding;
    private View rootView;
    int listType;

    ConcernGroupEntity selectedGroup;
    /**
     * Shared by reference with LeftAdapter and ConcernViewPage. Always clear and refill these
     * lists rather than replacing them, or the adapters keep showing stale data.
     */
    List<ConcernGroupEntity> groups = new ArrayList<>();
    LeftAdapter leftAdapter;
    List<BaseFragment> fragments = new ArrayList<>();
    private ConcernViewPage viewPagerAdapter;
    GetNewsListApi newsListApi;

    public ConcernMoreListFragment(int listType) {
        this.listType = listType;
        newsListApi = new GetNewsListApi(getContext());
    }

    /**
     * Finds the index of the previously selected group's code in the new list, or 0 when it is
     * gone or no group was selected yet.
     */
    private int indexOfSelected(List<ConcernGroupEntity> list) {
        if (selectedGroup == null)
            return 0;
        for (int i = 0; i < list.size(); i++) {
            // Compared by code, not identity, because a reload produces new entity objects.
            if (list.get(i).getCode().equals(selectedGroup.getCode()))
                return i;
        }
        return 0;
    }

    /**
     * Shows the loading state, then the content or fail state. A late success after onDestroy is
     * dropped because binding is null by then. The fail state's retry calls this again with false.
     */
    private void loadGroups(boolean isAfterChangeUILang) {
        showLoading();
        newsListApi.getConcernGroupList(new HttpCallback<List<ConcernGroupEntity>>() {
            @Override
            public void onSuccess(List<ConcernGroupEntity> data) {
                if (binding == null)
                    return;
                showContent();
                onGroupsLoaded(isAfterChangeUILang, data);
            }

            @Override
            public void onError(ApiException e) {
                showError();
            }
        });
    }

    /**
     * Must follow initViews, because initViews creates a new leftAdapter on each call.
     */
    private void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        leftAdapter.setOnItemClickListener(this::onGroupClick);
    }

    /**
     * The non-main branch needs fragment arguments containing a titleBgColor string that
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    private void updateTitleBar() {
        if (mainListType == listType) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getResources().getString(R.string.concern_center));
            binding.ivRight.setVisibility(View.GONE);
            // The main title color follows the skin's night mode.
            if (!SkinCompatManager.getInstance().isInNightMode())
                binding.tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
            else
                binding.tvTitle.setTextColor(getResources().getColor(R.color.color_898989));
        } else {
            binding.ivBack.setVisibility(View.GONE);
            binding.tvTitle.setText("");
            String titleBgColor = getArguments().getString("titleBgColor");
            binding.tvTitle.setBackgroundColor(Color.parseColor(titleBgColor));
            binding.ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * Creates fresh adapters around the shared lists each time it runs. The title bar is padded by
     * the status bar height so it sits below the status bar.
     */
    private void initViews() {
        initStateContainer(binding.stateContainer, this::onRetry);
        updateTitleBar();
        binding.titleBar.setPadding(0, ImmersionBar.getStatusBarHeight(activity), 0, 0);

        binding.rvGroups.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGroups.setAdapter(leftAdapter = new LeftAdapter(groups));

        viewPagerAdapter = new ConcernViewPage(getChildFragmentManager(), fragments);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(viewPagerAdapter);
        // Pages change from code in selectGroup, driven by clicks on the left list.
        binding.viewPager.setScroll(false);
    }

    /**
     * The NBS enter/exit calls wrap the click so the instrumentation can record it.
     */
    private void onBackClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (getActivity() != null)
            getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * selectGroup updates the select flags, and the notify redraws the radio buttons to match.
     */
    private void onGroupClick(BaseQuickAdapter adapter, View view, int position) {
        selectGroup(position);
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Set by initStateContainer. showLoading, showContent and showError all require initViews to
     * have run first.
     */
    private MultiStateContainer stateContainer;

    /**
     * The layout's state container holds the content; the loading/content/fail states show over it.
     * A font change runs initViews again on the same view, which keeps the container wrapped once.
     */
    private void initStateContainer(MultiStateContainer container, OnRetryEventListener onRetry) {
        View content = container.getChildAt(0);
        stateContainer = content instanceof MultiStateContainer ? (MultiStateContainer) content
                : MultiStatePage.wrap(content, onRetry);
    }

    @Override
    public void showLoading() {
        stateContainer.showLoadingState();
    }

    private void showContent() {
        stateContainer.showSuccess();
    }

    private void showError() {
        stateContainer.showFailState();
    }

    private void onRetry(MultiStateContainer container) {
        loadGroups(false);
    }

    /**
     * A position past the end is ignored, so selecting 0 on an empty list changes nothing.
     * Identity comparison leaves exactly one group in the list flagged. This method does not
     * refresh the left list itself.
     */
    public void selectGroup(int position) {

        if (position >= groups.size())
            return;
        selectedGroup =groups.get(position);

        for (ConcernGroupEntity group : groups) {
            if (selectedGroup == group) {
                group.setSelect(true);
            } else {
                group.setSelect(false);
            }
        }
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    /**
     * Builds one page fragment per group in the same order, so a position means the same group in
     * both panes. A plain load selects the first group. A reload after a font change looks up the
     * previous selection's code instead: if that code now sits at index 2, page 2 is selected, and
     * 0 is used if it is gone.
     */
    public void onGroupsLoaded(boolean isAfterChangeUILang, List<ConcernGroupEntity> data) {
        groups.clear();
        fragments.clear();
        groups.addAll(data);
        for (ConcernGroupEntity group : groups) {
            fragments.add(new ConcernMoreViewpageFragment(group));
        }
        // Because ConcernViewPage ids come from fragment hash codes, the new fragment instances
        // get new ids rather than reusing pages created for the old list.
        viewPagerAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        // 重置情况下回到第一个
        if (!isAfterChangeUILang) {
            selectGroup(0);
        } else {
            selectGroup(indexOfSelected(data));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unregister in onDetach.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the views and listeners, then starts the first group load, all between the NBS
     * begin/end markers.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        binding = FragmentConcernMoreBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initViews();
        bindListeners();
        loadGroups(false);
        View root = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled so network callbacks arriving later see null and return early.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * Runs only while the fragment is added and its view exists. It scrolls the left list to the
     * top and reloads, which resets the selection to the first group. Any exception is printed and
     * swallowed.
     */
    @Override
    public void onRefresh2() {
        super.onRefresh2();
        try {
            if (isAdded() && rootView != null) {
                binding.rvGroups.scrollToPosition(0);
                loadGroups(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the posting thread, which is the EventBus default. It reuses the same binding, so
     * the state container is not wrapped twice. The reload passes true so the previously selected
     * group stays selected.
     */
    @Subscribe
    public void onChangeTextFont(ChangeTextFont event) {
        initViews();
        bindListeners();
        loadGroups(true);
    }

    /**
     * Pager adapter reading straight from the fragment's shared fragments list.
     */
    static class ConcernViewPage extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public ConcernViewPage(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each page by this id. Using the fragment's hash code
            // instead of the position stops a rebuilt list from resolving to the old fragment
            // stored under the same position.
            return fragments.get(position).hashCode();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Left group list. Each row shows the group's name when the app language is Simplified
     * Chinese, otherwise its fname, and is checked when the group's select flag is set.
     */
    public static class LeftAdapter extends BaseQuickAdapter<ConcernGroupEntity, BaseViewHolder> {

        public LeftAdapter(@Nullable List<ConcernGroupEntity> data) {
            super(R.layout.fragment_concern_more_left_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ConcernGroupEntity item) {
            RadioButton rbt_left = helper.itemView.findViewById(R.id.rbt_df);
            rbt_left.setText(LocaleUtils.isSimplifiedChinese() ? item.getName() : item.getFname());
            rbt_left.setChecked(item.isSelect());
        }

    }

}
