/*
 * Shows a list of DishBean rows built from dish_item_layout_new. Each getView reuses a row through
 * a ViewHolder tag and re-reads the "textfont" preference, which picks getName or getFname and the
 * j_ or f_ string resources. It then chooses one of three layouts by matching bean.parentname
 * against paired j_/f_ resource strings. Group headings (flag for cpt, hm_class for continent)
 * appear only when a row's key differs from the previous row's key, so each run of equal keys gets
 * one heading. Taps on the subscribe, home-page and text views all go to one ListItemClickHelp
 * callback with the row index and the tapped view's id.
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

public class ZhanDianMoreAdapterNew extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list stored by reference, not copied; getCount, getItem and getView all read it
     * directly, and the heading logic compares each entry with the one before it.
     */
    private List<DishBean> dishes;
    /**
     * Receives every tap from the three clickable views in a row; one instance serves all rows.
     */
    private ListItemClickHelp callback;
    /**
     * Refreshed at the start of every getView; only "jian" and "fan" select texts below, and any
     * other value sets none of the language-dependent texts.
     */
    private String textfont;
    private ArrayList<DishBean> beans;

    public ZhanDianMoreAdapterNew(Context context, List<DishBean> dishes,
                                  ListItemClickHelp callback, ArrayList<DishBean> beans) {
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
        // Every row reports id 0, so callers tell rows apart by the position passed to the
        // callback.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving attachment to the list itself, which adds and recycles rows on
            // its own.
            convertView = mInflater.inflate(R.layout.dish_item_layout_new, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.flag = (TextView) convertView.findViewById(R.id.flag);
            holder.dingyue = ((TextView) convertView.findViewById(R.id.dingyue));
            holder.shouye = ((TextView) convertView.findViewById(R.id.shouye));
            holder.location_tv = (TextView) convertView.findViewById(R.id.location_tv);
            holder.location_name = (TextView) convertView.findViewById(R.id.location_name);
            holder.home_img = (ImageView) convertView.findViewById(R.id.home_img);
            holder.hm_class = (TextView) convertView.findViewById(R.id.hm_class);
            holder.location_img = (ImageView) convertView.findViewById(R.id.location_img);
            holder.line = convertView.findViewById(R.id.line);
            holder.area_top = (RelativeLayout) convertView.findViewById(R.id.area_top);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps the visibility and text from its last bind, so each branch
            // below sets every view it relies on again.
            holder = (ViewHolder) convertView.getTag();
        }
        // Read on each bind so a changed preference shows on the next redraw; "jian" is the
        // default when nothing is stored.
        textfont = (String) SharePreferences.getUserInfo(mContext, "textfont", "jian");
        final DishBean bean = dishes.get(position);
        // Matching either the j_ or the f_ resource lets the same parentname value select this
        // layout whichever of the two string variants it holds.
        if (mContext.getResources().getString(R.string.j_overseas_chinesehometown).equals(bean.parentname) ||
                mContext.getResources().getString(R.string.f_overseas_chinesehometown).equals(bean.parentname)) {
            holder.area_top.setVisibility(View.GONE);
            holder.hm_class.setVisibility(View.GONE);
            // The first row always shows its cpt heading and has no divider line above it.
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setText(bean.getCpt());
            } else {
                holder.line.setVisibility(View.VISIBLE);
                if (bean.getCpt() != null) {
                    // Example: cpts "A","A","B" give row 0 heading "A", row 1 no heading, row 2
                    // heading "B"; INVISIBLE rather than GONE keeps the heading's space so the row
                    // text stays aligned.
                    if (bean.getCpt().equals(dishes.get(position - 1).getCpt())) {
                        holder.flag.setVisibility(View.INVISIBLE);
                    } else {
                        holder.flag.setVisibility(View.VISIBLE);
                        holder.flag.setText(bean.getCpt());
                    }
                } else {
                    // A row with no cpt gets no heading but still keeps the heading's space.
                    holder.flag.setVisibility(View.INVISIBLE);
                }
            }
            if ("fan".equals(textfont)) {
                // The two leading spaces indent the name in this layout; the continent layout
                // below sets text without them.
                holder.text.setText("  " + bean.getFname());
            } else if ("jian".equals(textfont)) {
                holder.text.setText("  " + bean.getName());
            }
        } else if (mContext.getResources().getString(R.string.j_place).equals(bean.parentname) ||
                mContext.getResources().getString(R.string.f_place).equals(bean.parentname)) {
            holder.hm_class.setVisibility(View.GONE);
            if (position == 0) {
                holder.area_top.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.flag.setVisibility(View.VISIBLE);
                holder.flag.setText(bean.getCpt());
            } else {
                holder.line.setVisibility(View.VISIBLE);
                holder.area_top.setVisibility(View.GONE);
                // Testing null first short-circuits, so equals is never called on a null cpt; a
                // null cpt gives no heading.
                if (bean.getCpt() == null || bean.getCpt().equals(dishes.get(position - 1).getCpt())) {
                    holder.flag.setVisibility(View.INVISIBLE);
                } else {
                    holder.flag.setVisibility(View.VISIBLE);
                    holder.flag.setText(bean.getCpt());
                }
            }
            if ("fan".equals(textfont)) {
                holder.text.setText("  " + bean.getFname());
            } else if ("jian".equals(textfont)) {
                holder.text.setText("  " + bean.getName());
            }
        } else if (mContext.getResources().getString(R.string.j_chinamedia).equals(bean.parentname) ||
                mContext.getResources().getString(R.string.f_chinamedia).equals(bean.parentname)) {
            holder.area_top.setVisibility(View.GONE);
            holder.flag.setVisibility(View.VISIBLE);
            holder.flag.setText("");
            // Each known continent code maps to a j_hm_ or f_hm_ string chosen by textfont; a code
            // outside the seven listed sets no heading text.
            String continent = bean.getContinent();
            // The first row always shows its continent heading and divider line.
            if (position == 0) {
                holder.hm_class.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                if ("jian".equals(textfont)) {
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
                } else if ("fan".equals(textfont)) {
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
                if (bean.getContinent() != null) {
                    // Example: continents "yz","yz","oz" give row 0 a heading, row 1 neither
                    // heading nor line, row 2 a heading and line again; a previous row with a null
                    // continent never equals, so the heading shows.
                    if (bean.getContinent().equals(dishes.get(position - 1).getContinent())) {
                        // GONE here, unlike INVISIBLE in the cpt layouts, so rows inside a
                        // continent group take no heading space.
                        holder.hm_class.setVisibility(View.GONE);
                        holder.line.setVisibility(View.GONE);
                    } else {
                        holder.hm_class.setVisibility(View.VISIBLE);
                        holder.line.setVisibility(View.VISIBLE);
                        if ("jian".equals(textfont)) {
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
                        } else if ("fan".equals(textfont)) {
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
                    // 没有对应编码
                    holder.hm_class.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }
            }
            // The text check here tests "jian" first, but the result is the same as the other
            // layouts: getName for "jian", getFname for "fan".
            if ("jian".equals(textfont)) {
                holder.text.setText(bean.getName());
            } else if ("fan".equals(textfont)) {
                holder.text.setText(bean.getFname());
            }
        }

        // Only the exact value "yes" counts as subscribed; anything else, including null, shows
        // the subscribe text with the red style.
        if ("yes".equals(bean.getIsDingYue())) {
            if ("jian".equals(textfont)) {
                holder.dingyue.setText(mContext.getString(R.string.j_hasthetop));//已订阅
            } else if ("fan".equals(textfont)) {
                holder.dingyue.setText(mContext.getString(R.string.f_hasthetop));//已订阅
            }
            // The colour and background are set in both branches so a recycled row never keeps the
            // style of its last bind.
            holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
            holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_gray));
        } else {
            if ("jian".equals(textfont)) {
                holder.dingyue.setText(mContext.getString(R.string.j_tosubscribeto));//订阅
            } else if ("fan".equals(textfont)) {
                holder.dingyue.setText(mContext.getString(R.string.f_tosubscribeto));//订阅
            }
            holder.dingyue.setTextColor(mContext.getResources().getColor(R.color.zxs_xw_top_bg));
            holder.dingyue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_red));
        }
        // The stored home-page name defaults to "main" and is always compared with getName, never
        // getFname, so the match does not depend on textfont.
        String shouye = (String) SharePreferences.getUserInfo(mContext, "shouye_name", "main");
        if (shouye.equals(bean.getName())) {
            if ("jian".equals(textfont)) {
                holder.shouye.setText(mContext.getString(R.string.j_cancel_thesetup));//取消设置
            } else if ("fan".equals(textfont)) {
                holder.shouye.setText(mContext.getString(R.string.f_cancel_thesetup));//取消设置
            }
            // home_img is shown only on the row whose name equals the stored home-page name, and
            // hidden on all others so recycled rows drop it.
            holder.home_img.setVisibility(View.VISIBLE);
            holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_refesh_text));
            holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_blue));
        } else {
            if ("jian".equals(textfont)) {
                holder.shouye.setText(mContext.getString(R.string.j_setto_thehomepage));//设置为首页
            } else if ("fan".equals(textfont)) {
                holder.shouye.setText(mContext.getString(R.string.f_setto_thehomepage));//设置为首页
            }
            holder.home_img.setVisibility(View.GONE);
            holder.shouye.setTextColor(mContext.getResources().getColor(R.color.zxs_pinglun_time));
            holder.shouye.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_corner_gray));
        }

        // Final copies fix this bind's row view and position inside the listeners; the listeners
        // are replaced on every bind, so a recycled row never reports an old position.
        final View itemView = convertView;
        final int index = position;
        // Passing the view id lets the single callback tell which of the three views was tapped.
        final int dingyueId = holder.dingyue.getId();
        holder.dingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine's enter and exit calls wrap the callback so the click is
                // recorded around its work.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                callback.onClick(itemView, parent, index, dingyueId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        final int shouyeId = holder.shouye.getId();
        holder.shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                callback.onClick(itemView, parent, index, shouyeId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        final int textId = holder.text.getId();
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                callback.onClick(itemView, parent, index, textId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated; it rides
     * on the row as its tag.
     */
    static class ViewHolder {
        TextView flag;
        TextView hm_class;
        TextView location_tv;
        private TextView dingyue;
        private TextView shouye;
        private TextView text;
        ImageView location_img;
        View line;
        TextView location_name;
        ImageView home_img;
        RelativeLayout area_top;
    }

}
