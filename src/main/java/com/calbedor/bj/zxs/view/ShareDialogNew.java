package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.adapter.ShareScrollViewAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.utils.AppGrayUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 新版，支持跟多平台
 */

public class ShareDialogNew implements PlatformActionListener {
    //        类型为：“微信”、“朋友圈”、“新浪微博”、“QQ”、“QQ空间”、“facebook”、“twitter”

    private Context context;
    /**
     * Set only through ShareBuilder. It may be null, and every use checks for that.
     */
    private ShareCallback callback;
    private String title;
    private String text;
    private String imagePath;
    private String url;
    private String imageUrl;
    /**
     * This may be null if the builder never set it. The share methods then treat it like NORMAL,
     * but the poster view is still shown, because only NORMAL hides it.
     */
    private ShareType shareType;
    /**
     * A clicked position is looked up in this list, so it must be in the same order as the list
     * given to the adapter.
     */
    private List<SharePlatform> platformList;
    private List<SharePlatform> extraPlatformList;
    private OnShareClick onShareClick;
    private ShareScrollViewAdapter adapter;
    private ShareScrollViewAdapter adapter2;
    private MyHorizontalScrollView2 horizontalScrollView;
    private MyHorizontalScrollView2 horizontalScrollView2;
    private ImageView posterView;
    private Dialog dialog;
    private boolean grayEnabled;
    /**
     * Used only when the builder handed over a null or empty list.
     */
    private List<SharePlatform> platforms = new ArrayList<>(Arrays.asList(
            new SharePlatform("微信", SharePlatform.KEY_WECHAT_MOMENT, R.drawable.share_weixin),
            new SharePlatform("朋友圈", SharePlatform.KEY_WECHAT_CIRCLE, R.drawable.share_pyq),
            new SharePlatform("新浪微博", SharePlatform.KEY_WEIBO, R.drawable.share_weibo),
            new SharePlatform("QQ", SharePlatform.KEY_QQ, R.drawable.share_qq),
            new SharePlatform("QQ空间", SharePlatform.KEY_QZONE, R.drawable.share_qzone),
            new SharePlatform("facebook", SharePlatform.KEY_FACEBOOK, R.drawable.share_facebook),
            new SharePlatform("twitter", SharePlatform.KEY_TWITTER, R.drawable.share_twitter)
    ));


    /**
     * POSTER and PIC share the local imagePath as an image, while NORMAL and RECOMMEND share a web
     * page. Only NORMAL hides the poster preview. Only POSTER makes the dialog full height. Only
     * RECOMMEND earns recommend points instead of share points.
     */
    public enum ShareType {
        NORMAL,//正常
        POSTER,//海报
        PIC,//普通图片
        RECOMMEND,//推荐
    }

    /**
     * This class ignores every return value. onStart runs on the caller's thread right after the
     * share request is handed to the platform. The other three run from the result chains after a
     * toast.
     */
    public interface ShareCallback {
        boolean onStart(String name);

        boolean onCancel(String name);

        boolean onComplete(String name, ShareDialogNew shareDialogNew);

        boolean onError(String name);

    }

    public void shareToFacebook() {
        String name = Facebook.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Image shares carry only the local file. Web shares carry url, text, title and the remote
        // imageUrl.
        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setUrl(url);
            shareParams.setText(text);
            shareParams.setTitle(title);
            shareParams.setImageUrl(imageUrl);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        // The listener is set before share() so the result callbacks reach this dialog.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
        // This fires once share() has been called, not when the user finishes sharing.
        if (callback != null) {
            callback.onStart(name);
        }
    }

    public void shareToQq() {
        String name = QQ.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            // QQ takes the link through setTitleUrl rather than setUrl.
            shareParams.setTitleUrl(url);
            shareParams.setText(text);
            shareParams.setTitle(title);
            shareParams.setImageUrl(imagePath);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
        if (callback != null) {
            callback.onStart(name);
        }
    }

    public void shareToQzone() {
        String name = QZone.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        } else {
            shareParams.setTitleUrl(url);
            shareParams.setText(text);
            shareParams.setTitle(title);
            shareParams.setImageUrl(imagePath);
            platform.setPlatformActionListener(this);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            platform.share(shareParams);
        }
        if (callback != null) {
            callback.onStart(name);
        }
    }

    public void shareToWeibo() {

        String name = SinaWeibo.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();

        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        } else {
            // Example: title "A", text "B" and url "u" give "A【B】u", and empty text gives "A u". A
            // null title or url is written out as "null".
            String urlText = "";
            if (!StringUtil.isEmpty(text)) {
                urlText = title + "【" + text + "】" + url;
            } else {
                urlText = title + " " + url;
            }
            shareParams.setText(urlText);
            shareParams.setImageUrl(imageUrl);
            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        }
        if (callback != null) {
            callback.onStart(name);
        }
    }

    public void shareToTwitter() {
        String name = Twitter.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            shareParams.setImagePath(imagePath);
            // An image tweet carries the title as its text.
            shareParams.setText(title);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            // The label defaults to the j string and switches to the f string only for LANGUAGE_F.
            // Example: title "A" and url "u" give "A【label】u".
            String comeFromZxsApp = AppApplication.getContext().getString(R.string.j_come_from_zxsapp);
            if (AppConstant.LANGUAGE_J.equals(AppApplication.language)) {
                comeFromZxsApp = AppApplication.getContext().getString(R.string.j_come_from_zxsapp);
            } else if (AppConstant.LANGUAGE_F.equals(AppApplication.language)) {
                comeFromZxsApp = AppApplication.getContext().getString(R.string.f_come_from_zxsapp);
            }

            String s = title + "【" + comeFromZxsApp + "】" + url;
            shareParams.setText(s);
            shareParams.setImageUrl(imageUrl);
        }

        platform.setPlatformActionListener(this);
        platform.share(shareParams);

        if (callback != null) {
            callback.onStart(name);
        }
    }

    public void shareToWechatMoments() {
        String name = WechatMoments.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();

        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            // Image shares here also send the title.
            shareParams.setTitle(title);
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        } else {
            shareParams.setUrl(url);
            shareParams.setText(text);
            shareParams.setTitle(title);
            shareParams.setImageUrl(imagePath);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        }
        if (callback != null) {
            callback.onStart(name);
        }
    }

    public void shareToWechat() {
        String name = Wechat.NAME;
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == ShareType.POSTER || shareType == ShareType.PIC) {
            shareParams.setTitle(title);
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setUrl(url);
            shareParams.setText(text);
            shareParams.setTitle(title);
            shareParams.setImageUrl(imagePath);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
        if (callback != null) {
            callback.onStart(name);
        }
    }

    /**
     * Binds the inflated layout. show2 runs it before setContentView.
     */
    protected void initViews(View mMenuView) {

        // Tapping the outer layout or the cancel button closes the dialog.
        mMenuView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SmartRefreshLayout smartRefreshLayout = mMenuView.findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnablePureScrollMode(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableNestedScroll(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);

        horizontalScrollView = (MyHorizontalScrollView2) mMenuView.findViewById(R.id.id_horizontalScrollView);
        horizontalScrollView2 = (MyHorizontalScrollView2) mMenuView.findViewById(R.id.id_horizontalScrollView2);
        posterView = (ImageView) mMenuView.findViewById(R.id.iv_poster);
        // Every type other than NORMAL, null included, loads imagePath into the preview.
        if (shareType == ShareType.NORMAL) {
            posterView.setVisibility(View.GONE);
        } else {
            posterView.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(context, imagePath, posterView);
        }
        // ShareBuilder starts with all seven platforms, so the fallback runs only when
        // setPlatforms was given null or an empty list.
        if (platformList != null && platformList.size() > 0) {
            adapter = new ShareScrollViewAdapter(context, platformList);
        } else {
            // 默认平台，点击时也按同一列表取项
            platformList = new ArrayList<>(platforms);
            adapter = new ShareScrollViewAdapter(context, platforms);
        }
        horizontalScrollView.setAdapter(adapter);
        horizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                SharePlatform platform = platformList.get(position);
                // If onShareClick returns true, it takes over the click. If it returns false, the
                // dialog shares through the built-in platform.
                if (onShareClick != null) {
                    boolean b = onShareClick.onClick(platform.getKey(), view, ShareDialogNew.this);
                    if (!b) {
                        ShareDialogNew.this.onPlatformSelected(platform);
                    }
                } else {
                    ShareDialogNew.this.onPlatformSelected(platform);
                }
            }
        });
        // The second row is made visible only for a non-empty extra list. Otherwise it keeps the
        // layout's own visibility.
        if (extraPlatformList != null && extraPlatformList.size() > 0) {
            horizontalScrollView2.setVisibility(View.VISIBLE);
            adapter2 = new ShareScrollViewAdapter(context, extraPlatformList);
            horizontalScrollView2.setAdapter(adapter2);
            horizontalScrollView2.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    SharePlatform platform = extraPlatformList.get(position);
                    // Extra items are handled only by onShareClick, so a caller that sets extra
                    // platforms must also set onShareClick.
                    onShareClick.onClick(platform.getKey(), view, ShareDialogNew.this);
                }
            });
        }
    }

    /**
     * Does nothing before show2 has created the dialog, or once the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The chain's result is not kept, and the annotation tells lint so.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCancel(Platform platform, int i) {
        // The toast and callback run inside a chain given AndroidSchedulers.mainThread(). The
        // emitted integer is ignored.
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Toast.makeText(AppApplication.getContext(), "分享取消", Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onCancel(platform.getName());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Toast.makeText(AppApplication.getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        String name = platform.getName();
                        if (callback != null) {
                            callback.onComplete(name, ShareDialogNew.this);
                        }
                        //分享和推荐分别取不同的行为积分
                        if (shareType == ShareType.RECOMMEND) {
                            PointsManager.reportEnabledAction(PointsManager.PointsActionType.RECOMMEND, context);
                        } else {
                            // Every type except RECOMMEND earns share points, a null type
                            // included.
                            PointsManager.reportEnabledAction(PointsManager.PointsActionType.SHARE, context);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onError(final Platform platform, int i, Throwable throwable) {
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Toast.makeText(AppApplication.getContext(), "分享失败", Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            callback.onError(platform.getName());
                        }
                    }
                });

    }

    /**
     * Each known key maps to one share method. Any other key, such as one from an extra item, does
     * nothing.
     */
    public void onPlatformSelected(SharePlatform sharePlatform) {
        String key = sharePlatform.getKey();
        if (SharePlatform.KEY_WECHAT_MOMENT.equals(key)) {
            shareToWechat();
        } else if (SharePlatform.KEY_WECHAT_CIRCLE.equals(key)) {
            shareToWechatMoments();
        } else if (SharePlatform.KEY_WEIBO.equals(key)) {
            shareToWeibo();
        } else if (SharePlatform.KEY_QQ.equals(key)) {
            shareToQq();
        } else if (SharePlatform.KEY_QZONE.equals(key)) {
            shareToQzone();
        } else if (SharePlatform.KEY_FACEBOOK.equals(key)) {
            shareToFacebook();
        } else if (SharePlatform.KEY_TWITTER.equals(key)) {
            shareToTwitter();
        }
    }

    /**
     * Each call builds a new Dialog. The views are bound before setContentView and grayed after
     * it.
     */
    public void show2() {
        dialog = new Dialog(context, R.style.BottomInDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_umeng_share_layout2, null);
        initViews(view);
        dialog.setContentView(view);
        if (grayEnabled) {
            AppGrayUtils.INSTANCE.setGrayscale(view);
        }
        Window window = dialog.getWindow();
        // Zero padding plus a screen-wide width let the sheet span the whole bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only POSTER fills the height. Every other type wraps its content.
        layoutParams.height = shareType == ShareType.POSTER ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = ScreenUtil.getScreenWidth();
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * The builder's platform list is taken by reference. Adding to the builder after build()
     * therefore changes this dialog's list too.
     */
    private ShareDialogNew(ShareBuilder shareBuilder) {
        this.callback = shareBuilder.callback;
        this.shareType = shareBuilder.shareType;
        this.onShareClick = shareBuilder.onShareClick;
        this.title = shareBuilder.title;
        this.text = shareBuilder.text;
        this.imagePath = shareBuilder.imagePath;
        this.url = shareBuilder.url;
        this.imageUrl = shareBuilder.imageUrl;
        this.platformList = shareBuilder.platforms;
        this.extraPlatformList = shareBuilder.extraPlatforms;
        this.context = shareBuilder.context;
        this.grayEnabled = shareBuilder.grayEnabled;
    }

    /**
     * Starts with all seven built-in platforms, and setPlatforms replaces that list.
     */
    public static class ShareBuilder {
        private Context context;
        private ShareCallback callback;
        private String title;
        private String text;
        private String imagePath;
        private String url;
        private String imageUrl;
        private ShareDialogNew.ShareType shareType;
        private List<SharePlatform> extraPlatforms;//额外的一些功能选择
        private OnShareClick onShareClick;
        private boolean grayEnabled;
        private List<SharePlatform> platforms = new ArrayList<>(Arrays.asList(
                new SharePlatform("微信", SharePlatform.KEY_WECHAT_MOMENT, R.drawable.share_weixin),
                new SharePlatform("朋友圈", SharePlatform.KEY_WECHAT_CIRCLE, R.drawable.share_pyq),
                new SharePlatform("新浪微博", SharePlatform.KEY_WEIBO, R.drawable.share_weibo),
                new SharePlatform("QQ", SharePlatform.KEY_QQ, R.drawable.share_qq),
                new SharePlatform("QQ空间", SharePlatform.KEY_QZONE, R.drawable.share_qzone),
                new SharePlatform("facebook", SharePlatform.KEY_FACEBOOK, R.drawable.share_facebook),
                new SharePlatform("twitter", SharePlatform.KEY_TWITTER, R.drawable.share_twitter)
        ));

        public ShareBuilder(Context context) {
            this.context = context;
        }

        /**
         * Out-of-range indices clamp. With 7 entries, index -3 inserts at 0 and index 10 appends
         * at position 7.
         */
        public ShareBuilder addPlatformAt(int index, SharePlatform sharePlatform) {
            if (index <= 0) {
                platforms.add(0, sharePlatform);
            } else if (index >= platforms.size()) {
                platforms.add(sharePlatform);
            } else {
                platforms.add(index, sharePlatform);
            }
            return this;
        }

        public ShareBuilder addPlatform(SharePlatform sharePlatform) {
            this.platforms.add(sharePlatform);
            return this;
        }

        public ShareDialogNew build() {
            return new ShareDialogNew(this);
        }

        public ShareBuilder setText(String text) {
            this.text = text;
            return this;
        }


        /**
         * Passing a null Boolean throws NullPointerException on unboxing.
         */
        public ShareBuilder setGrayEnabled(Boolean grayEnabled) {
            this.grayEnabled = grayEnabled;
            return this;
        }

        public ShareBuilder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public ShareBuilder setOnShareClick(OnShareClick onShareClick) {
            this.onShareClick = onShareClick;
            return this;
        }

        public ShareBuilder setExtraPlatforms(List<SharePlatform> extraPlatforms) {
            this.extraPlatforms = extraPlatforms;
            return this;
        }

        public ShareBuilder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Later addPlatform or addPlatformAt calls add to this same list, so it must be mutable. A
         * null or empty list falls back to the defaults in initViews.
         */
        public ShareBuilder setPlatforms(List<SharePlatform> platforms) {
            this.platforms = platforms;
            return this;
        }

        public ShareBuilder setShareType(ShareDialogNew.ShareType shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

    }

    /**
     * onPlatformSelected and OnShareClick compare the key.
     */
    public static class SharePlatform {
        public static final String KEY_WECHAT_MOMENT = "wechat_moment";
        public static final String KEY_WECHAT_CIRCLE = "wechat_circle";
        public static final String KEY_QQ = "qq";
        public static final String KEY_QZONE = "qzone";
        public static final String KEY_WEIBO = "weibo";
        public static final String KEY_FACEBOOK = "facebook";
        public static final String KEY_TWITTER = "twitter";
        private String name;
        private String key;
        @DrawableRes
        private int iconRes;

        public SharePlatform(String name, String key, @DrawableRes int iconRes) {
            this.name = name;
            this.key = key;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Applies to both rows. Return true to handle the click yourself. In the main row, false lets
     * the dialog share through the matching platform.
     */
    public interface OnShareClick {
        boolean onClick(String keyName, View view, ShareDialogNew shareDialogNew);
    }
}
