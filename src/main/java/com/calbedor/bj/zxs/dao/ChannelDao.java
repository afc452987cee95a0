package com.calbedor.bj.zxs.dao;

import android.content.ContentValues;
import android.content.Context;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.db.SQLHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The news channels of the older screens: the user's channels (selected 1) and the others
 * (selected 0), in their order.
 */
public class ChannelDao extends CacheTableDao {

    public ChannelDao(Context context) {
        super(context, SQLHelper.CHANNEL, "id", "name", SQLHelper.CHANNEL_CID, SQLHelper.CHANNEL_URL,
                SQLHelper.CHANNEL_FNAME, SQLHelper.CHANNEL_CNAME, SQLHelper.CHANNEL_TYPE, SQLHelper.ORDER_ID,
                SQLHelper.SELECTED, SQLHelper.IS_CITY, SQLHelper.IS_HUAMEI, SQLHelper.IS_QIAO_XIANG, SQLHelper.CPT);
    }

    public boolean addCache(XinWenChannelItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("name", item.getName());
        values.put(SQLHelper.CHANNEL_CID, item.getCid());
        values.put(SQLHelper.CHANNEL_URL, item.getUrl());
        values.put(SQLHelper.CHANNEL_FNAME, item.getFname());
        values.put(SQLHelper.CHANNEL_CNAME, item.getCname());
        values.put(SQLHelper.CHANNEL_TYPE, item.getType());
        values.put(SQLHelper.ORDER_ID, item.getOrderId());
        values.put(SQLHelper.SELECTED, item.getSelected());
        values.put(SQLHelper.IS_CITY, item.getIsCity());
        values.put(SQLHelper.IS_HUAMEI, item.getIsHuamei());
        values.put(SQLHelper.IS_QIAO_XIANG, item.getIsQiaoXiang());
        values.put(SQLHelper.CPT, item.getCpt());
        return insert(values);
    }

    /** Deletes the rows whose column (e.g. "name") holds one of the values. */
    @Override
    public boolean deleteCache(String column, String[] values) {
        boolean deleted = false;
        if (values != null) {
            for (String value : values) {
                deleted |= super.deleteCache(column + "= ?", new String[]{value});
            }
        }
        return deleted;
    }

    /** Every channel row, in the order they were saved. */
    public List<Map<String, String>> listCache() {
        return listCache(null, null);
    }

    /** Keeps the first row of each channel name and deletes the later copies. */
    public void deleteRepeat() {
        Set<String> seen = new HashSet<>();
        for (Map<String, String> row : listCache()) {
            String name = row.get("name");
            if (!seen.add(name)) {
                super.deleteCache("_id= ?", new String[]{row.get("_id")});
            }
        }
    }
}
