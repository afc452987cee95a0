/*
 * Abstract base for the special-list row providers: it holds the host Activity and shared binding
 * helpers. bindChildItem writes a child entity's title into a TextView, optionally prefixed by an
 * icon. The icon is either loaded from a URL with Glide or drawn from a "tag_color" string. A
 * WeakHashMap keyed by the title view tracks the pending Glide target, so a rebind of the same
 * view can cancel it. Other helpers format a topic label, show a corner logo from a local drawable
 * or a Glide load, and hide a divider above a specialHead row, reading the adapter's mData.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.MyImageSpan;
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan;
import com.calbedor.bj.zxs.view.TextDrawable;

public abstract class SpecialBaseNewsItemProvider extends BaseItemProvider<NewsSpecialParentListEntity, BaseViewHolder> {
    protected Activity activity;
    /**
     * Holds the most recently created remote-icon target; cancellation uses the per-view map, not
     * this field.
     */
    private SimpleTarget<Bitmap> imageTarget;
    /**
     * Weak keys mean a title view that is garbage collected drops out of the map instead of being
     * kept alive by it.
     */
    private final Map<TextView, SimpleTarget<Bitmap>> imageTargets = new WeakHashMap<>();
    public SpecialBaseNewsItemProvider(Activity activity) {
        this.activity = activity;
    }


    /*****
     * 绑定单条item响应数据
     *****/
    protected void bindChildItem(final BaseViewHolder holder,final NewsSpecialChildLisEntity entity, final int newsTitle_resource) {
        // Clears the icon request started by the previous bind of this title view, so that request's
        // bitmap is not applied after this row is rebound.
        TextView titleView = holder.getView(newsTitle_resource);
        // When the view has no pending target, remove returns null and the clear call does
        // nothing.
        Glide.with(activity).clear(imageTargets.remove(titleView));
        final String icon = entity.getIcon();
        String title = entity.getTitle();
        // A null or empty title hides the title view; the previous icon request has already been
        // cleared above.
        if(TextUtils.isEmpty(title)){
            holder.setGone(newsTitle_resource, false);
        } else {
            holder.setGone(newsTitle_resource, true);
            // The plain title is set first, so it shows while a remote icon is still loading and
            // stays when the icon string cannot be used.
            titleView.setText(title);
            if (!TextUtils.isEmpty(icon)) {
                // A remote icon is loaded as a bitmap. The title gets two leading spaces, and the
                // first one is replaced by the icon scaled to the line height. The text with the icon
                // is set only when the bitmap arrives.
                if (icon.startsWith("http")) {
                    final SpannableString styledText = new SpannableString("  " + entity.getTitle());
                    imageTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The line height is read when the bitmap arrives, and the icon keeps
                            // its aspect ratio. For example, a 40x20 bitmap with a line height of
                            // 30 becomes 60x30.
                            MyImageSpan imageSpan = new MyImageSpan(activity, scaleBitmapToHeight(resource, ((TextView) holder.getView(newsTitle_resource)).getLineHeight()));
                            styledText.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            ((TextView)holder.getView(newsTitle_resource)).setText(styledText);
                        }
                    };
                    // Registered under the title view, so the next bind of that view clears it at
                    // the top of this method.
                    imageTargets.put(titleView, imageTarget);
                    GlideApp.with(activity).asBitmap().load(icon).into(imageTarget);
                } else {
                    // Otherwise the icon takes the form "tag_color". For example, "新_红色" draws the
                    // tag "新" as a red rounded badge. With fewer than two parts, the plain title
                    // is kept.
                    String[] list = icon.split("_");
                    if (list.length > 1) {
                        String tag = list[0];
                        String type = list[1];
                        SpannableString spannableString = new SpannableString(tag);
                        RoundBackgroundColorSpan what = null;
                        // Only the two colour names shown give the badge a background. Any other
                        // second part keeps the tag as plain text, still at the 12 dp size.
                        if (type.equals("红色")) {
                            what = new RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"));
                        } else if (type.equals("灰色")) {
                            what = new RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.parseColor("#FFFFFF"));
                        }
                        if (what != null) {
                            spannableString.setSpan(what, 0, tag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, tag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The styled tag is drawn into a TextDrawable and converted to a bitmap.
                        // That bitmap covers the single leading space of the title.
                        TextDrawable drawable = new TextDrawable(activity);
                        drawable.setText(spannableString);
                        MyImageSpan imageSpan = new MyImageSpan(activity, BitmapUtil.drawableToBitmap(drawable));
                        SpannableString router = new SpannableString(" " + entity.getTitle());
                        router.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ((TextView) holder.getView(newsTitle_resource)).setText(router);
                    }
                }
            }else {
                ((TextView) holder.getView(newsTitle_resource)).setText(title);
            }
        }
    }

    /**
     * 绑定话题
     */
    protected void bindTopicText(TextView title_topic, String eventInfo) {
        // Null views are skipped. A non-empty eventInfo such as "abc" is shown as "#abc#";
        // otherwise the view is gone.
        if (title_topic == null)
            return;
        if (!StringUtil.isEmpty(eventInfo)) {
            title_topic.setVisibility(View.VISIBLE);
            title_topic.setText("#" + eventInfo + "#");
        } else {
            title_topic.setVisibility(View.GONE);
        }
    }
    /**
     * Needs a bitmap of non-zero height. The width is height * width / oldHeight in integer
     * arithmetic, so the result is truncated: a 100x50 bitmap scaled to 30 becomes 60x30.
     */
    private Bitmap scaleBitmapToHeight(Bitmap bitmap, int height) {
        int oldHeight = bitmap.getHeight();
        int width = bitmap.getWidth();
        int newWidth = height * width / oldHeight;
        return Bitmap.createScaledBitmap(bitmap, newWidth, height, true);
    }

    /**
     * 加载角标图片
     */
    public void loadLogoImage(ImageView sichuanLogoIv, String ccode) {
        // An empty ccode hides the view. Otherwise a drawable from LogoUtils wins; only when that
        // is null is ccode itself handed to GlideHelper.loadImageNoCache as the source, with
        // placehold3_2 as the placeholder.
        if (!StringUtil.isEmpty(ccode)) {
            sichuanLogoIv.setVisibility(View.VISIBLE);
            Drawable drawable = LogoUtils.getListItemDrawable(activity, ccode);
            if (drawable != null) {
                sichuanLogoIv.setImageDrawable(drawable);
            } else {
                GlideHelper.loadImageNoCache(activity,ccode,R.drawable.placehold3_2,sichuanLogoIv);
            }
        } else {
            sichuanLogoIv.setVisibility(View.GONE);
        }
    }
    /**
     * On the last row this returns without touching the divider, so a recycled divider keeps its
     * previous visibility. Otherwise the divider is gone when the next row's classify is
     * "specialHead" and visible when it is not. The checks before setVisibility only skip calls
     * that would not change anything.
     */
    public void updateSpecialHeadVisibility(BaseViewHolder helper, int position, @IdRes int dividerId) {
         if(position + 1 >= mData.size())
             return;
         View divider = helper.getView(dividerId);
         if (divider == null)
             return;
         NewsSpecialParentListEntity nextItem = mData.get(position + 1);
         if ("specialHead".equals(nextItem.getClassify())){
             if(divider.getVisibility() == View.VISIBLE)
                 divider.setVisibility(View.GONE);
         }else {
             if(divider.getVisibility() == View.GONE)
                 divider.setVisibility(View.VISIBLE);
         }


    }

}
