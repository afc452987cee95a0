package com.calbedor.bj.zxs.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.XinWenZhuanTiBean;
import com.api.entity.XinWenZhuanTiListBean;
import com.api.entity.XinWenZhuanTiListItemBean;
import com.api.stringservice.SetCollectApi;
import com.api.stringservice.UserActionCollectionApi;
import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.adapter.XinWenZT_MoreListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.xlistview.XExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements View.OnClickListener, ShareCallback, SettingListener {
    private String come_from_zxsapp;

    private TextView title;
    private AlertDialog toLoginDialog;
    private Map<Integer, List<XinWenZhuanTiListItemBean>> childData;
    @ViewInject(R.id.collect)
    private ImageView collect;
    @ViewInject(R.id.liner_channel_content)
    private XExpandableListView mExpandableListView;
    @ViewInject(R.id.write_comment)
    private TextView write_comment;
    @ViewInject(R.id.more_pinglun)
    private TextView more_pinglun;
    private XinWenZT_MoreListAdapter mAdapter_single;
    private String uid;
    private String user;
    private XinWenZhuanTiBean ztBean;
    MyExpandableAdapter myAdpter;
    private ImageView zt_top_image;
    private TextView zt_desc;
    private String id;
    private String picture;
    private String pubtime;
    private String list_title;
    private String list_source;
    private ArrayList<XinWenZhuanTiListBean> listBeans;
    private ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<>();
    private ArrayList<XinWenZhuanTiListBean> beans = new ArrayList<>();

    private int mScreenWidth = 0;
    private int mChannlWidth = 0;
    private String shareTitle;
    private String shareImag;
    private String shareUrl;
    private boolean isCollect = false;

    private String cy_docId = "";
    private String cy_docUrl = "";
    private PingLunDialog mPingLunDialog;


    /**
     * When signed in, the collected state comes from the server flag in ztBean. Otherwise it comes
     * from the local CollectDataManager.
     */
    private void setViewData() {
        if (user != null && (!"".equals(user))) {
            if ("Y".equals(ztBean.getIsCollect())){
                collect.setImageResource(R.drawable.collection_yes);
                isCollect = true;
            }else {
                collect.setImageResource(R.drawable.collection_no);
                isCollect = false;
            }
        } else {
            isCollect = CollectDataManager.getInstance().hasCollect(id);
            if (isCollect) {
                collect.setImageResource(R.drawable.collection_yes);
            } else {
                collect.setImageResource(R.drawable.collection_no);
            }
        }

        if (ztBean != null) {
            if ("yes".equals(ztBean.getCmtp())) {
                ((ImageView) findViewById(R.id.iv_comment_num)).setImageResource(R.drawable.comment_yes);

            } else {
                ((ImageView) findViewById(R.id.iv_comment_num)).setImageResource(R.drawable.comment_no);
            }
            String imgUrl = null;
            // A banner that is null, empty or the literal "null" counts as absent. The default
            // banner is then used, with the text title shown over it.
            if (ztBean.getBanner() != null && !"".equals(ztBean.getBanner()) && !("null").equals(ztBean.getBanner())) {
                imgUrl = ztBean.getBanner();
                title.setVisibility(View.GONE);
            } else {
                imgUrl = ztBean.getBannerDft();
                title.setVisibility(View.VISIBLE);
                title.setText(ztBean.getTitle());
            }

            if (imgUrl.contains("https://")) {
                imgUrl=imgUrl.replace("https://","http://");
            }

            // Glide.with throws on a destroyed activity. isDestroyed() exists only from API 17, so
            // older devices check isFinishing() alone.
            if(!isFinishing()) {
                if (Build.VERSION.SDK_INT >= 17) {
                    if(!isDestroyed()) {
                        Glide.with(XinWenDetailsZhuanTiActivity.this).load(imgUrl).into(zt_top_image);
                    }
                } else {
                    Glide.with(XinWenDetailsZhuanTiActivity.this).load(imgUrl).into(zt_top_image);
                }
            }

            if (ztBean.getDesc() != null && !"".equals(ztBean.getDesc()) && !("null").equals(ztBean.getDesc())) {
                zt_desc.setVisibility(View.VISIBLE);
                if (ztBean.getDescTitle() != null && !"".equals(ztBean.getDescTitle()) && !("null").equals(ztBean.getDescTitle())) {
                    // The string begins with descTitle, so start is 0 and only the title is
                    // coloured. Example: a 2-character title gives span 0..2, followed by two
                    // spaces and the description.
                    String sp = ztBean.getDescTitle() + "  " + ztBean.getDesc();
                    int start = sp.indexOf(ztBean.getDescTitle());
                    int end = start + ztBean.getDescTitle().length();
                    SpannableStringBuilder style = new SpannableStringBuilder(sp);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.zt_blue));
                    style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    zt_desc.setText(style);
                } else {
                    String smallString = ztBean.getDesc();
                    zt_desc.setText(smallString);
                }
            } else {
                zt_desc.setVisibility(View.GONE);
            }
            // beans is rebuilt from listBeans on each call, skipping entries whose newstype is
            // null or "tonglan".
            if (beans != null && beans.size() > 0) {
                beans.clear();
            }
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getNewstype() == null || "tonglan".equals(listBeans.get(i).getNewstype()))
                    continue;
                beans.add(listBeans.get(i));
            }
            loadData();
        }
    }

    private void workChannelData(List<XinWenZhuanTiListBean> channls) {

        int item_nums = channls.size();
        // Divides by the group count, so an empty list throws ArithmeticException. Example: 1080 /
        // 4 + 20 = 290.
        mChannlWidth = mScreenWidth / item_nums + 20;


        myAdpter = new MyExpandableAdapter(XinWenDetailsZhuanTiActivity.this, channls, childData, id);
        mExpandableListView.setAdapter(myAdpter);

        // Every group is expanded once after the adapter is set, so all children show without
        // tapping a header.
        for (int count = 0; count < myAdpter.getGroupCount(); count++) {
            mExpandableListView.expandGroup(count);
        }

    }

    @Override
    public void onClick(View v) {
        // Every exit from onClick must call onClickEventExit to pair with this enter, including
        // the early return below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.collect:
                collect();
                break;
            case R.id.write_comment:
                write_comment();
                break;
            case R.id.iv_comment_num:
                // Comment actions run only when cmtp equals "yes", ignoring case.
                if (!"yes".equalsIgnoreCase(ztBean.getCmtp())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                morePinglun();
                break;
            case R.id.shared:
                share();
                break;


            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void morePinglun() {
        Intent intent = new Intent(this, XinWenPingLunActivity.class);
        // cy_docId and cy_docUrl start as empty strings, so the comment list may open with empty
        // extras.
        intent.putExtra("id", cy_docId);
        intent.putExtra("url", cy_docUrl);
        startActivity(intent);
    }

    private void collect() {
        // Sign-in is judged from the stored user id at click time, not from the user field used in
        // setViewData.
        String userId = (String) SharePreferences.getUserId(this, "");
        if (userId == null || "".equals(userId)) {
            if (isCollect) {
                CollectDataManager.getInstance().removeCollectData(id);
                collect.setImageResource(R.drawable.collection_no);
                ToastUtils.showShortToast("取消收藏成功");
            } else {
                Collect4Show bean = new Collect4Show();
                bean.setId(id);
                bean.setPicture(picture);
                bean.setTitle(list_title);
                bean.setPubtime(pubtime);
                bean.setSource(list_source);
                // "zy" is the classify value also used as the prefix of reading-history keys in
                // onResume.
                bean.setClassify("zy");
                bean.setLanguage(AppApplication.mTextFont);

                String curtime = String
                        .valueOf(System.currentTimeMillis());
                Collect4Upload b = new Collect4Upload();
                b.setClassify("zy");
                b.setId(id);
                b.setCurtime(curtime);
                CollectDataManager.getInstance().addCollectData(bean, b);
                collect.setImageResource(R.drawable.collection_yes);

                ToastUtils.showShortToast("收藏成功");

            }

            // The local branch flips the flag only after storage and icon are updated, because the
            // if/else above tests the old value.
            isCollect = !isCollect;
        } else {
            // For a signed-in user the flag is flipped before the request, so both callbacks read
            // the new state. onError flips it back, and the icon only changes on success.
            isCollect = !isCollect;
            new SetCollectApi(AppApplication.getApp()).setCollect(
                    uid, id, isCollect, "zy",
                    new SetCollectApi.SetCollectCallback() {
                        @Override
                        public void onSuccess() {
                            // isCollect already holds the requested state here. Cancelling also
                            // removes the local copy so both stores agree.
                            if (isCollect) {
                                ToastUtils.showShortToast("收藏成功");
                                OperationUtil.collect("7", id);

                                //收藏上传
                                new UserActionCollectionApi(XinWenDetailsZhuanTiActivity.this,id).collect(true);

                                collect.setImageResource(R.drawable.collection_yes);
                            } else {
                                ToastUtils.showShortToast("取消收藏成功");

                                //收藏上传
                                new UserActionCollectionApi(XinWenDetailsZhuanTiActivity.this,id).collect(false);

                                CollectDataManager.getInstance().removeCollectData(id);

                                collect.setImageResource(R.drawable.collection_no);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isCollect) {
                                ToastUtils.showShortToast("收藏失败");
                            } else {
                                ToastUtils.showShortToast("取消收藏失败");
                            }
                            isCollect = !isCollect;
                        }
                    });
        }
    }

    private void write_comment() {
        // Composing follows the same cmtp rule as opening the comment list.
        if (!"yes".equalsIgnoreCase(ztBean.getCmtp())) {
            return;
        }
        mPingLunDialog = new PingLunDialog(this, new PingLunDialog.PriorityListener() {
            @Override
            public void refreshPriority() {
                // The comment count is refreshed after the dialog reports a change.
                setCommentCount();
            }
        }, "7", id);
        mPingLunDialog.showChangeDialog();
        mPingLunDialog.popupInputMethodWindow();
    }

    @Override
    public void showStartDialog() {
        // The dialog is built once and reused. onPause dismisses it and clears the field, so the
        // next call builds a new one.
        if (toLoginDialog == null) {
            toLoginDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView, because the dialog installs its own layout on
            // first show and would replace content set earlier.
            toLoginDialog.show();
            Window window = toLoginDialog.getWindow();
            window.setContentView(R.layout.dialog_delete);
            TextView des = (TextView) window.findViewById(R.id.tv_groupname);
            des.setText("请先登录");

            // 确认按钮：跳转到登录页
            View ok = window.findViewById(R.id.btn_delete);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    toLoginDialog.dismiss();

                    Intent intent = new Intent(XinWenDetailsZhuanTiActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            View canel = window.findViewById(R.id.btn_cancel);
            canel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    toLoginDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        toLoginDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the statistics session opened in onResume and stops any playing video.
        OperationUtil.close("7", id);
        JZVideoPlayerStandard.releaseAllVideos();
        if (toLoginDialog != null) {
            if (toLoginDialog.isShowing()) {
                toLoginDialog.dismiss();
            }
            toLoginDialog = null;
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // hasReading is read before this visit is appended, so the current topic's own key is not
        // in the value used below. The key is "zy" + id + ",", added on every resume.
        String hasReading = (String) SharePreferences.get(this,
                "isReading", "");
        SharePreferences.set(this, "isReading",
                hasReading + "zy" + id + ",");
        OperationUtil.open("7", id);
        if (childData != null) {
            // This walks childData by index, so keys must run 0..size()-1. A missing key makes
            // get(i) return null and item.size() throw.
            for (int i = 0; i < childData.size(); i++) {
                List<XinWenZhuanTiListItemBean> item = childData.get(i);
                for (int j = 0; j < item.size(); j++) {
                    XinWenZhuanTiListItemBean bean = item.get(j);
                    // A child counts as read when classify + id occurs anywhere in the stored
                    // string. Children of every group are re-marked on each resume.
                    if (hasReading.contains(bean.getClassify()
                            + bean.getId())) {
                        bean.setIsReading(true);
                    } else {
                        bean.setIsReading(false);
                    }
                }
            }
        }
        if (myAdpter != null) {
            myAdpter.notifyDataSetChanged();
        }

        if (itemBeans != null) {
            for (int i = 0; i < itemBeans.size(); i++) {
                XinWenZhuanTiListItemBean bean = itemBeans.get(i);
                if (hasReading.contains(bean.getClassify() + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }
        }
        if (mAdapter_single != null) {
            mAdapter_single.notifyDataSetChanged();
        }

        if (more_pinglun != null) {
            setCommentCount();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending messages and callbacks so none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (mPingLunDialog != null) {
            // Dismisses the comment dialog so its window does not outlive the activity.
            mPingLunDialog.dismissChangeDialog();
        }
    }




    /**
     * 分享
     */
    private void share() {


        // Falls back to a fixed logo URL when there is no share image.
        if (shareImag == null || "".equals(shareImag)) {
            shareImag = "http://img.newsapp.example/resource/img/logo.png";
        }
        mShareDialog = mShareBuilder.setShareType(0).setContent(come_from_zxsapp+"  ").setTitle(shareTitle)
                .setImgUrl(shareImag+" ").setWeiboImg(shareImag+" ").setUrl(shareUrl+" ").build();
        mShareDialog.show();
    }




    /**
     * Group rows come from groupBean. Children come from childMap, keyed by group position.
     */
    private class MyExpandableAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private Map<Integer, List<XinWenZhuanTiListItemBean>> childMap;
        private List<XinWenZhuanTiListBean> groupBean;
        public int parent_height;
        private int p;
        private int lines;
        private String id;

        public MyExpandableAdapter(Context context,
                                   List<XinWenZhuanTiListBean> groupBean,
                                   Map<Integer, List<XinWenZhuanTiListItemBean>> childMap, String id) {
            super();
            this.groupBean = groupBean;
            this.childMap = childMap;
            this.mContext = context;
            this.id = id;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {

            // Requires a childMap entry for every group position; a missing key throws
            // NullPointerException.
            return childMap.get(groupPosition).get(childPosition);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onStart(String platform) {
        // A loading dialog is shown only for Twitter and Facebook, so only those platforms dismiss
        // it in the other callbacks.
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            showShareLoadingDialog();
        }
    }

    @Override
    public void onError(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            dismissShareLoadingDialog();
        }
    }

    @Override
    public void onCancel(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            dismissShareLoadingDialog();
        }
    }

    @Override
    public void onSuccess(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            dismissShareLoadingDialog();
        }
        // The share statistic is recorded on success for every platform.
        OperationUtil.share("7", id);
    }

    @Override
    public void onSetting(String action) {
        // "Y" and "N" set only the flag and icon without touching storage. "collect" toggles
        // through the same path as the button.
        if("Y".equals(action)){
            collect.setImageResource(R.drawable.collection_yes);
            isCollect = true;
        }else if("N".equals(action)){
            collect.setImageResource(R.drawable.collection_no);
            isCollect = false;
        }else if("collect".equals(action)){
            collect();
        }else if("screenshot".equals(action)){
            mScreenshotPath =  BitmapUtil.GetandSaveCurrentImage(this);
            // An empty path means the capture failed, and a retry toast is shown instead.
            if (!TextUtils.isEmpty(mScreenshotPath)) {
                Intent screenshotIntent = new Intent(this,
                        ScreenshotEditActivity.class);
                screenshotIntent.putExtra("snap_shot_path_key",
                        mScreenshotPath);
                startActivity(screenshotIntent);
            } else {
                Toast.makeText(this, "截屏失败，请重试", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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
