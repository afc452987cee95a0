/*
 * Shows a list of image URLs, passed in the Intent extra "infos", in a swipeable full-screen pager
 * that opens at the index in "pagerPosition". onCreate calls initView, then initData, then
 * initViewPager, because each one needs what the one before it set up: the views, then the URL
 * list, then the adapter. The page-change listener keeps the selected index in position and
 * updates the "n/N" counter. The download button reads that same index after asking for storage
 * permission. A progress dialog stays up until the shared callback dismisses it, and on success
 * the callback has the media scanner index the saved file. A drag listener on the adapter hides or
 * shows the three overlay controls.
 */
package com.calbedor.bj.zxs.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.adapter.XinWenDetailImageAdapter;
import com.calbedor.bj.zxs.base.BaseDragActivity;
import com.calbedor.bj.zxs.utils.ImageDownloadUtils;
import com.calbedor.bj.zxs.view.imageshow.ImageShowViewPager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

/**
 * 详情界面-图集-图集浏览
 */
@NBSInstrumented
public class XinWenImageShowActivity extends BaseDragActivity {

    public NBSTraceUnit _nbs_trace;
    private ImageShowViewPager image_pager;
    private XinWenDetailImageAdapter mAdapter;
    /**
     * Starting page taken from the Intent, 0 when absent; it is used only once, by setCurrentItem
     * in initViewPager.
     */
    private int pagerPosition;
    private TextView page_number;
    private ImageView download;
    private ImageView mback;
    //图集列表
    private ArrayList<String> imgsUrl;
    /**
     * Progress dialog for the current download. A new one is created on each granted download tap,
     * and the callback dismisses it on success or failure.
     */
    private SweetAlertDialog pdialog;
    /**
     * Zero-based index of the selected page, used by the download handler; it stays 0 until
     * onPageSelected first runs.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setLayoutRes(R.layout.activity_xinwen_details_imageshow);
        pagerPosition = getIntent().getIntExtra("pagerPosition", 0);
        // initView must run first because initData writes to page_number, and initViewPager needs
        // the imgsUrl that initData reads.
        initView();
        initData();
        initViewPager();
        // The listener is set only when initViewPager created mAdapter, which happens only when the
        // image list is non-empty.
        if (mAdapter != null) mAdapter.setDragListener(new XinWenDetailImageAdapter.onDragListenter() {
            @Override
            public void onDragEnd() {
                // While an image is being dragged, all three overlay controls are hidden.
                // onDragStart restores exactly the same three.
                page_number.setVisibility(View.GONE);
                mback.setVisibility(View.GONE);
                download.setVisibility(View.GONE);
            }

            @Override
            public void onDragStart() {
                page_number.setVisibility(View.VISIBLE);
                mback.setVisibility(View.VISIBLE);
                download.setVisibility(View.VISIBLE);
            }
        });
        NBSTraceEngine.exitMethod();
    }

    private void initData() {
        //获取图集列表
        imgsUrl = getIntent().getStringArrayListExtra("infos");
        //绑定图集张数
        if (imgsUrl != null) page_number.setText("1" + "/" + imgsUrl.size());
    }

    private void initView() {
        image_pager = (ImageShowViewPager) findViewById(R.id.image_pager);
        page_number = (TextView) findViewById(R.id.page_number);
        download = (ImageView) findViewById(R.id.download);
        mback = (ImageView) findViewById(R.id.mBack);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        image_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                //记录当前要下载的图片下标
                XinWenImageShowActivity.this.position = position;
                // position is zero-based, so selecting the third of five images shows "3/5".
                page_number.setText(position + 1 + "/" + imgsUrl.size());
                // Shows the download button again, because the callback sets it INVISIBLE after
                // each save or failure. Every newly selected page can therefore be saved.
                download.setVisibility(View.VISIBLE);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //保存图片到本地
                //权限请求
                RxPermissions rxPermission = new RxPermissions(XinWenImageShowActivity.this);
                // The permission request is asynchronous, so the download starts inside the
                // consumer, not in onClick.
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) { // 在android 6.0之前会默认返回true
                            // Reads position when permission is granted. The file name is the
                            // current time in milliseconds plus ".jpg", so repeated saves of the
                            // same image produce separate files.
                            ImageDownloadUtils.getHttpUtils().download(imgsUrl.get(position),
                                    Environment.getExternalStorageDirectory() + "/zxs/pic/" + System.currentTimeMillis() + ".jpg", callback);
                            // The dialog cannot be cancelled, so it stays on screen until the
                            // callback dismisses it.
                            pdialog = new SweetAlertDialog(XinWenImageShowActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                            pdialog.setTitleText("下载中");
                            pdialog.setCancelable(false);
                            pdialog.show();
                        } else {
                            Toast.makeText(XinWenImageShowActivity.this, activity.getResources().getString(R.string.storage_permission_tips), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //图片下载回调
    RequestCallBack<File> callback = new RequestCallBack<File>() {
        @Override
        public void onSuccess(final ResponseInfo<File> responseInfo) {
            pdialog.dismiss();
            // A media-scan broadcast with the saved file's URI, so the picture is indexed by the
            // media store.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(responseInfo.result));
            sendBroadcast(intent);
            showToast("保存成功");
            // Hides the button after a save; it comes back only when another page is selected.
            download.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // The failure path dismisses with an animation, while the success path dismisses at
            // once; both hide the download button.
            pdialog.dismissWithAnimation();
            showToast("保存失败");
            download.setVisibility(View.INVISIBLE);
        }
    };

    private void initViewPager() {
        // With a null or empty list the pager gets no adapter and mAdapter stays null, which is
        // why onCreate checks it before adding the drag listener.
        if (imgsUrl != null && imgsUrl.size() != 0) {
            mAdapter = new XinWenDetailImageAdapter(activity, imgsUrl);
            image_pager.setAdapter(mAdapter);
            image_pager.setCurrentItem(pagerPosition);
        }

    }

    /**
     * These lifecycle overrides only wrap the super calls with the trace-instrumentation hooks;
     * they add no screen logic.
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
