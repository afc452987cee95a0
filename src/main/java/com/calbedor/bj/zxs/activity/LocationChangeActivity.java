/*
 * Shows the current city and lets the user choose another from a server-supplied list. On create,
 * the label shows the location from GPSInfoProvider, or 北京 when that is empty, and the city list
 * is requested over the network. When the JSON response arrives, the list fills. A tap posts a
 * message to a static handler, which saves the chosen city in preferences and updates the label.
 * Lifecycle methods also report to the NBS tracing and state-monitor instrumentation.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.CityListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.GPSInfoProvider;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 地理位置
 */

@NBSInstrumented
public class LocationChangeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    private TextView m_Now_Location;
    private String m_cityName;
    private ImageView m_back_bt;
    /**
     * Shared by the adapter, the network callback and onItemClick, which indexes it by the tapped
     * row's position, so its order must match the adapter rows.
     */
    private List<String> m_cityBeans = new ArrayList<>();
    private CityListAdapter m_cityAdapter;
    private ListView m_citylist;
    private String m_webIp;
    private MyHandler mMyHandler;
    private LocationManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing opens before any setup work and is closed by exitMethod at the end of onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_location_change);
        manager=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // initView must run before initData, because the response callback uses m_citylist and
        // m_cityBeans, which initView wires to the adapter.
        initView();
        initData();
        NBSTraceEngine.exitMethod();
    }

    private void initView() {
        //当前定位
        m_Now_Location = (TextView) findViewById(R.id.now_location);
        // The provider instance is created with this context before the static getLocation is
        // read.
        GPSInfoProvider.getInstance(this);
        m_cityName = GPSInfoProvider.getLocation();
        // An empty location shows the default city; a null value does not match here and goes to
        // the else branch.
        if("".equals(m_cityName)){
            m_Now_Location.setText("北京");
        }else {
            m_Now_Location.setText(m_cityName);
        }
        //返回键
        m_back_bt = (ImageView) findViewById(R.id.back_bt);
        m_back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Calls BaseActivity's back handling directly rather than any override in this
                // class.
                LocationChangeActivity.super.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        m_citylist = (ListView) findViewById(R.id.location_listview);
        m_cityAdapter = new CityListAdapter(this, m_cityBeans);
        m_citylist.setAdapter(m_cityAdapter);
        m_citylist.setOnItemClickListener(this);

        // The handler is built here on the main thread, so its messages are handled on the main
        // looper and may update the view.
        mMyHandler = new MyHandler(m_Now_Location);
    }

    /**
     * 加载网络数据
     */
    private void initData() {
        XutilsRequestUtil.requestParamsData(AppConstant.ZXS_CITY_LIDT_URL, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String response) throws Exception {
                // Expects a JSON object whose "data" field is an array; each element's string form
                // becomes one city entry.
                JSONArray jsonArray = NBSJSONObjectInstrumentation.init(response).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    m_cityBeans.add(jsonArray.get(i).toString());
                }
                //初始化
                m_cityAdapter = new CityListAdapter(LocationChangeActivity.this, m_cityBeans);
                m_citylist.setAdapter(m_cityAdapter);
            }

            @Override
            public void getFailContent(String ex) {
                // On failure the error is only logged, and the list keeps whatever it already
                // held.
                Log.e("ERROR：",ex);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        // what = 1 is the only code that handleMessage acts on; for example, tapping row 2 sends
        // the third city in m_cityBeans.
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("cityName", m_cityBeans.get(i));
        message.setData(bundle);
        mMyHandler.sendMessage(message);
        NBSActionInstrumentation.onItemClickExit();
    }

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
        // The state monitor is told before the superclass's start runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


    /**
     * 抽取静态内部类
     */
    private static class MyHandler extends Handler {
        /**
         * The label is held weakly, so a pending message does not keep the TextView alive after
         * the activity is gone.
         */
        private WeakReference<TextView> mWeakReference;

        MyHandler(TextView textView) {
            mWeakReference = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value pass through without effect.
            if (msg.what == 1) {
                //取出数据进行展示
                String cityName = msg.getData().getString("cityName");
                //保存所选城市
                SharePreferences.putUserInfo(AppApplication.getApp(),"cityName",cityName);
                if (mWeakReference.get() != null) {
                    mWeakReference.get().setText(cityName);
                }
            }
        }
    }
}
