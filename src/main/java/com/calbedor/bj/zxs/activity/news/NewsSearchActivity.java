/*
 * Drives a news search screen: a default page shows search history, hot words, hot news, a
 * horizontal dlf strip and a paged recommended list, and a seven-tab result pager replaces it when
 * a search runs. Typed text flows through a debounced PublishSubject into related-word lookups.
 * Submitting, tapping a history chip or hot word, an EventBus event or a speech result all end in
 * doSearch, most of them through applySearchWord, which saves history and pushes the keyword into
 * every tab fragment. The skipTextWatch flag is shared state that lets the code's own setText
 * calls bypass the related-word stream for one change. As an Observer of TextSpeechManager, the
 * activity also keeps the speak icons and animations of visible rows in step with playback.
 */
package com.calbedor.bj.zxs.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.api.CallBack;
import com.api.entity.DlfInSearchEntity;
import com.api.entity.HmSearchRelatedEntity;
import com.api.entity.HotWordsEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SpeakContentEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetHmListApi;
import com.api.service.GetNewsListApi;
import com.api.service.GetSearchHomeListApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.calbedor.bj.zxs.adapter.HmSearchRelateAdapter;
import com.calbedor.bj.zxs.adapter.HorizontalItemListAdapter;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.adapter.SearchPageHotNewsItemAdapter;
import com.calbedor.bj.zxs.adapter.SearchPageHotSearchItemAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.HotWordNameEvent;
import com.calbedor.bj.zxs.fragment.search.BaseSearchFragment;
import com.calbedor.bj.zxs.fragment.search.NewsSearchListFragment;
import com.calbedor.bj.zxs.fragment.search.SearchLiveListFragment;
import com.calbedor.bj.zxs.listener.SpeakRecognizerCallback;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.KeyboardUtils;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.ClearEditTextSearch;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.SpeakAnimView;
import com.calbedor.bj.zxs.view.SpeakToTxtDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Annotated for the tracing agent whose begin and end calls wrap the lifecycle methods below;
 * implementing java.util.Observer lets TextSpeechManager push playback status into update.
 */
@NBSInstrumented
public class NewsSearchActivity extends BaseActivity implements Observer {

    public NBSTraceUnit traceUnit;

    /**
     * In-memory copy of the saved history list, rebuilt by refreshHistory; history chips look
     * their word up here by index, so it must stay in the same order as the chips in
     * historyFlexbox.
     */
    private List<String> historyWords = new ArrayList<>();
    /**
     * Tab labels from the search_tab array; the indicator indexes it by fragment position, so it
     * needs at least as many entries as there are fragments (seven).
     */
    private String[] tabTitles;
    /**
     * Result pages, one per tab, in the order built by initFragments; doSearch sends each new
     * keyword to every entry.
     */
    private List<BaseSearchFragment> fragments = new ArrayList<>();

    //tab标签所在的MagicIndicator组件
    private MagicIndicator magicIndicator;
    //tab标签所在的viewpager
    private ViewPager viewPager;
    //搜索文本框
    private ClearEditTextSearch searchEdit;
    //搜索界面中的“取消”文本，点击后关闭搜索界面
    private TextView cancelSearchText;
    //需要搜索的内容，来源于上一界面的搜索框中的内容
    private String searchWord;
    /**
     * Keyword passed separately from searchWord; when present, searchWord is only shown as a hint,
     * and this value is searched if the user submits an empty field.
     */
    private String realSearchWord;
    private LinearLayout searchCommentLayout;
    //搜索结果布局
    private RelativeLayout resultLayout;
    /**
     * Language code, chs for simplified Chinese and cht otherwise, passed to the recommended-news
     * paging request.
     */
    private String language;

    /**
     * When true, afterTextChanged forwards the text to searchSubject. Code that sets the field's
     * text itself clears it first so that one change skips the related-word lookup;
     * afterTextChanged then sets it back to true for the next edit.
     */
    private boolean skipTextWatch = true;

    /**
     * Related-word adapter, starting with no data; fed by the debounced stream and reset to null
     * data when a request fails.
     */
    private HmSearchRelateAdapter relatedAdapter = new HmSearchRelateAdapter(null);
    /**
     * Receives raw field text from the TextWatcher; the pipeline in bindListeners debounces it and
     * turns it into related-word requests.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();

    private RecyclerView relatedWordRecycler;
    private RelativeLayout speechFloatingLayout;
    private ImageView speechFloatingButton;

    /**
     * Default-page list: its adapter carries the history, hot-word, hot-news and dlf sections as
     * header views above the recommended news rows.
     */
    private RecyclerView searchDefaultRecycler;
    private NewsListAdapter newsAdapter;

    /**
     * Header sections are inflated without a parent and attached to newsAdapter as header views in
     * initRecyclerViews.
     */
    private View historyView;
    private FlexboxLayout historyFlexbox;
    private ImageView clearHistoryIcon;

    private RecyclerView hotSearchRecycler;
    private View hotSearchPage;

    private View hotNewsPage;
    private RecyclerView hotNewsRecycler;

    /**
     * Views of the dlf header; bindDlf shows either the date block or the logo image depending on
     * the entity's logo type.
     */
    private View dlfPage;
    private RecyclerView dlfRecycler;
    private ImageView dlfLogoImage;
    private LinearLayout dlfDataLayout;
    private TextView dlfMonthText;
    private TextView dlfDayText;
    private TextView dlfTitleText;
    private ImageView dlfMoreIcon;
    private HorizontalItemListAdapter dlfAdapter;
    //表示是否有搜索历史
    private boolean hasHistory;
    //表示是否返回搜索热词
    private boolean hasHotWords;
    //表示是否有推荐新闻列表返回
    private boolean hasHotNews;
    //表示是否有dlf列表返回
    private boolean hasDlf = true;

    /**
     * Title header for the recommended rows; it is only added once onTjList returns a non-empty
     * list, so it comes after the four section headers.
     */
    private View recommendHeader;

    /**
     * Kept so refreshSpeakStatus can redraw the hot-news rows; it stays null until showHotNews
     * runs.
     */
    private SearchPageHotNewsItemAdapter hotNewsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation, up to
        // activityCreateEndIns at the end, is timed.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_search_news);
        setStatusBarStyle(1);
        readIntentExtras();
        // initFragments must come before initViews, because initViews may call doSearch at once
        // and doSearch sets the keyword on each fragment.
        initFragments();
        initViews();
        loadHomeData();
        bindListeners();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Shows the full-screen search tips once: the first_in_search_activity flag defaults to true
     * and is set to false right after the dialog is shown, so later visits skip it.
     */
    public void initScreenshotViews() {
        if (UserConfigurationUtils.getBoolean(activity, "first_in_search_activity", true)) {
            DialogUtil.showFullScreenDialog(activity, R.layout.layout_first_tips_search);
            UserConfigurationUtils.putBoolean(activity, "first_in_search_activity", false);
        }
    }

    /**
     * Reads the two keywords from the intent (either may be null), loads the tab titles and picks
     * the language code from the app-wide current language.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        searchWord = intent.getStringExtra("searchword");
        realSearchWord = intent.getStringExtra("realsearchword");
        tabTitles = getResources().getStringArray(R.array.search_tab);
        if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.currentLanguage)) {
            language = "chs";
        } else {
            language = "cht";
        }
    }

    /**
     * Wires every listener and the related-word pipeline; it runs last in onCreate because it
     * dereferences views and adapters created by initViews and initRecyclerViews.
     */
    @SuppressLint("CheckResult")
    public void bindListeners() {
        // Paired with deleteObserver in onDestroy.
        TextSpeechManager.instance.addObserver(this);
        //清除搜索历史
        clearHistoryIcon.setOnClickListener(this::onPushDialogCancel);
        //点击“取消”后，关闭当前搜索页面
        cancelSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //输入文字完毕回车时的监听事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed text is searched as typed. An empty field falls back to
                    // realSearchWord, which is written into the field with skipTextWatch cleared
                    // so setText starts no related-word lookup; with neither, a toast asks for a
                    // keyword.
                    if (!StringUtil.isEmpty(searchEdit.getText().toString().trim())) {
                        doSearch(searchEdit.getText().toString().trim());
                    } else {
                        if (!StringUtil.isEmpty(realSearchWord)) {
                            skipTextWatch = false;
                            searchEdit.setText(realSearchWord);
                            doSearch(realSearchWord);
                        } else {
                            ToastUtils.showMessageRes(R.string.please_enter_keywords);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdit.setOnClearOrAudioListener(new ClearEditTextSearch.onClearOrAudioListener() {
            @Override
            public void onClear() {
                // Clearing the field brings back the default page: history is reloaded and the
                // results pane hidden.
                refreshHistory();
                resultLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSpeechClick() {
                startSpeechRecognition();
            }
        });

        // Detects the soft keyboard by how much of the window it covers, and shows the floating
        // speech button only while the keyboard is up.
        searchEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Height hidden below the visible frame, minus the navigation bar. Example: root
                // height 2000, visible bottom 1200 and a 120 bar give 680, above 100, so the
                // button shows; with the keyboard down the bottom is 1880, the difference is 0 and
                // it hides.
                int heightDifference = screenHeight - r.bottom - ImmersionBar.getNavigationBarHeight(activity);
                if (heightDifference > 100) {
                    speechFloatingLayout.setVisibility(View.VISIBLE);
                } else {
                    speechFloatingLayout.setVisibility(View.GONE);
                }
            }
        });

        // The floating button starts the same voice search as the field's own speech icon.
        speechFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startSpeechRecognition();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The cursor is hidden at start and after code-driven searches; tapping the field
                // shows it again.
                searchEdit.setCursorVisible(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (skipTextWatch) {
                    searchSubject.onNext(s.toString());
                }
                skipTextWatch = true;
            }
        });

        // Waits 200 ms after the last change before acting, so fast typing yields one request; the
        // stream is disposed when the activity is destroyed.
        searchSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String word) throws Exception {
                        // Blank input resets the page to its default view here, on the main
                        // thread, and is still passed on so the next switchMap can drop it.
                        if (word.trim().length() > 0) {
                            return Observable.just(word);
                        } else {
                            relatedWordRecycler.setVisibility(View.GONE);
                            resultLayout.setVisibility(View.GONE);
                            refreshHistory();
                            return Observable.just(word);
                        }
                    }
                })
                .switchMap(new Function<String, Observable<List<HmSearchRelatedEntity>>>() {
                    @Override
                    public Observable<List<HmSearchRelatedEntity>> apply(String word) {
                        // switchMap disposes the previous lookup when a newer word arrives, so
                        // results for stale text are not shown; blank words emit nothing.
                        if (word.trim().length() == 0) {
                            return Observable.empty();
                        }
                        return new GetHmListApi(NewsSearchActivity.this)
                                .searchRelated(word)
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<HmSearchRelatedEntity>>>() {
                                    @Override
                                    public ObservableSource<? extends List<HmSearchRelatedEntity>> apply(Throwable throwable) throws Exception {
                                        // Errors are handled per request: the list is emptied and
                                        // an empty Observable completes this inner stream, so the
                                        // outer pipeline keeps serving later keystrokes.
                                        relatedAdapter.setNewData(null);
                                        return Observable.empty();
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<HmSearchRelatedEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HmSearchRelatedEntity> hmSearchRelatedEntities) {
                        showRelatedWords(hmSearchRelatedEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only if the outer stream itself fails; after that this
                        // subscription ends and no more related-word lookups run.
                        relatedAdapter.setNewData(null);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("startSearch", "onComplete");
                    }
                });

        // Forwards pager movement to the indicator so the tab highlight follows swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                magicIndicator.onPageSelected(position);

                // Switching tabs stops any video a previous tab was playing.
                JZVideoPlayer.releaseAllVideos();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Pages the recommended list; load-more stays disabled until onTjList enables it.
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The values 2, the recommend title, the language code and tj are passed as they
                // are to fetchChannelNews, together with the rows already shown.
                new GetNewsListApi(activity)
                        .fetchChannelNews(
                                2,
                                getResources().getString(R.string.recommend),
                                language,
                                "tj",
                                newsAdapter.getData(),
                                new CallBack<List<NewsListEntity>>() {
                                    @Override
                                    public void onSuccess(List<NewsListEntity> newsListEntities) {

                                        newsAdapter.addData(newsListEntities);
                                        newsAdapter.loadMoreComplete();
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        // A NO_DATA error means the list is exhausted and ends
                                        // paging; any other error marks this page as failed.
                                        if (e.getCode() == FactoryException.NO_DATA) {
                                            newsAdapter.loadMoreEnd();
                                        } else {
                                            newsAdapter.loadMoreFail();
                                        }
                                    }
                                });
            }
        }, searchDefaultRecycler);

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an index into the data list, not counting headers; taps past its end
                // are ignored.
                List<NewsListEntity> data = adapter.getData();
                if (data.size() <= position) {
                    return;
                }
                if (position >= 0) {
                    NewsListEntity news = (NewsListEntity) data.get(position);
                    RouterUtils.openNewsList(activity, news);
                    // Entries with no id, or with classify zddlf, still open but get no read
                    // record.
                    if (StringUtil.isEmpty(news.getId()) || "zddlf".equals(news.getClassify())) {
                        return;
                    }
                    ReadRecordUtil.addRecord(news.getId());
                    // Adapter positions include header views, so the header count is added.
                    // Example: with five headers, data index 2 is redrawn at adapter position 7.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });

        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the speak icon is handled. Without a connection a toast is shown and
                // nothing plays; otherwise the row plays under the SEARCH_LIST keyword, and the
                // speak controls are toggled even when position is out of range.
                if (view.getId() == R.id.iv_logo_speak) {
                    if (!NetWorkUtil.isConnected(activity)) {
                        ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                        return;
                    }
                    if (adapter.getData().size() > position) {
                        TextSpeechManager.instance.playWithKeyword(new SpeakContentEntity((NewsListEntity) newsAdapter.getData().get(position)), "SEARCH_LIST");
                    }
                    activity.toggleSpeakControls(true, false);
                }
            }
        });
    }

    /**
     * Clears history only when some exists: the stored list is replaced by an empty one and the
     * default page refreshed.
     */
    private void onPushDialogCancel(View view) {
        if (historyWords.size() > 0) {
            historyWords.clear();
            SharePreferences.saveList(this, "history_search", historyWords);
            refreshHistory();
        }
    }

    /**
     * Starts voice input; with no network only a toast is shown. The keyboard is hidden first, and
     * the recognized text goes through applySearchWord like any other picked word, while start and
     * partial results are ignored.
     */
    private void startSpeechRecognition() {
        if (NetUtil.getNetType(activity) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error);
            return;
        }
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity);
        }
        SpeakToTxtDialog dialog = new SpeakToTxtDialog();
        dialog.setSpeakCallback(new SpeakRecognizerCallback() {
            @Override
            public void onRecognizeStart() {

            }

            @Override
            public void onRecognizeResult(String result) {
                applySearchWord(result);
            }

            @Override
            public void onPartialResult(String result) {
            }
        });

        dialog.show(getFragmentManager(), "searchDl");
    }

    /**
     * Makes the field focusable and opens the keyboard; used when the screen opens without a
     * keyword.
     */
    private void focusSearchInput() {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        KeyboardUtils.showSoftInput(searchEdit, activity);
    }

    /**
     * Called for each related-word result on the main thread; the list becomes visible and its
     * data is replaced.
     */
    private void showRelatedWords(List<HmSearchRelatedEntity> relatedList) {

        Log.d("startSearch", "success");
        relatedWordRecycler.setVisibility(View.VISIBLE);
        relatedAdapter.setNewData(relatedList);
    }

    /**
     * Common path for words picked outside the keyboard. skipTextWatch is cleared so setText
     * starts no related-word lookup, and the text is set before doSearch because saveSearchHistory
     * reads the field, not the argument.
     */
    private void applySearchWord(String word) {
        skipTextWatch = false;
        searchEdit.setCursorVisible(false);
        searchEdit.setText(word);
        doSearch(word);
    }

    /**
     * Supplies BaseActivity with the search field's id for its touch-ignore handling.
     */
    @Override
    public int[] getTouchIgnoredIds() {
        return new int[]{R.id.cet_search};
    }

    @Override
    public View[] getTouchIgnoredViews() {
        return new View[]{speechFloatingButton};
    }

    /**
     * Finds the views, builds the lists and the pager, then sets the starting state from the
     * intent keywords.
     */
    public void initViews() {
        searchEdit = (ClearEditTextSearch) findViewById(R.id.cet_search);
        searchEdit.setCursorVisible(false);
        cancelSearchText = (TextView) findViewById(R.id.cancleSearch);
        searchCommentLayout = (LinearLayout) findViewById(R.id.search_comment);
        resultLayout = (RelativeLayout) findViewById(R.id.rl_search_result);
        searchDefaultRecycler = (RecyclerView) findViewById(R.id.rv_search_default);
        speechFloatingLayout = (RelativeLayout) findViewById(R.id.speechFloatingLay);
        speechFloatingButton = (ImageView) findViewById(R.id.speechFloatingTo);
        // initRecyclerViews must run before the doSearch below, which hides relatedWordRecycler
        // created there.
        initRecyclerViews();
        initViewPager();
        // A searchWord with a realSearchWord only becomes the hint; a searchWord alone is written
        // into the field, with the watcher skipped, and searched at once; with no searchWord the
        // field takes focus.
        if (!TextUtils.isEmpty(searchWord)) {
            if (!TextUtils.isEmpty(realSearchWord)) {
                searchEdit.setHint(searchWord);
            } else {
                skipTextWatch = false;
                searchEdit.setText(searchWord);
                skipTextWatch = true;
                doSearch(searchWord);
            }
        } else {
            focusSearchInput();
        }
    }

    /**
     * Builds the result pager over fragments and a title navigator whose tabs take their text from
     * tabTitles at the same index.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_search);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                int padding = UIUtil.dip2px(context, 10.0);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                colorTransitionPagerTitleView.setTextSize(18.0F);
                colorTransitionPagerTitleView.setNormalColor(SkinCompatResources.getColor(activity, R.color.text_list_title_normal_skin));
                colorTransitionPagerTitleView.setSelectedColor(SkinCompatResources.getColor(activity, R.color.d_d8413a_n_ffffff_skin));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Tapping a title jumps to its page without the scroll animation; the
                        // indicator then follows through the pager listener.
                        viewPager.setCurrentItem(index, false);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#40c4ff"));
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Sets up the default list with its header sections, the related-word list and the horizontal
     * dlf strip.
     */
    private void initRecyclerViews() {
        searchDefaultRecycler.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsListAdapter(null, this, "SEARCH_LIST");
        searchDefaultRecycler.setAdapter(newsAdapter);

        relatedWordRecycler = (RecyclerView) findViewById(R.id.rv_related_word);
        relatedWordRecycler.setLayoutManager(new LinearLayoutManager(this));
        relatedWordRecycler.setAdapter(relatedAdapter);

        historyView = LayoutInflater.from(this).inflate(R.layout.item_user_search_history, null);
        historyFlexbox = historyView.findViewById(R.id.flexbox);
        clearHistoryIcon = historyView.findViewById(R.id.icon_del);

        hotSearchPage = LayoutInflater.from(this).inflate(R.layout.layout_hot_search_page, null);
        hotSearchRecycler = hotSearchPage.findViewById(R.id.recycleView);

        hotNewsPage = LayoutInflater.from(this).inflate(R.layout.layout_hot_news_page, null);
        hotNewsRecycler = hotNewsPage.findViewById(R.id.recycleView);
        // Hot news starts hidden and is shown only when onHotNews gets a non-empty list.
        hotNewsPage.setVisibility(View.GONE);

        dlfPage = LayoutInflater.from(this).inflate(R.layout.layout_dlf_hot_search, null);
        dlfRecycler = dlfPage.findViewById(R.id.dlf_recycle);
        dlfLogoImage = dlfPage.findViewById(R.id.iv_dlf_open);
        dlfDataLayout = dlfPage.findViewById(R.id.ll_data);
        dlfMonthText = dlfPage.findViewById(R.id.tv_month);
        dlfDayText = dlfPage.findViewById(R.id.tv_day);
        dlfTitleText = dlfPage.findViewById(R.id.title);
        dlfMoreIcon = dlfPage.findViewById(R.id.horizontal_more);
        dlfRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dlfAdapter = new HorizontalItemListAdapter(null, this);
        dlfRecycler.setAdapter(dlfAdapter);
        dlfRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll to the right hides the more icon; nothing in this class shows it
                // again.
                if (dx > 0) {
                    dlfMoreIcon.setVisibility(View.GONE);
                }
            }
        });

        recommendHeader = LayoutInflater.from(activity).inflate(R.layout.layout_header_recommond_hot_search, null);
        // Header order fixes the page layout: history, hot search, hot news, dlf; the recommend
        // header is appended after them later.
        newsAdapter.addHeaderView(historyView);
        newsAdapter.addHeaderView(hotSearchPage);
        newsAdapter.addHeaderView(hotNewsPage);
        newsAdapter.addHeaderView(dlfPage);

        newsAdapter.setLoadMoreView(new LoadMoreFooter());
        // Paging stays off until recommended rows arrive in onTjList.
        newsAdapter.setEnableLoadMore(false);
    }

    /**
     * Seven pages in tab order; each NewsSearchListFragment gets a search type string, the live
     * page uses its own fragment type, and all start with the intent's searchWord.
     */
    public void initFragments() {
        fragments.clear();
        fragments.add(NewsSearchListFragment.newInstance(searchWord, "titleandcontent"));
        fragments.add(NewsSearchListFragment.newInstance(searchWord, "title"));
        fragments.add(NewsSearchListFragment.newInstance(searchWord, "zhandian"));
        fragments.add(NewsSearchListFragment.newInstance(searchWord, "video"));
        fragments.add(SearchLiveListFragment.newInstance(searchWord));
        fragments.add(NewsSearchListFragment.newInstance(searchWord, "topic"));
        fragments.add(NewsSearchListFragment.newInstance(searchWord, "picture"));
    }

    /**
     * Keeps at most five recent words, newest first. Example: with a,b,c,d,e stored, searching c
     * gives c,a,b,d,e; searching f gives f,a,b,c,d,e, then the entry at index 5 is dropped,
     * leaving f,a,b,c,d.
     */
    private void saveSearchHistory() {
        List<String> list = loadSearchHistory();
        String word = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
            list.add(word);
        } else {
            // A repeated word is moved to the front instead of being stored twice.
            if (list.contains(word)) {
                list.remove(word);
            }
            list.add(0, word);
            if (list.size() > 5) {
                list.remove(5);
            }
            SharePreferences.saveList(this, "history_search", list);
        }
    }

    private List<String> loadSearchHistory() {
        return SharePreferences.getList(this, "history_search");
    }

    /**
     * History shows at once from local storage; the network sections arrive through separate
     * callbacks, each of which sets its flag or removes its header.
     */
    private void loadHomeData() {
        refreshHistory();
        new GetSearchHomeListApi(this).loadSearchHome(new GetSearchHomeListApi.GetSearchHomeCallback() {
            @Override
            public void onHotWords(@Nullable List<HotWordsEntity> list) {
                if (list == null || list.size() <= 0) {
                    newsAdapter.removeHeaderView(hotSearchPage);
                    hasHotWords = false;
                } else {
                    // The hot-word list is also posted as a sticky EventBus event, so subscribers
                    // that register later still get the latest list.
                    EventBus.getDefault().postSticky(list);
                    showHotWords(list);
                    hasHotWords = true;
                }
            }

            @Override
            public void onHotNews(@Nullable List<NewsListEntity> list) {
                if (list != null && !list.isEmpty()) {
                    hotNewsPage.setVisibility(View.VISIBLE);
                    showHotNews(list);
                } else {
                    hotNewsPage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDlfInSearch(DlfInSearchEntity entity) {
                // No entity, no list or an empty list removes the dlf header and clears hasDlf.
                if (entity == null || entity.getDlfList() == null || entity.getDlfList().size() <= 0) {
                    newsAdapter.removeHeaderView(dlfPage);
                    hasDlf = false;
                } else {
                    bindDlf(entity);
                    hasDlf = true;
                }
            }

            @Override
            public void onTjList(@Nullable List<NewsListEntity> list) {
                // Recommended rows fill the adapter body; the recommend header and paging are only
                // added when rows exist.
                if (list == null || list.size() <= 0) {
                    hasHotNews = false;
                } else {
                    newsAdapter.addHeaderView(recommendHeader);
                    newsAdapter.setNewData(list);
                    hasHotNews = true;
                    newsAdapter.setEnableLoadMore(true);
                }
                // Rechecks whether the default list has anything left to show.
                updateResultVisibility();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Gives the hot-news list its own adapter and click handling, matching the main list's item
     * clicks.
     */
    private void showHotNews(List<NewsListEntity> list) {
        hotNewsAdapter = new SearchPageHotNewsItemAdapter(list);
        hotNewsRecycler.setAdapter(hotNewsAdapter);
        hotNewsRecycler.setLayoutManager(new LinearLayoutManager(this));
        SearchPageHotNewsItemAdapter searchPageHotNewsItemAdapter = (SearchPageHotNewsItemAdapter) hotNewsRecycler.getAdapter();
        searchPageHotNewsItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_logo_speak) {
                if (!NetWorkUtil.isConnected(activity)) {
                    ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                    return;
                }
                if (searchPageHotNewsItemAdapter.getData().size() > position) {
                    // Plain play here, unlike playWithKeyword in the main list.
                    TextSpeechManager.instance.play(new SpeakContentEntity((NewsListEntity) searchPageHotNewsItemAdapter.getData().get(position)));
                }
                activity.toggleSpeakControls(true, false);
            }
            // Every child click redraws all hot-news rows so their speak icons refresh.
            adapter.notifyDataSetChanged();
        });
        searchPageHotNewsItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<NewsListEntity> data = adapter.getData();
            if (data.size() <= position) {
                return;
            }
            if (position >= 0) {
                NewsListEntity news = data.get(position);
                RouterUtils.openNewsList(activity, news);
                if (StringUtil.isEmpty(news.getId()) || "zddlf".equals(news.getClassify())) {
                    return;
                }
                ReadRecordUtil.addRecord(news.getId());
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }

    private void bindDlf(DlfInSearchEntity entity) {
        dlfAdapter.setNewData(entity.getDlfList());
        String time = entity.getPubtime();
        // Logo type tnews shows a month and day block derived from pubtime in place of the logo
        // image; other types show the drawable LogoUtils returns, and when that is null the
        // previous visibility is left as it was.
        if ("tnews".equals(entity.getDlfLogo())) {
            String month = TimeUtil.monthToChinese(time);
            String day = TimeUtil.extractDayOfMonth(time);
            dlfLogoImage.setVisibility(View.GONE);
            dlfDataLayout.setVisibility(View.VISIBLE);
            dlfMonthText.setText(month);
            dlfDayText.setText(day);
        } else {
            Drawable logoDrawable = LogoUtils.getTypeDrawable(entity.getDlfLogo(), this);
            if (logoDrawable != null) {
                dlfLogoImage.setVisibility(View.VISIBLE);
                dlfDataLayout.setVisibility(View.GONE);
                dlfLogoImage.setImageDrawable(logoDrawable);
            }
        }
        dlfTitleText.setText(entity.getDlfTitle());

    }

    /**
     * Two-column grid of hot words; a tap searches that word.
     */
    private void showHotWords(List<HotWordsEntity> list) {
        hotSearchRecycler.setAdapter(new SearchPageHotSearchItemAdapter(list));
        hotSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ((SearchPageHotSearchItemAdapter) hotSearchRecycler.getAdapter())
                .setOnItemClickListener((adapter, view, position) -> onHotWordClick(list, adapter, view, position));
    }

    private void onHotWordClick(List list, BaseQuickAdapter adapter, View view, int position) {
        // The nickname is preferred when non-empty, otherwise the name.
        applySearchWord(!TextUtils.isEmpty(((HotWordsEntity) list.get(position)).getNickname()) ?
                ((HotWordsEntity) list.get(position)).getNickname() : ((HotWordsEntity) list.get(position)).getName());
    }

    /**
     * Rebuilds the history chips from storage and brings historyWords, hasHistory and the history
     * header's visibility in line with it.
     */
    private void refreshHistory() {
        List<String> list = loadSearchHistory();
        historyFlexbox.removeAllViews();
        historyWords.clear();
        historyWords.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            View tag = LayoutInflater.from(this).inflate(R.layout.item_hot_search, null);
            TextView textView = tag.findViewById(R.id.search_txt);
            // Words longer than eight characters are cut. Example: abcdefghij shows as abcdefgh...
            // while the full word is still searched on tap.
            textView.setText(list.get(i).length() > 8 ? list.get(i).substring(0, 8) + "..." : list.get(i));
            // A final copy of i is needed for the lambda; the click looks the word up in
            // historyWords by this index.
            int finalI = i;
            tag.setOnClickListener(view ->
                    onHistoryClick(finalI, view));
            historyFlexbox.addView(tag);
        }
        hasHistory = historyWords.size() > 0;
        historyView.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        updateResultVisibility();
    }

    private void onHistoryClick(int i, View view) {
        applySearchWord(historyWords.get(i));
    }

    /**
     * The default list hides only when all four flags are false. hasDlf starts true, so the list
     * stays shown until the dlf response arrives, whatever the other sections return.
     */
    private void updateResultVisibility() {
        if (hasHistory || hasDlf || hasHotWords || hasHotNews) {
            searchDefaultRecycler.setVisibility(View.VISIBLE);
        } else {
            searchDefaultRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a search: the keyboard and related list hide, the results pane shows, history is saved,
     * then every tab fragment gets the keyword.
     */
    private void doSearch(String word) {
        KeyboardUtils.hideSoftInput(activity);
        relatedWordRecycler.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        saveSearchHistory();
        OperationUtil.recordType8(null, null);
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setKeyword(word);
        }
    }

    /**
     * EventBus delivery of a word to search, handled like a tapped hot word.
     */
    @Subscribe
    public void onHotWordName(HotWordNameEvent event) {
        applySearchWord(event.getWord());
    }

    /**
     * Status from TextSpeechManager: 1 or 2 stop all row animations; 0 opens the speak controls if
     * they are not visible and animates the current item; a SpeakContentEntity also animates the
     * current item.
     */
    @Override
    public void update(java.util.Observable o, Object arg) {
        if (arg instanceof String) {
            String msg = (String) arg;
            switch (msg) {
                case "1":
                case "2":
                    refreshSpeakStatus(true);
                    break;
                case "0":
                    if (speakControlsFragment == null || !speakControlsFragment.isVisible()) {
                        toggleSpeakControls(true, false);
                    }
                    refreshSpeakStatus(false);
                    break;
                default:
                    break;
            }
        } else if (arg instanceof SpeakContentEntity) {
            refreshSpeakStatus(false);
        }
    }

    /**
     * Redraws speak state: the hot-news list is fully refreshed, then only the visible rows of the
     * main list are patched in place instead of notifying its adapter.
     */
    private void refreshSpeakStatus(boolean stop) {
        if (hotNewsAdapter != null) {
            hotNewsAdapter.notifyDataSetChanged();
        }
        if (newsAdapter == null || newsAdapter.getData().size() <= 0 || newsAdapter == null)
            return;
        int startPosition = ((LinearLayoutManager) searchDefaultRecycler.getLayoutManager()).findFirstVisibleItemPosition();
        int endPosition = ((LinearLayoutManager) searchDefaultRecycler.getLayoutManager()).findLastVisibleItemPosition();
        for (int position = startPosition; position <= endPosition; position++) {
            // Visible positions are adapter positions; those below the header count are headers
            // and are skipped, the rest map to data index position minus header count.
            if (position - newsAdapter.getHeaderLayoutCount() < 0) {
                continue;
            }
            View view = searchDefaultRecycler.getLayoutManager().findViewByPosition(position);
            if (view == null) {
                continue;
            }
            SpeakAnimView speakAnimView = view.findViewById(R.id.speak_anim);
            ImageView speakLogo = view.findViewById(R.id.iv_logo_speak);
            NewsListEntity news = (NewsListEntity) newsAdapter.getItem(position - newsAdapter.getHeaderLayoutCount());
            if (news == null || speakAnimView == null || speakLogo == null) {
                continue;
            }
            // The matching row animates only when stop is false and its id equals the current
            // entity's id; other speakable rows show the static icon, and non-speakable rows show
            // neither.
            if (isSpeakable(news)) {
                SpeakContentEntity currentEntity = TextSpeechManager.instance.getCurrentEntity();
                if (!stop && currentEntity != null && news.getId() != null && news.getId().equals(currentEntity.getId())) {
                    speakAnimView.start();
                    speakAnimView.setVisibility(View.VISIBLE);
                    speakLogo.setVisibility(View.GONE);
                } else {
                    speakAnimView.stop();
                    speakAnimView.setVisibility(View.GONE);
                    speakLogo.setVisibility(View.VISIBLE);
                }
            } else {
                speakAnimView.stop();
                speakAnimView.setVisibility(View.GONE);
                speakLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Speech is offered only under simplified Chinese, for items with content or an audio URL and
     * classify zw or zwsp.
     */
    private boolean isSpeakable(NewsListEntity news) {
        if (!AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.currentLanguage)) {
            return false;
        }
        if (news == null) {
            return false;
        }
        if (StringUtil.isEmpty(news.getContent()) && StringUtil.isEmpty(news.getAudioUrl())) {
            return false;
        }
        String classify = news.getClassify();
        return "zw".equals(classify) || "zwsp".equals(classify);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TextSpeechManager.instance.deleteObserver(this);
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按键事件上报给监控SDK
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换到后台一段时间之后再回到前台底层会调用onRestart()
     */
    @Override
    public void onRestart() {
        // Begin and end calls bracket super.onRestart so the agent times just the restart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Same bracketing for resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the agent's app-state monitor before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
