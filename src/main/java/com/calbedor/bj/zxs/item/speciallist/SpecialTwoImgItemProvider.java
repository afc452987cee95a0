/*
 * Binds one child entry of a special-topic news list into a row with two side-by-side images. The
 * adapter calls convert, which hands off to bindContent. That method reads the child entity held
 * by the parent item and shows or hides each text view depending on whether its value is empty. It
 * then picks a read or unread title style and loads both images, leaving the topic text, child
 * binding and divider to inherited helpers. The layout and view type 3 returned below tie this
 * provider to its rows.
 */
package com.calbedor.bj.zxs.item.speciallist;

import android.app.Activity;
import android.widget.ImageView;

import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SpecialTwoImgItemProvider extends SpecialBaseNewsItemProvider {

    private Activity activity16;
    /**
     * Radius 10 with no margin rounds only the left corners here and only the right corners in
     * rightImageOptions, so the two images form one block with rounded outer corners.
     */
    private RequestOptions leftImageOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).
            transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.LEFT));
    private RequestOptions rightImageOptions = RequestOptions.placeholderOf(R.drawable.placehold3_2).
            transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.RIGHT));

    @Override
    public void convert(BaseViewHolder helper, NewsSpecialParentListEntity o, int pos) {
        bindContent(helper, (NewsSpecialParentListEntity) o, pos);

    }

    public SpecialTwoImgItemProvider(Activity activity) {
        super(activity);
        this.activity16 = activity;
    }

    public void bindContent(BaseViewHolder helper, NewsSpecialParentListEntity parentListEntity, int pos) {
        NewsSpecialChildLisEntity newsSpecialChildListEntity = parentListEntity.getNewsSpecialChildListBean();
        // The picture count is shown only for the classify value "pic" with a non-blank count. On
        // BaseViewHolder, setGone(id, true) makes the view visible and setGone(id, false) hides
        // it.
        if ("pic".equals(newsSpecialChildListEntity.getClassify())) {
            if (!StringUtil.isEmpty(newsSpecialChildListEntity.getPicCount().trim())) {
                // Counts below ten get a leading space, so "7" is shown as " 7" while "12" is
                // shown unchanged.
                if (Integer.parseInt(newsSpecialChildListEntity.getPicCount().trim()) >= 10) {
                    helper.setText(R.id.two_img_picCount, newsSpecialChildListEntity.getPicCount());
                } else {
                    helper.setText(R.id.two_img_picCount, " " + newsSpecialChildListEntity.getPicCount());

                }
                helper.setGone(R.id.two_img_picCount, true);
            } else {
                helper.setGone(R.id.two_img_picCount, false);
            }
        } else {
            helper.setGone(R.id.two_img_picCount, false);
        }
        // The two_images_zb view is visible only when classify is "zb" and hidden for every other
        // value.
        if ("zb".equals(newsSpecialChildListEntity.getClassify())) {
            helper.setGone(R.id.two_images_zb, true);
        } else {
            helper.setGone(R.id.two_images_zb, false);
        }
        loadLogoImage((ImageView) helper.getView(R.id.info_titleStyle), newsSpecialChildListEntity.getTitleStyle());
        String time = newsSpecialChildListEntity.getPubtime();
        // The time and source views are addressed by literal ids; each is shown only when its
        // string is non-empty, and the time is reformatted by TimeUtil first.
        if (!StringUtil.isEmpty(time)) {

            String timeText = TimeUtil.formatDateOrTime(time);
            helper.setText(2131296725, timeText);
            helper.setGone(2131296725, true);

        } else {
            helper.setGone(2131296725, false);
        }
        String sourceStr = newsSpecialChildListEntity.getSource();
        if (StringUtil.isEmpty(sourceStr)) {
            helper.setGone(2131296724, false);
        } else {

            helper.setText(2131296724, sourceStr);
            helper.setGone(2131296724, true);

        }
        String title = newsSpecialChildListEntity.getTitle();
        if (!StringUtil.isEmpty(title)) {
            helper.setText(R.id.two_images_title, title);
            helper.setGone(R.id.two_images_title, true);
        } else {
            helper.setGone(R.id.two_images_title, false);
        }
        // Runs after the title text is set, passing the title view id to the inherited child
        // binding.
        bindChildItem(helper, newsSpecialChildListEntity, R.id.two_images_title);
        ChangeSizeTextview titleTextView = helper.getView(R.id.two_images_title);
        // setTextAppearance(int) exists only from API 23 (M), so older devices need the form that
        // takes a Context. Both the read and unread branches set a style, because recycled rows
        // would otherwise keep the previous item's style.
        if (ReadRecordUtil.isRead(newsSpecialChildListEntity.getId())) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                titleTextView.setTextAppearance(R.style.ListTitleRead);

            } else {
                titleTextView.setTextAppearance(activity, R.style.ListTitleRead);

            }
        } else {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                titleTextView.setTextAppearance(R.style.ListTitleNormal);

            } else {
                titleTextView.setTextAppearance(activity, R.style.ListTitleNormal);

            }
        }
        ImageView iv1 = helper.getView(R.id.two_item_image_0);
        ImageView iv2 = helper.getView(R.id.two_item_image_1);
        GlideHelper.loadImage(activity, newsSpecialChildListEntity.getAppPic1(), leftImageOptions, iv1);
        GlideHelper.loadImage(activity, newsSpecialChildListEntity.getAppPic2(), rightImageOptions, iv2);
        bindTopicText(helper.getView(R.id.eventInfo), newsSpecialChildListEntity.getEventInfo());
        // Passes the row position so the inherited helper can decide whether the divider view
        // shows.
        updateSpecialHeadVisibility(helper, pos, R.id.view_divider);
    }

    @Override
    public int layout() {
        return R.layout.item_special_news_list_two_images;
    }

    @Override
    public int viewType() {
        return 3;
    }
}
