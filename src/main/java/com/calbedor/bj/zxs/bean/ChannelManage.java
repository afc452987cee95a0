/*
 * Keeps the news channel list in step between the server and the local channel table. When the
 * class loads, a static block requests the channel feed, sorts the entries into default user and
 * other lists, and merges them with the cached rows: channels missing on either side are found,
 * and the table is rewritten when anything changed. Every database call goes through a static
 * ChannelDao, which is created only by the first getManage call, so getManage must run before the
 * feed response arrives or before any other static method is used. Each row carries a "selected"
 * code (1 user, 0 other, 3 area, and 4 or 5 for the HuaMei and QiaoXiang savers) and an orderId
 * that records its position.
 */
package com.calbedor.bj.zxs.bean;

import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.dao.ChannelDao;
import com.calbedor.bj.zxs.db.SQLHelper;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelManage {
    public static int defaultSelectState = 1;
    /**
     * Shared by all static methods and assigned once in the constructor.
     */
    private static ChannelDao channelDao;
    /**
     * Set to true by getUserChannel when the table has selected rows, and read by getOtherChannel
     * to choose its fallback.
     */
    private static boolean userExist = false;
    static MainActivity activity = new MainActivity();
    public static boolean nonet = true;
    public static ChannelManage channelManage;
    private static String userid;

    /**
     * Filled by the feed callback and also used as the fallback that getUserChannel returns and
     * saves.
     */
    public static List<XinWenChannelItem> defaultUserChannels = new ArrayList<XinWenChannelItem>();// 用户默认已选择的频道名
    public static List<XinWenChannelItem> defaultOtherChannels = new ArrayList<XinWenChannelItem>();// 其他未选择的频道名

    //本次获得的所有的频道集合
    public static List<XinWenChannelItem> defaultAllChannels = new ArrayList<XinWenChannelItem>();
    //更新过程添加的栏目

    public static List<XinWenChannelItem> defaultAddChannels = new ArrayList<>();

    static {
        try {
            // Runs once, when the class is first loaded, and only starts the request; the lists
            // stay empty until the callback fills them.
            XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_CHANNEL_URL, new CallBackResponseContent() {
                @Override
                public void getResponseContent(String result) throws Exception {
                    JSONObject object1 = NBSJSONObjectInstrumentation.init(result);
                    JSONArray feed = object1.getJSONArray("data");
                    for (int i = 0; i < feed.length(); i++) {
                        JSONObject object = feed.getJSONObject(i);
                        XinWenChannelItem navigate = new XinWenChannelItem();
                        navigate.setName(object.getString("name"));
                        // isShow becomes the type: "Y" or "" puts a channel in the user list, "N"
                        // puts it in the other list, and any other value drops it.
                        navigate.setType(object.getString("isShow"));
                        if (object.has("fname")) {
                            navigate.setFname(object.getString("fname"));
                        }
                        navigate.setCname(object.getString("cname"));
                        navigate.setIsHuamei("no");
                        // id and orderId both start at 1 and follow the feed order, for example
                        // the third entry gets 3.
                        navigate.setId(i + 1);
                        navigate.setOrderId(i + 1);
                        navigate.setSelected(1);
                        navigate.setIsCity("no");

                        if ("Y".equals(navigate.getType()) || "".equals(navigate.getType())) {
                            if ("订阅".equals(navigate.getName())) {
                                // The "订阅" channel goes to index 1, the second slot, not to the
                                // end.
                                defaultUserChannels.add(1, navigate);
                            } else {
                                defaultUserChannels.add(navigate);
                            }
                        } else if ("N".equals(navigate.getType())) {
                            defaultOtherChannels.add(navigate);
                        }

                    }
                    Log.e("获取用户列表  result", defaultUserChannels.toString() + "***");
                    // The merge below runs only when the cache has rows; with an empty cache this
                    // callback fills only the two default lists.
                    List<Map<String, String>> maplist = channelDao.listCache();
                    List<XinWenChannelItem> list = new ArrayList<>();
                    if (null != maplist && !maplist.isEmpty()) {
                        // 将网络获取的数据存入defaultAllChannels
                        defaultAllChannels.addAll(defaultUserChannels);
                        defaultAllChannels.addAll(defaultOtherChannels);
                        int count = maplist.size();
                        Log.e("获取用户列表  maplist", maplist.toString() + "***");
                        for (int i = 0; i < count; i++) {
                            // Rebuilds each cached row, taking fname and cname from the server
                            // entry with the same name, because those values are not read from the
                            // cache here.
                            XinWenChannelItem navigate = new XinWenChannelItem();
                            navigate.setId(Integer.valueOf(maplist.get(i).get("id")));
                            navigate.setName(maplist.get(i).get("name"));

                            for (int j = 0; j < defaultAllChannels.size(); j++) {
                                if (defaultAllChannels.get(j).getName().equals(maplist.get(i).get("name"))) {
                                    navigate.setFname(defaultAllChannels.get(j).getFname());
                                    navigate.setCname(defaultAllChannels.get(j).getCname());
                                    break;
                                }
                            }

                            navigate.setOrderId(Integer.valueOf(maplist.get(i).get("orderId")));
                            navigate.setSelected(Integer.valueOf(maplist.get(i).get("selected")));
                            navigate.setUrl(maplist.get(i).get("channel_url"));
                            navigate.setCid(maplist.get(i).get("channel_cid"));
                            navigate.setType(maplist.get(i).get("channel_type"));
                            navigate.setIsCity(maplist.get(i).get("isCity"));
                            navigate.setIsHuamei(maplist.get(i).get("isHuamei"));
                            navigate.setIsQiaoXiang(maplist.get(i).get("isQiaoXiang"));
                            navigate.setCpt(maplist.get(i).get("cpt"));
                            list.add(navigate);
                        }

                        Log.e("获取用户列表  list", list.toString() + "***");

                        // Adds the server channels whose names are not in the cache.
                        for (int i = 0; i < defaultAllChannels.size(); i++) {
                            boolean isExist = false;
                            XinWenChannelItem itemNet = defaultAllChannels.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                XinWenChannelItem itemLocal = list.get(j);
                                if (itemNet.getName().equals(itemLocal.getName())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                defaultAddChannels.add(itemNet);
                            }
                        }

                        // Then adds the cached channels whose names the server no longer sends.
                        for (int i = 0; i < list.size(); i++) {
                            boolean isExist = false;
                            XinWenChannelItem item = list.get(i);
                            for (int j = 0; j < defaultAllChannels.size(); j++) {
                                XinWenChannelItem itemNet = defaultAllChannels.get(j);
                                if (item.getName().equals(itemNet.getName())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                defaultAddChannels.add(item);
                            }
                        }
                        Log.e("获取用户列表  defaulhannels", defaultAddChannels.toString() + "***");
                        // The cache-only items are the same objects held in list, so contains
                        // finds them; the server-only items are new objects and stay out of
                        // removeList.
                        List<XinWenChannelItem> removeList = new ArrayList<>();
                        for (int i = 0; i < defaultAddChannels.size(); i++) {
                            if (list.contains(defaultAddChannels.get(i))) {
                                removeList.add(defaultAddChannels.get(i));
                            }
                        }

                        // For example, with server A, B, C and cache A, B, D: the added set is C
                        // and D, removeList is D, and the table is rewritten as A, B, C, which
                        // drops D and appends C.
                        if (!defaultAddChannels.isEmpty()) {
                            if (removeList.size() > 0) {
                                // The table is cleared before saveAllChannels, because addCache on
                                // its own would leave the old rows beside the new ones.
                                deleteAllChannel();
                                list.removeAll(removeList);
                                defaultAddChannels.removeAll(removeList);
                                list.addAll(defaultAddChannels);

                                saveAllChannels(list);
                            } else {
                                deleteAllChannel();
                                list.addAll(defaultAddChannels);

                                saveAllChannels(list);
                            }

                        }
                    }
                }

                @Override
                public void getFailContent(String result) {
                    Log.e("ERROR", "请求没有成功");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Private, so instances come only from getManage; channelDao is created only once across all
     * instances.
     */
    private ChannelManage(SQLHelper dbHelper) throws SQLException {
        if (channelDao == null) {
            channelDao = new ChannelDao(dbHelper.getContext());
        }
    }

    /**
     * Lazy singleton: the first call creates the manager and ChannelDao, and later calls return
     * the same object whatever helper they pass.
     */
    public static ChannelManage getManage(SQLHelper dbHelper)
            throws SQLException {
        if (channelManage == null) {
            channelManage = new ChannelManage(dbHelper);
        }
        return channelManage;
    }

    // 清除所有数据
    public static void deleteAllChannel() {
        channelDao.clearFeedTable();
    }

    // 获取本地用户频道
    public static List<XinWenChannelItem> getUserChannel() {
        // Reads the rows with selected "1" and builds items from the cached columns, including
        // channel_fname and channel_cname.
        List<Map<String, String>> maplist =
                channelDao.listCache("selected= ?", new String[]{"1"});
        List<XinWenChannelItem> list = null;
        if (null != maplist && !maplist.isEmpty()) {
            userExist = true;
            int count = maplist.size();
            list = new ArrayList<XinWenChannelItem>();
            for (int i = 0; i < count; i++) {
                XinWenChannelItem navigate = new XinWenChannelItem();
                navigate.setId(Integer.valueOf(maplist.get(i).get("id")));
                navigate.setName(maplist.get(i).get("name"));
                navigate.setOrderId(Integer.valueOf(maplist.get(i).get("orderId")));
                navigate.setSelected(Integer.valueOf(maplist.get(i).get("selected")));
                navigate.setUrl(maplist.get(i).get("channel_url"));
                navigate.setFname(maplist.get(i).get("channel_fname"));
                navigate.setCname(maplist.get(i).get("channel_cname"));
                navigate.setCid(maplist.get(i).get("channel_cid"));
                navigate.setType(maplist.get(i).get("channel_type"));
                navigate.setIsCity(maplist.get(i).get("isCity"));
                navigate.setIsHuamei(maplist.get(i).get("isHuamei"));
                navigate.setIsQiaoXiang(maplist.get(i).get("isQiaoXiang"));
                navigate.setCpt(maplist.get(i).get("cpt"));
                if ("订阅".equals(maplist.get(i).get("name"))) {
                    // Puts "订阅" in slot 1, as the feed parsing does.
                    list.add(1, navigate);
                } else {
                    list.add(navigate);
                }
            }
        } else {
            if (defaultUserChannels != null) {
                // With no user rows, the table is reset to the default lists, and the shared
                // defaultUserChannels list itself is returned, not a copy.
                initDefaultChannel();
            }
            list = defaultUserChannels;
        }
        return list;
    }

    // 获取本地其他频道
    public List<XinWenChannelItem> getOtherChannel() {
        // Reads the rows with selected "0"; if there are none, the defaults come back only while
        // userExist is false, otherwise the list is empty.
        List<Map<String, String>> maplist = channelDao.listCache("selected= ?", new String[]{"0"});
        List<XinWenChannelItem> list = new ArrayList<XinWenChannelItem>();
        if (null != maplist && !maplist.isEmpty()) {

            int count = maplist.size();
            for (int i = 0; i < count; i++) {
                XinWenChannelItem navigate = new XinWenChannelItem();
                navigate.setId(Integer.valueOf(maplist.get(i).get("id")));
                navigate.setName(maplist.get(i).get("name"));
                navigate.setOrderId(Integer.valueOf(maplist.get(i).get("orderId")));
                navigate.setSelected(Integer.valueOf(maplist.get(i).get("selected")));
                navigate.setUrl(maplist.get(i).get("channel_url"));
                navigate.setFname(maplist.get(i).get("channel_fname"));
                navigate.setCname(maplist.get(i).get("channel_cname"));
                navigate.setCid(maplist.get(i).get("channel_cid"));
                navigate.setType(maplist.get(i).get("channel_type"));
                navigate.setIsCity(maplist.get(i).get("isCity"));
                navigate.setIsHuamei(maplist.get(i).get("isHuamei"));
                navigate.setIsQiaoXiang(maplist.get(i).get("isQiaoXiang"));
                navigate.setCpt(maplist.get(i).get("cpt"));
                list.add(navigate);
            }
        } else if (!userExist) {
            list = defaultOtherChannels;
        }
        return list;
    }

    // 保存用户频道到数据库
    public static void saveUserChannel(List<XinWenChannelItem> userList) {
        // Each item is changed in place: orderId becomes its list index and selected becomes 1.
        for (int i = 0; i < userList.size(); i++) {

            XinWenChannelItem channelItem = userList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(1);
            channelDao.addCache(channelItem);
        }
    }

    // 删除用户频道在数据库
    public static void deleteUserChannel(String[] name) {
        // Only the deleteCache call below changes the table; rows whose name column matches the
        // given names are removed.
        SQLHelper mSQLHelper = AppApplication.getApp().getSQLHelper();
        ChannelManage manage = ChannelManage.getManage(mSQLHelper);
        List<XinWenChannelItem> mUserList = manage.getUserChannel();
        ArrayList<XinWenChannelItem> userList = (ArrayList<XinWenChannelItem>) mUserList;
        channelDao.deleteCache("name", name);

    }

    // 保存用户频道到数据库
    public static void insertUserChannel(XinWenChannelItem userList, int i) {
        // Saves one channel at the given position, changing the passed item's orderId and selected
        // value.
        XinWenChannelItem channelItem = userList;
        channelItem.setOrderId(i);
        channelItem.setSelected(1);
        channelDao.addCache(channelItem);
    }

    // 保存华媒频道到数据库
    public static void saveHuaMeiChannel(List<XinWenChannelItem> userList) {
        // Same as saveUserChannel, but with selected 4.
        for (int i = 0; i < userList.size(); i++) {
            XinWenChannelItem channelItem = userList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(4);
            channelDao.addCache(channelItem);
        }
    }

    // 保存桥乡频道到数据库
    public static void saveQiaoXiangChannel(List<XinWenChannelItem> userList) {
        // Same pattern, with selected 5.
        for (int i = 0; i < userList.size(); i++) {
            XinWenChannelItem channelItem = userList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(5);
            channelDao.addCache(channelItem);
        }
    }


    // 保存地区用户频道到数据库
    public static void saveAreaChannel(List<XinWenChannelItem> userList) {
        // Area channels use selected 3, so the user and other queries do not pick them up.
        for (int i = 0; i < userList.size(); i++) {
            XinWenChannelItem channelItem = userList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(3);
            channelDao.addCache(channelItem);
        }
    }

    // 保存地区用户频道到数据库
    public static void insertAreaChannel(XinWenChannelItem userList, int i) {
        // Single-item form of saveAreaChannel: the given position with selected 3.
        XinWenChannelItem channelItem = userList;
        channelItem.setOrderId(i);
        channelItem.setSelected(3);
        channelDao.addCache(channelItem);
    }

    // 保存其它频道到数据库
    public static void saveOtherChannel(List<XinWenChannelItem> otherList) {
        // Unselected channels use selected 0, which is what getOtherChannel reads back.
        for (int i = 0; i < otherList.size(); i++) {

            XinWenChannelItem channelItem = otherList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(0);
            channelDao.addCache(channelItem);
        }

    }

    // 保存所有频道到数据库
    public static void saveAllChannels(List<XinWenChannelItem> allList) {
        // Saves each item unchanged, so it keeps the orderId and selected value it already has.
        for (int i = 0; i < allList.size(); i++) {
            XinWenChannelItem item = allList.get(i);
            channelDao.addCache(item);
        }
    }

    // 初始化数据库这部分数据
    private static void initDefaultChannel() {
        Log.d("deleteAll", "deleteAll");
        // Clears everything, area rows included, then writes the default user and other lists as
        // selected 1 and 0.
        deleteAllChannel();

        saveUserChannel(defaultUserChannels);
        saveOtherChannel(defaultOtherChannels);


    }

    public void updateChannelLocation(String name) {
        // Renames only the row whose id is 2.
        ContentValues values = new ContentValues();
        values.put("name", name);
        channelDao.updateCache(values, "id=?", new String[]{"2"});
    }

    public void deleteRepeat() {
        channelDao.deleteRepeat();
    }

}
