/*
 * Supplies the rows of a ListView from a list of channel items, each row showing a name, an
 * optional group header, a subscribe button and a set-as-home button. getView picks one of three
 * row layouts from the item's parentname: rows grouped by getCpt, rows grouped by continent, or
 * rows grouped by getCpt that tolerate a null value. A header is shown only when it differs from
 * the previous row's, so the list must already be ordered by that group value. The "jian"/"fan"
 * setting and the saved home channel name are read from SharePreferences on every bind. Taps on
 * three child views go to the ListItemClickHelp callback, and updateSingleRow rebinds one visible
 * row in place.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.utils.ListItemClickHelp;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.ArrayList;
import java.util.List;

public class ZhanDianChannelAdapterNew extends BaseAdapter {
    /**
     * Caches the child views looked up once when a row is inflated; it is stored as the row view's
     * tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        private TextView text;//标题头
        private TextView dingyue;
        private TextView shouye;
        TextView location_tv;
        TextView location_name;
        ImageView home_img;
        TextView flag;
        TextView hm_class;
        ImageView location_img;
        View line;
        RelativeLayout area_top;
    }
    /**
     * Overwritten at the start of every getView call, so it only holds the setting read for the
     * row bound most recently.
     */
    private String textfont;
    /**
     * Backs getCount and getItem, and getView reads the element at position - 1 to decide whether
     * a group header repeats.
     */
    private List<XinWenChannelItem> dishes;
    private Context mContext;
    private LayoutInflater mInflater;
    private ListItemClickHelp callback;
    private ArrayList<XinWenChannelItem> beans;
    public ZhanDianChannelAdapterNew(Context context, List<XinWenChannelItem> dishes, ListItemClickHelp callback,
                                     ArrayList<XinWenChannelItem> beans) {
        mInflater = LayoutInflater.from(context);
        this.dishes = dishes;
        this.mContext = context;
        this.callback = callback;
        this.beans = beans;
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
        // Every row reports id 0; updateSingleRow matches rows by the item's own getId instead of
        // this value.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the ListView has no row to recycle, so a new one is inflated
        // and its views cached; otherwise the holder is taken back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with false applies the parent's layout params without attaching the
            // row, which the ListView does itself.
            convertView = mInflater.inflate(R.layout.dish_item_layout_new, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.flag = (TextView) convertView.findViewById(R.id.flag);
            holder.dingyue = (TextView) convertView.findViewById(R.id.dingyue);
            holder.shouye = (TextView) convertView.findViewById(R.id.shouye);
            holder.location_tv = (TextView) convertView.findViewById(R.id.location_tv);
            holder.location_name = (TextView) convertView.findViewById(R.id.location_name);
            holder.home_img = (ImageView) convertView.findViewById(R.id.home_img);
            holder.hm_class = (TextView) convertView.findViewById(R.id.hm_class);
            holder.location_img = (ImageView) convertView.findViewById(R.id.location_img);
            holder.line= convertView.findViewById(R.id.line);
            holder.area_top = (RelativeLayout) convertView.findViewById(R.id.area_top);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read on each bind with "jian" as the default, so a changed setting appears once rows are
        // bound again. If the stored value is neither "jian" nor "fan", none of the text setters
        // below run and a recycled row keeps its earlier text.
        textfont= (String) SharePreferences.getUserInfo(mContext,"textfont","jian");
        final XinWenChannelItem bean = dishes.get(position);
        // Rows whose parentname matches either hometown string go to the last branch; place rows
        // and chinamedia rows get their own branches. Any other parentname changes no header or
        // divider visibility, so those views keep whatever state the recycled row had.
        if (!mContext.getResources().getString(R.string.j_overseas_chinesehometown).equals(bean.parentname)&&!
                mContext.getResources().getString(R.string.f_overseas_chinesehometown).equals(bean.parentname)){
            // The getCpt header appears only on the first row of each run of equal values.
            // Example: getCpt values A, A, B show A at position 0, hide the header at 1 and show B
            // at 2.
            if (mContext.getResources().getString(R.string.j_place).equals(bean.parentname)||mContext.getResources().getString(R.string.f_place).equals(bean.parentname)){
                holder.hm_class.setVisibility(View.GONE);
                // Position 0 has no previous row to compare with, so its header is always shown
                // and its divider hidden.
                if (position == 0){
                    holder.line.setVisibility(View.GONE);
                    holder.area_top.setVisibility(View.GONE);
                    holder.flag.setVisibility(View.VISIBLE);
                    holder.flag.setText(bean.getCpt());
                }else{
                    holder.line.setVisibility(View.VISIBLE);
                    holder.area_top.setVisibility(View.GONE);
                    if (bean.getCpt().equals(dishes.get(position-1).getCpt())){
                        // INVISIBLE still takes up its space in the layout, unlike GONE.
                        holder.flag.setVisibility(View.INVISIBLE);
                    }else{
                        holder.flag.setVisibility(View.VISIBLE);
                        holder.flag.setText(bean.getCpt());
                    }
                }
                if ("jian".equals(textfont)){
                    // Place and hometown names get a two-space prefix; chinamedia names are set
                    // without one.
                    holder.text.setText("  "+bean.getName());
                }else if ("fan".equals(textfont)) {
                    holder.text.setText( "  "+bean.getFname());
                }
            }else if (mContext.getResources().getString(R.string.j_chinamedia).equals(bean.parentname)||mContext.getResources().getString(R.string.f_chinamedia).equals(bean.parentname)){
                // The getCpt header is hidden for this group; the hm_class label and the divider
                // carry the grouping by continent instead.
                holder.area_top.setVisibility(View.GONE);
                holder.flag.setVisibility(View.INVISIBLE);
                // The continent code selects a j_hm_ or f_hm_ string resource. A code outside the
                // seven listed leaves hm_class with the text it had before.
                String continent = bean.getContinent();
                // The first row always shows the continent label and the divider.
                if (position==0){
                    holder.hm_class.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                    if ("jian".equals(textfont)){
                        if ("bmz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_bmz));
                        }else if ("dyz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_dyz));
                        }else if ("fz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_fz));
                        }else if ("njz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_njz));
                        }else if ("nmz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_nmz));
                        }else if ("oz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_oz));
                        }else if ("yz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_yz));
                        }
                    }else if ("fan".equals(textfont)){
                        if ("bmz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_bmz));
                        }else if ("dyz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_dyz));
                        }else if ("fz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_fz));
                        }else if ("njz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_njz));
                        }else if ("nmz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_nmz));
                        }else if ("oz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_oz));
                        }else if ("yz".equals(continent)){
                            holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_yz));
                        }
                    }
                }else{
                    // A null continent hides the label and divider. Otherwise the label shows only
                    // when the continent differs from the previous row's. Example: yz, yz, oz show
                    // the yz label at 0, nothing at 1 and the oz label at 2.
                    if (bean.getContinent()!=null){
                        if (bean.getContinent().equals(dishes.get(position-1).getContinent()) ){
                            holder.hm_class.setVisibility(View.GONE);
                            holder.line.setVisibility(View.GONE);
                        }else {
                            holder.hm_class.setVisibility(View.VISIBLE);
                            holder.line.setVisibility(View.VISIBLE);
                            if ("jian".equals(textfont)){
                                if ("bmz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_bmz));
                                }else if ("dyz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_dyz));
                                }else if ("fz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_fz));
                                }else if ("njz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_njz));
                                }else if ("nmz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_nmz));
                                }else if ("oz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_oz));
                                }else if ("yz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.j_hm_yz));
                                }
                            }else if ("fan".equals(textfont)){
                                if ("bmz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_bmz));
                                }else if ("dyz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_dyz));
                                }else if ("fz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_fz));
                                }else if ("njz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_njz));
                                }else if ("nmz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_nmz));
                                }else if ("oz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_oz));
                                }else if ("yz".equals(continent)){
                                    holder.hm_class.setText(mContext.getResources().getString(R.string.f_hm_yz));
                                }
                            }
                        }
                    }else {
                        holder.hm_class.setVisibility(View.GONE);
                        holder.line.setVisibility(View.GONE);
                    }
                }
                if ("jian".equals(textfont)){
                    holder.text.setText(bean.getName());
                }else if ("fan".equals(textfont)){
                    holder.text.setText(bean.getFname());
                }
            }
        }else{
            // Hometown rows never show the continent label. They group by getCpt like place rows,
            // but a null getCpt after the first row just hides the header.
            holder.area_top.setVisibility(View.GONE);
            holder.hm_class.setVisibility(View.GONE);
            if (position == 0){
                holder.line.setVisibility(View.GONE);
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setText(bean.getCpt());
            }else{
                holder.line.setVisibility(View.VISIBLE);
                if (bean.getCpt()!= null){
                    if (bean.getCpt().equals(dishes.get(position-1).getCpt())){
                        holder.flag.setVisibility(View.INVISIBLE);
                    }else{
                        holder.flag.setVisibility(View.VISIBLE);
                        holder.flag.setText(bean.getCpt());
                    }
                }else{
                    holder.flag.setVisibility(View.INVISIBLE);
                }
            }
            if ("jian".equals(textfont)){
                holder.text.setText("  "+bean.getName());
            }else if ("fan".equals(textfont)){
                holder.text.setText("  "+bean.getFname());
            }
        }
        // Only the exact value "yes" counts as subscribed and shows the gray label. Any other
        // value, null included, shows the red subscribe label.
        if ("yes".equals(bean.getIsDingYue())) {

            if ("jian".equals(textfont)){
                holder.dingyue.setText(mContext.getString(R.string.j_hasthetop));

            }else if ("fan".equals(textfont)){
                holder.dingyue.setText(mContext.getString(R.string.f_hasthetop));
            }
            holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
            holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.shape_line_corner_gray));
        } else {
            if ("jian".equals(textfont)){
                holder.dingyue.setText( mContext.getString(R.string.j_tosubscribeto));
            }else if ("fan".equals(textfont)){
                holder.dingyue.setText( mContext.getString(R.string.f_tosubscribeto));

            }
            holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_xw_top_bg));
            holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.shape_line_corner_red));
        }
        // The saved home channel name defaults to "main". It is compared with getName whatever the
        // text setting is, so the match does not depend on getFname.
        String shouye = (String) SharePreferences.getUserInfo(mContext,"shouye_name","main");

        // When this row is the saved home channel, it shows the cancel label with a blue
        // background and the home icon. Every other row shows the set-as-home label, a gray
        // background and a hidden icon.
        if (shouye.equals(bean.getName())) {
            if ("jian".equals(textfont)){
                holder.shouye.setText( mContext.getString(R.string.j_cancel_thesetup));
            }else if ("fan".equals(textfont)){
                holder.shouye.setText(mContext.getString(R.string.f_cancel_thesetup));
            }
            holder.home_img.setVisibility(View.VISIBLE);
            holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_refesh_text));
            holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.shape_line_corner_blue));
        } else {
            if ("jian".equals(textfont)){
                holder.shouye.setText( mContext.getString(R.string.j_setto_thehomepage));
            }else if ("fan".equals(textfont)) {
                holder.shouye.setText(mContext.getString(R.string.f_setto_thehomepage));
            }
            holder.home_img.setVisibility(View.GONE);
            holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
            holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.shape_line_corner_gray));
        }

        // Listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        final View itemView = convertView;
        final int itemPosition = position;
        int dingyueId = holder.dingyue.getId();
        final int dingyueid = dingyueId;
        // Each listener passes the row view, the parent, the position and the tapped view's id, so
        // one callback can tell the subscribe, home and name taps apart.
        holder.dingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the forwarded callback. Exit is not in a
                // finally block, so it runs only when the callback returns normally.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                callback.onClick(itemView, parent, itemPosition,
                        dingyueid);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        int shouyeId = holder.shouye.getId();
        final int shouyeid = shouyeId;
        holder.shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                callback.onClick(itemView, parent, itemPosition,
                        shouyeid);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        int textId = holder.text.getId();
        final int textid = textId;
        // Tapping the name is forwarded the same way, with the text view's id.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                callback.onClick(itemView, parent, itemPosition,
                        textid);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * 刷新当前可见的某一行,更新其订阅和首页设置状态
     */
    public void updateSingleRow(ListView listView, long id) {
        // Only rows currently on screen are scanned, from the first to the last visible position
        // inclusive. An id that is not visible changes nothing.
        if (listView != null) {
            int start = listView.getFirstVisiblePosition();
            for (int i = start, j = listView.getLastVisiblePosition(); i <= j; i++)
                if (id == ((XinWenChannelItem) listView.getItemAtPosition(i)).getId()) {
                    // ListView children cover only the visible rows, so the child index is the
                    // adapter position minus the first visible one. Example: first visible 10 and
                    // a match at 12 gives child 2.
                    View view = listView.getChildAt(i - start);
                    // Rebinding the existing child view refreshes the subscribe and home state of
                    // that single row without notifying the whole adapter. listView becomes the
                    // parent passed on to the click callbacks.
                    getView(i, view, listView);
                    // Stops at the first visible item with a matching id; later rows with the same
                    // id are not refreshed.
                    break;
                }
        }
    }
}
