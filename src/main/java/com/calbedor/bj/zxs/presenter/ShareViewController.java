/*
 * Adds a floating share button over a fragment's root view and runs a two-step share dialog for
 * one channel. Tapping the button opens a normal share dialog. Its text and title come from the
 * channel's simplified or "Ft" fields depending on the app language, and a poster platform is
 * inserted at index 0. Choosing the poster asynchronously builds a bitmap from the channel's share
 * card, saves it to a file, and closes the first dialog. It then opens a poster-type dialog with
 * an extra save-to-album entry. The context field is set in addShareButton and read later by the
 * click handlers, so addShareButton must run before any click.
 */
package com.calbedor.bj.zxs.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.api.entity.ChannelEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.MediaHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.ShareDialogNew;

/**
 * 分享相关控制器
 */
public class ShareViewController {
    /**
     * Set by addShareButton and read by the click listeners below; null until then.
     */
    Context context;
    final ChannelEntity channel;

    /**
     * The channel supplies every text, image and URL shown in both dialogs; it is not null-checked
     * here.
     */
    public ShareViewController(@NonNull ChannelEntity channel) {
        this.channel = channel;
    }

    public void addShareButton(@NonNull Fragment fragment) {
        // Requires the fragment's view to exist and be a ViewGroup, so this must run after the
        // view is created; otherwise the cast fails or getGlobalVisibleRect throws.
        final ViewGroup container = (ViewGroup) fragment.getView();
        context = fragment.getContext();

        // A 60dp button with 20dp margins. At density 3, these are 180px and 60px.
        int shareBtnSize = UIUtils.dp2px(context, 60);
        int marginRight = UIUtils.dp2px(context, 20);
        int marginBottom = UIUtils.dp2px(context, 20);

        // 右下角坐标
        Rect rect = new Rect();
        // Only the height of the visible rect is used below; its left and top offsets are not.
        container.getGlobalVisibleRect(rect);

        ImageView share = new ImageView(context);
        share.setImageResource(R.drawable.ic_dxw_share_btn);
        share.setLayoutParams(new ViewGroup.LayoutParams(shareBtnSize, shareBtnSize));

        // Puts the button's right edge marginRight from the screen's right edge. Example: screen
        // 1080px at density 3 gives 1080 - 60 - 180 = 840.
        share.setTranslationX(ScreenUtil.getScreenWidth() - marginRight - share.getLayoutParams().width);
        // marginBottom is subtracted twice, so the bottom edge sits 40dp above the container's
        // visible bottom. Example: visible height 1800px at density 3 gives 1800 - 180 - 60 - 60 =
        // 1500.
        share.setTranslationY(rect.bottom - rect.top - marginBottom - share.getLayoutParams().height - marginBottom);

        container.addView(share);

        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Paired with onClickEventExit at the end of this handler.
                NBSActionInstrumentation.onClickEventEnter(v);

                // Any language other than the simplified constant, including null, selects the Ft
                // text and title.
                boolean isDefault = AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language);
                ShareDialogNew.ShareBuilder shareBuilder = new ShareDialogNew.ShareBuilder(context)
                        .setText(isDefault ? channel.getShareAbstract() : channel.getShareFtAbstract())
                        .setImageUrl(channel.getShareMinimg())
                        .setImagePath(channel.getShareMinimg())
                        .setShareType(ShareDialogNew.ShareType.NORMAL)
                        .setUrl(channel.getPdShareUrl())
                        .setTitle(isDefault ? channel.getPdShareTitle() : channel.getPdShareFtTitle())
                        .addPlatformAt(0, new ShareDialogNew.SharePlatform(AppApplication.getContext().getString(R.string.share_poster), "海报分享", R.drawable.share_haibao));
                // Returns true only for the poster key, after starting poster creation; every
                // other platform returns false.
                shareBuilder
                        .setOnShareClick(new ShareDialogNew.OnShareClick() {
                            @Override
                            public boolean onClick(String platform, View view, ShareDialogNew sdn) {
                                // Must match the key given as the second SharePlatform argument in
                                // the builder above; the first argument is only the displayed
                                // label.
                                if (platform.equals("海报分享")) {
                                    // Poster creation is asynchronous: this click returns at once,
                                    // and the second dialog opens only from onBitmapCreated.
                                    BitmapUtil.createPosterFromImage(context, channel.getShareCard(), new CreateBitmapCallBack() {
                                                @Override
                                                public void onBitmapCreated(Bitmap bitmap) {
                                                    // The sdn here is the first dialog; it is closed
                                                    // before the poster dialog is shown.
                                                    sdn.dismiss();
                                                    // The saved file's path is used as both the image
                                                    // URL and the image path of the poster dialog.
                                                    String str = BitmapUtil.saveBitmapToFile(AppApplication.getContext(), bitmap);

                                                    ShareDialogNew.ShareBuilder posterShareBuilder = new ShareDialogNew.ShareBuilder(context)
                                                            .setText(isDefault ? channel.getShareAbstract() : channel.getShareFtAbstract())
                                                            .setImageUrl(str)
                                                            .setImagePath(str)
                                                            .setShareType(ShareDialogNew.ShareType.POSTER)
                                                            .setUrl(channel.getPdShareUrl())
                                                            .setTitle(isDefault ? channel.getPdShareTitle() : channel.getPdShareFtTitle())
                                                            .addPlatform(new ShareDialogNew.SharePlatform("保存到相册", "savePic", R.drawable.poster_save_album));
                                                    posterShareBuilder.setOnShareClick(new ShareDialogNew.OnShareClick() {
                                                                @SuppressLint("CheckResult")
                                                                @Override
                                                                public boolean onClick(String str, View view, ShareDialogNew sdn) {
                                                                    // The str parameter shadows the saved file path;
                                                                    // "savePic" must match the key of the platform added
                                                                    // above.
                                                                    if (str.equals("savePic")) {
                                                                        sdn.dismiss();
                                                                        // Saves the in-memory bitmap through the fragment
                                                                        // captured from addShareButton, not the file written
                                                                        // earlier.
                                                                        MediaHelper.saveImageFromFragment(fragment, bitmap);
                                                                        return true;
                                                                    } else {
                                                                        return false;
                                                                    }
                                                                }
                                                            }).setCallback(new ShareDialogNew.ShareCallback() {
                                                                // Only onComplete acts, closing the poster dialog;
                                                                // every callback returns false.
                                                                @Override
                                                                public boolean onStart(String platform) {
                                                                    return false;
                                                                }

                                                                @Override
                                                                public boolean onCancel(String platform) {
                                                                    return false;
                                                                }

                                                                @Override
                                                                public boolean onComplete(String platform, ShareDialogNew sdn) {
                                                                    sdn.dismiss();
                                                                    return false;
                                                                }

                                                                @Override
                                                                public boolean onError(String platform) {
                                                                    return false;
                                                                }
                                                            }).build().show2();
                                                }

                                                @Override
                                                public void onError(String reason) {
                                                    // Only a toast is shown; the first dialog stays
                                                    // open, because dismiss is reached only on success.
                                                    ToastUtils.showMessageRes(R.string.create_poster_no_network);
                                                }
                                            }
                                    );
                                    // Reached before the bitmap exists; the result of poster
                                    // creation arrives later through the callback.
                                    return true;
                                }
                                return false;
                            }
                        }).build().show2();

                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
