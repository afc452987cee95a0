/*
 * Runs the news search screen: a search box over a default page of hot words and up to four recent
 * searches, plus a container that holds two result-list fragments. One fragment does keyword
 * search (type 9) and the other does title search (type 8). onCreate builds both fragments and
 * shows the keyword one, then finds the views, loads history and hot words, and attaches
 * listeners. Every way of starting a search (launch word, hot word, history item, keyboard search
 * key) fills the box, switches the panels and calls searchClickByKeyword, which saves history and
 * tells the keyword fragment to load. The tab clicks switch fragments, with isChange making the
 * first switch after a new query rerun it on the other tab, and the fragment reports back through
 * SendMessageValue to hide the progress bar.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.HotWordsEntity;
import com.api.exception.ApiException;
import com.api.service.GetHotWordsApi;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.XinWenHistorySearchAdapter;
import com.calbedor.bj.zxs.adapter.XinWenHotSearchAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.fragment.NewsSearchListFragment;
import com.calbedor.bj.zxs.utils.KeyboardUtils;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.LineGridView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewsSearchActivity extends BaseActivity implements View.OnClickListener,NewsSearchListFragment.CallBackValue {

    public NBSTraceUnit _nbs_trace;
    private ClearEditText mCetSearch;//编辑框
    private LineGridView mHotSearchGv;//热门搜索
    private LineGridView mHistorySearchGv;//搜索历史
    private TextView mCancleSearch;//取消搜索
    private TextView mKeyworSearch;//关键词搜索
    private TextView mTitleSearch;//标题搜索
    private View mKeywordSearchLine;//关键词搜索下划线
    private View mTitleSearchLine;//标题搜索下划线
    private ImageView mHistorySearchDel;//删除搜索历史
    private LinearLayout mSearchComment,mHotSearchLl;
    private RelativeLayout mSearchType,mHistorySearchRl;
    /**
     * The selected tab: 9 for keyword, 8 for title, the same values handed to the fragments as
     * mSearchType. It starts at 9 to match the keyword fragment shown in onCreate, and onClick
     * ignores a tap on the tab that is already selected.
     */
    private int searchtype = 9;
    private XinWenHotSearchAdapter mHotSearchAdapter; //热门搜搜adapter
    private XinWenHistorySearchAdapter mHistorySearchAdapter; //搜搜历史adapter
    private List<HotWordsEntity> hotSearch = new ArrayList<HotWordsEntity>();//热门搜索
    private List<String> searchHistory = new ArrayList<String>();//搜索历史
    private View mLine;
    private List<BaseFragment> mFragments;
    /**
     * Holds the launch word until the first search; after that, each search overwrites it with the
     * trimmed box text. The hot-word callback checks it to decide whether the default page may be
     * shown.
     */
    private String mIntentSearchWord;//从首页传过来的搜索词
    private ProgressBar mProgressBar;
    /**
     * Set true whenever a new search starts on the keyword path. The next tab switch reruns that
     * query on the other tab and clears it, so later switches only reveal the list already loaded.
     */
    private boolean isChange = false;

    private FragmentManager mFragmentManager;
    private NewsSearchListFragment mNewsSearchTitleFrag,mNewsSearchkeywordFrag;
    private FragmentTransaction ft;
    private FrameLayout mFragContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after all setup, so the whole build of the
        // screen is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_search_news_new);
        ViewUtils.inject(this);
        setStatusBarStyle(1);
        // Read before initFragments so both fragments receive it in their arguments.
        mIntentSearchWord = getIntent().getStringExtra("searchword");

        //搜索结果fragment
        initFragments();
        //默认走关键词搜索
        changeNewsKeyword();

        // initView must come before initData, because refreshSearchAdapter in initData uses the
        // history adapter that initView creates. initView may also start a search itself when a
        // launch word is present.
        initView();
        initData();
        initListener();
        NBSTraceEngine.exitMethod();
    }

    @Override
    public int[] getTouchIgnoredIds() {
        return new int[]{R.id.cet_search};
    }

    /**
     * 搜索结果（fragment）
     */
    public void initFragments() {
        // The list order is relied on by the switch and search methods: index 0 is the title
        // fragment and index 1 is the keyword fragment.
        mFragmentManager = getSupportFragmentManager();
        mFragments = new ArrayList<>();
        mFragments.clear();
        mNewsSearchTitleFrag = new NewsSearchListFragment();
        Bundle titleBundle = new Bundle();
        titleBundle.putInt("mSearchType", 8);
        titleBundle.putString("searchword", mIntentSearchWord);
        mNewsSearchTitleFrag.setArguments(titleBundle);

        mNewsSearchkeywordFrag = new NewsSearchListFragment();
        Bundle keywordBundle = new Bundle();
        keywordBundle.putInt("mSearchType", 9);
        keywordBundle.putString("searchword", mIntentSearchWord);
        mNewsSearchkeywordFrag.setArguments(keywordBundle);

        mFragments.add(mNewsSearchTitleFrag);
        mFragments.add(mNewsSearchkeywordFrag);
    }

    private void changeNewsTitle() {
        ft = mFragmentManager.beginTransaction();
        // Each fragment is added to the container only the first time its tab is shown. After that
        // only hide and show are used, so each fragment keeps its loaded list.
        if(!mFragments.get(0).isAdded()){
            ft.add(R.id.fragment_container, mFragments.get(0));
        }
        ft.hide(mFragments.get(1));
        ft.show(mFragments.get(0));
        // Lets the transaction commit even if the activity state has already been saved, instead
        // of throwing.
        ft.commitAllowingStateLoss();
    }

    private void changeNewsKeyword() {
        ft = mFragmentManager.beginTransaction();
        if(!mFragments.get(1).isAdded()){
            ft.add(R.id.fragment_container, mFragments.get(1));
        }
        ft.hide(mFragments.get(0));
        ft.show(mFragments.get(1));
        ft.commitAllowingStateLoss();
    }

    /**
     * Changes only the tab styling and searchtype; changeNewsKeyword does the fragment switch
     * separately.
     */
    private void setKeywordTab(){
        searchtype = 9;
        mTitleSearch.setTextColor(getResources().getColor(R.color.zxs_fragment_item_time));
        mKeyworSearch.setTextColor(getResources().getColor(R.color.black));
        mTitleSearchLine.setVisibility(View.GONE);
        mKeywordSearchLine.setVisibility(View.VISIBLE);
    }
    private void setTitleTab(){
        searchtype = 8;
        mTitleSearch.setTextColor(getResources().getColor(R.color.black));
        mKeyworSearch.setTextColor(getResources().getColor(R.color.zxs_fragment_item_time));
        mTitleSearchLine.setVisibility(View.VISIBLE);
        mKeywordSearchLine.setVisibility(View.GONE);
    }

    /**
     * Newest term goes first and the list is capped at four. Example: stored [a, b, c, d] and box
     * text e gives [e, a, b, c, d], then index 4 is removed to leave [e, a, b, c]. Empty text, a
     * null stored list or a term already present leaves storage untouched, so a repeated term
     * keeps its old position.
     */
    private void storeSearchHistory(){
        List<String> searchHistory = getSearchHistory();
        String searchHistory2 = mCetSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(searchHistory2) && searchHistory != null && !searchHistory.contains(searchHistory2)) {
            searchHistory.add(0, mCetSearch.getText().toString().trim());
            if (searchHistory.size() > 4) {
                searchHistory.remove(4);
            }
            SharePreferences.setStringList(this,"history_search",searchHistory);
        }
    }

    /**
     * 获取历史搜索记录
     */
    private List getSearchHistory(){
        return SharePreferences.getStringList(this, "history_search");
    }

    /**
     * 获取数据
     */
    private void initData(){
        // History is shown at once from storage, while hot words arrive later through the
        // callback.
        refreshSearchAdapter();
        new GetHotWordsApi(this).loadHotWords(AppApplication.mTextFont, new CallBack<List<HotWordsEntity>>() {
            @Override
            public void onSuccess(List<HotWordsEntity> entities) {
                hotSearch.clear();
                hotSearch.addAll(entities);
                mHotSearchAdapter.upDateHotSearch(hotSearch);
                // Panels are switched only when the screen opened without a search word, so a
                // result list started from initView is not replaced by the default page.
                if(TextUtils.isEmpty(mIntentSearchWord)) {
                    mSearchComment.setVisibility(View.GONE);
                    mHotSearchLl.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException exception) {
                // On failure the default page shows the search_comment layout in place of the
                // hot-word grid.
                if(TextUtils.isEmpty(mIntentSearchWord)) {
                    mSearchComment.setVisibility(View.VISIBLE);
                    mHotSearchLl.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reloads from storage each time, so the grid reflects what storeSearchHistory last saved. A
     * null or empty list hides the whole history block.
     */
    private void refreshSearchAdapter(){
        searchHistory = getSearchHistory();
        if (searchHistory != null && searchHistory.size() > 0) {
            mHistorySearchRl.setVisibility(View.VISIBLE);
            mHistorySearchAdapter.upDateHistorySearch(searchHistory);
        } else {
            mHistorySearchRl.setVisibility(View.GONE);
        }
    }

    public void initView() {
        mCetSearch = (ClearEditText) findViewById(R.id.cet_search);
        mCancleSearch = (TextView) findViewById(R.id.cancleSearch);
        mSearchComment = (LinearLayout) findViewById(R.id.search_comment);
        mHotSearchLl = (LinearLayout) findViewById(R.id.hot_search);

        mHotSearchGv = (LineGridView) findViewById(R.id.hot_search_gv);
        mHistorySearchRl = (RelativeLayout) findViewById(R.id.history_search_lay);
        mHistorySearchDel = (ImageView) findViewById(R.id.history_search_del);
        mHistorySearchGv = (LineGridView) findViewById(R.id.history_search_gv);
        mLine = findViewById(R.id.line);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);


        //搜索类型
        mSearchType = (RelativeLayout) findViewById(R.id.search_type);
        mKeyworSearch = (TextView)findViewById(R.id.keyword_search);
        mKeywordSearchLine = findViewById(R.id.keyword_search_line);
        mTitleSearch = (TextView)findViewById(R.id.title_search);
        mTitleSearchLine = findViewById(R.id.title_search_line);

        //搜索结果列表fragment容器
        mFragContainer = (FrameLayout)findViewById(R.id.fragment_container);


        // A launch word starts a keyword search right away: the box is filled, the results mode is
        // shown, and the loading bar stays until SendMessageValue.
        if (!TextUtils.isEmpty(mIntentSearchWord)){
            mCetSearch.setText(mIntentSearchWord);
            mProgressBar.setVisibility(View.VISIBLE);
            mSearchType.setVisibility(View.VISIBLE);
            mSearchComment.setVisibility(View.GONE);

            mHotSearchLl.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            isChange = true;
            // This runs before the adapters below are created, which works because
            // searchClickByKeyword only uses views already found above and the fragments.
            searchClickByKeyword();
        }
        //默认关键词搜索
        mTitleSearch.setTextColor(getResources().getColor(R.color.zxs_fragment_item_time));
        mKeyworSearch.setTextColor(getResources().getColor(R.color.black));
        mTitleSearchLine.setVisibility(View.GONE);
        mKeywordSearchLine.setVisibility(View.VISIBLE);

        //热门搜索
        mHotSearchAdapter = new XinWenHotSearchAdapter(this,hotSearch);
        mHotSearchGv.setAdapter(mHotSearchAdapter);

        // The adapter starts with the list held so far; refreshSearchAdapter later passes each
        // reloaded list in through upDateHistorySearch.
        mHistorySearchAdapter = new XinWenHistorySearchAdapter(this,searchHistory);
        mHistorySearchGv.setAdapter(mHistorySearchAdapter);
    }


    /**
     * 点击搜索条目
     */
    public void initListener() {
        //点击热门搜索条目
        mHotSearchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // A non-empty nickname takes precedence over the name as the search text.
                if(hotSearch.get(position).getNickname() != null && hotSearch.get(position).getNickname().length() > 0 ){
                    //有别名时显示别名
                    mCetSearch.setText(hotSearch.get(position).getNickname());
                }else{
                    mCetSearch.setText(hotSearch.get(position).getName());
                }
                mProgressBar.setVisibility(View.VISIBLE);
                mSearchType.setVisibility(View.VISIBLE);
                mSearchComment.setVisibility(View.GONE);
                mHotSearchLl.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                isChange = true;
                //将光标移到最后
                Editable keyService =  mCetSearch.getText();
                mCetSearch.setSelection(keyService.length());

                //关键词搜索
                searchClickByKeyword();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        //点击搜索历史
        mHistorySearchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The position indexes searchHistory, which refreshSearchAdapter keeps in step
                // with the list given to the adapter.
                mCetSearch.setText(searchHistory.get(position));
                mProgressBar.setVisibility(View.VISIBLE);
                mSearchType.setVisibility(View.VISIBLE);
                mSearchComment.setVisibility(View.GONE);
                mHotSearchLl.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                isChange = true;
                //将光标移到最后
                Editable keyService =  mCetSearch.getText();
                mCetSearch.setSelection(keyService.length());
                //关键词搜索
                searchClickByKeyword();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        mCancleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A visible hot-word panel is taken to mean the default page is showing, so cancel
                // closes the screen. Otherwise cancel returns from results to the default page
                // with refreshed history.
                if(mHotSearchLl.getVisibility() == View.VISIBLE){
                    finish();
                }else{
                    refreshSearchAdapter();
                    mSearchType.setVisibility(View.GONE);
                    mFragContainer.setVisibility(View.GONE);
                    mHotSearchLl.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.GONE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //监听输入法搜索按钮
        mCetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action is handled, and it is always consumed, even when
                // the query is empty and only a toast is shown. Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(StringUtil.isNull(mCetSearch.getText().toString())){
                        ToastUtils.showMessage(getResources().getString(R.string.please_enter_keywords));
                    }else{
                        mProgressBar.setVisibility(View.VISIBLE);
                        mSearchType.setVisibility(View.VISIBLE);
                        mSearchComment.setVisibility(View.GONE);
                        mHotSearchLl.setVisibility(View.GONE);
                        mLine.setVisibility(View.GONE);
                        isChange = true;
                        searchClickByKeyword();
                        KeyboardUtils.hideSoftKeyboard(activity);
                    }
                    return true;
                }
                return false;
            }
        });

        /**
         * 点击x恢复默认页面
         */
        mCetSearch.setOnClearListener(new ClearEditText.onClearListener() {
            @Override
            public void onClear() {
                // Same reset as the second branch of the cancel button, run when the box is
                // cleared with its x.
                refreshSearchAdapter();
                mSearchType.setVisibility(View.GONE);
                mFragContainer.setVisibility(View.GONE);
                mHotSearchLl.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);

            }
        });
        //删除 搜索历史
        mHistorySearchDel.setOnClickListener(this);
        mKeyworSearch.setOnClickListener(this);
        mTitleSearch.setOnClickListener(this);
    }

    /**
     * 关键词搜索，请求数据
     */
    public void searchClickByKeyword() {
        // The query is read here so the fragment below receives the trimmed box text.
        mIntentSearchWord = mCetSearch.getText().toString().trim();
        mFragContainer.setVisibility(View.VISIBLE);
        setKeywordTab();
        // Switches back only when the title fragment was showing, which avoids a redundant
        // transaction.
        if(mFragments.get(1).isHidden()){
            changeNewsKeyword();
        }
        storeSearchHistory();
        OperationUtil.recordType8(null,null);
        mNewsSearchkeywordFrag.initKeyWord(mIntentSearchWord);
        mNewsSearchkeywordFrag.initData();
    }

    /**
     * 标题搜索，请求数据
     */
    public void searchClickByTitle() {
        // Unlike the keyword path, this does not change the tab or fragment; the title click
        // handler does that before calling it. History is stored from the box directly, so reading
        // the query afterwards does not matter.
        mFragContainer.setVisibility(View.VISIBLE);
        storeSearchHistory();
        mIntentSearchWord = mCetSearch.getText().toString().trim();
        OperationUtil.recordType8(null,null);
        mNewsSearchTitleFrag.initKeyWord(mIntentSearchWord);
        mNewsSearchTitleFrag.initData();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            //删除历史纪录
            case R.id.history_search_del:
                // Stores null rather than an empty list. refreshSearchAdapter treats null as no
                // history and keeps the block hidden.
                SharePreferences.setStringList(this, "history_search", null);
                mHistorySearchRl.setVisibility(View.GONE);
                break;
            case R.id.title_search:
                // Trace: after a keyword search isChange is true. Tapping title switches the tab,
                // runs the title search with the same box text and clears the flag. Tapping
                // keyword afterwards only swaps back, since its list already holds that query.
                if(searchtype!=8) {
                    setTitleTab();
                    changeNewsTitle();
                    if (isChange) {
                        searchClickByTitle();
                        isChange = false;
                    }
                }
                break;
            case R.id.keyword_search:
                if(searchtype!=9) {
                    // With a pending query, searchClickByKeyword switches the tab and fragment
                    // itself, so only the else branch switches directly.
                    if (isChange) {
                        searchClickByKeyword();
                        isChange = false;
                    }else {
                        setKeywordTab();
                        changeNewsKeyword();
                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Called by the result fragment to end the loading state that every search entry point starts.
     */
    @Override
    public void SendMessageValue() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * These lifecycle overrides only wrap the superclass calls with performance-tracing hooks.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
