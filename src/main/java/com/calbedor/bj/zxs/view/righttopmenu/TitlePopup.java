package com.calbedor.bj.zxs.view.righttopmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-right menu of a site page: a list of entries (icon and text) dropped below the button that
 * opens it; picking one tells the item listener and closes the menu.
 */
public class TitlePopup extends PopupWindow {
    private final Context context;
    private final List<ActionItem> actions = new ArrayList<>();
    private final BaseAdapter adapter;
    private OnItemOnClickListener itemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        this.context = context;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View content = LayoutInflater.from(context).inflate(R.layout.title_popup, null);
        setContentView(content);
        ListView list = content.findViewById(R.id.title_list);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return actions.size();
            }

            @Override
            public Object getItem(int position) {
                return actions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(TitlePopup.this.context);
                int pad = (int) (12 * TitlePopup.this.context.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad * 2, pad);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setCompoundDrawablePadding(pad);
                ActionItem item = actions.get(position);
                row.setText(item.title);
                row.setCompoundDrawablesWithIntrinsicBounds(item.drawable, null, null, null);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(actions.get(position), position);
                }
            }
        });
    }

    public void show(View anchor) {
        adapter.notifyDataSetChanged();
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void addAction(ActionItem action) {
        if (action != null) {
            actions.add(action);
            adapter.notifyDataSetChanged();
        }
    }

    public void cleanAction() {
        actions.clear();
        adapter.notifyDataSetChanged();
    }

    public ActionItem getAction(int position) {
        return position < 0 || position >= actions.size() ? null : actions.get(position);
    }

    /** Shows the entries again after their texts or icons changed. */
    public void RefreshUI() {
        adapter.notifyDataSetChanged();
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.itemOnClickListener = listener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
