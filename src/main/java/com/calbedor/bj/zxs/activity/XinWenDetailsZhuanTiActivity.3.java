package com.calbedor.bj.zxs.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.api.entity.XinWenZhuanTiBean;
import com.api.entity.XinWenZhuanTiListBean;
import com.api.entity.XinWenZhuanTiListItemBean;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.TagCloudLayout;
import com.calbedor.bj.zxs.view.xlistview.XExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements View.OnClickListener, ShareCallback, SettingListener {
    private ArrayList<XinWenZhuanTiListBean> beans = new ArrayList<>();
    private XinWenZhuanTiBean ztBean;
    private String url;
    private String user;
    private String mLanguage;
    private ArrayList<XinWenZhuanTiListBean> listBeans;
    private Map<Integer, List<XinWenZhuanTiListItemBean>> childData;
    private String id; // 专题id
    private LayoutInflater mInflater; // 动态生成标签所需要的
    private TagCloudLayout flowlayout; // tag层
    private String docId = "";//请求评论数需要的docId
    private String cy_docId = "";//请求评论数需要的docId
    private String cy_docUrl = "";//请求评论数需要的docUrl
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImag;
    private String picture;
    private String list_title;
    private int count = 1;

    /**
     * 返回时使用滑出动画
     */
    @Override
    public void onBackPressed() {
        // The transition is overridden after the activity finishes in super. That way the
        // slide-out animation replaces the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 知识标签处理
        if (flowlayout != null) {
            // Old tags are cleared first, so calling this again does not duplicate them.
            flowlayout.removeAllViews();
        }

        // beans不为空时描画tag
        if (beans == null || beans.size() == 0) {
        } else {
            for (int i = 0; i < beans.size(); i++) {
                String colname = beans.get(i).getColname();
                // Groups with a null or whitespace-only colname get no tag.
                if (colname == null || "".equals(colname.trim())) {
                    continue;
                }
                // A final copy per iteration, so each click handler keeps its own group.
                final XinWenZhuanTiListBean bean = beans.get(i);
                TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout, false);
                tv.setText(beans.get(i).getColname());
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Enter and exit wrap the click handling so the instrumentation can time
                        // it. Keep any new click logic between them.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Jumps to the group's index in newsList, not to the tag's index. Tags
                        // with a blank colname are skipped, so the two can differ.
                        mExpandableListView.setSelectedGroup(bean.getPosition());// 定位到选中的组
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                flowlayout.addView(tv);
            }
        }
    }

    //获取页面评论数
    private void setCommentCount() {
        CyanSdk.getInstance(this).getCommentCount(cy_docId, cy_docUrl, 0, new CyanRequestListener<TopicCountResp>() {
            @Override
            public void onRequestSucceeded(TopicCountResp response) {
                // The count is turned into text before comparing, so only a count of exactly zero
                // hides the comment link.
                if ("0".equals(response.count + "")) {
                    more_pinglun.setVisibility(View.GONE);

                } else {
                    // A non-zero count is posted to mHandler as what 2, with the count as a
                    // string. It is dropped if no topic data has been loaded yet.
                    if (ztBean != null) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = response.count + "";
                        mHandler.sendMessage(message);
                    }
                }
            }

            // Failure is ignored, so the comment link keeps whatever visibility it had.
            @Override
            public void onRequestFailed(CyanException error) {
            }
        });
    }

    /**
     * 初始化话数据
     */
    @SuppressLint("UseSparseArrays")
    private void initData() {
        // Shown until the success callback finishes or the failure callback runs.
        mProgress.setVisibility(View.VISIBLE);
        // 获取数据
        // 请求参数添加
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("user", user);
        // dtp is always sent as "1", whatever the topic type.
        params.addBodyParameter("dtp", "1");
        params.addBodyParameter("language", mLanguage);

        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String responseContent) {
                // A new bean per response, so fields absent from this response are not carried
                // over from an earlier one.
                ztBean = new XinWenZhuanTiBean();
                listBeans = new ArrayList<>();
                if (listBeans.size() != 0) {
                    listBeans.clear();
                }
                JSONObject jsonObject;
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(responseContent);
                    if (jsonObject.has("data")) {
                        JSONObject jsonData = NBSJSONObjectInstrumentation.init(jsonObject.getString("data"));
                        if (jsonData.has("banner")) {
                            ztBean.setBanner(jsonData.getString("banner"));
                        }
                        if (jsonData.has("descTitle")) {
                            ztBean.setDescTitle(jsonData.getString("descTitle"));
                        }


                        if (jsonData.has("bannerDft")) {
                            ztBean.setBannerDft(jsonData.getString("bannerDft"));
                        }
                        if (jsonData.has("desc")) {
                            ztBean.setDesc(jsonData.getString("desc"));
                            // shareContent, shareUrl, shareImag and shareTitle change only when
                            // their keys are present. Otherwise they keep earlier values.
                            shareContent = jsonData.getString("desc");
                        }
                        if (jsonData.has("title")) {
                            ztBean.setTitle(jsonData.getString("title"));
                        }
                        if (jsonData.has("id")) {
                            ztBean.setId(jsonData.getString("id"));
                        }
                        if (jsonData.has("isCollect")) {
                            ztBean.setIsCollect(jsonData.getString("isCollect"));
                        }

                        if (jsonData.has("cmtp")) {
                            ztBean.setCmtp(jsonData.getString("cmtp"));
                        }
                        if (jsonData.has("cmid")) {
                            ztBean.setCmid(jsonData.getString("cmid"));
                        }
                        if (jsonData.has("shareUrl")) {
                            ztBean.setShareUrl(jsonData.getString("shareUrl"));
                            shareUrl = jsonData.getString("shareUrl");
                        }
                        if (jsonData.has("picture")) {
                            ztBean.setPicture(jsonData.getString("picture"));
                        }
                        if (jsonData.has("sharePic")) {
                            shareImag = jsonData.getString("sharePic");
                        }

                        if (jsonData.has("shareTtl")) {
                            shareTitle = jsonData.getString("shareTtl");
                        }

                        // Besides absence, this rejects the empty string and the literal text
                        // "null". Only then does picture keep its earlier value.
                        if (jsonData.has("collectPic") && jsonData.getString("collectPic") != null && !"".equals(jsonData.getString("collectPic")) && !"null".equals(jsonData.getString("collectPic"))) {
                            picture = jsonData.getString("collectPic");
                        }

                        if (jsonData.has("topicType")) {
                            ztBean.setTopicType(jsonData.getString("topicType"));
                        }

                        if (jsonData.has("daohlTtl")) {
                            ztBean.setDaohlTtl(jsonData.getString("daohlTtl"));
                        }


                        // A blank or "null" navigation title falls back to the simplified or
                        // traditional resource, chosen by mTextFont. For any other font value the
                        // title is left unchanged.
                        if (ztBean.getDaohlTtl() != null && !"".equals(ztBean.getDaohlTtl()) && !"null".equals(ztBean.getDaohlTtl())) {
                            zt_title.setText(ztBean.getDaohlTtl());
                        } else {
                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                zt_title.setText(getResources().getString(R.string.j_chinanews_zt));
                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                zt_title.setText(getResources().getString(R.string.f_chinanews_zt));
                            }

                        }

                        if (jsonData.has("isShowJp")) {
                            ztBean.setIsShowJp(jsonData.getString("isShowJp"));
                        }

                        //设置专题类型
                        if ("single".equals(ztBean.getTopicType())) {
                            mExpandableListView.setVisibility(View.GONE);
                            refreshLayout_single.setVisibility(View.VISIBLE);
                        } else if ("general".equals(ztBean.getTopicType())) {
                            mExpandableListView.setVisibility(View.VISIBLE);
                            refreshLayout_single.setVisibility(View.GONE);
                        }

                        if (jsonData.has("isShowButton")) {
                            ztBean.setIsShowButton(jsonData.getString("isShowButton"));
                        }

                        if (jsonData.has("collectTtl")) {
                            ztBean.setCollectTtl(jsonData.getString("collectTtl"));
                            list_title = jsonData.getString("collectTtl");
                        }

                        // cmid may be absent, leaving docId null; in that case no comment topic is
                        // requested.
                        docId = ztBean.getCmid();
                        if (docId != null) {
                            // Removes every "ft" in cmid, not just a leading one: "ft123" becomes
                            // "123". The result is the comment topic id; cy_docId stays "" when
                            // cmid is absent.
                            cy_docId = docId.replace("ft", "");
                            CySDKUtil.getTopic_id(XinWenDetailsZhuanTiActivity.this, cy_docId, cy_docUrl);
                        }

                        // Hides the empty state only when "data" was present. The branch below
                        // shows the no-content state and a toast.
                        no_data_lay.setVisibility(View.GONE);
                    } else {
                        no_data_lay.setVisibility(View.VISIBLE);
                        iv_no_network.setVisibility(View.GONE);
                        iv_no_content.setVisibility(View.VISIBLE);
                        tv_no_data.setText(getResources().getString(R.string.nodata));
                        ToastUtils.showShortToast("获取数据失败");
                    }

                    // Read even when "data" is missing. A missing "newsList", or a group without
                    // "list" at 307, throws JSONException. That ends parsing, keeps the groups
                    // already added, and still rebuilds the views below.
                    JSONArray newsList = jsonObject.getJSONArray("newsList");
                    if (newsList.length() > 0) {
                        for (int i = 0; i < newsList.length(); i++) {
                            XinWenZhuanTiListBean xinWenZhuanTiListBean = new XinWenZhuanTiListBean();
                            JSONObject object = newsList.getJSONObject(i);
                            // Position equals the group's index in newsList, in listBeans and in
                            // childData. Tag clicks rely on this to select the right group.
                            xinWenZhuanTiListBean.setPosition(i);
                            if (object.has("colname")) {
                                xinWenZhuanTiListBean.setColname(object.getString("colname"));
                            }
                            if (object.has("id")) {
                                xinWenZhuanTiListBean.setId(object.getString("id"));
                            }

                            if (object.has("exid")) {
                                xinWenZhuanTiListBean.setExid(object.getString("exid"));
                            }

                            if (object.has("newstype")) {
                                xinWenZhuanTiListBean.setNewstype(object.getString("newstype"));
                            }
                            if (object.has("isShow")) {
                                xinWenZhuanTiListBean.setIsShow(object.getString("isShow"));
                            }
                            if (object.has("tabShareUrl")) {
                                xinWenZhuanTiListBean.setTabShareUrl(object.getString("tabShareUrl"));
                            }
                            if (object.has("ratio")) {
                                xinWenZhuanTiListBean.setRatio(object.getString("ratio"));
                            }
                            if (object.has("isShowTitle")) {
                                xinWenZhuanTiListBean.setIsShowTitle(object.getString("isShowTitle"));
                            }

                            // Every group must carry a "list" array, even an empty one.
                            JSONArray childList = object.getJSONArray("list");
                            ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<>();
                            for (int x = 0; x < childList.length(); x++) {
                                XinWenZhuanTiListItemBean zhuanTiItemBean = new XinWenZhuanTiListItemBean();
                                JSONObject itemObject = childList.getJSONObject(x);
                                if (itemObject.has("appPic3")) {
                                    zhuanTiItemBean.setAppPic3(itemObject.getString("appPic3"));
                                }

                                if (itemObject.has("classify")) {
                                    zhuanTiItemBean.setClassify(itemObject.getString("classify"));
                                }
                                if (itemObject.has("isLink")) {
                                    zhuanTiItemBean.setIsLink(itemObject.getString("isLink"));
                                }
                                if (itemObject.has("appPic2")) {
                                    zhuanTiItemBean.setAppPic2(itemObject.getString("appPic2"));
                                }
                                if (itemObject.has("picCount")) {
                                    zhuanTiItemBean.setPicCount(itemObject.getString("picCount"));
                                }
                                if (itemObject.has("appPic1")) {
                                    zhuanTiItemBean.setAppPic1(itemObject.getString("appPic1"));
                                }
                                if (itemObject.has("source")) {
                                    zhuanTiItemBean.setSource(itemObject.getString("source"));
                                }
                                if (itemObject.has("video")) {
                                    zhuanTiItemBean.setVideo(itemObject.getString("video"));
                                }
                                if (itemObject.has("title")) {
                                    zhuanTiItemBean.setTitle(itemObject.getString("title"));
                                }
                                if (itemObject.has("readCount")) {
                                    zhuanTiItemBean.setReadCount(itemObject.getString("readCount"));
                                }
                                if (itemObject.has("picture")) {
                                    zhuanTiItemBean.setPicture(itemObject.getString("picture"));
                                }

                                if (itemObject.has("isLive")) {
                                    zhuanTiItemBean.setIsLive(itemObject.getString("isLive"));
                                }
                                if (itemObject.has("topicColumn")) {
                                    zhuanTiItemBean.setTopicColumn(itemObject.getString("topicColumn"));
                                }
                                if (itemObject.has("pubtime")) {
                                    zhuanTiItemBean.setPubtime(itemObject.getString("pubtime"));
                                }

                                if (itemObject.has("topicName")) {
                                    zhuanTiItemBean.setTopicName(itemObject.getString("topicName"));
                                }

                                if (itemObject.has("titleStyle")) {
                                    zhuanTiItemBean.setTitleStyle(itemObject.getString("titleStyle"));
                                }

                                if (itemObject.has("id")) {
                                    zhuanTiItemBean.setId(itemObject.getString("id"));
                                }
                                if (itemObject.has("showType")) {
                                    zhuanTiItemBean.setShowType(itemObject.getString("showType"));
                                }

                                if (itemObject.has("status")) {
                                    zhuanTiItemBean.setStatus(itemObject.getString("status"));
                                }

                                // 已读标记
                                String isReading = (String) SharePreferences.get(XinWenDetailsZhuanTiActivity.this.activity,
                                        "isReading", "");
                                // The stored "isReading" text is searched for classify followed by
                                // id. For example, classify "1" with id "23" looks for "123". The
                                // preference is read again for every item.
                                if (isReading.contains(zhuanTiItemBean.getClassify() + zhuanTiItemBean.getId())) {
                                    zhuanTiItemBean.setIsReading(true);
                                } else {
                                    zhuanTiItemBean.setIsReading(false);
                                }

                                itemBeans.add(zhuanTiItemBean);
                            }
                            xinWenZhuanTiListBean.setItemBeans(itemBeans);
                            listBeans.add(xinWenZhuanTiListBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 重建数据
                childData = new HashMap<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    childData.put(i, listBeans.get(i).getItemBeans());
                }
                initView();
                setViewData();
                // The progress bar is hidden only after the views have been set up with the new
                // data.
                workChannelData(listBeans);
                mProgress.setVisibility(View.GONE);

            }

            @Override
            public void getFailContent(String responseContent) {
                // Failure shows the no-network state instead of the no-content one. It also shows
                // a long toast.
                mProgress.setVisibility(View.GONE);
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接失败,请稍后重试",
                        Toast.LENGTH_LONG).show();
                // The empty-state layout is reused for both failures; only the image and text
                // differ.
                no_data_lay.setVisibility(View.VISIBLE);
                iv_no_network.setVisibility(View.VISIBLE);
                iv_no_content.setVisibility(View.GONE);
                tv_no_data.setText(getResources().getString(R.string.nonetwork));
            }
        });
    }

    private RelativeLayout no_data_lay;
    private TextView tv_no_data;
    private ImageView iv_no_network;
    private ImageView iv_no_content;
    private TextView zt_title;
    @ViewInject(R.id.liner_channel_content)
    private XExpandableListView mExpandableListView;
    @ViewInject(R.id.progress)
    private ProgressBar mProgress;
    @ViewInject(R.id.more_pinglun)
    private TextView more_pinglun;
    @ViewInject(R.id.refreshLayout_single)
    private SmartRefreshLayout refreshLayout_single;

}
