/*
 * Shows a full-screen pager of image URLs passed in the launching Intent, opening at a given
 * index, and lets the user save the image on screen. onCreate finds the views, reads the URL list
 * and then builds the adapter. The pager's page-change listener keeps currentPosition and the
 * "n/total" label in step, and the download button reads currentPosition to choose which URL to
 * save. A drag listener on the adapter shows the label, back and download controls when a drag
 * starts and hides them when it ends. Lifecycle overrides forward to the superclass between NBS
 * instrumentation hooks.
 */
package com.calbedor.bj.zxs.activity.news;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.bribevan.mc.activity.R;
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

import java.util.ArrayList;

@NBSInstrumented
public class NewsImageShowActivity extends BaseDragActivity {

    public NBSTraceUnit nbsTraceUnit;
    private ImageShowViewPager imagePager;
    private TextView pageNumber;
    private ImageView downloadButton;
    private ImageView backButton;
    /**
     * Filled from the "infos" extra and null when that extra is missing, a case both
     * initScreenshot and setupAdapter allow for.
     */
    private ArrayList<String> imageUrls;
    /**
     * Read from the "pagerPosition" extra with a default of 0, and applied once to the pager in
     * setupAdapter.
     */
    private int startPosition;
    /**
     * Set only by onPageSelected and 0 until a selection event arrives; it picks the URL that the
     * download button saves.
     */
    private int currentPosition;
    private XinWenDetailImageAdapter imageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setLayoutRes(R.layout.activity_xinwen_details_imageshow);
        Intent intent = getIntent();
        startPosition = intent.getIntExtra("pagerPosition", 0);
        // Keep these three calls in this order: initScreenshot writes to pageNumber, which
        // initViews looks up, and setupAdapter reads imageUrls, which initScreenshot loads.
        initViews();
        initScreenshot();
        setupAdapter();


        // The adapter exists only for a non-empty URL list, so with no images no drag listener is
        // attached and the controls keep their layout defaults.
        if (imageAdapter != null) imageAdapter.setDragListener(new XinWenDetailImageAdapter.onDragListenter() {
            @Override
            public void onDragStart() {
                pageNumber.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDragEnd() {
                // GONE also frees the controls' layout space; onPageSelected makes the download
                // button visible again by itself.
                pageNumber.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshot() {
        imageUrls = getIntent().getStringArrayListExtra("infos");
        // The label always starts at page one, e.g. "1/5" for five URLs or "1/0" when the extra is
        // absent.
        pageNumber.setText("1/" + (imageUrls == null ? 0 : imageUrls.size()));
    }

    private void initViews() {
        imagePager = findViewById(R.id.image_pager);
        pageNumber = findViewById(R.id.page_number);
        downloadButton = findViewById(R.id.download);
        backButton = findViewById(R.id.mBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Registered before setupAdapter sets the adapter and the starting item.
        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                currentPosition = position;
                // The label is one-based, so position 2 of 5 images shows "3/5".
                pageNumber.setText((position + 1) + "/" + imageUrls.size());
                // Brings back the download button after a save or a drag end has hidden it.
                downloadButton.setVisibility(View.VISIBLE);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // 添加下载按钮的点击事件
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // RxPermissions asks for WRITE_EXTERNAL_STORAGE and delivers a Boolean result;
                // only a grant leads to the download, and a refusal shows the storage-permission
                // tip instead.
                new RxPermissions(NewsImageShowActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                        ImageDownloadUtils.downloadImage(NewsImageShowActivity.this,
                                imageUrls.get(currentPosition), new CallBack<Uri>() {
                                    @Override
                                    public void onSuccess(Uri data) {
                                        // Broadcasts a media scan for the saved file's Uri so the
                                        // system media index picks up the new image.
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(data);
                                        sendBroadcast(intent);
                                        showToast("保存成功");
                                        // INVISIBLE hides the button but keeps its space; both
                                        // success and failure hide it until the next page is
                                        // selected.
                                        downloadButton.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        showToast("保存失败");
                                        downloadButton.setVisibility(View.INVISIBLE);
                                    }
                                });
                                } else {
                                    Toast.makeText(NewsImageShowActivity.this, activity.getResources()
                                            .getString(R.string.storage_permission_tips), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setupAdapter() {
        // Returning early leaves imageAdapter null, which onCreate checks before attaching the
        // drag listener.
        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }
        imageAdapter = new XinWenDetailImageAdapter(activity, imageUrls);
        imagePager.setAdapter(imageAdapter);
        // Runs after setAdapter so the pager has pages to move to.
        imagePager.setCurrentItem(startPosition);
    }

    @Override
    protected boolean isSimpleMode() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation before the normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Each lifecycle override wraps its super call between the matching NBS begin and end
        // hooks.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the NBS state monitor before the activity's own stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
