/*
 * Shows a list of area channels fetched from the server, grouped under headings taken from each
 * item's "cpt" value, with a header row showing the user's current city. initView reads saved
 * preferences to set up the header, then initData requests the channel URL, parses its "data"
 * array into XinWenChannelItem objects in mList, copies them into mCatchList and builds
 * MyCityAdapter over mList. The adapter draws group headings and dividers by comparing each row's
 * cpt with its neighbours, and it looks the row's name up in mCatchList to pick the selected or
 * unselected style. Tapping an unselected city posts a CityListAddEvent on the default EventBus.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.CityListAddEvent;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class XinWenCityListActivity extends BaseActivity  {

    public NBSTraceUnit _nbs_trace;
    private TextView tvClose;
    private TextView nowCity;
    private TextView nowSelected;
    private ListView cityList;
    private String provinceStr;
    /**
     * Items parsed from the latest response; the adapter is given this same list instance, and its
     * click handlers read from it directly.
     */
    private List<XinWenChannelItem> mList = new ArrayList<>();
    /**
     * Copy of the parsed items that getView scans by name to read each item's selected state;
     * initData adds to it with addAll but does not clear it.
     */
    private List<XinWenChannelItem> mCatchList = new ArrayList<>();
    /**
     * Stays null until the first response has been parsed.
     */
    private MyCityAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and exits after initData, so the whole setup is
        // inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be added before initView, because every findViewById there depends on
        // it.
        addContentLayout(R.layout.activity_xinwen_city);
        // initView must run first: the response callback in initData uses cityList, which only
        // initView assigns.
        initView();
        initData();

        NBSTraceEngine.exitMethod();
    }


    private void initView(){
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        nowCity = (TextView) findViewById(R.id.tv_now_location);
        nowSelected = (TextView) findViewById(R.id.tv_ischecked_now);
        // The header city is clickable only when the saved flag is true; it defaults to false when
        // nothing is stored.
        if((Boolean) SharePreferences.getSelectedCityShow(this,false)){
            nowCity.setClickable(true);
        }else{
            nowCity.setClickable(false);
        }
        cityList = (ListView) findViewById(R.id.lv_area_list);
        // The saved selected city, falling back to a fixed default name when none is stored.
        provinceStr = (String) SharePreferences.getCitySecleted(this, "北京");


        // The permission flag defaults to true. When it is false, the header shows placeholder
        // text and is made unclickable, which overrides the choice made just above, and the check
        // mark is hidden.
        if ((Boolean) SharePreferences.getIsGetPermission(this, true)) {
            nowCity.setText(provinceStr);
        } else {
            nowCity.setText("无法定位");
            nowCity.setClickable(false);
            nowSelected.setVisibility(View.GONE);
        }

        // The check mark shows only when the stored position city equals the selected city and
        // permission is granted. With nothing saved, both lookups return the same default name and
        // the flag defaults to true, so the mark is visible.
        if (((String) SharePreferences.getCityInUserPosition(this, "北京")).equals(provinceStr)
                && (Boolean) SharePreferences.getIsGetPermission(this, true)) {
            nowSelected.setVisibility(View.VISIBLE);
        } else {
            nowSelected.setVisibility(View.GONE);
        }


    }


    private void initData(){
        // Emptying mList keeps a repeated call from appending to the old items; mCatchList is not
        // emptied here.
        if(!mList.isEmpty()){
            mList.clear();
        }
        XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_AREA_CHANNEL_URL, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String result) throws Exception {
                // The response body must be a JSON object with a "data" array. A missing key or a
                // non-JSON body throws out of getResponseContent, which declares throws Exception.
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
                JSONArray array = jsonObject.getJSONArray("data");
                // c is pre-incremented, so ids and order ids are 1-based: the first array element
                // gets id 1 and orderId 1, and the third gets 3.
                int c = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonColumn_i = array.getJSONObject(i);
                    XinWenChannelItem item = new XinWenChannelItem();
                    item.setName(jsonColumn_i.getString("name"));
                    item.setId(++c);
                    item.setOrderId(c);
                    // Every parsed item gets selected = 3. getView applies the selected style only
                    // when the value is 1, so items built here all render in the unselected style.
                    item.setSelected(3);
                    item.setIsCity("yes");
                    item.setIsHuamei("no");
                    // cpt is the grouping key used by getView for headings and dividers; getString
                    // throws if an element lacks it.
                    item.setCpt(jsonColumn_i.getString("cpt"));
                    mList.add(item);
                }
                mCatchList.addAll(mList);
                // A new adapter is created for each response and is bound to the same mList
                // instance.
                mAdapter = new MyCityAdapter(mList,XinWenCityListActivity.this);
                cityList.setAdapter(mAdapter);

            }

            @Override
            public void getFailContent(String ex) {

            }
        });

    }


    /**
     * Only delegates to the base class; the close text view calls this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This and the lifecycle overrides below only bracket the super calls with monitoring hooks;
     * otherwise the base class behaviour is unchanged.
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


    /**
     * Binds each row to an item of list. The isSelected map is filled with one false per position
     * at construction, but getView takes the selected state from mCatchList instead.
     */
    private class MyCityAdapter extends BaseAdapter {
        private List<XinWenChannelItem> list;
        private LayoutInflater inflater;
        private HashMap<Integer, Boolean> isSelected;

        public MyCityAdapter(List<XinWenChannelItem> list, Context context) {
            this.list = list;
            isSelected = new HashMap<Integer, Boolean>();
            inflater = LayoutInflater.from(context);
            initDate();
        }

        /**
         * Seeds one false entry for each index present when the adapter is built; items added to
         * the list later get no entry.
         */
        private void initDate() {
            for (int i = 0; i < list.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids are not stable if the list is reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            final ViewHolder holder;
            // Rows are recycled through the ViewHolder stored in the tag. That is why every branch
            // below sets visibility, text colour, check state and listeners explicitly, so a
            // reused view does not keep a previous row's state.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_city_list_item,
                        null);
                holder = new ViewHolder();
                holder.tvItemCity = (TextView) convertView.findViewById(R.id.tv_item_city);
                holder.cpt= (TextView) convertView.findViewById(R.id.cpt);
                holder.tvItemSelected = (TextView) convertView.findViewById(R.id.tv_item_selected);
                holder.line = convertView.findViewById(R.id.line);
                holder.view_center = convertView.findViewById(R.id.view);
                holder.city_add_or_remove = (CheckBox) convertView.findViewById(R.id.city_add_or_remove);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final XinWenChannelItem item = list.get(position);
            // A heading shows on the first row and wherever cpt changes from the previous row. For
            // cpt values A, A, B, headings appear on rows 0 and 2. This assumes items sharing a
            // cpt are adjacent in the list.
            if (position == 0) {
                holder.cpt.setVisibility(View.VISIBLE);
                holder.cpt.setText(item.getCpt());
            } else {
                XinWenChannelItem item2 = list.get(position - 1);
                if (!item.getCpt().equals(item2.getCpt())) {
                    holder.cpt.setVisibility(View.VISIBLE);
                    holder.cpt.setText(item.getCpt());
                } else {
                    holder.cpt.setVisibility(View.GONE);
                }
            }


            // The divider is hidden on the last row and on the last row of each group. For A, A,
            // B, row 0 shows a line while rows 1 and 2 do not.
            if (position == list.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                XinWenChannelItem item2 = list.get(position + 1);
                if (!item.getCpt().equals(item2.getCpt())) {
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
            }

            holder.tvItemCity.setText(item.getName());
            // Finds the catch-list entries with the same name by a linear scan in every getView
            // call. With duplicate names, each match re-applies its styling and the last one wins.
            for (int i = 0; i < mCatchList.size(); i++) {
                if (mCatchList.get(i).getName().equals(item.getName())) {
                    // Selected items get the selected colour and a checked box, and their taps go
                    // to listeners that do nothing beyond the monitoring hooks.
                    if (mCatchList.get(i).getSelected() == 1) {
                        holder.tvItemCity.setTextColor(getResources().getColor(R.color.zxs_city_list_selected));

                        holder.tvItemCity.setPaintFlags(0);
                        holder.tvItemCity.getPaint().setAntiAlias(true);
                        holder.tvItemCity.setClickable(true);
                        holder.tvItemCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        holder.view_center.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        holder.city_add_or_remove.setChecked(true);


                    } else {
                        // Unselected text is white in night mode and black otherwise; paint flags
                        // are reset to 0 in both branches, the same as in the selected branch.
                        if(SkinCompatManager.getInstance().isInNightMode()){
                            holder.tvItemCity.setTextColor(getResources().getColor(R.color.white));
                            holder.tvItemCity.setPaintFlags(0);
                            holder.tvItemCity.getPaint().setAntiAlias(true);
                        }else{
                            holder.tvItemCity.setTextColor(getResources().getColor(R.color.black));
                            holder.tvItemCity.setPaintFlags(0);
                            holder.tvItemCity.getPaint().setAntiAlias(true);
                        }

                        holder.tvItemCity.setClickable(false);
                        // The check box state is set on every bind, because the view may come from
                        // a selected row.
                        holder.city_add_or_remove.setChecked(false);
                        // The tap handler captures position as final and posts the item at that
                        // index of the activity's mList, the same list the adapter displays.
                        holder.tvItemCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // After one tap the text stops being clickable on this bound view
                                // until it is bound again.
                                holder.tvItemCity.setClickable(false);
                                EventBus.getDefault().post(
                                        new CityListAddEvent(mList
                                                .get(position)));
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        holder.view_center.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });

                    }
                }
            }
            return convertView;
        }


        /**
         * Returns the live map rather than a copy.
         */
        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            mAdapter.isSelected = isSelected;
        }

    }

    /**
     * Caches the row's child views in the convertView tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tvItemCity;

        TextView cpt;

        TextView tvItemSelected;
        View line;
        View view_center;

        CheckBox city_add_or_remove;

    }
}
