/*
 * Binds a block of four related stories: a full-width top image with the first story's title, plus
 * three text titles. Each title and the image open their own entry from the entity's dlf list, so
 * the list must hold at least four entries. The image height follows the entity's top-picture
 * ratio. A poster routine builds the same block off-screen at a width of 750 px, adding a QR code.
 * It draws the block into a bitmap once the top picture has loaded and offers it in a share dialog
 * with a save-to-album option.
 */
package com.calbedor.bj.zxs.item.newslist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.api.entity.NewsListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.MediaHelper;
import com.calbedor.bj.zxs.utils.QRCodeUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ShareDialogNew;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TTDlfItemProvider extends BaseNewsItemProvider {
    public TTDlfItemProvider(Activity activity, @Nullable String cname) {
        super(activity, cname);
    }

    @Override
    public int viewType() {
        return 42;
    }

    @Override
    public int layout() {
        return R.layout.item_ttdlf;
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder helper, NewsListEntity entity, int position) {
        ImageView imgView = helper.getView(R.id.topimg);
        // Width is set to the screen width and height is derived from it. Example: a 1080 px
        // screen and a ratio of 0.5 give a 540 px tall image.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * entity.getDlfTopPicRatio());
        imgView.setLayoutParams(layoutParams);
        List<NewsListEntity> dlfList = entity.getDlfList();
        // Indexes 0 through 3 are read below, so a dlf list with fewer than four entries throws
        // IndexOutOfBoundsException.
        GlideHelper.loadUrlImage(activity, dlfList.get(0).getPicture(), imgView);
        helper.setText(R.id.text_title1, dlfList.get(1).getTitle())
                .setText(R.id.text_title2, dlfList.get(2).getTitle())
                .setText(R.id.text_title3, dlfList.get(3).getTitle())
                .setText(R.id.text_title0, dlfList.get(0).getTitle());
        // A View holds a single click listener, so whichever listener is set last on these views
        // is the one that handles a tap.
        helper.addOnClickListener(R.id.text_title0, R.id.text_title1,
                R.id.text_title2, R.id.text_title3, R.id.topimg);
        // The top image and text_title0 both open entry 0, and text_title1 to text_title3 open
        // entries 1 to 3 in order.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openNewsList(activity, dlfList.get(0));
            }
        });
        helper.getView(R.id.text_title0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openNewsList(activity, dlfList.get(0));
            }
        });
        helper.getView(R.id.text_title1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openNewsList(activity, dlfList.get(1));
            }
        });
        helper.getView(R.id.text_title2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openNewsList(activity, dlfList.get(2));
            }
        });
        helper.getView(R.id.text_title3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openNewsList(activity, dlfList.get(3));
            }
        });

    }



    /**
     * Without a network it only shows a message. Otherwise it fills an inflated poster view and
     * renders it once Glide delivers the first entry's picture. No poster is built when the
     * activity is already finishing or destroyed.
     */
    private void sharePoster(NewsListEntity newsListEntity) {
        if (!NetWorkUtil.isNetworkConnected(activity)) {
            ToastUtils.showMessageRes(R.string.create_poster_no_network);
        } else {
            final List<NewsListEntity> mDlfList = newsListEntity.getDlfList();
            Toast toast = Toast.makeText(activity, "海报正在加载中", Toast.LENGTH_SHORT);
            toast.show();
            // Inflated with no parent, so the view is never shown on screen and is only measured
            // and drawn into a bitmap.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_poster_ttdlf, null, false);
            ImageView imageView = view.findViewById(R.id.iv_head_pic);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            lp.width = 750;

            // Same ratio rule as the list row but on a fixed 750 px width. Example: a ratio of 0.5
            // gives a 375 px tall head image.
            lp.height = (int) (750 * newsListEntity.getDlfTopPicRatio());
            imageView.setLayoutParams(lp);

            TextView title0 = view.findViewById(R.id.tv_title0);
            TextView title1 = view.findViewById(R.id.text_title1);
            TextView title2 = view.findViewById(R.id.text_title2);
            TextView title3 = view.findViewById(R.id.text_title3);
            ImageView QRcode = view.findViewById(R.id.qrcode_poster);

            title0.setText(mDlfList.get(0).getTitle());
            title1.setText(mDlfList.get(1).getTitle());
            title2.setText(mDlfList.get(2).getTitle());
            title3.setText(mDlfList.get(3).getTitle());
            String shareUrl = mDlfList.get(0).getShareUrl();
            // A null or empty share URL from the first entry falls back to the fixed URL, so the
            // QR code always encodes something.
            if (shareUrl == null || "".equals(shareUrl)) {
                shareUrl = "http://www.newsportal.example/m/apps/?isPage=1&target=_blank";
            }
            // The QR bitmap is 120 by 120 px.
            Bitmap qrCodeBm = QRCodeUtil.createQRCodeBitmap(shareUrl, 120, 120);
            QRcode.setImageBitmap(qrCodeBm);
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                Glide.with(activity).asDrawable()
                        .load(mDlfList.get(0).getPicture())
                        .into(new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                                // render the off-screen poster layout into a bitmap
                                int widthSpec = View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY);
                                // UNSPECIFIED lets the layout choose its own height for the exact
                                // 750 px width. The measured height then sizes both the bitmap and
                                // the layout pass.
                                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                view.measure(widthSpec, heightSpec);
                                int measuredHeight = view.getMeasuredHeight();
                                Bitmap bitmap = Bitmap.createBitmap(750, measuredHeight, Bitmap.Config.ARGB_8888);
                                view.layout(0, 0, 750, measuredHeight);
                                Canvas canvas = new Canvas(bitmap);
                                view.draw(canvas);

                                // The loading toast shown before the image request is dismissed
                                // once the poster is drawn.
                                toast.cancel();
                                if (bitmap != null) {
                                    // The share dialog gets a file path for the saved bitmap, used
                                    // as both its image path and image URL.
                                    String imagePath = BitmapUtil.saveBitmapToFile(AppApplication.getContext(), bitmap);
                                    new ShareDialogNew.ShareBuilder(activity)
                                            .setImagePath(imagePath)
                                            .setImageUrl(imagePath)
                                            .setShareType(ShareDialogNew.ShareType.POSTER)
                                            .setTitle(mDlfList.get(0).getTitle())
                                            .setText(activity.getResources().getString(R.string.come_from_zxsapp))
                                            .addPlatform(new ShareDialogNew.SharePlatform("保存到相册", "savePic", R.drawable.poster_save_album))
                                            .setOnShareClick(new ShareDialogNew.OnShareClick() {
                                                @SuppressLint("CheckResult")
                                                @Override
                                                public boolean onClick(String clickType, View platformView, ShareDialogNew dialog) {
                                                    // Returning true means the added "savePic" platform
                                                    // was handled here. Any other platform returns
                                                    // false. The cast requires the activity to be a
                                                    // FragmentActivity.
                                                    if (clickType.equals("savePic")) {
                                                        dialog.dismiss();
                                                        MediaHelper.saveImage(((FragmentActivity) activity), bitmap);
                                                        return true;
                                                    }
                                                    return false;
                                                }


                                            }).build().show2();
                                } else {
                                    ToastUtils.showMessageRes(R.string.create_poster_no_network);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                                // A failed picture load cancels the loading toast and shows the
                                // same message as the no-network case.
                                toast.cancel();
                                ToastUtils.showMessageRes(R.string.create_poster_no_network);
                            }
                        });
            }

        }
    }



}
