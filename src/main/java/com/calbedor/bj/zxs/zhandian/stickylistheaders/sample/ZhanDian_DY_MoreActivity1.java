/*
 * Shows a two-pane picker of news sites: a left list of three fixed categories (地方, 华媒, 侨乡) and a
 * right sticky-header list of every site. Each site row can be opened, subscribed or unsubscribed,
 * or set as the start page. On create it first loads the subscribed set from zhandian_dy_json.txt
 * into dingyue_beans. It then fills dishList either from three chained network requests or, with
 * no network, from the three cached files those requests write. Each row's subscribed flag is
 * derived from dingyue_beans, and toggling a row rewrites the file and refreshes the adapter;
 * scrolling and left-list taps keep the panes in step through parent_id, and on pause a logged-in
 * user's set is posted.
 */
package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.adapter.ZhanDianMoreAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.ListItemClickHelp;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StatusBarUtil;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity hosting both lists and acting as its own listener for left-row taps, sticky-header
 * events, the adapter's per-widget row clicks and the back button; the two onClick overloads are
 * told apart only by their parameter lists.
 */
@NBSInstrumented
public class ZhanDian_DY_MoreActivity1 extends BaseActivity implements AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener, ListItemClickHelp, View.OnClickListener {
    /**
     * Left list of the three categories; its row index equals the category id because initCateData
     * builds ids 0, 1, 2 in that order.
     */
    private ListView lv_left;
    private CateAdapterNew cateAdapter;
    /**
     * Right list showing dishList with one sticky header per category; the row positions it
     * reports are used as indexes into dishList.
     */
    private StickyListHeadersListView lv_right;
    /**
     * Built only after dishList has been filled, so the positions it reports line up with
     * dishList.
     */
    private DishesAdapter dishesAdapter;
    private ZhanDianMoreAdapter areaAdapter, hmAdapter, qxAdapter;
    /**
     * Spacer row appended below the right list by isAddFooter; tv_footer inside it receives the
     * computed height.
     */
    private View footerView;
    private TextView tv_footer;

    /**
     * Top of the visible window frame in pixels, refreshed on each focus change; it stays 0 until
     * the window first gains focus.
     */
    private int statusBarHeight;
    /**
     * Gates the header fade in onStickyHeaderOffsetChanged.
     */
    private boolean fadeHeader = true;
    /**
     * The single list behind the right adapter, ordered 地方, then 华媒, then 侨乡. Every click handler
     * takes its position as an index into this list, so reordering it without rebuilding the
     * adapter would make taps act on the wrong site.
     */
    private List<DishBean> dishList = new ArrayList<DishBean>();
    /**
     * Per-category lists filled alongside dishList by noNetDishData, which clears them first.
     */
    private List<DishBean> areaList = new ArrayList<DishBean>();
    private List<DishBean> hmList = new ArrayList<DishBean>();
    private List<DishBean> qxList = new ArrayList<DishBean>();
    /**
     * Left-pane categories; notifyLeftAdapter keeps exactly one of them selected.
     */
    private List<CategoryBean> cateList;

    /**
     * Read from preferences with an empty default. An empty value, or the text null, counts as no
     * logged-in user both in getDYList and in onPause.
     */
    private String userid; // 用户id
    /**
     * Result of NetUtil.getNetworkState; the value 0 sends getNetList to the cached lists instead
     * of the network.
     */
    private int net_state;
    /**
     * Raw text of zhandian_dy_json.txt. A site counts as subscribed when an entry of dingyue_beans,
     * parsed from this text, has exactly its name.
     */
    private String fileRead_list;// 已订阅的站点json数据
    private ImageView onback;
    private String get_dingyue; // 获取已定阅列表api
    /**
     * Target of the upload made in onPause.
     */
    private String upload_url; // 上传定阅api
    /**
     * Start-page dialog; it is null while no dialog is open, which is what lets showDingzhiDialog
     * build a new one.
     */
    private AlertDialog toDeleteDialog; // 定制为首页弹框
    /**
     * Subscribed sites, newest first after a subscribe. getDYList fills it from the file, it is
     * passed to DishesAdapter, and isDingYue searches it.
     */
    private ArrayList<DishBean> dingyue_beans = new ArrayList<DishBean>();
    /**
     * Read by getDYList as the number of leading dingyue_beans entries to compare when
     * deduplicating; while it is 0, each parsed entry is appended.
     */
    private int count;// 之前存在的个数
    /**
     * First-subscribe hint dialog; null when not showing.
     */
    private AlertDialog todingyueDialog; // 第一次订阅时弹出的弹框

    /**
     * Sets up views in the order later steps need. lv_right must be found before getNetList runs,
     * because the cached path sets its adapter synchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸状态栏
        StatusBarUtil.setWindowStatusBarColor(this, R.color.zxs_xw_top_bg);
        setContentView(R.layout.zhandian_main);
        upload_url = "http://subscribe.example/api/setSubscribeList.json";
        get_dingyue = "http://subscribe.example/api/getSubscribeList.json";
        // The empty default means a device without a stored id is treated as logged out.
        userid = SharePreferences.getUserId(this, "");
        onback = (ImageView) findViewById(R.id.onback);
        onback.setOnClickListener(this);

        // Built before the adapter, so the adapter and notifyLeftAdapter work on this same list
        // instance, which is changed in place.
        cateList = initCateData();
        cateAdapter = new CateAdapterNew(this, cateList);
        lv_left = (ListView) findViewById(R.id.lv_left);

        lv_left.setAdapter(cateAdapter);
        lv_left.setOnItemClickListener(this);
        lv_right = (StickyListHeadersListView) findViewById(R.id.lv_right);
        // Right-list row taps are only traced here; the open, subscribe and start-page actions
        // handled in this class arrive through onClick(View, View, int, int) instead.
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // 根据是否有网络显示不同的栏目
        getNetList();
    }

    /**
     * 解析断网情况下已缓存好的地方，华媒和侨乡的json文件
     */
    private void noNetDishData() {
        // All four lists are cleared first, so a repeated offline load rebuilds them instead of
        // appending.
        dishList.clear();
        areaList.clear();
        hmList.clear();
        qxList.clear();
        // area.txt, huamei.txt and qiaox.txt are the raw responses saved by initDishData. Each is
        // parsed in its own try, so an unreadable file drops only its own category while the other
        // two still load.
        String area_file = FileUtilCache.readNewsFile(activity, "area.txt");
        try {
            JSONArray arr_data = NBSJSONObjectInstrumentation.init(area_file).getJSONArray("data");
            if (arr_data.length() > 0) {
                for (int i = 0; i < arr_data.length(); i++) {
                    JSONObject object = arr_data.getJSONObject(i);
                    DishBean entity = new DishBean();
                    entity.setName(object.getString("name"));
                    if (object.has("logo")) {
                        entity.setPicture(object.getString("logo"));
                    }
                    // id and orderId count from 1 within each category, so the first 地方 entry and
                    // the first 华媒 entry both get 1; only parent_id tells categories apart.
                    entity.setId(i + 1);
                    entity.setOrderId(i + 1);
                    entity.setSelected(3);
                    // parent_id matches the CategoryBean id from initCateData (0, 1, 2), which is
                    // how the two panes are linked.
                    entity.parent_id = 0;
                    entity.parentname = "地方";
                    entity.setIsCity("yes");
                    entity.setIsHuamei("no");
                    entity.setIsQiaoXiang("no");
                    // cpt is read without a has check. A 地方 entry lacking it throws JSONException,
                    // which skips that entry and the rest of area.txt; entries already added stay.
                    entity.setCpt(object.getString("cpt"));
                    if (object.has("cname")) {
                        entity.setCname(object.getString("cname"));
                    }
                    entity.setCode("difang");
                    // An entry is marked subscribed only if a subscribed entry has its name.
                    if (fileRead_list != null && !"".equals(fileRead_list)) {
                        if (isDingYue(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }

                    } else {
                        entity.setIsDingYue("no");
                    }
                    // The same object goes into both its category list and dishList, so a flag
                    // change made through one is seen through the other.
                    areaList.add(entity);
                    dishList.add(entity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same mapping for 华媒, with parent_id 1, selected value 4 and code huamei; no cpt is read
        // here.
        String hm_file = FileUtilCache.readNewsFile(activity, "huamei.txt");
        try {
            JSONArray arr_hm = NBSJSONObjectInstrumentation.init(
                    hm_file).getJSONArray("data");
            if (arr_hm.length() > 0) {
                for (int i = 0; i < arr_hm.length(); i++) {
                    JSONObject obj_hm = arr_hm.getJSONObject(i);
                    DishBean entity = new DishBean();
                    entity.setName(obj_hm.getString("name"));
                    if (obj_hm.has("logo")) {
                        entity.setPicture(obj_hm.getString("logo"));
                    }
                    entity.setId(i + 1);
                    entity.setOrderId(i + 1);
                    entity.setSelected(4);
                    entity.parent_id = 1;
                    entity.parentname = "华媒";
                    entity.setIsCity("no");
                    entity.setIsHuamei("yes");
                    entity.setIsQiaoXiang("no");
                    if (obj_hm.has("cname")) {
                        entity.setCname(obj_hm.getString("cname"));
                    }
                    entity.setCode("huamei");
                    if (fileRead_list != null && !"".equals(fileRead_list)) {
                        if (isDingYue(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }

                    } else {
                        entity.setIsDingYue("no");
                    }
                    hmList.add(entity);
                    dishList.add(entity);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same mapping for 侨乡, with parent_id 2, selected value 5 and code qiaox.
        String qx_file = FileUtilCache.readNewsFile(activity, "qiaox.txt");
        try {
            JSONArray arr_qx = NBSJSONObjectInstrumentation.init(
                    qx_file).getJSONArray("data");
            if (arr_qx.length() > 0) {
                for (int i = 0; i < arr_qx.length(); i++) {
                    JSONObject obj_qx = arr_qx.getJSONObject(i);
                    DishBean entity = new DishBean();
                    entity.setName(obj_qx.getString("name"));
                    if (obj_qx.has("logo")) {
                        entity.setPicture(obj_qx.getString("logo"));
                    }
                    entity.setId(i + 1);
                    entity.setOrderId(i + 1);
                    entity.setSelected(5);
                    entity.parent_id = 2;
                    entity.parentname = "侨乡";
                    entity.setIsCity("no");
                    entity.setIsHuamei("no");
                    entity.setIsQiaoXiang("yes");
                    if (obj_qx.has("cname")) {
                        entity.setCname(obj_qx.getString("cname"));
                    }
                    entity.setCode("qiaox");
                    if (fileRead_list != null && !"".equals(fileRead_list)) {
                        if (isDingYue(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                    } else {
                        entity.setIsDingYue("no");
                    }
                    qxList.add(entity);
                    dishList.add(entity);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is created even when all three files failed, so an offline screen with no
        // cache still gets an adapter over an empty list.
        dishesAdapter = new DishesAdapter(this, dishList, this, dingyue_beans);
        lv_right.setAdapter(dishesAdapter);
    }

    /**
     * which is the id of the tapped child view. position indexes dishList, so this relies on
     * dishList being the list the adapter was built on.
     */
    @Override
    public void onClick(View item, View widget, int position, int which) {
        switch (which) {
            case R.id.text:
                // 点击item事件
                String dingyue_isCity = "";
                String dingyue_isHuaMei = "";
                String dingyue_isQiaoXiang = "";
                String dingyue_code = "";
                // All values sent to MainActivity are read from the entry at position in dishList.
                String dingyue_str = dishList.get(position).getName();
                String dingyue_picture = dishList.get(position).getPicture();
                String dingyue_url = dishList.get(position).getUrl();
                String dingyue_cname = dishList.get(position).getCname();
                String type = dishList.get(position).parentname;
                if ("地方".equals(type)) {
                    dingyue_isCity = "yes";
                    dingyue_isHuaMei = "no";
                    dingyue_isQiaoXiang = "no";
                    dingyue_code = "difang";
                } else if ("华媒".equals(type)) {
                    dingyue_isCity = "no";
                    dingyue_isHuaMei = "yes";
                    dingyue_isQiaoXiang = "no";
                    dingyue_code = "huamei";
                } else if ("侨乡".equals(type)) {
                    dingyue_isCity = "no";
                    dingyue_isHuaMei = "no";
                    dingyue_isQiaoXiang = "yes";
                    dingyue_code = "qiaox";
                }
                // The stored start-page name, or main when none is set; the comparison is by name
                // only.
                String shouye = (String) SharePreferences.getUserInfo(activity,
                        "shouye_name", "main");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("shouye", dingyue_str);
                intent.putExtra("shouye_picture", dingyue_picture);
                intent.putExtra("shouye_url", dingyue_url);
                intent.putExtra("shouye_isCity", dingyue_isCity);
                intent.putExtra("shouye_isHuaMei", dingyue_isHuaMei);
                intent.putExtra("shouye_isQiaoXiang", dingyue_isQiaoXiang);
                intent.putExtra("shouye_cname", dingyue_cname);
                intent.putExtra("shouye_code", dingyue_code);
                intent.putExtra("source_intent", "1");
                // Example: if the stored start page is the tapped site, is_shouye is yes and this
                // activity also finishes after starting MainActivity. For any other site the
                // activity stays in the back stack.
                if (dingyue_str.equals(shouye)) {
                    intent.putExtra("is_shouye", "yes");
                } else {
                    intent.putExtra("is_shouye", "no");
                }
                startActivity(intent);
                if (dingyue_str.equals(shouye)) {
                    finish();
                }

                break;
            case R.id.dingyue:
                // hasdingyue is stored as the text false or true. It is set to true before the
                // dialog appears, so the hint shows only on the first subscribe tap; the
                // subscription itself is still toggled by dingyue_add_move below.
                String isFirst = (String) SharePreferences.getUserInfo(this,
                        "hasdingyue", "false");
                if ("false".equals(isFirst)) {
                    SharePreferences.putUserInfo(this, "hasdingyue", "true");
                    showFirstDialog();
                }
                // 点击订阅的+号
                dingyue_add_move(position, widget);

                break;
            case R.id.shouye:
                // The tapped widget is disabled so repeated taps cannot stack dialogs. The
                // dialog's cancel and close buttons, or setShouYe after confirming, make it
                // clickable again.
                widget.setClickable(false);
                // 显示定制为首页的弹框
                showDingzhiDialog(position, widget);
                break;
            default:
                break;
        }
    }

    /**
     * 第一次点击订阅时的弹框
     */
    private void showFirstDialog() {
        // Builds the dialog only while none exists; the cancel button resets the field to null, so
        // a dismissed instance is not reused.
        if (todingyueDialog == null) {
            todingyueDialog = new AlertDialog.Builder(activity).create();
            // Shown before its window content is replaced, because an AlertDialog installs its own
            // layout when first shown and would otherwise cover the custom one.
            todingyueDialog.show();
            Window view = todingyueDialog.getWindow();
            view.setContentView(R.layout.dialog_dingyue_first);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (todingyueDialog != null) {
                        todingyueDialog.dismiss();
                        todingyueDialog = null;
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            todingyueDialog.show();
        }
    }

    /**
     * 定制为首页的弹框;
     *
     * @param widget 将这个widget设置为可点击的
     */
    private void showDingzhiDialog(final int position, final View widget) {
        // Nothing happens while a start-page dialog is already open. Each closing path nulls the
        // field, so the next tap builds a fresh dialog bound to the new position and widget.
        if (toDeleteDialog == null) {
            toDeleteDialog = new AlertDialog.Builder(activity).create();
            toDeleteDialog.show();
            Window view = toDeleteDialog.getWindow();

            view.setContentView(R.layout.dialog_zhandian_delete);
            TextView shuoming = (TextView) view
                    .findViewById(R.id.version_shuoming);
            Button btn_update = (Button) view.findViewById(R.id.btn_update);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            ImageView close = (ImageView) view.findViewById(R.id.close);

            // The message and confirm label depend on whether the tapped site is already the start
            // page: a different site is offered 定制, the same site is offered 取消定制.
            String shouye = (String) SharePreferences.getUserInfo(this,
                    "shouye_name", "main");
            if (!shouye.equals(dishList.get(position).getName())) {
                shuoming.setText("您选择" + dishList.get(position).getName()
                        + "站点作为首页，启动客户端会直接进入此站点界面，是否定制？");
                btn_update.setText("定制");
            } else {
                shuoming.setText("您取消" + dishList.get(position).getName()
                        + "站点作为首页，启动客户端会直接进入主站点界面，是否取消定制？");
                btn_update.setText("取消定制");
            }

            btn_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // setShouYe performs the toggle the label described and re-enables the widget.
                    setShouYe(position, widget);
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            toDeleteDialog.show();
        }
    }

    /**
     * 点击定制为首页
     *
     * @param positon
     */
    private void setShouYe(int positon, View widget) {
        // Toggles the start page. Tapping the current start page resets the name to main and
        // blanks the other seven keys; any other site overwrites all eight keys with its own
        // values.
        String shouye = (String) SharePreferences.getUserInfo(this,
                "shouye_name", "main");
        if (shouye.equals(dishList.get(positon).getName())) {
            SharePreferences.putUserInfo(this, "shouye_name", "main");
            SharePreferences.putUserInfo(this, "shouye_picture", "");
            SharePreferences.putUserInfo(this, "shouye_url", "");
            SharePreferences.putUserInfo(this, "shouye_isCity", "");
            SharePreferences.putUserInfo(this, "shouye_isHuaMei", "");
            SharePreferences.putUserInfo(this, "shouye_isQiaoXiang", "");
            SharePreferences.putUserInfo(this, "shouye_cname", "");
            SharePreferences.putUserInfo(this, "shouye_code", "");
        } else {
            // All eight values come from the same entry, so this branch never stores a start page
            // that mixes fields of two sites.
            SharePreferences.putUserInfo(this, "shouye_name", dishList.get(positon)
                    .getName());
            SharePreferences.putUserInfo(this, "shouye_picture", dishList.get(positon)
                    .getPicture());
            SharePreferences.putUserInfo(this, "shouye_url", dishList.get(positon)
                    .getUrl());
            SharePreferences.putUserInfo(this, "shouye_isCity", dishList.get(positon)
                    .getIsCity());
            SharePreferences.putUserInfo(this, "shouye_isHuaMei", dishList.get(positon)
                    .getIsHuamei());
            SharePreferences.putUserInfo(this, "shouye_isQiaoXiang", dishList.get(positon)
                    .getIsQiaoXiang());
            SharePreferences.putUserInfo(this, "shouye_cname", dishList.get(positon)
                    .getCname());
            SharePreferences.putUserInfo(this, "shouye_code", dishList.get(positon)
                    .getCode());
        }

        // dishesAdapter stays null until the cached lists are read or all three channel requests
        // have succeeded.
        dishesAdapter.notifyDataSetChanged();
        // Re-enabled here because the shouye branch of onClick disabled it before the dialog
        // opened.
        widget.setClickable(true);
    }

    /**
     * 点击订阅事件
     *
     * @param positon
     */
    private void dingyue_add_move(int positon, View widget) {
        // The toggle is decided by name: if a subscribed entry has the same name, the site is
        // removed; otherwise a new entry is prepended.
        String dingyue_str = dishList.get(positon).getName();

        // With empty file text there is nothing to search, so the tap always subscribes.
        if (fileRead_list != null && !"".equals(fileRead_list)) {
            if (isDingYue(dingyue_str)) {
                // 当预读文件已包含此站点时
                // 删除此站点数据
                if (dingyue_beans != null && dingyue_beans.size() != 0) {
                    // An Iterator is used so entries can be removed during the scan without a
                    // ConcurrentModificationException; every entry with the same name is dropped,
                    // not just the first.
                    Iterator<DishBean> it = dingyue_beans.iterator();
                    while (it.hasNext()) {
                        DishBean temp = it.next();
                        if (dishList.get(positon).getName().equals(temp.getName())) {
                            it.remove();
                        }
                    }
                    // Only the tapped entry's flag changes. The file is then rewritten from
                    // dingyue_beans and read back, so fileRead_list matches what was written.
                    dishList.get(positon).setIsDingYue("no");
                    // 重新写入到文件中
                    String collect_json_list = Utils
                            .changeArrayDateToJson_dy(dingyue_beans);
                    // 将json数据写入到文件中
                    FileUtilCache.writeNewsFile(this,
                            "zhandian_dy_json.txt",
                            collect_json_list);
                    // 重新读出
                    fileRead_list = FileUtilCache.readNewsFile(this,
                            "zhandian_dy_json.txt");
                }

            } else {
                // The eight fields are passed in the constructor's order: cname, code, picture,
                // name, url, isCity, isHuamei, isQiaoXiang. Most are strings, so swapping two
                // arguments would compile and silently mix the fields up.
                DishBean bean1 = new DishBean(dishList.get(positon).getCname(),
                        dishList.get(positon).getCode(), dishList.get(positon)
                        .getPicture(), dishList.get(positon).getName(),
                        dishList.get(positon).getUrl(), dishList.get(positon)
                        .getIsCity(), dishList.get(positon).getIsHuamei(),
                        dishList.get(positon).getIsQiaoXiang());

                if (dingyue_beans == null) {
                    dingyue_beans = new ArrayList<DishBean>();
                }
                // Inserted at index 0, so the newest subscription comes first in the file and in
                // the upload.
                dingyue_beans.add(0, bean1);
                dishList.get(positon).setIsDingYue("yes");
                // 重新写入到文件中
                String download_json = Utils
                        .changeArrayDateToJson_dy(dingyue_beans);

                // 将json数据写入到文件中
                FileUtilCache.writeNewsFile(this,
                        "zhandian_dy_json.txt",
                        download_json);
                // 重新读出
                fileRead_list = FileUtilCache.readNewsFile(this,
                        "zhandian_dy_json.txt");

            }
        } else {
            // Same subscribe path as above, taken when no subscription file text has been read
            // yet.
            DishBean bean1 = new DishBean(dishList.get(positon).getCname(),
                    dishList.get(positon).getCode(), dishList.get(positon)
                    .getPicture(), dishList.get(positon).getName(),
                    dishList.get(positon).getUrl(), dishList.get(positon)
                    .getIsCity(), dishList.get(positon).getIsHuamei(),
                    dishList.get(positon).getIsQiaoXiang());
            if (dingyue_beans == null) {
                dingyue_beans = new ArrayList<DishBean>();
            }
            dingyue_beans.add(0, bean1);
            dishList.get(positon).setIsDingYue("yes");
            // 重新写入到文件中
            String download_json = Utils
                    .changeArrayDateToJson_dy(dingyue_beans);

            // 将json数据写入到文件中
            FileUtilCache.writeNewsFile(this,
                    "zhandian_dy_json.txt",
                    download_json);
            // 重新读出
            fileRead_list = FileUtilCache.readNewsFile(this,
                    "zhandian_dy_json.txt");
        }

        // Refreshes the rows so the flipped isDingYue flag is drawn.
        dishesAdapter.notifyDataSetChanged();

    }

    /**
     * Whether a subscribed entry has exactly this name.
     */
    private boolean isDingYue(String name) {
        // A linear scan with exact, case-sensitive matching. An empty list returns false; a null
        // name throws NullPointerException as soon as the list has an entry.
        for (DishBean bean : dingyue_beans) {
            if (name.equals(bean.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a footer when the screen is taller than ten 50dp rows plus the status bar and 20dp.
     * Example at density 3.0 on a 1920 px screen with a 75 px status bar: 1920 - 1500 - 75 - 60 =
     * 285, so a 285 px footer is added. A result of 0 or less adds none.
     */
    private void isAddFooter() {
        int screenHeight = getScreenHeight();
        int lastCateItemHeight = 10 * dip2px(50);
        int indexHeight = screenHeight - lastCateItemHeight - statusBarHeight
                - dip2px(20);
        if (indexHeight > 0) {
            footerView = LayoutInflater.from(this).inflate(R.layout.footerview,
                    null, false);
            tv_footer = (TextView) footerView.findViewById(R.id.tv_footer);
            setFooterLayoutParam(indexHeight);
            // Added as not selectable, so taps on the spacer do not act as a row.
            lv_right.addFooterView(footerView, null, false);
        }

    }

    private void setFooterLayoutParam(int value) {
        // The cast requires tv_footer's parent in footerview to be a LinearLayout; the height is
        // applied through its layout params.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_footer
                .getLayoutParams();
        linearParams.height = value;
        tv_footer.setLayoutParams(linearParams);

    }

    /**
     * The order matters. getDYList must fill fileRead_list and dingyue_beans before entries are
     * built, because each entry's isDingYue flag is computed from them. dingyue_beans is cleared
     * first so a reload does not append the file's entries a second time.
     */
    private void getNetList() {
        dingyue_beans.clear();
        // 先解析已订阅文件中的数据，再按网络状态加载栏目
        getDYList();
        // The two paths differ in timing: the offline path sets the adapter immediately, while the
        // online path sets it only after all three requests return.
        net_state = NetUtil.getNetworkState(this);
        if (net_state == 0) {

            noNetDishData();
        } else {
            initDishData();
        }
    }

    /**
     * 获取已订阅的列表
     */
    private void getDYList() {
        // Without a logged-in user the list is emptied before the file is read; with one, the
        // file's entries are read on top of whatever the list already holds.
        if (userid == null || "".equals(userid) || "null".equals(userid)) {
            dingyue_beans.clear();
        }
        // Kept as raw text; the membership checks elsewhere test it for emptiness only.
        fileRead_list = FileUtilCache.readNewsFile(this,
                "zhandian_dy_json.txt");
        // 如果文件存在，则把数据赋值上去，不为空
        if (fileRead_list != null && !"".equals(fileRead_list)) {

            try {
                // The file is expected to hold an object with a data array. A missing data key
                // leaves the list untouched, and a JSONException stops parsing at that element
                // while entries added before it are kept.
                JSONObject object_cache = NBSJSONObjectInstrumentation.init(
                        fileRead_list);
                if (object_cache.has("data")) {
                    JSONArray arr_data = object_cache.getJSONArray("data");
                    if (arr_data.length() > 0) {
                        for (int i = 0; i < arr_data.length(); i++) {
                            JSONObject object_file = (JSONObject) arr_data
                                    .get(i);
                            DishBean entity = new DishBean();
                            // Each field is optional; a missing one keeps whatever DishBean starts
                            // with.
                            if (object_file.has("name")) {
                                entity.setName(object_file.getString("name"));
                            }
                            if (object_file.has("picture")) {
                                entity.setPicture(object_file
                                        .getString("picture"));
                            }
                            if (object_file.has("isCity")) {
                                entity.setIsCity(object_file
                                        .getString("isCity"));
                            }
                            if (object_file.has("isHuamei")) {
                                entity.setIsHuamei(object_file
                                        .getString("isHuamei"));
                            }
                            if (object_file.has("isQiaoXiang")) {
                                entity.setIsQiaoXiang(object_file
                                        .getString("isQiaoXiang"));
                            }
                            if (object_file.has("cname")) {
                                entity.setCname(object_file
                                        .getString("cname"));
                            }
                            if (object_file.has("code")) {
                                entity.setCode(object_file
                                        .getString("code"));
                            }
                            // canadd ends false only if one of the first count entries has the
                            // same name; the loop breaks on a match. Example with count 2 and list
                            // [A, B]: a parsed B is skipped and a parsed C is appended.
                            boolean canadd = true;
                            Log.e("之前的个数", count + "***");
                            if (count > 0) {
                                for (int j = 0; j < count; j++) {
                                    if (entity.getName()
                                            .equals(dingyue_beans.get(j)
                                                    .getName())) {
                                        canadd = false;
                                        break;
                                    } else {
                                        canadd = true;
                                    }
                                }
                                Log.e("获取站点本地>0", canadd + "***");
                                if (canadd) {
                                    dingyue_beans.add(entity);
                                }
                                Log.e("获取站点本地dingyue_beans22", dingyue_beans.toString() + "***");
                            } else {
                                // With count 0 each entry is appended without a duplicate check,
                                // so a file listing a name twice yields two entries.
                                Log.e("获取站点本地<0", canadd + "***");
                                dingyue_beans.add(entity);
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取整个json的栏目，地方，侨乡，华媒
     */
    private void initDishData() {

        // The three channel requests are chained: 华媒 is requested only after the 地方 response has
        // been handled, and 侨乡 only after 华媒, which keeps dishList in category order. A failure
        // callback, or an exception while parsing, ends the chain before the next request.
        XutilsRequestUtil.requestParamsData(
                AppConstant.ZXS_NEWS_AREA_CHANNEL_URL,
                new CallBackResponseContent() {

                    @Override
                    public void getResponseContent(String result)
                            throws Exception {
                        JSONArray arr_data = NBSJSONObjectInstrumentation.init(
                                result).getJSONArray("data");
                        if (arr_data.length() > 0) {
                            for (int i = 0; i < arr_data.length(); i++) {
                                JSONObject object = arr_data.getJSONObject(i);
                                DishBean entity = new DishBean();
                                entity.setName(object.getString("name"));
                                if (object.has("logo")) {
                                    entity.setPicture(object.getString("logo"));
                                }
                                entity.setId(i + 1);
                                entity.setOrderId(i + 1);
                                entity.setSelected(3);
                                entity.parent_id = 0;
                                entity.parentname = "地方";
                                entity.setIsCity("yes");
                                entity.setIsHuamei("no");
                                entity.setIsQiaoXiang("no");
                                // As in the cached path, a 地方 item without cpt throws and ends
                                // this callback, so 华媒 and 侨乡 are not requested.
                                entity.setCpt(object.getString("cpt"));
                                if (object.has("cname")) {
                                    entity.setCname(object.getString("cname"));
                                }
                                entity.setCode("difang");
                                if (fileRead_list != null
                                        && !"".equals(fileRead_list)) {
                                    if (isDingYue(entity.getName())) {
                                        entity.setIsDingYue("yes");
                                    } else {
                                        entity.setIsDingYue("no");
                                    }
                                } else {
                                    entity.setIsDingYue("no");
                                }
                                dishList.add(entity);
                            }
                            // The raw response is cached for noNetDishData only when it has at
                            // least one item, so an empty response keeps the previous cache.
                            FileUtilCache.writeNewsFile(activity, "area.txt",
                                    result);

                        }
                        XutilsRequestUtil.requestParamsData(
                                AppConstant.ZXS_NEWS_HUAMEI_CHANNEL_URL,
                                new CallBackResponseContent() {

                                    @Override
                                    public void getResponseContent(
                                            String result) throws Exception {
                                        JSONArray arr_data = NBSJSONObjectInstrumentation.init(
                                                result)
                                                .getJSONArray("data");
                                        if (arr_data.length() > 0) {
                                            for (int i = 0; i < arr_data
                                                    .length(); i++) {
                                                JSONObject obj = arr_data
                                                        .getJSONObject(i);
                                                DishBean entity = new DishBean();
                                                entity.setName(obj
                                                        .getString("name"));
                                                if (obj.has("logo")) {
                                                    entity.setPicture(obj
                                                            .getString("logo"));
                                                }
                                                entity.setId(i + 1);
                                                entity.setOrderId(i + 1);
                                                entity.setSelected(4);
                                                entity.parent_id = 1;
                                                entity.parentname = "华媒";
                                                entity.setIsCity("no");
                                                entity.setIsHuamei("yes");
                                                entity.setIsQiaoXiang("no");
                                                if (obj.has("cname")) {
                                                    entity.setCname(obj
                                                            .getString("cname"));
                                                }
                                                entity.setCode("huamei");
                                                if (fileRead_list != null
                                                        && !"".equals(fileRead_list)) {
                                                    if (isDingYue(entity.getName())) {
                                                        entity.setIsDingYue("yes");
                                                    } else {
                                                        entity.setIsDingYue("no");
                                                    }
                                                } else {
                                                    entity.setIsDingYue("no");
                                                }
                                                dishList.add(entity);
                                            }
                                            // Cached as huamei.txt for the offline path, under the
                                            // same non-empty rule.
                                            FileUtilCache.writeNewsFile(
                                                    activity,
                                                    "huamei.txt", result);

                                        }
                                        // 侨乡
                                        XutilsRequestUtil.requestParamsData(
                                                AppConstant.ZXS_NEWS_QIAOXIANG_CHANNEL_URL,
                                                new CallBackResponseContent() {

                                                    @Override
                                                    public void getResponseContent(
                                                            String result)
                                                            throws Exception {
                                                        JSONArray arr_data = NBSJSONObjectInstrumentation.init(
                                                                result)
                                                                .getJSONArray(
                                                                        "data");
                                                        if (arr_data.length() > 0) {
                                                            for (int i = 0; i < arr_data
                                                                    .length(); i++) {
                                                                JSONObject obj = arr_data
                                                                        .getJSONObject(i);
                                                                DishBean entity = new DishBean();
                                                                entity.setName(obj
                                                                        .getString("name"));
                                                                if (obj.has("logo")) {
                                                                    entity.setPicture(obj
                                                                            .getString("logo"));
                                                                }
                                                                entity.setId(i + 1);
                                                                entity.setOrderId(i + 1);
                                                                entity.setSelected(5);
                                                                entity.parent_id = 2;
                                                                entity.parentname = "侨乡";
                                                                entity.setIsCity("no");
                                                                entity.setIsHuamei("no");
                                                                entity.setIsQiaoXiang("yes");
                                                                if (obj.has("cname")) {
                                                                    entity.setCname(obj
                                                                            .getString("cname"));
                                                                }
                                                                entity.setCode("qiaox");
                                                                if (fileRead_list != null
                                                                        && !"".equals(fileRead_list)) {
                                                                    if (isDingYue(entity.getName())) {
                                                                        entity.setIsDingYue("yes");
                                                                    } else {
                                                                        entity.setIsDingYue("no");
                                                                    }
                                                                } else {
                                                                    entity.setIsDingYue("no");
                                                                }
                                                                dishList.add(entity);
                                                            }
                                                            FileUtilCache.writeNewsFile(activity, "qiaox.txt", result);
                                                        }
                                                        // Only this last success creates and sets the
                                                        // adapter, after all three categories are in
                                                        // dishList.
                                                        dishesAdapter = new DishesAdapter(
                                                                ZhanDian_DY_MoreActivity1.this,
                                                                dishList,
                                                                ZhanDian_DY_MoreActivity1.this, dingyue_beans);
                                                        lv_right
                                                                .setAdapter(dishesAdapter);
                                                    }

                                                    // Failures of the 华媒 and 侨乡 requests are ignored, so
                                                    // the right list gets no adapter on those paths.
                                                    @Override
                                                    public void getFailContent(
                                                            String result) {

                                                    }
                                                });

                                    }

                                    @Override
                                    public void getFailContent(String result) {

                                    }
                                });

                    }

                    @Override
                    public void getFailContent(String result) {
                        // Only the 地方 failure is logged.
                        Log.e("ERROR", "地方请求没有成功");
                    }
                });

    }

    // 根据左侧listview 初始化数据源
    private List<CategoryBean> initCateData() {
        // Ids 0, 1, 2 must match the parent_id values given to entries and must equal the list
        // index, because getCateId and onItemClick depend on both. The first category starts out
        // selected.
        List<CategoryBean> categoryBeanList = new ArrayList<CategoryBean>();
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.id = 0;
        categoryBean.name = "地方";
        categoryBean.isSelected = true;
        categoryBeanList.add(categoryBean);

        categoryBean = new CategoryBean();
        categoryBean.id = 1;
        categoryBean.name = "华媒";
        categoryBean.isSelected = false;
        categoryBeanList.add(categoryBean);

        categoryBean = new CategoryBean();
        categoryBean.id = 2;
        categoryBean.name = "侨乡";
        categoryBean.isSelected = false;
        categoryBeanList.add(categoryBean);

        return categoryBeanList;
    }

    // 左侧
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Scrolls the right list to the first entry whose parent_id equals the category id.
        // Example with 12 地方 entries loaded: tapping 华媒 selects position 12. If the category has
        // no entries the list does not move, but the left highlight still changes.
        CategoryBean categoryBean = cateList.get(position);

        for (int i = 0; i < dishList.size(); i++) {
            DishBean dishBean = dishList.get(i);
            if (categoryBean.id == dishBean.parent_id) {
                lv_right.setSelection(i);
                break;
            }
        }
        notifyLeftAdapter(position);
        NBSEventTraceEngine.onItemClickExit();
    }

    // 右侧
    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header,
                              int itemPosition, long headerId, boolean currentlySticky) {

    }

    @Override
    @TargetApi(11)
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l,
                                            View header, int offset) {
        // setAlpha exists from API 11. Example: a 100 px header at offset 40 gets alpha 1 - 40/100
        // = 0.6.
        if (fadeHeader && Build.VERSION.SDK_INT >= 11) {
            header.setAlpha(1.0f - (offset / (float) header.getMeasuredHeight()));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l,
                                      View header, int itemPosition, long headerId) {
        // Returns early for callbacks that arrive before any list has loaded.
        if (dishList == null || dishList.size() == 0) {
            return;
        }
        // itemPosition is used as an index into dishList, which holds because the adapter is built
        // on that list.
        DishBean dishBean = dishList.get(itemPosition);
        long id = dishBean.parent_id;//右侧点击的要和左侧联动

        // Maps the category id back to its left row. The result is -1 only when no category has
        // that id, and then the left pane is left alone.
        int position = getCateId(id);
        if (position != -1) {
            lv_left.setSelection(position);
            notifyLeftAdapter(position);
        }
    }

    /**
     * Clears every flag before setting one, so exactly one category is highlighted; position must
     * be 0 to 2, or get throws IndexOutOfBoundsException.
     */
    private void notifyLeftAdapter(int position) {
        for (CategoryBean categoryBean : cateList) {
            categoryBean.isSelected = false;
        }

        cateList.get(position).isSelected = true;

        cateAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search by id that returns the first matching index or -1. With ids 0, 1, 2 at indices
     * 0, 1, 2, id 1 gives 1.
     */
    private int getCateId(long id) {
        int position = -1;
        for (int i = 0; i < cateList.size(); i++) {
            if (id == cateList.get(i).id) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read on focus change, after the window has been laid out; before the first call
        // statusBarHeight stays 0.
        statusBarHeight = getStatusBarHeight(this);
    }

    @TargetApi(3)
    private int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        // frame.top is the distance from the screen top to the visible area and is used as the
        // status bar height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    @SuppressWarnings("deprecation")
    private int getScreenHeight() {
        WindowManager wm = getWindowManager();
        // Display height in pixels from the deprecated Display.getHeight.
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 50dp gives 50 * 2.0 + 0.5 = 100.5, truncated to
     * 100; at density 1.5, 25dp gives 37.5 + 0.5 = 38.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when MainActivity is opened or the screen finishes, so
        // each visit by a logged-in user ends by posting the subscribed list. The check is the
        // reverse of the logged-out test in getDYList.
        if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
            // 有用户并登陆的情况下
            String upload_json = Utils
                    .changeArrayDateToJson_dy_upload(dingyue_beans);
            // The whole list goes in one json body field next to the user id, so each upload
            // carries the complete set rather than the changes.
            RequestParams params = new RequestParams();
            params.addBodyParameter("user", userid);
            params.addBodyParameter("json", upload_json);
            XutilsRequestUtil.requestParamsData(params, upload_url,
                    new CallBackResponseContent() {

                        @Override
                        public void getResponseContent(String result)
                                throws Exception {
                            JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                            // msgcode 0 counts as success and shows nothing; any other code shows
                            // the server's message as a toast, and a failed request is ignored.
                            if ("0".equals(obj.getString("msgcode"))) {

                            } else {
                                ToastFactory.getToast(
                                        ZhanDian_DY_MoreActivity1.this,
                                        obj.getString("message")).show();
                            }

                        }

                        @Override
                        public void getFailContent(String result) {

                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the back arrow is registered with this listener. It closes the screen, which also
        // triggers the upload in onPause.
        switch (v.getId()) {
            case R.id.onback:

                finish();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
