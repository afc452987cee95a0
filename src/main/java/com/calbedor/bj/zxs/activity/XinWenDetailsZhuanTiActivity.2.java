package com.calbedor.bj.zxs.activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.api.entity.XinWenZhuanTiListItemBean;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.adapter.XinWenZT_MoreListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows a paged list of items for one id, with a single pull-to-refresh list. Each item's read
 * state is marked from the "isReading" preference, and a dialog is offered on leaving.
 */
@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements ShareCallback,SettingListener,View.OnClickListener {

    @ViewInject(com.bribevan.mc.activity.R.id.progress)
    private ProgressBar mProgress;
    @ViewInject(com.bribevan.mc.activity.R.id.refreshLayout_single)
    private SmartRefreshLayout refreshLayout_single;


    private XinWenZT_MoreListAdapter mAdapter_single;
    /**
     * All three loaders write into this same list, and the adapter is handed this list to display.
     */
    private ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<>();
    private boolean isCollect = false;
    private String url_single_list;
    private String id;
    private int count = 1;
    /**
     * Static, so the value is shared by every instance of this activity and is kept after an
     * instance is finished.
     */
    public static int nowSize;
    /**
     * Size of itemBeans just before the latest load-more page was appended.
     */
    private int lastSize;

    public AlertDialog toDeleteDialog;



    private String mLanguage;

    /**
     * Fetches the first page again, with no pageIndex, and rebuilds itemBeans from it. Unlike the
     * other loaders it does not check msgcode.
     */
    private void getRefreshDatas() {
        RequestParams get_params = new RequestParams();
        get_params.addBodyParameter("id", id);
        get_params.addBodyParameter("newstype", "recent");
        get_params.addBodyParameter("exid", "");
        get_params.addBodyParameter("pageSize", "20");
        get_params.addBodyParameter("language", mLanguage);
        XutilsRequestUtil.requestParamsData(get_params, url_single_list, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String content) throws Exception {
                // A refresh starts paging over, so any earlier "no more data" state is cleared
                // first to allow load-more again.
                refreshLayout_single.setNoMoreData(false);
                // The argument is a delay in milliseconds before the refresh header closes.
                refreshLayout_single.finishRefresh(1000);
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                JSONArray array = object.getJSONArray("data");
                // The current list is replaced only when the new first page is non-empty. An empty
                // "data" array leaves the items already shown in place. A missing "data" key
                // throws before anything is cleared.
                if (array.length() > 0) {
                    if (itemBeans != null) {
                        itemBeans.clear();
                    }
                    for (int i = 0; i < array.length(); i++) {
                        XinWenZhuanTiListItemBean bean = new XinWenZhuanTiListItemBean();
                        JSONObject json = array.getJSONObject(i);
                        if (json.has("appPic3")) {
                            bean.setAppPic3(json.getString("appPic3"));
                        }
                        if (json.has("classify")) {
                            bean.setClassify(json.getString("classify"));
                        }
                        if (json.has("isLink")) {
                            bean.setIsLink(json.getString("isLink"));
                        }
                        if (json.has("appPic2")) {
                            bean.setAppPic2(json.getString("appPic2"));
                        }
                        if (json.has("picCount")) {
                            bean.setPicCount(json.getString("picCount"));
                        }
                        if (json.has("appPic1")) {
                            bean.setAppPic1(json.getString("appPic1"));
                        }
                        if (json.has("source")) {
                            bean.setSource(json.getString("source"));
                        }
                        if (json.has("video")) {
                            bean.setVideo(json.getString("video"));
                        }
                        if (json.has("title")) {
                            bean.setTitle(json.getString("title"));
                        }
                        if (json.has("readCount")) {
                            bean.setReadCount(json.getString("readCount"));
                        }
                        if (json.has("picture")) {
                            bean.setPicture(json.getString("picture"));
                        }
                        if (json.has("isLive")) {
                            bean.setIsLive(json.getString("isLive"));
                        }
                        if (json.has("topicColumn")) {
                            bean.setTopicColumn(json.getString("topicColumn"));
                        }
                        if (json.has("pubtime")) {
                            bean.setPubtime(json.getString("pubtime"));
                        }
                        if (json.has("topicName")) {
                            bean.setTopicName(json.getString("topicName"));
                        }
                        if (json.has("titleStyle")) {
                            bean.setTitleStyle(json.getString("titleStyle"));
                        }
                        if (json.has("id")) {
                            bean.setId(json.getString("id"));
                        }
                        if (json.has("showType")) {
                            bean.setShowType(json.getString("showType"));
                        }
                        // The read mark is a substring match: an item counts as read when the
                        // stored string contains classify followed by id anywhere in it. A null
                        // classify or id is joined in as the text "null". The preference is read
                        // again for every item.
                        String isReading = (String) SharePreferences.get(activity, "isReading", "");
                        String isReadingId = bean.getClassify()+bean.getId();
                        if (isReading.contains(isReadingId)) {
                            bean.setIsReading(true);
                        } else {
                            bean.setIsReading(false);
                        }
                        itemBeans.add(bean);
                    }
                }

            }

            @Override
            public void getFailContent(String content) {
                refreshLayout_single.finishRefresh(1000);
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Appends the next page to itemBeans, removes repeated items, and ends load-more in one of
     * three ways: finished, no more data, or error toast.
     */
    private void getAddMoreDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("newstype", "recent");
        params.addBodyParameter("exid", "");
        params.addBodyParameter("pageSize", "20");
        // count is the index of the last page already shown. It starts at 1 and the other two
        // loaders send no pageIndex, so the first load-more asks for pageIndex 2. count only moves
        // forward in the success branch below.
        params.addBodyParameter("pageIndex", (count + 1) + "");
        params.addBodyParameter("language", mLanguage);
        XutilsRequestUtil.requestParamsData(params, url_single_list, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String content) throws Exception {
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                // Only "-1", "0" and "1" are handled. A missing msgcode makes getString throw a
                // JSONException, which leaves this callback.
                if ("-1".equals(object.getString("msgcode"))) {
                    // If the font setting is neither JIAN nor FAN, no toast is shown, but
                    // load-more is still finished.
                    if (AppConstant.JIAN.equals(AppApplication.mTextFont)){
                        ToastUtils.showShortToast(com.bribevan.mc.activity.R.string.j_network_anomalies);
                    } else if (AppConstant.FAN.equals(AppApplication.mTextFont)){
                        ToastUtils.showShortToast(com.bribevan.mc.activity.R.string.f_network_anomalies);
                    }
                    refreshLayout_single.finishLoadMore(1000);
                } else if ("0".equals(object.getString("msgcode"))) {
                    // This must be read before the new page is appended, so that the nowSize >
                    // lastSize check counts only what this page added.
                    lastSize = itemBeans.size();
                    if (object.has("data")) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            XinWenZhuanTiListItemBean bean = new XinWenZhuanTiListItemBean();
                            JSONObject json = array.getJSONObject(i);
                            if (json.has("appPic3")) {
                                bean.setAppPic3(json.getString("appPic3"));
                            }
                            if (json.has("classify")) {
                                bean.setClassify(json.getString("classify"));
                            }
                            if (json.has("isLink")) {
                                bean.setIsLink(json.getString("isLink"));
                            }
                            if (json.has("appPic2")) {
                                bean.setAppPic2(json.getString("appPic2"));
                            }
                            if (json.has("picCount")) {
                                bean.setPicCount(json.getString("picCount"));
                            }
                            if (json.has("appPic1")) {
                                bean.setAppPic1(json.getString("appPic1"));
                            }
                            if (json.has("source")) {
                                bean.setSource(json.getString("source"));
                            }
                            if (json.has("video")) {
                                bean.setVideo(json.getString("video"));
                            }
                            if (json.has("title")) {
                                bean.setTitle(json.getString("title"));
                            }
                            if (json.has("readCount")) {
                                bean.setReadCount(json.getString("readCount"));
                            }
                            if (json.has("picture")) {
                                bean.setPicture(json.getString("picture"));
                            }
                            if (json.has("isLive")) {
                                bean.setIsLive(json.getString("isLive"));
                            }
                            if (json.has("topicColumn")) {
                                bean.setTopicColumn(json.getString("topicColumn"));
                            }
                            if (json.has("pubtime")) {
                                bean.setPubtime(json.getString("pubtime"));
                            }
                            if (json.has("topicName")) {
                                bean.setTopicName(json.getString("topicName"));
                            }
                            if (json.has("titleStyle")) {
                                bean.setTitleStyle(json.getString("titleStyle"));
                            }
                            if (json.has("id")) {
                                bean.setId(json.getString("id"));
                            }
                            if (json.has("showType")) {
                                bean.setShowType(json.getString("showType"));
                            }
                            String isReading = (String) SharePreferences.get(activity, "isReading", "");
                            String isReadingId = bean.getClassify()+bean.getId();
                            if (isReading.contains(isReadingId)) {
                                bean.setIsReading(true);
                            } else {
                                bean.setIsReading(false);
                            }
                            itemBeans.add(bean);
                        }
                    }
                    // drop duplicates while keeping the original order
                    Set set = new LinkedHashSet();
                    // The LinkedHashSet keeps first-seen order, but it only removes items that
                    // XinWenZhuanTiListItemBean's equals and hashCode treat as equal. Every bean
                    // here is a new object, so with identity equality nothing would ever be
                    // dropped.
                    set.addAll(itemBeans);
                    List list2 = new ArrayList();
                    list2.addAll(set);
                    itemBeans.clear();
                    itemBeans.addAll(list2);
                    nowSize = itemBeans.size();
                    // Growth is measured after de-duplication. For example, if lastSize is 20 and
                    // the page brings 20 items that all duplicate existing ones, nowSize stays 20
                    // and the list is marked as having no more data. count is not advanced in that
                    // case.
                    if (nowSize > lastSize) {
                        mAdapter_single.notifyDataSetChanged();
                        // count is advanced only after the page has actually added items, so a
                        // page that added nothing is never counted as loaded.
                        count++;
                        refreshLayout_single.finishLoadMore(1000);
                    } else {
                        refreshLayout_single.finishLoadMoreWithNoMoreData();
                    }
                } else if ("1".equals(object.getString("msgcode"))) {
                    refreshLayout_single.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void getFailContent(String content) {
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds the dialog only while toDeleteDialog is null, so calling this again while it exists
     * does nothing. Every exit (yes, no, close, cancel) dismisses it, clears the field and
     * finishes the activity. Only "yes" also sets isCollect and calls setViewData first. If
     * textSize_key is neither JIAN nor FAN, the message keeps the layout's own text.
     */
    public void showDeleteDialog(final Context context, final String textSize_key) {
        try {
            if (toDeleteDialog == null) {
                toDeleteDialog = new AlertDialog.Builder(context).create();
                // show() must come before setContentView on the window. An AlertDialog builds its
                // own content the first time it is shown, and that would replace a layout set
                // earlier.
                toDeleteDialog.show();
                Window window = toDeleteDialog.getWindow();
                window.setContentView(com.bribevan.mc.activity.R.layout.dialog_zhandian_delete_new);
                toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                    }
                });

                TextView version_shuoming = (TextView) window.findViewById(com.bribevan.mc.activity.R.id.version_shuoming);
                Button btn_update = (Button) window.findViewById(com.bribevan.mc.activity.R.id.btn_update);
                Button btn_cancel = (Button) window.findViewById(com.bribevan.mc.activity.R.id.btn_cancel);
                ImageView mClose = (ImageView) window.findViewById(com.bribevan.mc.activity.R.id.close);
                if (AppConstant.JIAN.equals(textSize_key)) {
                    version_shuoming.setText(context.getResources().getString(com.bribevan.mc.activity.R.string.j_cancel_collect));
                } else if (AppConstant.FAN.equals(textSize_key)) {
                    version_shuoming.setText(context.getResources().getString(com.bribevan.mc.activity.R.string.f_cancel_collect));
                }
                btn_update.setText("是");
                btn_cancel.setText("否");
                btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        isCollect = true;
                        setViewData();
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                toDeleteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Initial load. It appends the first page to itemBeans without clearing it first, and hands
     * the list to the adapter only when msgcode is "0". An empty page still reaches upDatalist,
     * after the "no data" toast. The progress bar is hidden on both the success and the failure
     * callback.
     */
    private void initSingleListData() {
        RequestParams get_params = new RequestParams();
        get_params.addBodyParameter("id", id);
        get_params.addBodyParameter("newstype", "recent");
        get_params.addBodyParameter("exid", "");
        get_params.addBodyParameter("pageSize", "20");
        get_params.addBodyParameter("language", mLanguage);
        XutilsRequestUtil.requestParamsData(get_params, url_single_list, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String content) throws Exception {
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                if ("0".equals(object.getString("msgcode"))) {
                    JSONArray array = object.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            XinWenZhuanTiListItemBean bean = new XinWenZhuanTiListItemBean();
                            JSONObject json = array.getJSONObject(i);
                            if (json.has("appPic3")) {
                                bean.setAppPic3(json.getString("appPic3"));
                            }
                            if (json.has("classify")) {
                                bean.setClassify(json.getString("classify"));
                            }
                            if (json.has("isLink")) {
                                bean.setIsLink(json.getString("isLink"));
                            }
                            if (json.has("appPic2")) {
                                bean.setAppPic2(json.getString("appPic2"));
                            }
                            if (json.has("picCount")) {
                                bean.setPicCount(json.getString("picCount"));
                            }
                            if (json.has("appPic1")) {
                                bean.setAppPic1(json.getString("appPic1"));
                            }
                            if (json.has("source")) {
                                bean.setSource(json.getString("source"));
                            }
                            if (json.has("video")) {
                                bean.setVideo(json.getString("video"));
                            }
                            if (json.has("title")) {
                                bean.setTitle(json.getString("title"));
                            }
                            if (json.has("readCount")) {
                                bean.setReadCount(json.getString("readCount"));
                            }
                            if (json.has("picture")) {
                                bean.setPicture(json.getString("picture"));
                            }
                            if (json.has("isLive")) {
                                bean.setIsLive(json.getString("isLive"));
                            }
                            if (json.has("topicColumn")) {
                                bean.setTopicColumn(json.getString("topicColumn"));
                            }
                            if (json.has("pubtime")) {
                                bean.setPubtime(json.getString("pubtime"));
                            }
                            if (json.has("topicName")) {
                                bean.setTopicName(json.getString("topicName"));
                            }
                            if (json.has("titleStyle")) {
                                bean.setTitleStyle(json.getString("titleStyle"));
                            }
                            if (json.has("id")) {
                                bean.setId(json.getString("id"));
                            }
                            if (json.has("showType")) {
                                bean.setShowType(json.getString("showType"));
                            }
                            String isReading = (String) SharePreferences.get(activity, "isReading", "");
                            String isReadingId = bean.getClassify()+bean.getId();
                            if (isReading.contains(isReadingId)) {
                                bean.setIsReading(true);
                            } else {
                                bean.setIsReading(false);
                            }
                            itemBeans.add(bean);
                        }
                    } else {
                        Toast.makeText(XinWenDetailsZhuanTiActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    mAdapter_single.upDatalist(itemBeans);
                } else {
                    Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void getFailContent(String content) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
