/*
 * Lets the user pick an area from a list loaded through the phone attribution API. The list is
 * shown in a RecyclerView with sticky section headers and a side index bar. The request starts in
 * onCreate; on success the title is set, the cities list is refilled, and the adapter and index
 * bar are given the data. Each change to the search field builds a filtered list, matching the
 * code when the text is all digits and the country otherwise, and hides the index bar. Clearing
 * the field restores the full list and the index bar.
 */
package com.calbedor.bj.zxs.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.CityEntity;
import com.api.entity.UserAreaEntity;
import com.api.exception.ApiException;
import com.api.service.GetPhoneAttributionApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.CityAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.indexlib.IndexBar.widget.IndexBar;
import com.calbedor.bj.zxs.view.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UserAreaChangeActivity extends BaseActivity {

    /**
     * Holds the full list from the last successful load; filtering reads it but never changes it.
     * It stays empty until the response arrives, so a search before then finds nothing.
     */
    private List<CityEntity> cities;
    private EditText searchEditText;
    private IndexBar indexBar;
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;
    private CityAdapter cityAdapter;
    public NBSTraceUnit traceUnit;

    public UserAreaChangeActivity() {
        this.cities = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        this.addContentLayout(R.layout.activity_user_change_area);
        this.setStatusBarStyle(1);
        this.searchEditText = (EditText) this.findViewById(R.id.et_area_search);
        // Picks the search hint from the app's textFont setting; any other value keeps the hint
        // from the layout.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            searchEditText.setHint(getResources().getString(R.string.j_search));
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            searchEditText.setHint(getResources().getString(R.string.f_search));
        }
        // The adapter starts with no data and receives its rows later through setCities.
        this.cityAdapter = new CityAdapter(this, null);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.rv);
        this.layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.cityAdapter);
        // The decoration is built on the same list object that the load fills later.
        this.suspensionDecoration = new SuspensionDecoration(this, cities);
        this.suspensionDecoration.setTitleBackgroundColor(SkinCompatResources.getColor(this, R.color.d_f2f2f2_n_000000_skin));
        this.suspensionDecoration.setTitleTextSize(UIUtils.toPixelSize(this, 15.0f));//文本大小
        this.suspensionDecoration.setTitleTextColor(SkinCompatResources.getColor(this, R.color.d_a0a0a0_n_555555_skin));
        recyclerView.addItemDecoration(suspensionDecoration);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(SkinCompatResources.getDrawable(this, R.color.d_f2f2f2_n_000000_skin));
        recyclerView.addItemDecoration(divider);
        this.indexBar = this.findViewById(R.id.indexBar);
        this.indexBar.setHintTextView((TextView) null)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager)
                .setRecyclerView(recyclerView);
        initScreenshotViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int[] getTouchIgnoredIds() {
        return new int[]{R.id.et_area_search};
    }

    private void initScreenshotViews() {
        GetPhoneAttributionApi api = new GetPhoneAttributionApi(this);
        api.getPhoneAttribution(new CallBack<UserAreaEntity>() {
            @Override
            public void onSuccess(UserAreaEntity userAreaEntity) {
                GenericTitle titleTextView = UserAreaChangeActivity.this.findViewById(R.id.headBar);
                titleTextView.setTitleText(userAreaEntity.getTitle());
                // Cleared and refilled in place rather than reassigned, so the list object given
                // to the decoration's constructor is the one that now holds the data.
                UserAreaChangeActivity.this.cities.clear();
                UserAreaChangeActivity.this.cities.addAll(userAreaEntity.getList());
                // The adapter gets the response list and the index bar gets cities; both contain
                // the same entries.
                UserAreaChangeActivity.this.cityAdapter.setCities(userAreaEntity.getList());
                UserAreaChangeActivity.this.cityAdapter.notifyDataSetChanged();
                UserAreaChangeActivity.this.indexBar.setSourceData(UserAreaChangeActivity.this.cities).invalidate();
            }

            @Override
            public void onError(ApiException e) {
                // Only a non-empty error message is shown. Otherwise a failed load is silent and
                // the list stays empty.
                String message = e.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(UserAreaChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The watcher is attached right after the request is sent, before any data has loaded.
        this.searchEditText.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String filter = s.toString();
            List<CityEntity> filterList = new ArrayList<>();
            // TextUtils.isDigitsOnly is also true for an empty string, so an emptied field matches
            // every code here before afterTextChanged restores the full list. For example, "86"
            // keeps entries whose code contains 86, while "Ch" keeps entries whose country
            // contains Ch.
            if (TextUtils.isDigitsOnly(filter)) {
                if (UserAreaChangeActivity.this.cities != null && UserAreaChangeActivity.this.cities.size() > 0) {
                    for (int i = 0, len = UserAreaChangeActivity.this.cities.size(); i < len; i++) {
                        CityEntity entity = UserAreaChangeActivity.this.cities.get(i);
                        if (entity.getCode().contains(filter)) {
                            filterList.add(entity);
                        }
                    }
                }
            } else {
                if (UserAreaChangeActivity.this.cities != null && UserAreaChangeActivity.this.cities.size() > 0) {
                    for (int i = 0, len = UserAreaChangeActivity.this.cities.size(); i < len; i++) {
                        CityEntity entity = UserAreaChangeActivity.this.cities.get(i);
                        if (entity.getCountry().contains(filter)) {
                            filterList.add(entity);
                        }
                    }
                }
            }
            // A new filtered list is built on each change, so while searching the decoration and
            // adapter hold a different list from cities. The index bar is hidden because it was
            // given the full list.
            UserAreaChangeActivity.this.suspensionDecoration.setData(filterList);
            UserAreaChangeActivity.this.cityAdapter.setCities(filterList);
            UserAreaChangeActivity.this.cityAdapter.notifyDataSetChanged();
            UserAreaChangeActivity.this.indexBar.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Restores the full list and the index bar only when the field is empty; any other
            // edit was already handled in onTextChanged.
            if (TextUtils.isEmpty(s.toString())) {
                UserAreaChangeActivity.this.suspensionDecoration.setData(cities);
                UserAreaChangeActivity.this.cityAdapter.setCities(cities);
                UserAreaChangeActivity.this.cityAdapter.notifyDataSetChanged();
                UserAreaChangeActivity.this.indexBar.setVisibility(View.VISIBLE);
                UserAreaChangeActivity.this.indexBar.setSourceData(cities).invalidate();
            }
        }
    }
}
