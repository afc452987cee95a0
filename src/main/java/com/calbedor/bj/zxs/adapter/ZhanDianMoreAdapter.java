/*
 * Adapter that turns a list of DishBean items into rows of a subscription list, inflating rows
 * from dish_item_layout and reusing recycled rows through a tag-held ViewHolder. For each row,
 * getView matches the item's parentname against three pairs of string resources and picks a layout
 * mode; each mode can show a group header when the grouping key differs from the previous item's
 * key. Headers therefore appear once per group only if items sharing a key sit next to each other
 * in the list. Two stored preferences are read on every bind: "textfont" chooses between the j_
 * and f_ resources and between getName and getFname, and "shouye_name" marks the current home-page
 * item. Taps on the subscribe button, the home-page button and the name text all go to one
 * ListItemClickHelp, which receives the tapped view's id.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.utils.ListItemClickHelp;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.DishBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  全球海媒adapter
 */
public class ZhanDianMoreAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and used only when no recycled view is available.
     */
    private LayoutInflater mInflater;
    /**
     * Backing list, stored by reference, not copied; getCount, getItem and getView all read it, so
     * later changes to that list are what the adapter shows.
     */
    private List<DishBean> dishes;
    private Context mContext;
    /**
     * Single receiver for all three per-row click targets; every listener calls it without a null
     * check.
     */
    private ListItemClickHelp callback;
    private ArrayList<DishBean> beans;
    /**
     * Overwritten at the start of each getView from preferences, so a changed setting takes effect
     * on the next bind.
     */
    private String textfont;

    /**
     * The caller's list and bean list are kept as given; nothing is copied or sorted here.
     */
    public ZhanDianMoreAdapter(Context context, List<DishBean> list,
                               ListItemClickHelp callBack, ArrayList<DishBean> bean) {
        mInflater = LayoutInflater.from(context);
        dishes = list;
        mContext = context;
        callback = callBack;
        this.beans = bean;
    }

    @Override
    public int getCount() {
        return dishes.size();
    }

    @Override
    public Object getItem(int position) {
        return dishes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the click callback identifies rows by position instead.
        return 0;
    }

    /**
     * Builds or rebinds one row: it picks a mode from bean.parentname, sets the header, name and
     * two button states, then reattaches click listeners that capture this position.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled view keeps whatever visibility and text an earlier item gave it, which is why
        // each branch below sets visibility explicitly for the views it uses.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.dish_item_layout, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.flag = (TextView) convertView.findViewById(R.id.flag);
            holder.dingyue = (TextView) convertView.findViewById(R.id.dingyue);
            holder.shouye = (TextView) convertView.findViewById(R.id.shouye);
            holder.location_tv = (TextView) convertView.findViewById(R.id.location_tv);
            holder.location_name = (TextView) convertView.findViewById(R.id.location_name);
            holder.home_img = (ImageView) convertView.findViewById(R.id.home_img);
            holder.hm_class = (TextView) convertView.findViewById(R.id.hm_class);
            holder.location_img = (ImageView) convertView.findViewById(R.id.location_img);
            holder.line = convertView.findViewById(R.id.line);
            holder.area_top = (RelativeLayout)convertView.findViewById(R.id.area_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       // Defaults to "jian" when nothing is stored; the cast assumes the stored value is a String.
       textfont= (String) SharePreferences.getUserInfo(mContext,"textfont","jian");
        final DishBean bean = dishes.get(position);
        // First mode: matches parentname against either the j_ or the f_ resource. Here area_top
        // and hm_class are always hidden, and the cpt value groups the rows under flag.
        if (mContext.getResources().getString(R.string.j_overseas_chinesehometown).equals(bean.parentname)
                 ||  mContext.getResources().getString(R.string.f_overseas_chinesehometown).equals(bean.parentname)) {
            holder.area_top.setVisibility(View.GONE);
            holder.hm_class.setVisibility(View.GONE);
            // Position 0 always shows its cpt as a header. Later rows show it only when it differs
            // from the previous item's cpt; for cpt values A, A, B the flag shows at positions 0
            // and 2 and is invisible at 1. INVISIBLE, unlike GONE, keeps the flag's space in the
            // layout.
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setText(bean.getCpt());
            } else {
                holder.line.setVisibility(View.VISIBLE);
                // A null cpt never shows a header.
                if (bean.getCpt() != null) {
                    if (bean.getCpt().equals(dishes.get(position - 1).getCpt())) {
                        holder.flag.setVisibility(View.INVISIBLE);
                    } else {
                        holder.flag.setVisibility(View.VISIBLE);
                        holder.flag.setText(bean.getCpt());
                    }
                } else {
                    holder.flag.setVisibility(View.INVISIBLE);
                }
            }
            // Names get two leading spaces in this mode; a textfont other than "jian" or "fan"
            // sets no name text.
            if("jian".equals(textfont)){
                holder.text.setText("  " + bean.getName());
            }else if("fan".equals(textfont)){
                holder.text.setText("  " + bean.getFname());
            }

        } else if (mContext.getResources().getString(R.string.j_place).equals(bean.parentname)
                ||  mContext.getResources().getString(R.string.f_place).equals(bean.parentname)) {
            holder.hm_class.setVisibility(View.GONE);
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
                holder.area_top.setVisibility(View.GONE);
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setText(bean.getCpt());
            } else {
                holder.line.setVisibility(View.VISIBLE);
                holder.area_top.setVisibility(View.GONE);
                if (bean.getCpt().equals(dishes.get(position - 1).getCpt())) {
                    holder.flag.setVisibility(View.INVISIBLE);
                } else {
                    holder.flag.setVisibility(View.VISIBLE);
                    holder.flag.setText(bean.getCpt());
                }
            }
            if("jian".equals(textfont)){
                holder.text.setText("  " + bean.getName());
            }else if("fan".equals(textfont)){
                holder.text.setText("  " + bean.getFname());
            }
        } else if (mContext.getResources().getString(R.string.j_chinamedia).equals(bean.parentname)
                ||  mContext.getResources().getString(R.string.f_chinamedia).equals(bean.parentname)) {
            holder.area_top.setVisibility(View.GONE);
            holder.flag.setVisibility(View.INVISIBLE);
            // Each continent code maps to a j_hm_ or an f_hm_ resource depending on textfont; a
            // code not in the list leaves hm_class with its previous text.
            final String continent = bean.getContinent();
            // The first row always opens a group, so its header and line are shown whatever its
            // continent.
            if (position == 0) {
                holder.hm_class.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                if("jian".equals(textfont)){
                    if ("bmz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_bmz));
                    } else if ("dyz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_dyz));
                    } else if ("fz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_fz));
                    } else if ("njz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_njz));
                    } else if ("nmz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_nmz));
                    } else if ("oz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_oz));
                    } else if ("yz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_yz));
                    }
                }else if("fan".equals(textfont)){
                    if ("bmz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_bmz));
                    } else if ("dyz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_dyz));
                    } else if ("fz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_fz));
                    } else if ("njz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_njz));
                    } else if ("nmz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_nmz));
                    } else if ("oz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_oz));
                    } else if ("yz".equals(continent)) {
                        holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_yz));
                    }
                }
            } else {
                // A later row shows the header and line only when its continent differs from the
                // previous item's. For continents X, X, Y this gives headers at 0 and 2, and at 1
                // both the header and the line are GONE.
                if (bean.getContinent() != null) {
                    if (bean.getContinent().equals(dishes.get(position - 1).getContinent())) {
                        holder.hm_class.setVisibility(View.GONE);
                        holder.line.setVisibility(View.GONE);
                    } else {
                        holder.hm_class.setVisibility(View.VISIBLE);
                        holder.line.setVisibility(View.VISIBLE);
                        if("jian".equals(textfont)){
                            if ("bmz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_bmz));
                            } else if ("dyz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_dyz));
                            } else if ("fz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_fz));
                            } else if ("njz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_njz));
                            } else if ("nmz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_nmz));
                            } else if ("oz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_oz));
                            } else if ("yz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_yz));
                            }
                        }else if("fan".equals(textfont)){
                            if ("bmz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_bmz));
                            } else if ("dyz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_dyz));
                            } else if ("fz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_fz));
                            } else if ("njz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_njz));
                            } else if ("nmz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_nmz));
                            } else if ("oz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_oz));
                            } else if ("yz".equals(continent)) {
                                holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_yz));
                            }
                        }

                    }
                } else {
                    // A null continent never opens a group.
                    holder.hm_class.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }
            }
            // In this mode the name is set without the leading spaces used by the other two modes.
            if("jian".equals(textfont)){
                holder.text.setText(bean.getName());
            }else if("fan".equals(textfont)){
                holder.text.setText(bean.getFname());
            }
        }

        // Only the exact string "yes" counts as subscribed: it gets the j_/f_ "hasthetop" text on
        // a gray outline, and any other value, null included, gets the "tosubscribeto" text on a
        // red outline.
        if ("yes".equals(bean.getIsDingYue())) {
            if("jian".equals(textfont)){
                holder.dingyue.setText(mContext.getString(R.string.j_hasthetop));
            }else if("fan".equals(textfont)){
                holder.dingyue.setText(mContext.getString(R.string.f_hasthetop));
            }
            holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
            holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_gray));
        } else {
            if("jian".equals(textfont)){
                holder.dingyue.setText(mContext.getString(R.string.j_tosubscribeto));
            }else if("fan".equals(textfont)){
                holder.dingyue.setText(mContext.getString(R.string.f_tosubscribeto));
            }
            holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_xw_top_bg));
            holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_red));
        }
        // Defaults to "main" when unset. It is compared with getName even when textfont selects
        // getFname, so the match does not depend on the display setting.
        String shouye = (String) SharePreferences.getUserInfo(mContext,"shouye_name","main");
        // On a match the home icon is shown and the button offers cancel_thesetup in blue;
        // otherwise the icon is GONE and the button offers setto_thehomepage in gray.
        if (shouye.equals(bean.getName())) {
            if("jian".equals(textfont)){
            holder.shouye.setText(mContext.getString(R.string.j_cancel_thesetup));
            }else if("fan".equals(textfont)){
                holder.shouye.setText(mContext.getString(R.string.f_cancel_thesetup));
            }
            holder.home_img.setVisibility(View.VISIBLE);
            holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_refesh_text));
            holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_blue));
        } else {
            if("jian".equals(textfont)){
                holder.shouye.setText(mContext.getString(R.string.j_setto_thehomepage));
            }else if("fan".equals(textfont)){
                holder.shouye.setText(mContext.getString(R.string.f_setto_thehomepage));
            }
            holder.home_img.setVisibility(View.GONE);
            holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
            holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_gray));
        }

        // Final copies captured by the listeners below. Because the listeners are replaced on
        // every bind, a recycled view always reports the position it currently shows.
        final View itemView = convertView;
        final int itemPosition = position;
        // The view id is passed to the callback so one callback can tell which of the three
        // targets was tapped.
        final int dingyueId = holder.dingyue.getId();
        holder.dingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is wrapped between NBSEventTraceEngine enter and exit calls around
                // the callback, and the same pattern repeats in the other two listeners.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Passes the row view, the parent list, the bound position and the subscribe
                // button's id.
                callback.onClick(itemView, parent, itemPosition, dingyueId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        final int shouyeId = holder.shouye.getId();
        holder.shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Same call as the subscribe listener, but with the home-page button's id.
                callback.onClick(itemView, parent, itemPosition, shouyeId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        final int textId = holder.text.getId();
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A tap on the name text reaches the same callback, marked by the text view's id.
                callback.onClick(itemView, parent, itemPosition, textId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The view returned here is the recycled view when one was passed in, otherwise the newly
        // inflated one.
        return convertView;
    }

    /**
     * Caches the findViewById results for one row view; it is stored as that view's tag and read
     * back when the view is recycled.
     */
    static class ViewHolder {
        TextView flag;
        TextView hm_class;
        TextView location_tv;
        TextView location_name;
        View line;
        RelativeLayout area_top;
        ImageView home_img;
        ImageView location_img;
        private TextView dingyue;
        private TextView shouye;
        private TextView text;
    }

}
