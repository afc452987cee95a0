/*
 * Builds the station list screen: a left list of three categories and a right list that shows the
 * entries of one category. Each entry can be opened, subscribed or unsubscribed, or set as the
 * home station. On creation it rebuilds the subscription list from zhandian_dy_json.txt, fills the
 * category lists from the cached area.txt, huamei.txt and qiaox.txt, and binds the right list. It
 * then refreshes those caches through three chained network requests. Subscriptions live in
 * dingyue_beans and are written back to the subscription file after each change, while the home
 * station is kept in SharePreferences under the shouye_* keys. Changes are posted as EventBus
 * events that this fragment also handles, reloading its lists from the files.
 */
package com.calbedor.bj.zxs.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.adapter.ZhanDianMoreAdapterNew;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.ListItemClickHelp;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.StickyListHeadersListView;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.CateAdapterNew;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.CategoryBean;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.DishBean;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.DishesAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the row-action callback (ListItemClickHelp) for the right-list adapters, as the left
 * list's item listener and as the click listener for the header views. All of these read
 * currentPosition to find which category list a position belongs to.
 */
@NBSInstrumented
public class ZhanDianListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener, ListItemClickHelp, View.OnClickListener {

    /**
     * Right-hand list. Its adapter is replaced whenever the shown category changes or the third
     * network response arrives.
     */
    private ListView lv_right;


    /**
     * When true, onStickyHeaderOffsetChanged fades a sticky header as it is pushed out.
     */
    private boolean fadeHeader = true;

    /**
     * Category shown on the right: 0 for area entries, 1 for huamei entries, 2 for qiaox entries.
     * These are the same numbers as the left CategoryBean ids and each entry's parent_id, and
     * every row callback uses them to pick the list it indexes.
     */
    private int currentPosition = 0;
    /**
     * Combined list of every parsed entry: area entries first, then huamei entries in response
     * order (not grouped), then qiaox entries. onStickyHeaderChanged indexes it with an item
     * position.
     */
    private List<DishBean> dishList = new ArrayList<DishBean>();
    private List<DishBean> areaList = new ArrayList<DishBean>();
    /**
     * Huamei entries grouped by continent code. These lists are cleared and refilled in place and
     * never reassigned, so any holder of the reference sees new contents after a reparse.
     */
    private List<DishBean> hmList = new ArrayList<DishBean>();
    /**
     * Staging lists, one per continent code, used only while parsing. They are emptied at the
     * start of each parse and then appended to hmList in a fixed order.
     */
    private List<DishBean> hmList_oz = new ArrayList<DishBean>();
    private List<DishBean> hmList_nmz = new ArrayList<DishBean>();
    private List<DishBean> hmList_yz = new ArrayList<DishBean>();
    private List<DishBean> hmList_bmz = new ArrayList<DishBean>();
    private List<DishBean> hmList_fz = new ArrayList<DishBean>();
    private List<DishBean> hmList_dyz = new ArrayList<DishBean>();
    private List<DishBean> hmList_njz = new ArrayList<DishBean>();
    private List<DishBean> qxList = new ArrayList<DishBean>();
    /**
     * In-memory subscription list, newest first, mirrored to zhandian_dy_json.txt after each
     * change and handed to every right-list adapter. It is reassigned only when null, so the
     * adapters and this fragment keep sharing one list.
     */
    private ArrayList<DishBean> dingyue_beans = new ArrayList<DishBean>();

    private ZhanDianMoreAdapterNew areaAdapter;
    private ZhanDianMoreAdapterNew hmAdapter;
    private ZhanDianMoreAdapterNew qxAdapter;
    /**
     * Non-null while the home-station dialog exists. showDingzhiDialog does nothing until it is
     * cleared again.
     */
    private AlertDialog toDeleteDialog;
    /**
     * Non-null while the first-subscription hint exists. It is cleared only by that dialog's
     * cancel button.
     */
    private AlertDialog todingyueDialog;
    private String upload_url;
    private String get_dingyue;
    /**
     * Raw text of the subscription file as last read. The parsers mark an entry subscribed when
     * its name occurs anywhere in this text.
     */
    private String fileRead_list;
    private int net_state;
    private ImageView onback;
    private String userid;
    private String shouye_name;
    /**
     * Text style from SharePreferences, either jian or fan, which chooses between the two sets of
     * string resources.
     */
    private String textfont;
    /**
     * Upper bound for the duplicate check in getDYList. At 0 that check is skipped.
     */
    private int count;
    /**
     * This field has the same name as its class. Used as an expression inside this class, the name
     * refers to the field, which obscures the type; after new only a type can appear, so there it
     * names the class.
     */
    private CateAdapterNew CateAdapterNew;
    /**
     * Left-list categories, rebuilt by each changeTextFont call. It must exist before
     * notifyLeftAdapter or getCateId is used.
     */
    private List<CategoryBean> cateList;
    private DishesAdapter dishesAdapter;
    private ListView lv_left;
    private TextView detail_title;
    private TextView goto_dy;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDestroy. From here on, the @Subscribe handlers receive
        // events, including the ones this fragment posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhandian_main_new, container, false);
        // Home station name, defaulting to "main" when none is stored.
        shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        upload_url = "http://dw.subscribe.example/service/setSubscribeList.json";
        get_dingyue = "http://dw.subscribe.example/service/getSubscribeList.json";
        userid = (String) SharePreferences.getUserId(activity, "");
        userid = "";

        onback = (ImageView) view.findViewById(R.id.onback);
        onback.setVisibility(View.GONE);
        onback.setOnClickListener(this);
        detail_title = (TextView) view.findViewById(R.id.detail_title);

        goto_dy = (TextView) view.findViewById(R.id.goto_dy);
        // The subscriptions shortcut is shown, and its tap is handled in onClick(View).
        goto_dy.setVisibility(View.VISIBLE);
        goto_dy.setOnClickListener(this);

        lv_left = (ListView) view.findViewById(R.id.lv_left);
        lv_right = (ListView) view.findViewById(R.id.list);
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Runs after lv_right is found, because noNetDishData sets that list's adapter directly.
        getNetList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // changeTextFont runs on every resume, so the category list is rebuilt and the labels
        // follow any text-style change made while paused.
        changeTextFont();
        checkPermission();
    }

    /**
     * Only warns with a toast, on every resume while the check fails; it never requests the
     * permissions. From API 23, both read and write are checked at runtime. Below that, only the
     * write permission is checked, against the package "com.bribevan.mc.activity".
     */
    private void checkPermission() {
        // 判断系统版本是否为6.0及以上
        if (Build.VERSION.SDK_INT >= 23) {
            // 检查读写存储权限
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastFactory.getToast(activity, "您没有开启读取内存的权限,可能影响某些操作!").show();
            }
        } else {
            // 检测权限是否可用
            boolean hasPermissionStorage = activity.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.bribevan.mc.activity") == PackageManager.PERMISSION_GRANTED;
            if (!hasPermissionStorage) {
                ToastFactory.getToast(activity, "您没有开启读取内存的权限,可能影响某些操作!").show();
            }
        }
    }

    /**
     * Fills every category list from the cached JSON files and binds the right list, then starts
     * the network refresh. All lists are cleared first, so a missing or empty cache file leaves
     * that category empty. Each file must be an object whose data array holds entries with a name
     * (and, in area.txt, a cpt). A JSONException ends the parse of that one file but keeps the
     * entries already added.
     */
    private void noNetDishData() {
        dishList.clear();
        areaList.clear();
        hmList.clear();
        hmList_bmz.clear();
        hmList_dyz.clear();
        hmList_fz.clear();
        hmList_njz.clear();
        hmList_nmz.clear();
        hmList_oz.clear();
        hmList_yz.clear();
        qxList.clear();

        // Read once here. Each entry is marked subscribed when its name is a substring of this raw
        // text, not through an exact match against dingyue_beans. For example, saved text holding
        // "AB" also marks an entry named "A".
        fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
        String area_file = FileUtilCache.readNewsFile(activity, "area.txt");
        if (area_file != null && !"".equals(area_file)) {
            try {
                JSONObject obj = new JSONObject(area_file);
                JSONArray array = obj.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(object.getString("name"));
                        if (object.has("fname"))
                            entity.setFname(object.getString("fname"));
                        if (object.has("logo"))
                            entity.setPicture(object.getString("logo"));
                        // Ids and order ids are 1-based positions within this one file, so the
                        // same ids recur in each category. parent_id 0 ties the entry to left
                        // category id 0.
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(3);
                        entity.parent_id = 0;
                        entity.parentname = "地方";
                        entity.setIsCity("yes");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("no");
                        // cpt is read without a has() check, so an area entry lacking it throws
                        // and ends this file's parse at that index.
                        entity.setCpt(object.getString("cpt"));
                        if (object.has("cname"))
                            entity.setCname(object.getString("cname"));
                        entity.setCode("difang");
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        areaList.add(entity);
                        dishList.add(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String hm_file = FileUtilCache.readNewsFile(activity, "huamei.txt");
        if (hm_file != null && !"".equals(hm_file)) {
            try {
                JSONObject hm_obj = new JSONObject(hm_file);
                JSONArray array = hm_obj.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_hm = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(obj_hm.getString("name"));
                        if (obj_hm.has("fname"))
                            entity.setFname(obj_hm.getString("fname"));
                        if (obj_hm.has("logo"))
                            entity.setPicture(obj_hm.getString("logo"));
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(4);
                        // parent_id 1 ties these entries to left category id 1.
                        entity.parent_id = 1;
                        entity.parentname = "华媒";
                        entity.setIsCity("no");
                        entity.setIsHuamei("yes");
                        entity.setIsQiaoXiang("no");
                        if (obj_hm.has("cname"))
                            entity.setCname(obj_hm.getString("cname"));
                        if (obj_hm.has("cpt"))
                            entity.setCpt(obj_hm.getString("cpt"));
                        entity.setCode("huamei");
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        if (obj_hm.has("continent"))
                            entity.setContinent(obj_hm.getString("continent"));
                        // Entries are grouped by continent code. An entry with no continent, or
                        // with any other code, is still added to dishList but to none of the
                        // staging lists, so it never reaches hmList.
                        if ("bmz".equals(entity.getContinent())) {
                            hmList_bmz.add(entity);
                        } else if ("dyz".equals(entity.getContinent())) {
                            hmList_dyz.add(entity);
                        } else if ("fz".equals(entity.getContinent())) {
                            hmList_fz.add(entity);
                        } else if ("njz".equals(entity.getContinent())) {
                            hmList_njz.add(entity);
                        } else if ("nmz".equals(entity.getContinent())) {
                            hmList_nmz.add(entity);
                        } else if ("oz".equals(entity.getContinent())) {
                            hmList_oz.add(entity);
                        } else if ("yz".equals(entity.getContinent())) {
                            hmList_yz.add(entity);
                        }
                        dishList.add(entity);
                    }
                    // hmList takes the groups in the fixed order bmz, dyz, fz, njz, nmz, oz, yz
                    // and keeps the file order within each group. For example, continents oz, bmz,
                    // oz become the bmz entry followed by both oz entries.
                    hmList.addAll(hmList_bmz);
                    hmList.addAll(hmList_dyz);
                    hmList.addAll(hmList_fz);
                    hmList.addAll(hmList_njz);
                    hmList.addAll(hmList_nmz);
                    hmList.addAll(hmList_oz);
                    hmList.addAll(hmList_yz);
                }
                Log.e("获取华媒列表111", hmList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String qx_file = FileUtilCache.readNewsFile(activity, "qiaox.txt");
        if (qx_file != null && !"".equals(qx_file)) {
            try {
                JSONObject qx_obj = new JSONObject(qx_file);
                JSONArray array = qx_obj.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_qx = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(obj_qx.getString("name"));
                        if (obj_qx.has("fname"))
                            entity.setFname(obj_qx.getString("fname"));
                        if (obj_qx.has("logo"))
                            entity.setPicture(obj_qx.getString("logo"));
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(4);
                        // parent_id 2 ties these entries to left category id 2.
                        entity.parent_id = 2;
                        entity.parentname = "侨乡";
                        entity.setIsCity("no");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("yes");
                        if (obj_qx.has("cname"))
                            entity.setCname(obj_qx.getString("cname"));
                        if (obj_qx.has("cpt"))
                            entity.setCpt(obj_qx.getString("cpt"));
                        entity.setCode("qiaox");
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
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
        }
        // Binds a new adapter for whichever category is shown. On first creation currentPosition
        // is 0, so the area list appears. Every adapter shares dingyue_beans with this fragment.
        if (currentPosition == 0) {
            areaAdapter = new ZhanDianMoreAdapterNew(activity, areaList, this, dingyue_beans);
            lv_right.setAdapter(areaAdapter);
            currentPosition = 0;
        } else if (currentPosition == 1) {
            hmAdapter = new ZhanDianMoreAdapterNew(activity, hmList, this, dingyue_beans);
            lv_right.setAdapter(hmAdapter);
            currentPosition = 1;
        } else if (currentPosition == 2) {
            qxAdapter = new ZhanDianMoreAdapterNew(activity, qxList, this, dingyue_beans);
            lv_right.setAdapter(qxAdapter);
            currentPosition = 2;
        }
        // The network refresh starts only after the cached lists are bound, so the screen shows
        // data even when every request fails.
        initDishData();
    }

    /**
     * Re-parses the three cache files into the category lists without rebinding any adapter; the
     * event handlers call it. Unlike noNetDishData, each category list is cleared only when its
     * file has content, so a missing file keeps the previous entries while dishList, always
     * cleared, then lacks that category. Marks come from fileRead_list as left by the preceding
     * getDYList, which is the text read before that method rewrote the file.
     */
    private void getListData() {
        dishList.clear();

        String area_file = FileUtilCache.readNewsFile(activity, "area.txt");
        if (area_file != null && !"".equals(area_file)) {
            areaList.clear();
            try {
                JSONObject obj = new JSONObject(area_file);
                JSONArray array = obj.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(object.getString("name"));
                        if (object.has("fname"))
                            entity.setFname(object.getString("fname"));
                        if (object.has("logo"))
                            entity.setPicture(object.getString("logo"));
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(3);
                        entity.parent_id = 0;
                        entity.parentname = "地方";
                        entity.setIsCity("yes");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("no");
                        entity.setCpt(object.getString("cpt"));
                        if (object.has("cname"))
                            entity.setCname(object.getString("cname"));
                        entity.setCode("difang");
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        areaList.add(entity);
                        dishList.add(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String hm_file = FileUtilCache.readNewsFile(activity, "huamei.txt");
        if (hm_file != null && !"".equals(hm_file)) {
            // The staging lists are cleared together with hmList; otherwise the entries from the
            // last parse would be appended a second time.
            hmList.clear();
            hmList_bmz.clear();
            hmList_dyz.clear();
            hmList_fz.clear();
            hmList_njz.clear();
            hmList_nmz.clear();
            hmList_oz.clear();
            hmList_yz.clear();
            try {
                JSONObject hm_obj = new JSONObject(hm_file);
                JSONArray array = hm_obj.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_hm = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(obj_hm.getString("name"));
                        if (obj_hm.has("fname"))
                            entity.setFname(obj_hm.getString("fname"));
                        if (obj_hm.has("logo"))
                            entity.setPicture(obj_hm.getString("logo"));
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(4);
                        entity.parent_id = 1;
                        entity.parentname = "华媒";
                        entity.setIsCity("no");
                        entity.setIsHuamei("yes");
                        entity.setIsQiaoXiang("no");
                        if (obj_hm.has("cpt"))
                            entity.setCpt(obj_hm.getString("cpt"));
                        if (obj_hm.has("cname"))
                            entity.setCname(obj_hm.getString("cname"));
                        entity.setCode("huamei");
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        if (obj_hm.has("continent"))
                            entity.setContinent(obj_hm.getString("continent"));
                        if ("bmz".equals(entity.getContinent())) {
                            hmList_bmz.add(entity);
                        } else if ("dyz".equals(entity.getContinent())) {
                            hmList_dyz.add(entity);
                        } else if ("fz".equals(entity.getContinent())) {
                            hmList_fz.add(entity);
                        } else if ("njz".equals(entity.getContinent())) {
                            hmList_njz.add(entity);
                        } else if ("nmz".equals(entity.getContinent())) {
                            hmList_nmz.add(entity);
                        } else if ("oz".equals(entity.getContinent())) {
                            hmList_oz.add(entity);
                        } else if ("yz".equals(entity.getContinent())) {
                            hmList_yz.add(entity);
                        }
                        dishList.add(entity);
                    }
                    hmList.addAll(hmList_bmz);
                    hmList.addAll(hmList_dyz);
                    hmList.addAll(hmList_fz);
                    hmList.addAll(hmList_njz);
                    hmList.addAll(hmList_nmz);
                    hmList.addAll(hmList_oz);
                    hmList.addAll(hmList_yz);
                }
                Log.e("获取华媒列表222", hmList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String qx_file = FileUtilCache.readNewsFile(activity, "qiaox.txt");
        if (qx_file != null && !"".equals(qx_file)) {
            qxList.clear();
            try {
                JSONObject qx_obj = new JSONObject(qx_file);
                JSONArray array = qx_obj.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_qx = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(obj_qx.getString("name"));
                        if (obj_qx.has("fname"))
                            entity.setFname(obj_qx.getString("fname"));
                        if (obj_qx.has("logo"))
                            entity.setPicture(obj_qx.getString("logo"));
                        if (obj_qx.has("cpt"))
                            entity.setCpt(obj_qx.getString("cpt"));
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(4);
                        entity.parent_id = 2;
                        entity.parentname = "侨乡";
                        entity.setIsCity("no");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("yes");
                        if (obj_qx.has("cname"))
                            entity.setCname(obj_qx.getString("cname"));
                        entity.setCode("qiaox");
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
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
        }
    }

    /**
     * Row callback from a right-list adapter. which is the id of the tapped child view, and
     * position indexes the list of the current category, so currentPosition must match the adapter
     * that produced the click.
     */
    @Override
    public void onClick(View item, View widget, int position, int which) {
        switch (which) {
            case R.id.text:
                // If currentPosition is outside 0 to 2, these values stay empty and the Intent
                // carries empty extras.
                String dingyue_str = "";
                String dingyue_picture = "";
                String dingyue_url = "";
                String dingyue_isCity = "";
                String dingyue_isHuaMei = "";
                String dingyue_isQiaoXiang = "";
                String dingyue_cname = "";
                String dingyue_fname = "";
                String dingyue_code = "";
                String dingyue_parentname = "";
                if (currentPosition == 0) {
                    dingyue_str = areaList.get(position).getName();
                    dingyue_picture = areaList.get(position).getPicture();
                    dingyue_url = areaList.get(position).getUrl();
                    dingyue_cname = areaList.get(position).getCname();
                    dingyue_fname = areaList.get(position).getFname();
                    dingyue_parentname = areaList.get(position).parentname;
                    // The flags and code are fixed per category and match what the parsers set on
                    // these entries.
                    dingyue_isCity = "yes";
                    dingyue_isHuaMei = "no";
                    dingyue_isQiaoXiang = "no";
                    dingyue_code = "difang";
                } else if (currentPosition == 1) {
                    dingyue_str = hmList.get(position).getName();
                    dingyue_picture = hmList.get(position).getPicture();
                    dingyue_url = hmList.get(position).getUrl();
                    dingyue_cname = hmList.get(position).getCname();
                    dingyue_fname = hmList.get(position).getFname();
                    dingyue_parentname = hmList.get(position).parentname;
                    dingyue_isCity = "no";
                    dingyue_isHuaMei = "yes";
                    dingyue_isQiaoXiang = "no";
                    dingyue_code = "huamei";
                } else if (currentPosition == 2) {
                    dingyue_str = qxList.get(position).getName();
                    dingyue_picture = qxList.get(position).getPicture();
                    dingyue_url = qxList.get(position).getUrl();
                    dingyue_cname = qxList.get(position).getCname();
                    dingyue_fname = qxList.get(position).getFname();
                    dingyue_parentname = qxList.get(position).parentname;
                    dingyue_isCity = "no";
                    dingyue_isHuaMei = "no";
                    dingyue_isQiaoXiang = "yes";
                    dingyue_code = "qiaox";
                }
                // Read fresh here rather than from shouye_name, which is updated only when a
                // CancelShouYeEvent is handled.
                String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
                Intent intent = new Intent(getActivity(), MainActivityZD.class);
                intent.putExtra("shouye", dingyue_str);
                intent.putExtra("shouye_picture", dingyue_picture);
                intent.putExtra("shouye_url", dingyue_url);
                intent.putExtra("shouye_isCity", dingyue_isCity);
                intent.putExtra("shouye_isHuaMei", dingyue_isHuaMei);
                intent.putExtra("shouye_isQiaoXiang", dingyue_isQiaoXiang);
                intent.putExtra("shouye_cname", dingyue_cname);
                intent.putExtra("shouye_fname", dingyue_fname);
                intent.putExtra("shouye_code", dingyue_code);
                intent.putExtra("source_intent", "1");
                // is_shouye tells the opened screen whether this entry is the current home
                // station.
                if (dingyue_str.equals(shouye)) {
                    intent.putExtra("is_shouye", "yes");
                } else {
                    intent.putExtra("is_shouye", "no");
                }
                activity.startActivity(intent);
                break;
            case R.id.dingyue:
                // The flag is written before the dialog is shown, so the hint appears only while
                // the stored value is still "false". The toggle below runs in either case.
                String isFirst = (String) SharePreferences.getUserInfo(activity, "hasdingyue", "false");
                if ("false".equals(isFirst)) {
                    SharePreferences.putUserInfo(activity, "hasdingyue", "true");
                    showFirstDialog();
                }
                // type 0 lets dingyue_add_move show its toast when the entry is the home station.
                if (currentPosition == 0) {
                    dingyue_add_move(position, areaList, 0);
                } else if (currentPosition == 1) {
                    dingyue_add_move(position, hmList, 0);
                } else if (currentPosition == 2) {
                    dingyue_add_move(position, qxList, 0);
                }
                break;
            case R.id.shouye:
                // The widget stays unclickable until the dialog is cancelled or closed, or
                // setShouYe turns it back on.
                widget.setClickable(false);
                if (currentPosition == 0) {
                    showDingzhiDialog(position, widget, areaList);
                } else if (currentPosition == 1) {
                    showDingzhiDialog(position, widget, hmList);
                } else if (currentPosition == 2) {
                    showDingzhiDialog(position, widget, qxList);
                }
                break;
        }
    }


    /**
     * Shows the one-off subscription hint. The field guard keeps a second dialog from stacking
     * while one exists.
     */
    private void showFirstDialog() {
        if (todingyueDialog == null) {
            todingyueDialog = new AlertDialog.Builder(getActivity()).create();
            // show() comes before setContentView because an AlertDialog installs its own layout
            // when first shown, which would replace a layout set earlier.
            todingyueDialog.show();
            Window window = todingyueDialog.getWindow();
            window.setContentView(R.layout.dialog_dingyue_first);
            Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (todingyueDialog != null) {
                        todingyueDialog.dismiss();
                        // Clearing the field lets a later call build a new dialog.
                        todingyueDialog = null;
                    }
                }
            });
            todingyueDialog.show();
        }
    }

    /**
     * Asks whether to set or clear the entry at position as the home station. The parameter
     * dishList hides the field of the same name and is used here only to read the entry's name;
     * the confirm button picks its list again from currentPosition. Nothing happens while
     * toDeleteDialog is non-null.
     */
    private void showDingzhiDialog(final int position, final View widget, final List<DishBean> dishList) {
        if (toDeleteDialog == null) {
            toDeleteDialog = new AlertDialog.Builder(getActivity()).create();
            toDeleteDialog.show();
            // A back press or outside touch also has to re-enable the widget and clear the field.
            // Otherwise the next home tap would find the field set and show nothing.
            toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    widget.setClickable(true);
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                }
            });
            Window window = toDeleteDialog.getWindow();
            window.setContentView(R.layout.dialog_zhandian_delete_new);
            TextView shuoming = (TextView) window.findViewById(R.id.version_shuoming);
            Button btn_update = (Button) window.findViewById(R.id.btn_update);
            Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            ImageView close = (ImageView) window.findViewById(R.id.close);
            // The wording depends on whether the tapped entry is already the home station: the
            // cancel text if so, the set text otherwise. With a textfont other than jian or fan,
            // the layout's own texts remain.
            String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");

            final String shouye_dz = dishList.get(position).getName();
            if (!shouye.equals(shouye_dz)) {
                if ("jian".equals(textfont)) {
                    shuoming.setText(activity.getResources().getString(R.string.j_set_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.j_ok));
                } else if ("fan".equals(textfont)) {
                    shuoming.setText(activity.getResources().getString(R.string.f_set_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.f_ok));
                }
            } else {
                if ("jian".equals(textfont)) {
                    shuoming.setText(activity.getResources().getString(R.string.j_cancel_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.j_ok));
                } else if ("fan".equals(textfont)) {
                    shuoming.setText(activity.getResources().getString(R.string.f_cancel_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.f_ok));
                }
            }
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setShouYe itself decides the direction: it clears the home station when
                    // shouye_dz is the current one and otherwise makes it home.
                    if (currentPosition == 0) {
                        setShouYe(shouye_dz, position, widget, areaList);
                    } else if (currentPosition == 1) {
                        setShouYe(shouye_dz, position, widget, hmList);
                    } else if (currentPosition == 2) {
                        setShouYe(shouye_dz, position, widget, qxList);
                    }
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                }
            });
            toDeleteDialog.show();
        }
    }

    /**
     * Toggles the home station in SharePreferences. Clearing sets shouye_name back to "main" and
     * blanks the other shouye_* keys; setting copies the entry's fields and then subscribes the
     * entry. For example, with home "main" and confirm on B, the keys take B's fields and B is
     * added to dingyue_beans if absent. If B is already subscribed, dingyue_add_move sees it as
     * home and, with type 1, changes nothing.
     */
    private void setShouYe(String shouye_dz, final int positon, View widget, List<DishBean> lists) {
        String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        if (shouye.equals(shouye_dz)) {
            SharePreferences.putUserInfo(activity, "shouye_name", "main");
            SharePreferences.putUserInfo(activity, "shouye_picture", "");
            SharePreferences.putUserInfo(activity, "shouye_url", "");
            SharePreferences.putUserInfo(activity, "shouye_isCity", "");
            SharePreferences.putUserInfo(activity, "shouye_isHuaMei", "");
            SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang", "");
            SharePreferences.putUserInfo(activity, "shouye_cname", "");
            SharePreferences.putUserInfo(activity, "shouye_fname", "");
            SharePreferences.putUserInfo(activity, "shouye_code", "");
        } else {
            SharePreferences.putUserInfo(activity, "shouye_name", shouye_dz);
            SharePreferences.putUserInfo(activity, "shouye_picture", lists.get(positon).getPicture());
            SharePreferences.putUserInfo(activity, "shouye_url", lists.get(positon).getUrl());
            SharePreferences.putUserInfo(activity, "shouye_isCity", lists.get(positon).getIsCity());
            SharePreferences.putUserInfo(activity, "shouye_isHuaMei", lists.get(positon).getIsHuamei());
            SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang", lists.get(positon).getIsQiaoXiang());
            SharePreferences.putUserInfo(activity, "shouye_cname", lists.get(positon).getCname());
            SharePreferences.putUserInfo(activity, "shouye_fname", lists.get(positon).getFname());
            SharePreferences.putUserInfo(activity, "shouye_code", lists.get(positon).getCode());
            // Runs after shouye_name is written, so dingyue_add_move treats the entry as home and
            // never removes it. type 1 suppresses the toast for that case.
            dingyue_add_move(positon, lists, 1);
        }
        // This fragment is registered too, so under the default posting mode its handler reloads
        // all lists from the files before the next lines run.
        EventBus.getDefault().post(new CancelDingYueEvent(null));
        if (currentPosition == 0) {
            areaAdapter.notifyDataSetChanged();
        } else if (currentPosition == 1) {
            hmAdapter.notifyDataSetChanged();
        } else if (currentPosition == 2) {
            qxAdapter.notifyDataSetChanged();
        }
        // Re-enables the widget that onClick disabled before opening the dialog.
        widget.setClickable(true);
    }

    /**
     * Toggles the subscription of the entry at positon and writes dingyue_beans to
     * zhandian_dy_json.txt. For example, with beans B and C, tapping A gives A, B, C; tapping B
     * then gives A, C. If B is the home station, the list stays the same and type 0 shows toast 2.
     * An out-of-range positon does nothing, and no event is posted.
     */
    private void dingyue_add_move(int positon, List<DishBean> dishList, int type) {
        // The file is re-read here to decide the branch. When it is empty or missing, the entry is
        // added without checking dingyue_beans.
        fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
        String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        if (positon >= 0 && positon < dishList.size()) {
            String dingyue_str = dishList.get(positon).getName();
            if (fileRead_list != null && !"".equals(fileRead_list)) {
                // Membership here is an exact name match in dingyue_beans, not the substring test
                // the parsers use on the file text.
                if (isInDingYue(dingyue_str)) {
                    if (shouye.equals(dingyue_str)) {
                        if (type == 0)
                            Utils.toastShow(activity, 2);
                    } else {
                        if (dingyue_beans != null && dingyue_beans.size() != 0) {
                            Utils.toastShow(activity, 1);
                            Iterator<DishBean> iterator = dingyue_beans.iterator();
                            // Removes every bean with this name, so duplicates go too. The
                            // iterator is needed to remove entries while looping.
                            while (iterator.hasNext()) {
                                DishBean temp = iterator.next();
                                if (dishList.get(positon).getName().equals(temp.getName())) {
                                    iterator.remove();
                                }
                            }
                            // Marks the entry itself so the adapter shows it as unsubscribed
                            // without a reload.
                            dishList.get(positon).setIsDingYue("no");
                            String collect_json_list = Utils.changeArrayDateToJson_dy(dingyue_beans);
                            FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", collect_json_list);
                        }
                    }
                } else {
                    Utils.toastShow(activity, 0);
                    // A new bean carries only the fields the subscription file stores; the
                    // category entry itself is not put into the list.
                    DishBean bean1 = new DishBean(dishList.get(positon).getCname(),
                            dishList.get(positon).getCode(), dishList.get(positon).getPicture(),
                            dishList.get(positon).getName(), dishList.get(positon).getUrl(),
                            dishList.get(positon).getIsCity(), dishList.get(positon).getIsHuamei(),
                            dishList.get(positon).getIsQiaoXiang(), dishList.get(positon).getFname());
                    if (dingyue_beans == null)
                        dingyue_beans = new ArrayList<DishBean>();
                    // Inserting at index 0 keeps the newest subscriptions first, both in memory
                    // and in the file.
                    dingyue_beans.add(0, bean1);
                    dishList.get(positon).setIsDingYue("yes");
                    String download_json = Utils.changeArrayDateToJson_dy(dingyue_beans);
                    FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", download_json);
                }
            } else {
                Utils.toastShow(activity, 0);
                DishBean bean1 = new DishBean(dishList.get(positon).getCname(),
                        dishList.get(positon).getCode(), dishList.get(positon).getPicture(),
                        dishList.get(positon).getName(), dishList.get(positon).getUrl(),
                        dishList.get(positon).getIsCity(), dishList.get(positon).getIsHuamei(),
                        dishList.get(positon).getIsQiaoXiang(), dishList.get(positon).getFname());
                if (dingyue_beans == null)
                    dingyue_beans = new ArrayList<DishBean>();
                dingyue_beans.add(0, bean1);
                dishList.get(positon).setIsDingYue("yes");
                String download_json = Utils.changeArrayDateToJson_dy(dingyue_beans);
                FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", download_json);
            }
            // This fragment handles the event too, reloading shouye_name and the lists from the
            // file just written.
            EventBus.getDefault().post(new CancelShouYeEvent(null));
        }
    }

    /**
     * Case-sensitive exact match of name against each bean. name must not be null, since equals is
     * called on it.
     */
    private boolean isInDingYue(String name) {
        if (dingyue_beans == null)
            return false;
        for (DishBean bean : dingyue_beans) {
            if (name.equals(bean.getName()))
                return true;
        }
        return false;
    }

    /**
     * dingyue_beans is emptied and rebuilt from the file before noNetDishData binds adapters that
     * share it, so the adapters start with the current subscriptions.
     */
    private void getNetList() {
        dingyue_beans.clear();
        getDYList();
        net_state = NetUtil.getNetworkState(activity);
        noNetDishData();
    }

    /**
     * Reloads dingyue_beans from the subscription file, keeping only saved entries whose name
     * occurs in at least one cached category file, and writes the kept list back, which drops the
     * rest from the file. For example, saved X and Y, with only X named in the caches, leave X
     * alone, in file order. If the file is empty or its JSON fails to parse, the current
     * dingyue_beans is written back unchanged.
     */
    private void getDYList() {
        // With a blank or "null" user id the list starts empty, so the file is its only source.
        if (userid == null || "".equals(userid) || "null".equals(userid)) {
            dingyue_beans.clear();
        }
        // fileRead_list keeps the text read here, before the filtered rewrite below, and
        // getListData marks entries against that text.
        fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
        String area_file = FileUtilCache.readNewsFile(activity, "area.txt");
        String hm_file = FileUtilCache.readNewsFile(activity, "huamei.txt");
        String qx_file = FileUtilCache.readNewsFile(activity, "qiaox.txt");
        if (fileRead_list != null && !"".equals(fileRead_list)) {
            try {
                JSONObject obj = new JSONObject(fileRead_list);
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object_file = (JSONObject) array.get(i);
                            DishBean entity = new DishBean();
                            if (object_file.has("name"))
                                entity.setName(object_file.getString("name"));
                            if (object_file.has("fname"))
                                entity.setFname(object_file.getString("fname"));
                            if (object_file.has("picture"))
                                entity.setPicture(object_file.getString("picture"));
                            if (object_file.has("isCity"))
                                entity.setIsCity(object_file.getString("isCity"));
                            if (object_file.has("isHuamei"))
                                entity.setIsHuamei(object_file.getString("isHuamei"));
                            if (object_file.has("isQiaoXiang"))
                                entity.setIsQiaoXiang(object_file.getString("isQiaoXiang"));
                            if (object_file.has("cname"))
                                entity.setCname(object_file.getString("cname"));
                            if (object_file.has("code"))
                                entity.setCode(object_file.getString("code"));
                            boolean canadd = true;
                            // A name counts as known when it is a substring of any of the three
                            // cache texts. With all three files missing, nothing is kept.
                            if ((area_file != null && !"".equals(area_file) && area_file.contains(entity.getName()))
                                    || (hm_file != null && !"".equals(hm_file) && hm_file.contains(entity.getName()))
                                    || (qx_file != null && !"".equals(qx_file) && qx_file.contains(entity.getName()))) {
                                // With count at 0, each known entry is appended. With a positive
                                // count, an entry is skipped when its name equals one of the first
                                // count beans, which needs at least count beans already in the
                                // list.
                                if (count > 0) {
                                    for (int j = 0; j < count; j++) {
                                        if (entity.getName().equals(dingyue_beans.get(j).getName())) {
                                            canadd = false;
                                            break;
                                        } else {
                                            canadd = true;
                                        }
                                    }
                                    if (canadd) {
                                        dingyue_beans.add(entity);
                                    }
                                } else {
                                    dingyue_beans.add(entity);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String collect_json_list = Utils.changeArrayDateToJson_dy(dingyue_beans);
        FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", collect_json_list);
    }

    /**
     * Refreshes the three categories from the network one request after another. The huamei
     * request is issued only inside the area success callback and the qiaox request only inside
     * the huamei success callback, so a failure stops the rest. Each success with a non-empty data
     * array refills that category in place and overwrites its cache file with the raw response. An
     * empty array keeps the cached entries.
     */
    private void initDishData() {
        XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_AREA_CHANNEL_URL, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String content) throws Exception {
                JSONObject obj = new JSONObject(content);
                JSONArray array = obj.getJSONArray("data");
                if (array.length() > 0) {
                    // dishList is cleared only here, so the later responses append their entries
                    // after the new area entries.
                    dishList.clear();
                    areaList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        DishBean entity = new DishBean();
                        entity.setName(object.getString("name"));
                        if (object.has("fname"))
                            entity.setFname(object.getString("fname"));
                        if (object.has("logo"))
                            entity.setPicture(object.getString("logo"));
                        entity.setId(i + 1);
                        entity.setOrderId(i + 1);
                        entity.setSelected(3);
                        entity.parent_id = 0;
                        entity.parentname = "地方";
                        entity.setIsCity("yes");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("no");
                        entity.setCpt(object.getString("cpt"));
                        if (object.has("cname"))
                            entity.setCname(object.getString("cname"));
                        entity.setCode("difang");
                        // fileRead_list is read when the response arrives, so the marks follow the
                        // most recent read of the subscription file.
                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        areaList.add(entity);
                        dishList.add(entity);
                    }
                    FileUtilCache.writeNewsFile(activity, "area.txt", content);
                    // Only the area adapter is notified here. The right list is rebound after the
                    // third response.
                    if (areaAdapter != null)
                        areaAdapter.notifyDataSetChanged();
                }
                XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_HUAMEI_CHANNEL_URL, new CallBackResponseContent() {
                    @Override
                    public void getResponseContent(String content) throws Exception {
                        JSONObject obj = new JSONObject(content);
                        JSONArray array = obj.getJSONArray("data");
                        if (array.length() > 0) {
                            hmList.clear();
                            hmList_bmz.clear();
                            hmList_dyz.clear();
                            hmList_fz.clear();
                            hmList_njz.clear();
                            hmList_nmz.clear();
                            hmList_oz.clear();
                            hmList_yz.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj_hm = array.getJSONObject(i);
                                DishBean entity = new DishBean();
                                entity.setName(obj_hm.getString("name"));
                                if (obj_hm.has("fname"))
                                    entity.setFname(obj_hm.getString("fname"));
                                if (obj_hm.has("logo"))
                                    entity.setPicture(obj_hm.getString("logo"));
                                entity.setId(i + 1);
                                entity.setOrderId(i + 1);
                                entity.setSelected(4);
                                entity.parent_id = 1;
                                entity.parentname = "华媒";
                                entity.setIsCity("no");
                                entity.setIsHuamei("yes");
                                entity.setIsQiaoXiang("no");
                                if (obj_hm.has("cname"))
                                    entity.setCname(obj_hm.getString("cname"));
                                if (obj_hm.has("cpt"))
                                    entity.setCpt(obj_hm.getString("cpt"));
                                entity.setCode("huamei");
                                if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                                    entity.setIsDingYue("yes");
                                } else {
                                    entity.setIsDingYue("no");
                                }
                                if (obj_hm.has("continent"))
                                    entity.setContinent(obj_hm.getString("continent"));
                                if ("bmz".equals(entity.getContinent())) {
                                    hmList_bmz.add(entity);
                                } else if ("dyz".equals(entity.getContinent())) {
                                    hmList_dyz.add(entity);
                                } else if ("fz".equals(entity.getContinent())) {
                                    hmList_fz.add(entity);
                                } else if ("njz".equals(entity.getContinent())) {
                                    hmList_njz.add(entity);
                                } else if ("nmz".equals(entity.getContinent())) {
                                    hmList_nmz.add(entity);
                                } else if ("oz".equals(entity.getContinent())) {
                                    hmList_oz.add(entity);
                                } else if ("yz".equals(entity.getContinent())) {
                                    hmList_yz.add(entity);
                                }
                                dishList.add(entity);
                            }
                            hmList.addAll(hmList_bmz);
                            hmList.addAll(hmList_dyz);
                            hmList.addAll(hmList_fz);
                            hmList.addAll(hmList_njz);
                            hmList.addAll(hmList_nmz);
                            hmList.addAll(hmList_oz);
                            hmList.addAll(hmList_yz);
                            FileUtilCache.writeNewsFile(activity, "huamei.txt", content);
                        }
                        Log.e("获取华媒列表333", hmList.toString());
                        XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_QIAOXIANG_CHANNEL_URL, new CallBackResponseContent() {
                            @Override
                            public void getResponseContent(String content) throws Exception {
                                JSONObject obj = new JSONObject(content);
                                JSONArray array = obj.getJSONArray("data");
                                if (array.length() > 0) {
                                    qxList.clear();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj_qx = array.getJSONObject(i);
                                        DishBean entity = new DishBean();
                                        entity.setName(obj_qx.getString("name"));
                                        if (obj_qx.has("fname"))
                                            entity.setFname(obj_qx.getString("fname"));
                                        if (obj_qx.has("logo"))
                                            entity.setPicture(obj_qx.getString("logo"));
                                        entity.setId(i + 1);
                                        entity.setOrderId(i + 1);
                                        entity.setSelected(5);
                                        entity.parent_id = 2;
                                        entity.parentname = "侨乡";
                                        entity.setIsCity("no");
                                        entity.setIsHuamei("no");
                                        entity.setIsQiaoXiang("yes");
                                        if (obj_qx.has("cname"))
                                            entity.setCname(obj_qx.getString("cname"));
                                        if (obj_qx.has("cpt"))
                                            entity.setCpt(obj_qx.getString("cpt"));
                                        entity.setCode("qiaox");
                                        if (fileRead_list != null && !"".equals(fileRead_list) && fileRead_list.contains(entity.getName())) {
                                            entity.setIsDingYue("yes");
                                        } else {
                                            entity.setIsDingYue("no");
                                        }
                                        qxList.add(entity);
                                        dishList.add(entity);
                                    }
                                    FileUtilCache.writeNewsFile(activity, "qiaox.txt", content);
                                }
                                // The right list is rebound only after all three responses
                                // succeed, using whichever category is shown at that moment.
                                if (currentPosition == 0) {
                                    areaAdapter = new ZhanDianMoreAdapterNew(activity, areaList, ZhanDianListFragment.this, dingyue_beans);
                                    lv_right.setAdapter(areaAdapter);
                                    currentPosition = 0;
                                } else if (currentPosition == 1) {
                                    hmAdapter = new ZhanDianMoreAdapterNew(activity, hmList, ZhanDianListFragment.this, dingyue_beans);
                                    lv_right.setAdapter(hmAdapter);
                                    currentPosition = 1;
                                } else if (currentPosition == 2) {
                                    qxAdapter = new ZhanDianMoreAdapterNew(activity, qxList, ZhanDianListFragment.this, dingyue_beans);
                                    lv_right.setAdapter(qxAdapter);
                                    currentPosition = 2;
                                }
                            }

                            @Override
                            public void getFailContent(String msg) {

                            }
                        });
                    }

                    @Override
                    public void getFailContent(String msg) {

                    }
                });
            }

            @Override
            public void getFailContent(String msg) {
                Log.e("ERROR", "地方请求没有成功");
            }
        });
    }

    /**
     * Builds the three left categories with ids 0, 1 and 2, the same values the parsers store as
     * parent_id, with only the first selected. Names come from the jian or fan resources, so any
     * other textfont leaves them null.
     */
    private List<CategoryBean> initCateData() {
        List<CategoryBean> categoryBeanList = new ArrayList<CategoryBean>();
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.id = 0;
        if ("jian".equals(textfont)) {
            categoryBean.name = activity.getResources().getString(R.string.j_place);
        } else if ("fan".equals(textfont)) {
            categoryBean.name = activity.getResources().getString(R.string.f_place);
        }
        categoryBean.isSelected = true;
        categoryBeanList.add(categoryBean);

        CategoryBean categoryBean2 = new CategoryBean();
        categoryBean2.id = 1;
        if ("jian".equals(textfont)) {
            categoryBean2.name = activity.getResources().getString(R.string.j_chinamedia);
        } else if ("fan".equals(textfont)) {
            categoryBean2.name = activity.getResources().getString(R.string.f_chinamedia);
        }
        categoryBean2.isSelected = false;
        categoryBeanList.add(categoryBean2);

        CategoryBean categoryBean3 = new CategoryBean();
        categoryBean3.id = 2;
        if ("jian".equals(textfont)) {
            categoryBean3.name = activity.getResources().getString(R.string.j_overseas_chinesehometown);
        } else if ("fan".equals(textfont)) {
            categoryBean3.name = activity.getResources().getString(R.string.f_overseas_chinesehometown);
        }

        categoryBean3.isSelected = false;
        categoryBeanList.add(categoryBean3);
        return categoryBeanList;
    }

    /**
     * Left-list tap: highlights the category and rebinds the right list with a new adapter for it.
     * currentPosition must change here as well, since the row callbacks index the list it selects.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        notifyLeftAdapter(position);
        lv_left.setSelection(position);
        if (position == 0) {
            areaAdapter = new ZhanDianMoreAdapterNew(activity, areaList, this, dingyue_beans);
            lv_right.setAdapter(areaAdapter);
            currentPosition = 0;
        } else if (position == 1) {
            hmAdapter = new ZhanDianMoreAdapterNew(activity, hmList, this, dingyue_beans);
            lv_right.setAdapter(hmAdapter);
            currentPosition = 1;
        } else if (position == 2) {
            qxAdapter = new ZhanDianMoreAdapterNew(activity, qxList, this, dingyue_beans);
            lv_right.setAdapter(qxAdapter);
            currentPosition = 2;
        }
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    /**
     * Fades the header by the share of its height already pushed off. For example, height 40 and
     * offset 10 give alpha 1 - 10/40 = 0.75, and offset 0 keeps it opaque. The version check
     * guards setAlpha, which needs API 11.
     */
    @TargetApi(11)
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        if (fadeHeader && Build.VERSION.SDK_INT >= 11) {
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    /**
     * Maps the item under a new sticky header to its left category. itemPosition indexes the
     * combined dishList, whose entry's parent_id is matched against category ids by getCateId, and
     * that row is then selected and highlighted.
     */
    @SuppressLint("NewApi")
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        if (dishList == null || dishList.size() == 0) {
            return;
        }
        DishBean dishBean = dishList.get(itemPosition);
        long id = dishBean.parent_id;
        int position = getCateId(id);
        if (position != -1) {
            lv_left.setSelection(position);
            notifyLeftAdapter(position);
        }

    }

    /**
     * Leaves exactly one category selected. position must lie within cateList, which
     * changeTextFont builds, so that method has to have run first.
     */
    private void notifyLeftAdapter(int position) {
        for (CategoryBean categoryBean : cateList) {
            categoryBean.isSelected = false;
        }
        cateList.get(position).isSelected = true;
        CateAdapterNew.notifyDataSetChanged();
    }

    /**
     * Linear search that returns the list index of the category with this id, or -1 when none has
     * it. As built by initCateData, ids 0 to 2 map to indexes 0 to 2.
     */
    private int getCateId(long id) {
        int position;
        for (int i = 0; i < cateList.size(); i++) {
            position = i;
            if (id == cateList.get(i).id)
                return position;
        }
        return -1;
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) activity.getWindowManager();
        return wm.getDefaultDisplay().getHeight();
    }


    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * When a user id is set, each pause posts the whole subscription list in upload form, together
     * with the user id, to upload_url.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
            String upload_json = Utils.changeArrayDateToJson_dy_upload(dingyue_beans);
            RequestParams params = new RequestParams();
            params.addBodyParameter("user", userid);
            params.addBodyParameter("json", upload_json);
            XutilsRequestUtil.requestParamsData(params, upload_url, new CallBackResponseContent() {
                @Override
                public void getResponseContent(String content) throws Exception {
                    JSONObject object = new JSONObject(content);
                    String msgcode = object.getString("msgcode");
                    if ("0".equals(msgcode)) {

                    }
                }

                @Override
                public void getFailContent(String msg) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onAttach. EventBus keeps a reference to a registered subscriber
        // until it unregisters.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Header clicks. Only goto_dy has a case, and onback is hidden at creation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_dy:
                // Switches the main screen to its first tab, then pages the news fragment to the
                // channel whose name equals the simplified or traditional subscription label. If
                // no channel matches, nPos stays -1 and the page is left as it is. This relies on
                // the static fields of MainActivity already being set up.
                RadioButton rb_news = (RadioButton) MainActivity.main_radiogroup.getChildAt(0);
                rb_news.setChecked(true);

                // ====================定位到定制页面=============================
                int nPos = -1;
                for (int i = 0; i < MainActivity.newsf.userChannelList.size(); i++) {
                    if (activity.getResources().getString(R.string.j_tosubscribeto).equals(MainActivity.newsf.userChannelList.get(i).getName())
                            || activity.getResources().getString(R.string.f_tosubscribeto).equals(MainActivity.newsf.userChannelList.get(i).getName())
                            ) {
                        nPos = i;
                        break;
                    }
                }
                if (nPos != -1) {
                    MainActivity.newsf.mViewPager.setCurrentItem(nPos);
                }
                break;
        }
    }

    /**
     * With the default thread mode, this runs on the posting thread, whichever thread that is,
     * despite the method's name. It reloads the subscriptions and all three category lists from
     * the files and notifies every existing adapter.
     */
    @Subscribe()
    public void OnEventMainThread(CancelDingYueEvent e) {
        getDYList();
        getListData();
        if (areaAdapter != null)
            areaAdapter.notifyDataSetChanged();
        if (hmAdapter != null)
            hmAdapter.notifyDataSetChanged();
        if (qxAdapter != null)
            qxAdapter.notifyDataSetChanged();
    }

    /**
     * Also re-reads shouye_name, since setShouYe writes the home station before dingyue_add_move
     * posts this event. Only the adapter of the shown category is notified; the others get new
     * adapters when they are selected.
     */
    @Subscribe()
    public void OnEventMainThread(CancelShouYeEvent e) {
        shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        getDYList();
        getListData();
        if (currentPosition == 0) {
            if (areaAdapter != null)
                areaAdapter.notifyDataSetChanged();
        } else if (currentPosition == 1) {
            if (hmAdapter != null)
                hmAdapter.notifyDataSetChanged();
        } else if (currentPosition == 2) {
            if (qxAdapter != null)
                qxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reapplies the labels and rebuilds the category list when the text style event arrives.
     */
    @Subscribe()
    public void OnEventMainThread(ChangeTextFont font) {
        changeTextFont();
    }

    /**
     * Reads textfont, defaulting to jian, and applies the matching labels. Any value other than
     * jian takes the traditional labels here, although initCateData names categories only for jian
     * or fan.
     */
    public void changeTextFont() {
        textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
        if ("jian".equals(textfont)) {
            goto_dy.setText(activity.getResources().getString(R.string.j_mysubscriptions));
            detail_title.setText(activity.getResources().getString(R.string.j_allsite));
        } else {
            goto_dy.setText(activity.getResources().getString(R.string.f_mysubscriptions));
            detail_title.setText(activity.getResources().getString(R.string.f_allsite));
        }
        if (cateList != null)
            cateList.clear();
        // A new list and a new adapter are built on every call. The old list is emptied first,
        // since the previous adapter still holds it.
        cateList = initCateData();
        CateAdapterNew = new CateAdapterNew(activity, cateList);
        lv_left.setAdapter(CateAdapterNew);
        lv_left.setOnItemClickListener(this);
        // Restores the highlight for the category shown on the right, because the new beans start
        // with only the first one selected.
        notifyLeftAdapter(currentPosition);
        // Notifies the right-list adapters so their rows redraw after the style change.
        if (areaAdapter != null)
            areaAdapter.notifyDataSetChanged();
        if (hmAdapter != null)
            hmAdapter.notifyDataSetChanged();
        if (qxAdapter != null)
            qxAdapter.notifyDataSetChanged();
    }
}
