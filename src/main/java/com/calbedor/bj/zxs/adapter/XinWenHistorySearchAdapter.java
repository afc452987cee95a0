/*
 * Shows search-history strings as text cells. The text color depends on the skin's night mode.
 * Callers can blank one cell: setRemove marks a position and redraws it empty, and remove deletes
 * that entry from the list. setVisible(false) blanks the last cell. The adapter works on the
 * caller's list directly.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;

import java.util.List;

public class XinWenHistorySearchAdapter extends BaseAdapter {

    private TextView item_text;
    private Context context;
    /**
     * -1 means no cell is marked for removal.
     */
    public int remove_position = -1;// 删除的item位置
    /**
     * When false, the text of the final cell is cleared; see getView.
     */
    boolean isVisible = true;
    public List<String> hotSearchList;

    public XinWenHistorySearchAdapter(Context context, List<String> items) {
        this.context = context;
        this.hotSearchList = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return hotSearchList == null ? 0 : hotSearchList.size();
    }

    public void upDateHistorySearch(List<String> items) {
        this.hotSearchList = items;
        this.notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range.
        return hotSearchList == null || hotSearchList.size() == 0 ? null : hotSearchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no recycled state
        // carries over.
        View view = LayoutInflater.from(context).inflate(
                R.layout.xinwen_hot_search_item, null);
        item_text = (TextView) view.findViewById(R.id.text_item);
        String item = getItem(position);
        // Night mode uses a light gray text color; day mode uses the normal subscribe color.
        if (SkinCompatManager.getInstance().isInNightMode()) {
            item_text.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color_normal));
        }
        item_text.setText(item);
        // Example: with 5 entries and isVisible false, position 4 is shown with empty text.
        if (!isVisible && (position == -1 + hotSearchList.size())) {
            item_text.setText("");
        }
        // The marked cell is drawn empty until remove() deletes it.
        if (remove_position == position) {
            item_text.setText("");
        }
        return view;
    }

    /**
     * First step of removal: mark the cell and redraw it blank without changing the list.
     */
    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * Second step: needs a prior setRemove with a valid index, because with the -1 default
     * List.remove throws IndexOutOfBoundsException. The list must also support removal. The mark
     * is reset afterwards.
     */
    public void remove() {
        hotSearchList.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Does not call notifyDataSetChanged, so the change shows only on the next redraw.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

}
