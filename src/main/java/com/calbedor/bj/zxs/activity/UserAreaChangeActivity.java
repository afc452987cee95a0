/*
 * Lets the user pick a country and its dialing code from a searchable list. initData loads a JSON
 * array from an asset chosen by the current font setting, builds AreaBean entries from it and
 * shows them through MyAdapter. As the user types, MyTextWatcher filters the full list by prefix:
 * digits match the code, anything else matches the country name, and clearing the box restores the
 * full list. Tapping a row returns the chosen area and code to the caller with result code 10 and
 * finishes the activity.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class UserAreaChangeActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;


    /**
     * These fields are bound by ViewUtils.inject in onCreate and stay null until that call.
     */
    @ViewInject(R.id.lv_area)
    ListView lv_area;
    @ViewInject(R.id.et_area_search)
    EditText et_area_search;

    /**
     * list holds every parsed entry and is never replaced by filtering; the adapter's own list
     * receives the filtered copies.
     */
    List<AreaBean> list;
    MyAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_change_area);
        setStatusBarStyle(1);
        // Injection must come before the hint setup below, which uses et_area_search.
        ViewUtils.inject(this);
        // If mTextFont is neither value, the hint from the layout stays.
        if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
            et_area_search.setHint(getResources().getString(R.string.j_sclect_country_hint));
        }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
            et_area_search.setHint(getResources().getString(R.string.f_sclect_country_hint));
        }
        initData();
        NBSTraceEngine.exitMethod();
    }

    private void initData() {
        String json = "";
        // Any font value other than JIAN, including null, loads the traditional-character file.
        if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
            json = getFromAssets("areacode.json");
        }else{
            json = getFromAssets("areacode_f.json");
        }

        try {
            // If the text fails to parse, list stays null and no adapter is set. If one element
            // fails partway, the loop stops and the entries parsed so far are kept.
            JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
            list = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jobj = jsonArray.getJSONObject(i);
                AreaBean ab = new AreaBean();
                ab.setArea(jobj.getString("country"));
                // The key contains a space, matching the field name in the asset.
                ab.setAreacode(jobj.getString("area code"));
                list.add(ab);
            }
        } catch (JSONException e) {
        }

        // An empty or missing list leaves the ListView without an adapter.
        if(list != null && list.size() > 0){
            adapter = new MyAdapter(list,UserAreaChangeActivity.this);
            lv_area.setAdapter(adapter);
        }


        et_area_search.addTextChangedListener(new MyTextWatcher());

    }


    /**
     * Reads the asset line by line as UTF-8 and joins the lines without separators, which leaves
     * JSON content intact. Result is assigned only after a full read, so any error returns an
     * empty string.
     */
    public String getFromAssets(String fileName) {
        String Result = "";
        try {
            InputStream is = getResources().getAssets().open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(is, "utf-8");
            BufferedReader bf = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder("");
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            Result = builder.toString();
            is.close();
        } catch (Exception e) {

        }
        return Result;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    class MyAdapter extends BaseAdapter {

        private List<AreaBean> list;
        private Context context;

        public MyAdapter(List<AreaBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        /**
         * Swaps the backing list reference without copying it, so passing the activity's full list
         * shows every entry again.
         */
        public void refresh(List<AreaBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // The count follows whichever list was last passed to refresh.
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Each row is inflated anew, and the recycled view is not reused.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_change_area, null);
            TextView tv = (TextView) inflate.findViewById(R.id.tv_item_area);
            tv.setText(list.get(position).getArea());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent();
                    // Here list is the adapter's own field, so position indexes the current,
                    // possibly filtered, list and the returned values match the tapped row.
                    intent.putExtra("area",list.get(position).getArea());
                    intent.putExtra("areacode",list.get(position).getAreacode());
                    // The caller receives result code 10 together with the area and areacode
                    // extras.
                    UserAreaChangeActivity.this.setResult(10,intent);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return inflate;
        }
    }


    class AreaBean {
        private String area;//国家
        private String areacode;//区号

        public AreaBean() {
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        @Override
        public String toString() {
            return "AreaBean{" +
                    "area='" + area + '\'' +
                    ", areacode='" + areacode + '\'' +
                    '}';
        }
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // TextUtils.isDigitsOnly returns true for an empty string, so clearing the box first
            // runs the code branch, where every code matches the empty prefix. afterTextChanged
            // then restores the full list.
            String str = charSequence.toString();
            List<AreaBean> shListAB = new ArrayList<>();
            // For example, typing "86" keeps entries whose code starts with 86, while typing "Ch"
            // keeps country names starting with "Ch", case-sensitively.
            if(TextUtils.isDigitsOnly(str)){//全数字
                if(list != null && list.size() > 0){
                    for(int j=0;j<list.size();j++){
                        AreaBean abean = list.get(j);
                        if(abean.getAreacode().startsWith(str)){
                            shListAB.add(abean);
                        }
                    }
                }
                adapter.refresh(shListAB);
            }else{
                if(list != null && list.size() > 0){
                    for(int m=0;m<list.size();m++){
                        AreaBean abean = list.get(m);
                        if(abean.getArea().startsWith(str)){
                            shListAB.add(abean);
                        }
                    }
                }
                adapter.refresh(shListAB);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The unfiltered list is restored only when the box is empty; otherwise the filtered
            // result from onTextChanged stays.
            if(TextUtils.isEmpty(editable.toString())){
                adapter.refresh(list);
            }
        }
    }
}
