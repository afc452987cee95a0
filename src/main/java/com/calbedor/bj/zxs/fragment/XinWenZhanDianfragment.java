/*
 * Shows the user's subscribed stations in three horizontal rows, read from the local cache file
 * "zhandian_dy_json.txt" and sorted by their isCity, isHuamei and isQiaoXiang flags. onCreateView
 * and later onResume calls parse that file into the static lists, hide any empty row and build one
 * adapter per row. Tapping an item either opens MainActivity for that station or, while edit mode
 * is on, asks whether to delete it. Deleting rewrites the cache from allList and reloads. onPause
 * posts allList to the server for a logged-in user, and a ZhanDianTongBuEvent triggers a reload
 * from the cache.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.adapter.HorizontalScrollViewAdapter_ZhanDian;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.event.ZhanDianTongBuEvent;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.MyHorizontalScrollView_ZhanDian;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.ZhanDian_DY_MoreActivity1;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class XinWenZhanDianfragment extends BaseFragment implements View.OnClickListener {
    /**
     * Row for city entries (areaList); clicks on it reach dingyue_add_move with type "area". The
     * second and third scroll views do the same for hmList ("hm") and qxList ("qx").
     */
    private MyHorizontalScrollView_ZhanDian mHorizontalScrollView;
    private HorizontalScrollViewAdapter_ZhanDian mAdapter;
    // 屏幕密度比
    float mDensity;
    /**
     * Static, so every instance of this fragment shares one list; each load clears it before
     * refilling, and the adapters index into it by click position.
     */
    public static ArrayList<XinWenChannelItem> hmList = new ArrayList<XinWenChannelItem>();
    private RelativeLayout hm_relative;
    private int count;
    /**
     * Delete-mode flag, true after the edit label has been switched to "完成"; dingyue_add_move uses
     * it to choose between deleting and opening a station. onResume resets it to false.
     */
    public static boolean isShow;
    /**
     * The edit button sets this and mStartShake together: both false when editing starts, both
     * true when it ends.
     */
    public static boolean mNeedShake = false;
    public static boolean mStartShake = false;
    /**
     * Raw text of the cache file from the last load; deleteDingyueChannel rewrites the file only
     * if this text contains the deleted name.
     */
    private String fileRead_list;
    private LinearLayout no_dingyue;
    private LinearLayout data_list;
    private Button now_dy;

    private RelativeLayout qx_relative;
    public static ArrayList<XinWenChannelItem> qxList = new ArrayList<XinWenChannelItem>();
    private RelativeLayout area_relative;
    public static ArrayList<XinWenChannelItem> areaList = new ArrayList<XinWenChannelItem>();
    private HorizontalScrollViewAdapter_ZhanDian mAdapter2;
    private HorizontalScrollViewAdapter_ZhanDian mAdapter3;

    /**
     * Endpoint for the subscription upload sent from onPause; filled in onCreateView.
     */
    private String upload_url;
    private String get_dingyue;
    private String userid;
    /**
     * Every parsed entry, including entries that belong to none of the three rows. It is the
     * source for both the rewritten cache file and the upload.
     */
    public static ArrayList<XinWenChannelItem> allList = new ArrayList<XinWenChannelItem>();

    /**
     * Static, so this holds the bar of whichever instance most recently created its view.
     */
    public static LinearLayout head_bar;
    private TextView edit;
    public static TextView dingyue_more;
    /**
     * True between onCreateView and the first onResume, so that first resume does not parse the
     * cache a second time.
     */
    private boolean isFirst;
    /**
     * At most one delete dialog exists at a time; while this is non-null, further delete taps are
     * ignored.
     */
    private AlertDialog toDeleteDialog;
    private MyHorizontalScrollView_ZhanDian mHorizontalScrollView2;
    private MyHorizontalScrollView_ZhanDian mHorizontalScrollView3;
    /**
     * Guards onPause so the upload runs once per pause; onResume clears it.
     */
    private boolean isPause;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onResume registers again only when isRegistered says this instance is not registered,
        // which keeps the two paths from both registering.
        EventBus.getDefault().register(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain every id looked up below, or the later calls on these views
        // throw NullPointerException.
        View view = inflater.inflate(R.layout.zhandian_list_fragment1, container, false);
        // Marks that the first onResume should skip its reload, because this method already loads
        // the data.
        isFirst = true;
        DisplayMetrics dm = new DisplayMetrics();
        // Screen density is passed to all three adapters when initView builds them.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm != null) {
            mDensity = dm.density;
        }
        area_relative = (RelativeLayout) view.findViewById(R.id.area_Relative);
        hm_relative = (RelativeLayout) view.findViewById(R.id.hm_Relative);
        qx_relative = (RelativeLayout) view.findViewById(R.id.qx_Relative);
        mHorizontalScrollView = (MyHorizontalScrollView_ZhanDian) view.findViewById(R.id.id_horizontalScrollView);
        mHorizontalScrollView2 = (MyHorizontalScrollView_ZhanDian) view.findViewById(R.id.id_horizontalScrollView2);
        mHorizontalScrollView3 = (MyHorizontalScrollView_ZhanDian) view.findViewById(R.id.id_horizontalScrollView3);
        head_bar = (LinearLayout) view.findViewById(R.id.head_bar);
        // Requires arguments to have been set on the fragment, because getArguments() is
        // dereferenced directly. A "source" of "新闻" hides the bar; any other value, including a
        // missing one, shows it.
        if("新闻".equals(getArguments().getString("source"))){
            head_bar.setVisibility(View.GONE);
        }else{
            head_bar.setVisibility(View.VISIBLE);
        }
        no_dingyue = (LinearLayout) view.findViewById(R.id.no_dingyue);
        data_list = (LinearLayout) view.findViewById(R.id.data_list);
        now_dy = (Button) view.findViewById(R.id.now_dy);
        now_dy.setOnClickListener(this);
        dingyue_more = (TextView) view.findViewById(R.id.dingyue_more);
        dingyue_more.setOnClickListener(this);
        edit = (TextView) view.findViewById(R.id.edit);
        edit.setOnClickListener(this);

        upload_url = "http://dw.news.example/app/setSubscribeList.json";
        get_dingyue = "http://dw.news.example/app/getSubscribeList.json";
        // Read once per view creation; onPause checks it before uploading.
        userid = (String) SharePreferences.getUserId(activity,"");
        //判断是否有网络
        int netState = NetUtil.getNetworkState(activity);
        // A network state of 0 leads to getNoNetData and any other state to initData. Both read
        // the same local cache and give the same result.
        if (netState == 0) {
            getNoNetData();
        } else {
            //刚开始加载默认的数据
            initData();
        }
        return view;
    }
    /**
     * Fills the four static lists from the cache file and then shows either the empty-state panel
     * or the rows. Its body matches getNoNetData.
     */
    private void initData() {
        // The lists are static and only appended to below, so without these clears each load would
        // duplicate every entry.
        areaList.clear();
        hmList.clear();
        qxList.clear();
        allList.clear();

        fileRead_list = FileUtilCache.readNewsFile(
                activity, "zhandian_dy_json.txt");
        // A missing or empty file leaves all lists empty, which leads to the no-subscription
        // panel.
        if (fileRead_list!=null&&!"".equals(fileRead_list)) {
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // Each element of "data" must be a JSON object. Any other type makes
                            // this cast throw ClassCastException, which the JSONException catch
                            // below does not handle.
                            JSONObject object = (JSONObject) array.get(i);
                            XinWenChannelItem entity=new XinWenChannelItem();
                            // Keys that are absent leave the matching field unset on the entity
                            // instead of failing.
                            if(object.has("name")){
                                entity.setName(object.getString("name"));
                            }
                            if(object.has("fname")){
                                entity.setFname(object.getString("fname"));
                            }
                            if(object.has("picture")){
                                entity.setPicture(object.getString("picture"));
                            }
                            if(object.has("isCity")){
                                entity.setIsCity(object.getString("isCity"));
                            }
                            if(object.has("isHuamei")){
                                entity.setIsHuamei(object.getString("isHuamei"));
                            }
                            if(object.has("isQiaoXiang")){
                                entity.setIsQiaoXiang(object.getString("isQiaoXiang"));
                            }
                            if(object.has("cname")){
                                entity.setCname(object.getString("cname"));
                            }
                            if(object.has("code")){
                                entity.setCode(object.getString("code"));
                            }
                            // Only the first "yes" flag counts. For example, an entry with isCity
                            // "yes" and isHuamei "yes" goes only to areaList, and an entry with no
                            // "yes" flag goes to no row at all.
                            if("yes".equals(entity.getIsCity())){
                                areaList.add(entity);
                            }else if("yes".equals(entity.getIsHuamei())){
                                hmList.add(entity);
                            }else if("yes".equals(entity.getIsQiaoXiang())){
                                qxList.add(entity);
                            }
                            // Every entry lands here whatever its flags, so allList can be
                            // non-empty while all three rows are hidden.
                            allList.add(entity);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // allList decides between the empty-state panel and the rows, so three empty category
        // lists still show data_list when uncategorised entries exist.
        if(allList.size()==0){
            //无订阅
            no_dingyue.setVisibility(View.VISIBLE);
            data_list.setVisibility(View.GONE);
        }else{
            // Each row is hidden on its own when its list is empty, which keeps empty rows off
            // screen.
            if(areaList.size()==0){
                area_relative.setVisibility(View.GONE);
            }else{
                area_relative.setVisibility(View.VISIBLE);
            }
            if(hmList.size()==0){
                hm_relative.setVisibility(View.GONE);
            }else{
                hm_relative.setVisibility(View.VISIBLE);
            }
            if(qxList.size()==0){
                qx_relative.setVisibility(View.GONE);
            }else{
                qx_relative.setVisibility(View.VISIBLE);
            }
            no_dingyue.setVisibility(View.GONE);
            data_list.setVisibility(View.VISIBLE);
            // Builds the adapters only after the lists are filled, since each adapter is given the
            // static list itself.
            initView();
        }
    }
    /**
     * Builds a new adapter for each of the three rows over its static list and connects each row's
     * item clicks to dingyue_add_move with a tag naming that list. It runs after every load and
     * after each edit-mode toggle.
     */
    private void initView() {
        mAdapter = new HorizontalScrollViewAdapter_ZhanDian(activity,areaList,mDensity);

        // 添加滚动回调
        mHorizontalScrollView
                .setCurrentImageChangeListener(new MyHorizontalScrollView_ZhanDian.CurrentImageChangeListener() {
                    @Override
                    public void onCurrentImgChanged(int position, View viewIndicator) {
                    }
                });

        // 添加点击回调
        mHorizontalScrollView
                .setOnItemClickListener(new MyHorizontalScrollView_ZhanDian.OnItemClickListener() {

                    @Override
                    public void onClick(View view, int position) {
                        // The position is an index into areaList, which is the list this row's
                        // adapter was built on.
                        dingyue_add_move(position, "area");
                    }
                });
        // The click listener is set before initDatas, so it is already in place when the row is
        // populated.
        mHorizontalScrollView.initDatas(mAdapter);

        mAdapter2 = new HorizontalScrollViewAdapter_ZhanDian(activity,hmList,mDensity);

        // 添加滚动回调
        mHorizontalScrollView2
                .setCurrentImageChangeListener(new MyHorizontalScrollView_ZhanDian.CurrentImageChangeListener() {
                    @Override
                    public void onCurrentImgChanged(int position, View viewIndicator) {
                    }
                });

        // 添加点击回调
        mHorizontalScrollView2
                .setOnItemClickListener(new MyHorizontalScrollView_ZhanDian.OnItemClickListener() {

                    @Override
                    public void onClick(View view, int position) {
                        dingyue_add_move(position, "hm");
                    }
                });
        mHorizontalScrollView2.initDatas(mAdapter2);

        mAdapter3 = new HorizontalScrollViewAdapter_ZhanDian(activity,qxList,mDensity);

        // 添加滚动回调
        mHorizontalScrollView3
                .setCurrentImageChangeListener(new MyHorizontalScrollView_ZhanDian.CurrentImageChangeListener() {
                    @Override
                    public void onCurrentImgChanged(int position, View viewIndicator) {
                    }
                });

        // 添加点击回调
        mHorizontalScrollView3
                .setOnItemClickListener(new MyHorizontalScrollView_ZhanDian.OnItemClickListener() {

                    @Override
                    public void onClick(View view, int position) {
                        dingyue_add_move(position, "qx");
                    }
                });
        mHorizontalScrollView3.initDatas(mAdapter3);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("执行了几遍onResume", "onResumeonResume");
        // Shown in view mode again, so a tap opens a station instead of offering deletion.
        isShow = false;
        edit.setText("编辑");
        isPause = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first resume follows onCreateView, which has just loaded, so the reload is skipped
        // only then.
        if(!isFirst) {
            getNoNetData();
        }
        isFirst = false;
    }
    /**
     * Same parse, classify and show steps as initData, with the raw file content also logged. It
     * is used for the offline start, later resumes, after a deletion and on the sync event.
     */
    private void getNoNetData() {
        areaList.clear();
        hmList.clear();
        qxList.clear();
        allList.clear();
        fileRead_list = FileUtilCache.readNewsFile(
                activity, "zhandian_dy_json.txt");
        Log.e("获取站点本地json",fileRead_list+"***");
        if (fileRead_list!=null&&!"".equals(fileRead_list)) {
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            XinWenChannelItem entity=new XinWenChannelItem();
                            if(object.has("name")){
                                entity.setName(object.getString("name"));
                            }
                            if(object.has("fname")){
                                entity.setFname(object.getString("fname"));
                            }
                            if(object.has("picture")){
                                entity.setPicture(object.getString("picture"));
                            }
                            if(object.has("isCity")){
                                entity.setIsCity(object.getString("isCity"));
                            }
                            if(object.has("isHuamei")){
                                entity.setIsHuamei(object.getString("isHuamei"));
                            }
                            if(object.has("isQiaoXiang")){
                                entity.setIsQiaoXiang(object.getString("isQiaoXiang"));
                            }
                            if(object.has("cname")){
                                entity.setCname(object.getString("cname"));
                            }
                            if(object.has("code")){
                                entity.setCode(object.getString("code"));
                            }
                            if("yes".equals(entity.getIsCity())){
                                areaList.add(entity);
                            }else if("yes".equals(entity.getIsHuamei())){
                                hmList.add(entity);
                            }else if("yes".equals(entity.getIsQiaoXiang())){
                                qxList.add(entity);
                            }
                            allList.add(entity);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(allList.size()==0){
            //无订阅
            no_dingyue.setVisibility(View.VISIBLE);
            data_list.setVisibility(View.GONE);
        }else{
            if(areaList.size()==0){
                area_relative.setVisibility(View.GONE);
            }else{
                area_relative.setVisibility(View.VISIBLE);
            }
            if(hmList.size()==0){
                hm_relative.setVisibility(View.GONE);
            }else{
                hm_relative.setVisibility(View.VISIBLE);
            }
            if(qxList.size()==0){
                qx_relative.setVisibility(View.GONE);
            }else{
                qx_relative.setVisibility(View.VISIBLE);
            }
            no_dingyue.setVisibility(View.GONE);
            data_list.setVisibility(View.VISIBLE);
            initView();
        }
    }
    @Override
    public void onClick(View view) {
        // Wrapped in enter/exit calls of the NBS instrumentation library; the exit call runs after
        // the switch for every view id.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.now_dy:
                Intent intent = new Intent(activity, ZhanDian_DY_MoreActivity1.class);
                activity.startActivity(intent);
                break;
            case R.id.dingyue_more:
                getMoreData();
                break;
            case R.id.edit://编辑或者完成
                // The mode is taken from the label text. "编辑" switches into delete mode, and any
                // other text, normally "完成", switches back.
                String edit_str = edit.getText().toString();
                if ("编辑".equals(edit_str)) {
                    //此时是编辑状态
                    edit.setText("完成");
                    isShow = true;
                    mNeedShake = false;
                    mStartShake = false;
                } else {
                    //此时是完成状态
                    edit.setText("编辑");
                    isShow = false;
                    mStartShake = true;
                    mNeedShake = true;
                }
                // The panel choice is repeated here because an edit can follow a deletion that
                // emptied allList.
                if(allList.size()==0){
                    //无订阅
                    no_dingyue.setVisibility(View.VISIBLE);
                    data_list.setVisibility(View.GONE);
                }else{
                    no_dingyue.setVisibility(View.GONE);
                    data_list.setVisibility(View.VISIBLE);
                    //重新更新一下数据，重新绘制一遍
                    initView();
                }
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * Opens the same subscription activity as the now_dy button.
     */
    private void getMoreData() {
        Intent intent = new Intent(activity, ZhanDian_DY_MoreActivity1.class);
        activity.startActivity(intent);
    }
    /**
     * Reads the fields of the tapped entry from the list named by type, then deletes it in edit
     * mode or opens it in MainActivity. If the list is empty or the type is not recognised, every
     * field stays "", and a position outside the list throws IndexOutOfBoundsException.
     */
    private void dingyue_add_move(int positon, String type) {
        String dingyue_str = "";
        String dingyue_picture = "";
        String dingyue_url = "";
        String dingyue_isCity = "";
        String dingyue_isHuaMei = "";
        String dingyue_isQiaoXiang = "";
        String dingyue_cname = "";
        String dingyue_code = "";

        if("area".equals(type) && areaList!=null && areaList.size()>0){
            dingyue_str = areaList.get(positon).getName();
            dingyue_picture = areaList.get(positon).getPicture();
            dingyue_url = areaList.get(positon).getUrl();
            dingyue_isCity = areaList.get(positon).getIsCity();
            dingyue_isHuaMei = areaList.get(positon).getIsHuamei();
            dingyue_isQiaoXiang = areaList.get(positon).getIsQiaoXiang();
            dingyue_cname = areaList.get(positon).getCname();
            dingyue_code = areaList.get(positon).getCode();
        }else if("hm".equals(type) && hmList!=null && hmList.size()>0){
            dingyue_str = hmList.get(positon).getName();
            dingyue_picture = hmList.get(positon).getPicture();
            dingyue_url = hmList.get(positon).getUrl();
            dingyue_isCity = hmList.get(positon).getIsCity();
            dingyue_isHuaMei = hmList.get(positon).getIsHuamei();
            dingyue_isQiaoXiang = hmList.get(positon).getIsQiaoXiang();
            dingyue_cname = hmList.get(positon).getCname();
            dingyue_code = hmList.get(positon).getCode();
        }else if("qx".equals(type) && qxList!=null && qxList.size()>0){
            dingyue_str = qxList.get(positon).getName();
            dingyue_picture = qxList.get(positon).getPicture();
            dingyue_url = qxList.get(positon).getUrl();
            dingyue_isCity = qxList.get(positon).getIsCity();
            dingyue_isHuaMei = qxList.get(positon).getIsHuamei();
            dingyue_isQiaoXiang = qxList.get(positon).getIsQiaoXiang();
            dingyue_cname = qxList.get(positon).getCname();
            dingyue_code = qxList.get(positon).getCode();
        }

        // The name is passed only so the dialog can show it; the deletion itself finds the entry
        // again by position and type.
        if (isShow) {
            //进行删除操作
            showDeleteDialog(positon, type, dingyue_str);
        } else {
            // Name of the station stored as the home page, with "main" as the default. For
            // example, with nothing stored and "X" tapped, "X" differs from "main", so is_shouye
            // is "no".
            String shouye = (String) SharePreferences.getUserInfo(activity,"shouye_name", "main");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("shouye",dingyue_str);
            intent.putExtra("shouye_picture",dingyue_picture);
            intent.putExtra("shouye_url",dingyue_url);
            intent.putExtra("shouye_isCity",dingyue_isCity);
            intent.putExtra("shouye_isHuaMei",dingyue_isHuaMei);
            intent.putExtra("shouye_isQiaoXiang",dingyue_isQiaoXiang);
            intent.putExtra("shouye_cname",dingyue_cname);
            intent.putExtra("shouye_code",dingyue_code);
            intent.putExtra("source_intent","1");
            // equals is called on dingyue_str, so a null name from the entity would throw here.
            if (dingyue_str.equals(shouye)) {
                intent.putExtra("is_shouye", "yes");
            } else {
                intent.putExtra("is_shouye", "no");
            }
            getActivity().startActivity(intent);
            // Only when the tapped station is the home station does the host activity finish after
            // starting MainActivity.
            if (dingyue_str.equals(shouye)) {
                getActivity().finish();
            }
        }
    }
    /**
     * Builds and shows a confirm dialog for one deletion. The position and type captured by the
     * button listeners are those of the tap that created the dialog.
     */
    private void showDeleteDialog(final int position, final String type, String name) {
        // While a dialog exists, a new tap neither replaces it nor updates its position.
        if(toDeleteDialog==null){
            toDeleteDialog = new AlertDialog.Builder(activity).create();
            toDeleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The field is cleared only if it still points to this dialog, so a dialog
                    // dismissed late cannot clear a newer one.
                    if (toDeleteDialog == dialog) {
                        toDeleteDialog = null;
                    }
                }
            });
            toDeleteDialog.show();
            Window window = toDeleteDialog.getWindow();
            // 设置窗口的内容页面
            window.setContentView(R.layout.dialog_zhandian_delete);
            TextView shuoming = (TextView) window.findViewById(R.id.version_shuoming);
            Button btn_update = (Button) window.findViewById(R.id.btn_update);
            Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            ImageView close = (ImageView) window.findViewById(R.id.close);
            // name is "" when dingyue_add_move found no entry, so the prompt then shows no station
            // name.
            shuoming.setText("要删除"+name+"站点吗？");
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Deletes before dismissing. The delete reloads the lists and rows while the
                    // dialog is still open.
                    deleteDingyueChannel(position, type);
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
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            toDeleteDialog.show();
        }
    }
    /**
     * Removes the station at positon from its category list and from allList, rewrites the cache
     * from allList, then reloads everything through getNoNetData. The reload rebuilds the category
     * lists from the file, so the saved file is what lasts.
     */
    private void deleteDingyueChannel(int positon, String type) {
        Log.e("获取位置和类型",positon+"　*　"+type);
        String dingyue_str = "";
        // The name is taken before any removal, because the loops below change which entry sits at
        // positon.
        if("area".equals(type)){
            dingyue_str = areaList.get(positon).getName();
        }else if("hm".equals(type)){
            dingyue_str = hmList.get(positon).getName();
        }else if("qx".equals(type)){
            dingyue_str = qxList.get(positon).getName();
        }

        //先删除分类列表的
        if("area".equals(type)){
            if(areaList!=null && areaList.size()!=0){
                Iterator<XinWenChannelItem> it = areaList.iterator();
                while(it.hasNext()){
                    XinWenChannelItem item = it.next();
                    // The area branch also requires positon to be below size - 1. With three
                    // entries and positon 2, the test 2 > 2 is false, so nothing is removed from
                    // areaList here.
                    if((areaList.size()-1)>positon && areaList.get(positon).getName().equals(item.getName())){
                        it.remove();
                    }
                }
            }
        }else if("hm".equals(type)){
            if(hmList!=null && hmList.size()!=0){
                Iterator<XinWenChannelItem> it = hmList.iterator();
                while(it.hasNext()){
                    XinWenChannelItem item = it.next();
                    // Each step compares against the name of whatever entry sits at positon at
                    // that moment, read through hmList.get.
                    if(hmList.get(positon).getName().equals(item.getName())){
                        it.remove();
                    }
                }
            }
        } else if("qx".equals(type)){
            if(qxList!=null && qxList.size()!=0){
                Iterator<XinWenChannelItem> it = qxList.iterator();
                while(it.hasNext()){
                    XinWenChannelItem item = it.next();
                    if(qxList.get(positon).getName().equals(item.getName())){
                        it.remove();
                    }
                }
            }
        }

        //删除本地所有数据里的
        if (fileRead_list!=null&&!"".equals(fileRead_list) && fileRead_list.contains(dingyue_str)
                && allList!=null && allList.size()!=0) {
            // This step runs only if the last cached text contains the name. Every allList entry
            // with that exact name is removed, including entries outside the tapped row.
            Iterator<XinWenChannelItem> it = allList.iterator();
            while(it.hasNext()){
                XinWenChannelItem item = it.next();
                if(dingyue_str.equals(item.getName())){
                    it.remove();
                }
            }
            // The remaining entries are serialised and replace the whole cache file, so the next
            // load shows the list without the deleted name.
            String collect_json_list = Utils
                    .changeArrayDateToJson_dy2(allList);
            FileUtilCache.writeNewsFile(activity,
                    "zhandian_dy_json.txt", collect_json_list);
        }
        // Reloads from the cache whether or not the file was rewritten, which rebuilds the rows
        // and the empty-state panel.
        getNoNetData();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Registration happens in onAttach and again in onResume, while this runs on every pause.
        EventBus.getDefault().unregister(this);
        // Runs the upload once per pause cycle, because isPause is set here and cleared only in
        // onResume.
        if(!isPause) {
            Log.e("执行了几遍onPause", "onPauseonPause");
            isPause=true;
            //在离开该界面的时候上传数据
            if(userid!=null&&!"".equals(userid)&&!"null".equals(userid)) {
                // Sends the full current allList, including entries that belong to none of the
                // three rows, so the server receives what the cache holds.
                String upload_json = Utils.changeArrayDateToJson_dy_upload2(allList);
                RequestParams params = new RequestParams();
                params.addBodyParameter("user", userid);
                params.addBodyParameter("json", upload_json);
                Log.e("执行了几遍user", userid);
                // The request is asynchronous; pausing does not wait for it to finish.
                XutilsRequestUtil.requestParamsData(params, upload_url,
                        new CallBackResponseContent() {
                            @Override
                            public void getResponseContent(String result) throws Exception {
                                JSONObject object = NBSJSONObjectInstrumentation.init(result);
                                if ("0".equals(object.getString("msgcode"))) {
                                }
                            }
                            @Override
                            public void getFailContent(String result) {
                            }
                        });
            }
        }
    }
    /**
     * Posted from elsewhere when the subscriptions change. It fires only while this instance is
     * registered, that is, between attach or resume and the next pause.
     */
    @Subscribe
    public void OnEventMainThread(ZhanDianTongBuEvent event) {
        //重新读取本地订阅数据
        getNoNetData();
    }
}
