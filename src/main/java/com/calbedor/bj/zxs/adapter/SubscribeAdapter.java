/*
 * Binds subscription entries as rows, each with a name, a subscribe button, a set-as-home button
 * and optional section headers, in simplified or traditional strings depending on the language
 * field. Subscribed state and the home entry are read from SubscribeDataManager at bind time, so a
 * row only reflects changes when it is rebound. Headers are decided per row by comparing the entry
 * with the one before it, so a group gets a single header only if its entries are adjacent in the
 * data. There are three header modes: by code when groupByCode is set, otherwise by continent when
 * the entry has one, otherwise by initial letter.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.UIUtils;

import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<SubscribeEntity, BaseViewHolder> {

    /**
     * Compared with AppConstant.THEME_JIAN to choose getName and j_ strings; any other value uses
     * getFname and f_ strings, and getContinentLabel also checks THEME_FAN.
     */
    private String language;
    private Context context;
    //是否根据code分组显示标题
    private boolean groupByCode = false;

    public SubscribeAdapter(@LayoutRes int layoutResId, @Nullable List<SubscribeEntity> data, String language, Context context) {
        super(layoutResId, data);
        this.language = language;
        this.context = context;
    }

    /**
     * Changing the language rebinds every row at once.
     */
    public void setLanguage(String language) {
        this.language = language;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows pick it up on their next bind, since nothing is notified here.
     */
    public void setGroupByCode(boolean groupByCode) {
        this.groupByCode = groupByCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder holder, SubscribeEntity entity) {
        // Raw adapter position, used both to detect the last row and to fetch the previous entry
        // for headers; it is compared directly with getData indices.
        int position = holder.getAdapterPosition();
        View itemView = holder.getView(R.id.root_view);
        // Only the last row gets 20dp of bottom padding, and every row gets 18dp left and 10dp
        // right. Padding is set in both branches so a recycled view does not keep the extra space.
        if (position == getData().size() - 1) {
            itemView.setPadding(UIUtils.dip2px(context, 18), 0, UIUtils.dip2px(context, 10), UIUtils.dip2px(context, 20));
        } else {
            itemView.setPadding(UIUtils.dip2px(context, 18), 0, UIUtils.dip2px(context, 10), 0);
        }
        // The two language branches differ only in the name getter and in using j_ or f_ string
        // resources.
        if (AppConstant.THEME_JIAN.equals(language)) {
            holder.setText(R.id.text, entity.getName());
            // Subscribed rows get a grey label with a gray outline; others get a red subscribe
            // label with a red outline.
            if (SubscribeDataManager.getInstance().isSubscribed(entity)) {
                holder.setTextColor(R.id.dingyue, context.getResources().getColor(R.color.zxs_pinglun_time))
                        .setBackgroundRes(R.id.dingyue, R.drawable.shape_line_corner_gray)
                        .setText(R.id.dingyue, context.getString(R.string.j_hasthetop));
            } else {
                holder.setTextColor(R.id.dingyue, context.getResources().getColor(R.color.color_d8413a))
                        .setBackgroundRes(R.id.dingyue, R.drawable.shape_line_corner_red)
                        .setText(R.id.dingyue, context.getString(R.string.j_tosubscribeto));
            }
            //首页
            SubscribeEntity homeEntity = SubscribeDataManager.getInstance().getHomeEntity();
            // The row whose cname equals the home entry's shows the cancel-home text, the home
            // image and a blue outline; every other row hides the image and offers set-as-home.
            if (homeEntity.getCname().equals(entity.getCname())) { //取消首页
                holder.setText(R.id.shouye, context.getString(R.string.j_cancel_thesetup))
                        .setVisible(R.id.home_img, true)
                        .setTextColor(R.id.shouye, context.getResources().getColor(R.color.zxs_refesh_text))
                        .setBackgroundRes(R.id.shouye, R.drawable.shape_line_corner_blue);
            } else {
                holder.setText(R.id.shouye, context.getString(R.string.j_setto_thehomepage))
                        .setVisible(R.id.home_img, false)
                        .setTextColor(R.id.shouye, context.getResources().getColor(R.color.zxs_pinglun_time))
                        .setBackgroundRes(R.id.shouye, R.drawable.shape_line_corner_gray);
            }
        } else {
            holder.setText(R.id.text, entity.getFname());
            if (SubscribeDataManager.getInstance().isSubscribed(entity)) {
                holder.setTextColor(R.id.dingyue, context.getResources().getColor(R.color.zxs_pinglun_time))
                        .setBackgroundRes(R.id.dingyue, R.drawable.shape_line_corner_gray)
                        .setText(R.id.dingyue, context.getString(R.string.f_hasthetop));
            } else {
                holder.setTextColor(R.id.dingyue, context.getResources().getColor(R.color.color_d8413a))
                        .setBackgroundRes(R.id.dingyue, R.drawable.shape_line_corner_red)
                        .setText(R.id.dingyue, context.getString(R.string.f_tosubscribeto));
            }
            //首页
            SubscribeEntity homeEntity = SubscribeDataManager.getInstance().getHomeEntity();
            if (homeEntity.getCname().equals(entity.getCname())) { //取消首页
                holder.setText(R.id.shouye, context.getString(R.string.f_cancel_thesetup))
                        .setVisible(R.id.home_img, true)
                        .setTextColor(R.id.shouye, context.getResources().getColor(R.color.zxs_refesh_text))
                        .setBackgroundRes(R.id.shouye, R.drawable.shape_line_corner_blue);
            } else {
                holder.setText(R.id.shouye, context.getString(R.string.f_setto_thehomepage))
                        .setVisible(R.id.home_img, false)
                        .setTextColor(R.id.shouye, context.getResources().getColor(R.color.zxs_pinglun_time))
                        .setBackgroundRes(R.id.shouye, R.drawable.shape_line_corner_gray);
            }

        }
        // Taps on the subscribe button, the home button and the name are passed to the item-child
        // click listener that callers register on the adapter; this adapter acts on none of them
        // itself.
        holder.addOnClickListener(R.id.dingyue)
                .addOnClickListener(R.id.shouye)
                .addOnClickListener(R.id.text);

        // Code mode hides the letter flag and shows a title on the first row and on each row whose
        // code title differs from the previous row's. For example, codes huamei, huamei, qiaox
        // give a title on rows 0 and 2 only. Titles are compared, not codes, so unknown codes that
        // all map to an empty title share one header.
        if (groupByCode) {
            holder.setGone(R.id.flag, false);
            if (position == 0) {
                String title = getCodeTitle(entity.getCode());
                holder.setGone(R.id.hm_class, true)
                        .setText(R.id.hm_class, title)
                        .setVisible(R.id.line, true);
            } else {
                SubscribeEntity beforeEntity = getItem(position - 1);
                String title = getCodeTitle(entity.getCode());
                String beforeTitle = getCodeTitle(beforeEntity.getCode());
                if (title.equals(beforeTitle)) {
                    // The divider uses setVisible here, so hiding it keeps its space, unlike the
                    // setGone used in continent mode.
                    holder.setGone(R.id.hm_class, false)
                            .setVisible(R.id.line, false);
                } else {
                    holder.setGone(R.id.hm_class, true)
                            .setText(R.id.hm_class, title)
                            .setVisible(R.id.line, true);
                }
            }
        } else {
            // Continent mode applies when the continent is non-null and non-empty. A header shows
            // on the first row and wherever the continent differs from the previous entry's; a
            // previous null continent counts as different.
            if (entity.getContinent() != null && !"".equals(entity.getContinent())) {
                String label = getContinentLabel(entity.getContinent());
                holder.setGone(R.id.flag, false);
                if (position == 0) {
                    holder.setGone(R.id.hm_class, true)
                            .setText(R.id.hm_class, label)
                            .setGone(R.id.line, true);
                } else {
                    SubscribeEntity beforeEntity = getItem(position - 1);
                    if (entity.getContinent().equals(beforeEntity.getContinent())) {
                        holder.setGone(R.id.hm_class, false)
                                .setGone(R.id.line, false);
                    } else {
                        holder.setGone(R.id.hm_class, true)
                                .setText(R.id.hm_class, label)
                                .setGone(R.id.line, true);
                    }
                }
            } else {
                // Initial-letter mode shows no section title and hides the divider only on the
                // first row. The flag shows on the first row and wherever the initial changes, so
                // initials A, A, B show it on rows 0 and 2.
                holder.setGone(R.id.hm_class, false);
                if (position == 0) {
                    holder.setVisible(R.id.flag, true)
                            .setText(R.id.flag, entity.getInitial())
                            .setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                    SubscribeEntity beforeEntity = getItem(position - 1);
                    if (entity.getInitial().equals(beforeEntity.getInitial())) {
                        holder.setVisible(R.id.flag, false);
                    } else {
                        holder.setVisible(R.id.flag, true)
                                .setText(R.id.flag, entity.getInitial());
                    }
                }
            }
        }
    }

    /**
     * Maps the five known codes to tab titles from the same resources whatever the language field;
     * any other code gives an empty string.
     */
    private String getCodeTitle(String code) {
        switch (code) {
            case "huamei":
                return context.getResources().getString(R.string.j_chinamedia);
            case "qiaox":
                return context.getResources().getString(R.string.j_overseas_chinesehometown);
            case "difang":
                return context.getResources().getString(R.string.j_place);
            case "cnsproduct":
                return context.getResources().getString(R.string.subscribe_tab_cns);
            case "ecnsproduct":
                return context.getResources().getString(R.string.subscribe_tab_ecns);
        }
        return "";
    }


    //根据continent获得label
    private String getContinentLabel(String continent) {
        // Seven continent codes are known per language; an unknown code, or a language that is
        // neither THEME_JIAN nor THEME_FAN, falls through to an empty label.
        if (AppConstant.THEME_JIAN.equals(language)) {
            if ("bmz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_bmz);
            } else if ("dyz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_dyz);
            } else if ("fz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_fz);
            } else if ("njz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_njz);
            } else if ("nmz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_nmz);
            } else if ("oz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_oz);
            } else if ("yz".equals(continent)) {
                return context.getResources().getString(R.string.j_hm_yz);
            }
        } else if (AppConstant.THEME_FAN.equals(language)) {
            if ("bmz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_bmz);
            } else if ("dyz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_dyz);
            } else if ("fz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_fz);
            } else if ("njz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_njz);
            } else if ("nmz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_nmz);
            } else if ("oz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_oz);
            } else if ("yz".equals(continent)) {
                return context.getResources().getString(R.string.f_hm_yz);
            }
        }
        return "";
    }
}
