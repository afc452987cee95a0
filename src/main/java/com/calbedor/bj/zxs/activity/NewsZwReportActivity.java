/*
 * Lets the user report a problem with a news item. It reads the item's classify, id and title from
 * the intent, fetches the report types into a single-choice list and submits the chosen type.
 * selectedIndex links the list to the submit button, which the check listener enables while an
 * entry is checked and disables when it is unchecked. The ReportProblemApi created when the types
 * load is reused for the submission, and a successful submit closes the page.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.HttpCallback;
import com.api.entity.ReportTypeEntity;
import com.api.exception.ApiException;
import com.api.service.ReportProblemApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.adapter.NewsReportListAdapter;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.view.GenericTitle;

import java.util.List;

/**
 * 纠错机制
 */
@NBSInstrumented
public class NewsZwReportActivity extends BaseActivity {

    private GenericTitle titleBar;
    private RecyclerView recyclerView;
    private NewsReportListAdapter reportAdapter;
    private Button submitButton;
    /**
     * Created in loadReportTypes and reused by the submit click.
     */
    private ReportProblemApi reportApi;

    /**
     * Intent extras passed unchanged to submitReport; each is null if the caller left it out.
     */
    private String classify;
    private String newsId;
    private String newsTitle;
    /**
     * Position of the checked report type, or -1 when none is checked.
     */
    private int selectedIndex = -1;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_push_problem);
        setStatusBarStyle(1);
        readIntentExtras();
        // Views come before loading because the success callback fills reportAdapter. Loading must
        // run before any submit because it creates reportApi.
        initViews();
        loadReportTypes();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classify = intent.getStringExtra("classify");
        newsId = intent.getStringExtra("id");
        newsTitle = intent.getStringExtra("title");
    }


    private void loadReportTypes() {
        reportApi = new ReportProblemApi(this);
        reportApi.getReportTypes(new HttpCallback<List<ReportTypeEntity>>() {
            @Override
            public void onSuccess(List<ReportTypeEntity> reportTypeEntities) {
                // The fetched types replace whatever the adapter held.
                reportAdapter.setNewData(reportTypeEntities);
            }

            @Override
            public void onError(ApiException apiException) {
                // On failure only the message is shown; the list stays empty, so no type can be
                // checked.
                Toast.makeText(NewsZwReportActivity.this, apiException.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViews() {
        titleBar = (GenericTitle) findViewById(R.id.generic_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        submitButton = (Button) findViewById(R.id.submitButton);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new NewsReportListAdapter();
        // bindToRecyclerView attaches the adapter to the list view, so no separate setAdapter call
        // is made.
        reportAdapter.bindToRecyclerView(recyclerView);
        reportAdapter.setOnCheckedChangeListener(new NewsReportListAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                // Unchecking clears the selection and disables submit, so on this path the click
                // handler is not reached with index -1.
                if (isChecked) {
                    selectedIndex = position;
                    submitButton.setEnabled(true);
                } else {
                    selectedIndex = -1;
                    submitButton.setEnabled(false);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Looks up the checked position in the adapter's current data to get the report
                // type id that is sent.
                ReportTypeEntity report = reportAdapter.getData().get(selectedIndex);
                reportApi.submitReport(classify, newsId, newsTitle, report.getId(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Success shows a confirmation and closes the page. Failure only shows a
                        // message and keeps the selection, so the user can try again.
                        Toast.makeText(NewsZwReportActivity.this, R.string.commit_success, Toast.LENGTH_SHORT).show();
                        NewsZwReportActivity.this.finish();
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        Toast.makeText(NewsZwReportActivity.this, R.string.commit_failed, Toast.LENGTH_SHORT).show();
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
