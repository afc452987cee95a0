package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import com.api.entity.XinWenZhuanTiListBean;
import com.api.entity.XinWenZhuanTiListItemBean;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements View.OnClickListener, ShareCallback, SettingListener {

    /**
     * The share fields below are passed on to the "more" screen when a group header's "more" entry
     * is clicked.
     */
    private String id;
    private String newsTitle;
    private String shareContent;
    private String shareImag;
    private String shareTitle;

    /**
     * Groups come from groupBean by position. Children come from childMap, keyed by the same group
     * position.
     */
    private class MyExpandableAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private List<XinWenZhuanTiListBean> groupBean;
        private Map<Integer, List<XinWenZhuanTiListItemBean>> childMap;
        private String id;
        public int parent_height;

        class ViewHolderParent {
            TextView tv;
            LinearLayout tv_lin;
            private View line;
            TextView tv_more;
        }

        class ViewHolder {

            ImageView item_image_0, item_image_1, item_image_2;
            TextView images_title, images_source, images_time, picCount;
            ImageView titleStyle, images_titleStyle;
            ConstraintLayout item_images_layout;

            RelativeLayout fram2, fram1;
            LinearLayout item_text_layout;
            TextView text_title, text_source, text_time, text_desc;
            ImageView text_titlestyle;

            LinearLayout item_left_layout, child_lin;
            ImageView left_image, left_titleStyle;
            TextView left_title, left_source, left_time, left_picCount;

            LinearLayout video_large;
            JZVideoPlayerStandard jcVideoPlayer;
            ImageView video_image1, video_image2, video_titleStyle;
            TextView video_source;

            LinearLayout large_bottom;
            ImageView large_image, large_play_button, tonglan_image, large_zhibo, large_titlestyle;
            TextView large_title, large_source, large_time, large_picCount;
            LinearLayout tonglan_layout, item_large_layout, item_large_zb_layout;

            CircleIndicator indicator_item_swiperbar;
            LinearLayout layout_hot_swiperbar;
            TextView tonglan_title;
            LoopViewPager vp_item_swiperbar;

            ImageView large_pic_image, large_pic_titleStyle;
            TextView large_pic_title, large_pic_source, large_pic_time, large_pic_picCount, large_pic_comment_count;
            LinearLayout item_large_pic_layout;

            ImageView large_zb_image, large_zb_titleStyle, zb_biaoshi_now, zb_biaoshi_history, zhibo_img;
            TextView large_zb_title, large_zb_source, large_zb_time, zb_wait, zb_now, zb_history;

            TextView tv_title_swiperbar,two_images_title,two_img_picCount,two_images_source,two_images_time;
            View sp_two_image_jg,two_image_jg,zy_item_line,zy_item_line_up;
            ImageView two_item_image_0,two_item_image_1,sp_img,two_images_titleStyle;
            LinearLayout item_two_images_layout;
            TextView all_textview, tv1, tv2;
            LinearLayout videoTwoPic;
            TextView yxPubTime;
            TextView yxVideoTitle;
            ImageView yxVideoShare;
        }

        public void setTitleStyleImg(ImageView imageView, String imgUrl) {
            // The literal text "null" counts as no image, like null or an empty string. The view
            // is then hidden.
            if (imgUrl == null || "".equals(imgUrl) || "null".equals(imgUrl)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // A bundled logo drawable takes priority. Only when none matches is the URL loaded
                // over the network, with a placeholder shown meanwhile.
                Drawable drawable = LogoUtils.getLogoDrawable(mContext, imgUrl);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                } else {
                    GlideHelper.loadImg(activity, imgUrl, R.drawable.placehold3_2, imageView);
                }
            }
        }

        /**
         * 取得某个group下child元素的个数
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // A swiperbar group always shows a single row, whatever its child list holds. Every
            // other group must have an entry in childMap under its position, or the size call
            // below fails.
            if ("swiperbar".equals(groupBean.get(groupPosition).getNewstype())) {
                return 1;
            }
            if ("videoTwoPic".equals(groupBean.get(groupPosition).getNewstype())) {
                // Two items share one row here, so the count is rounded up: 4 items give 2 rows, 5
                // items give 3 rows.
                if (childMap.get(groupPosition).size() % 2 == 0) {
                    return childMap.get(groupPosition).size() / 2;
                } else {
                    return childMap.get(groupPosition).size() / 2+1;
                }
            }
            return childMap.get(groupPosition).size();
        }

        /**
         * 返回group的总数
         */
        @Override
        public Object getGroup(int groupPosition) {
            return groupBean.size();
        }

        /**
         * 取得group的总数
         */
        @Override
        public int getGroupCount() {
            return groupBean.size();
        }

        /**
         * 取得某个group的ID
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * 在ListView上显示的group
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            ViewHolderParent holderParent;
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout_parent, null);
                holderParent = new ViewHolderParent();
                holderParent.tv = (TextView) convertView.findViewById(R.id.parent_textview);
                holderParent.tv_more = (TextView) convertView.findViewById(R.id.more);
                holderParent.tv_lin = (LinearLayout)convertView.findViewById(R.id.parent_lin);
                holderParent.line = convertView.findViewById(R.id.zy_item_line);
                convertView.setTag(holderParent);
            } else {
                holderParent = (ViewHolderParent) convertView.getTag();
            }
            // Both branches set every color, because a recycled header may still hold the other
            // theme's colors.
            if (SkinCompatManager.getInstance().isInNightMode()) {
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
                holderParent.tv_lin.setBackgroundColor(mContext.getResources().getColor(R.color.color_333333));
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
                holderParent.tv_more.setBackgroundColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.black));
                holderParent.tv_lin.setBackgroundColor(mContext.getResources().getColor(R.color.color_F8F8F8));
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.black));
                holderParent.tv_more.setBackgroundColor(mContext.getResources().getColor(R.color.color_F8F8F8));
            }
            holderParent.tv.setText(groupBean.get(groupPosition).getColname());
            // This holds the height from the view's last layout. A freshly inflated header reports
            // 0 until it is laid out.
            parent_height = holderParent.tv.getHeight();
            XinWenZhuanTiListBean bean = groupBean.get(groupPosition);
            final String newsType = bean.getNewstype();
            final String exid = bean.getExid();
            // A "lmHidden" group hides the whole header bar and shows only the divider line in its
            // place.
            if ("lmHidden".equals(bean.getIsShow())) {
                holderParent.tv_lin.setVisibility(View.GONE);
                holderParent.line.setVisibility(View.VISIBLE);
            } else {
                holderParent.tv_lin.setVisibility(View.VISIBLE);
                holderParent.line.setVisibility(View.GONE);
            }
            // For "tonglan" only the title text is hidden. The header bar itself follows the
            // isShow rule above.
            if ("tonglan".equals(newsType)) {
                holderParent.tv.setVisibility(View.GONE);
            } else {
                holderParent.tv.setVisibility(View.VISIBLE);
            }
            // The "more" entry appears only for "dynamiclanmu" and "recent" groups. The listener
            // below is still attached for every group, but a GONE view gets no clicks.
            if("dynamiclanmu".equals(newsType))
            {
                holderParent.tv_more.setVisibility(View.VISIBLE);
            }
            else if("recent".equals(newsType))
            {
                holderParent.tv_more.setVisibility(View.VISIBLE);
            }
            else
            {
                holderParent.tv_more.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so that a recycled header opens the group
            // it now shows and not an earlier one.
            holderParent.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the whole click body for the
                    // instrumentation agent.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
                    // This id is the adapter's own field, which hides the activity's id of the
                    // same name.
                    intent.putExtra("id", id);
                    intent.putExtra("newsType", newsType);
                    intent.putExtra("shareUrl",groupBean.get(groupPosition).getTabShareUrl());
                    intent.putExtra("shareImg",shareImag);
                    intent.putExtra("shareContent",shareContent);
                    // The share title falls back to the news title when it is empty or the literal
                    // "null".
                    intent.putExtra("shareTitle",!TextUtils.isEmpty(shareTitle)&&!"null".equals(shareTitle)?shareTitle:newsTitle);
                    intent.putExtra("exid",exid);
                    intent.putExtra("name",groupBean.get(groupPosition).getColname());
                    mContext.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are the positions themselves. They stay tied to the same item only while groups
            // and children are not inserted, removed or reordered.
            return true;
        }

        /**
         * 取得某个child的ID
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * 设置子元素是否可选中
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }
}
