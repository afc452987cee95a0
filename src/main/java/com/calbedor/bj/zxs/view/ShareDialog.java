/*
 * Builds and shows a bottom-sheet share dialog. ShareBuilder collects content and a mode, and
 * build() constructs the ShareDialog. Its constructor copies the values and calls initView, which
 * inflates the layout and picks the platform row and the optional action row from the mode and the
 * install channel. Tapping a platform calls shareTo, which maps the tapped label to one shareToX
 * method; that method fills Platform.ShareParams for ShareSDK as an image or web-page share,
 * routes results through one shared PlatformActionListener and reports onShareStart. Action-row
 * taps become string keys for the SettingListener, the poster entry draws a poster and reopens
 * this dialog in event mode, and callers call show2 after build.
 */
package com.calbedor.bj.zxs.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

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

import com.api.entity.NewsEventEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.adapter.HorizontalScrollViewAdapter2;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.QRCodeUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.zwheader.EventModuleView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * One instance serves one dialog. Its content is fixed at construction except imagePath, which
 * prepareImage can replace, and title, which shareToWechatMoments can overwrite in MODE_SIMPLE.
 */
public class ShareDialog {

    /**
     * Used for resources, inflation, the Dialog and runOnUiThread. shareTo casts it to
     * FragmentActivity for the poster entry, so any mode that lists the poster entry needs a
     * FragmentActivity here.
     */
    private Activity activity;

    /**
     * Told about the start of a share, synchronously after share() is called, and about its result
     * later from platformListener. It may be null, and each use checks for that.
     */
    private ShareCallback shareCallback;

    /**
     * Receives "" after a platform tap or the cancel button, and a key such as "collect" or "copy"
     * from the action row. When null, those taps only dismiss the dialog.
     */
    private SettingListener settingListener = null;

    /**
     * The type value selects the platform list, the action row and how shares are built. Only
     * MODE_PLAIN and MODE_EVENT share as images, only MODE_EVENT gets a full-height window, and
     * MODE_SIMPLE changes the Weibo text, the Moments title and the points action. Any unlisted
     * value takes the switch default: action row hidden, default platform list kept.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_POSTER = 1;
    public static final int MODE_PLAIN = 2;
    public static final int MODE_SIMPLE = 3;
    public static final int MODE_FULL = 4;
    public static final int MODE_FONT = 5;
    public static final int MODE_WEB = 6;
    public static final int MODE_IMAGE = 7;
    public static final int MODE_EVENT = 8;
    public static final int MODE_ARTICLE = 9;
    public static final int MODE_SCREENSHOT = 10;
    public static final int MODE_VIDEO = 11;

    /**
     * Still handled by initView: 12 shows the poster platform list with font size, copy link and
     * screenshot actions, and 13 shows the same list with the screenshot action only.
     */
    @Deprecated
    public static final int MODE_LEGACY_12 = 12;
    @Deprecated
    public static final int MODE_LEGACY_13 = 13;


    /**
     * Platform labels for the top row. They double as identifiers, because shareTo dispatches on
     * these exact strings. The array stays index-aligned with shareIcons, so entry i is the label
     * and icon at position i, and initView may replace both arrays together.
     */
    private String[] shareNames = {"微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
    /**
     * Labels for the action row, index-aligned with bottomIcons. They are set only in the modes
     * that show that row and stay null otherwise.
     */
    private String[] bottomLabels;
    private int[] shareIcons = {R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
    private int[] bottomIcons;

    private MyHorizontalScrollView2 topScrollView;
    private MyHorizontalScrollView2 bottomScrollView;
    private HorizontalScrollViewAdapter2 topAdapter;
    private HorizontalScrollViewAdapter2 bottomAdapter;

    private ImageView posterView;
    private RelativeLayout eventPicLayout;
    private TextView shareTitleView;
    private LinearLayout eventContainer;
    private ImageView shareCodeView;

    /**
     * Created once in initView. show2 and dismiss act on it and never recreate it, so a dismissed
     * dialog can be shown again with the same content.
     */
    private Dialog dialog;
    /**
     * Never null after construction. It feeds share titles and the Weibo and Twitter text, and
     * shareToWechatMoments overwrites it in MODE_SIMPLE.
     */
    private String title;
    private String text;
    /**
     * The link shared by web-page shares and encoded in the event QR code. It is also passed to
     * BitmapUtil.createPoster.
     */
    private String linkUrl;
    private String imageUrl;
    private int type;
    /**
     * Only selects the collect icon (yes or no) in the modes that show the collect action. The
     * dialog never changes it.
     */
    private boolean collected;
    private String caption;
    private String qrUrl;
    private String tag;
    private NewsEventEntity newsEvent;
    private String header;
    private String footer;
    private String note;
    private TextView cancelButton;

    /**
     * One listener shared by every platform. Each shareToX sets it on its Platform just before
     * share(), so results from any platform come back through the same three callbacks.
     */
    private PlatformActionListener platformListener;

    /**
     * Starts equal to imageUrl. In MODE_EVENT with no image, prepareImage replaces it with the
     * file path of the rendered event layout. The image branches of shareToX and the Wechat and QQ
     * web branches read this field, while imageUrl stays at the builder's value.
     */
    private String imagePath;

    /**
     * All view work happens in initView, so build() returns a dialog that is fully set up but not
     * yet shown.
     */
    private ShareDialog(ShareBuilder builder) {
        this.activity = builder.activity;
        // Defaults to "" so that the Weibo and Twitter text concatenations never insert "null" for
        // the title.
        this.title = builder.title == null ? "" : builder.title;
        this.text = builder.text;
        // The builder's url is the link (web-page shares, the QR codes) and its imageUrl the
        // picture (image shares, the web page's thumbnail, the event mode's poster).
        this.imagePath = builder.imageUrl;
        this.linkUrl = builder.linkUrl;
        this.imageUrl = builder.imageUrl;
        this.type = builder.type;
        this.collected = builder.collected;
        this.shareCallback = builder.callback;
        this.settingListener = builder.settingListener;
        this.caption = builder.caption;
        this.qrUrl = builder.qrUrl;
        this.tag = builder.tag;
        this.newsEvent = builder.newsEvent;
        this.header = builder.header;
        this.footer = builder.footer;
        this.note = builder.note;
        initView();
    }


    /**
     * Configures the window, looks up the views, chooses the platform and action arrays for the
     * mode and channel, then builds the adapters from the final arrays. It also creates
     * platformListener, so no share can run before this method has finished.
     */
    private void initView() {
        // 创建一个Dialog
        dialog = new Dialog(activity);
        Window dialogWindow = dialog.getWindow();
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_umeng_share_layout2, null);
        // getWindow may return null. In that case the gravity, animation and size settings are
        // skipped and the dialog keeps its default window.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // A transparent background plus zero decor padding and a width of the screen width let
            // the inflated layout run edge to edge at the bottom of the screen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = ScreenUtil.getScreenWidth(); // 宽度
            // The event layout can hold many modules and is snapshotted as an image, so MODE_EVENT
            // takes the full height; every other mode wraps its content.
            if (type == MODE_EVENT) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
            } else {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            }
            dialogWindow.setAttributes(lp);
        }
        // A tap on pop_layout dismisses the dialog. The NBSActionInstrumentation enter and exit
        // calls bracket the handler and stay paired around the dismiss.
        view.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 设置布局
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        topScrollView = (MyHorizontalScrollView2) view.findViewById(R.id.id_horizontalScrollView);
        bottomScrollView = (MyHorizontalScrollView2) view.findViewById(R.id.id_horizontalScrollView2);
        posterView = (ImageView) view.findViewById(R.id.iv_poster);
        eventPicLayout = (RelativeLayout) view.findViewById(R.id.showEventPic);
        shareTitleView = (TextView) view.findViewById(R.id.shareTitle);
        eventContainer = (LinearLayout) view.findViewById(R.id.eventContainer);
        shareCodeView = view.findViewById(R.id.shareCode);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnablePureScrollMode(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // 谷歌市场渠道不显示QQ、QQ空间与twitter
        if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
            shareNames = new String[]{"微信", "朋友圈", "新浪微博", "facebook"};
            shareIcons = new int[]{R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
        } else {
            // Only entry 4 of the default array, QQ空间, is swapped for the j_ or f_ resource label,
            // depending on textFont. The modes below that replace the whole array use the literal
            // QQ空间 label instead.
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                shareNames[4] = activity.getResources().getString(R.string.j_QQZone);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                shareNames[4] = activity.getResources().getString(R.string.f_QQZone);
            }
        }
        switch (type) {
            // Keeps the platform list chosen above and shows four actions: collect, font size,
            // copy link and screenshot.
            case MODE_ARTICLE:
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{"收藏", activity.getResources().getString(R.string.setting_font_size), activity.getResources().getString(R.string.copy_link), activity.getResources().getString(R.string.screenshot)};
                bottomIcons = new int[]{collected ? R.drawable.share_collect_yes : R.drawable.share_collect_no, R.drawable.share_fontsize, R.drawable.share_link, R.drawable.share_cut};
                break;
            case MODE_SCREENSHOT:
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{activity.getResources().getString(R.string.screenshot)};
                bottomIcons = new int[]{R.drawable.share_cut};
                break;
            // Prepends the poster entry to the platform list, which shifts every platform one
            // position right, and shows the same four actions as MODE_ARTICLE.
            case MODE_FULL:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "facebook"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
                } else {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{"收藏",
                        activity.getResources().getString(R.string.setting_font_size),
                        activity.getResources().getString(R.string.copy_link),
                        activity.getResources().getString(R.string.screenshot)};
                bottomIcons = new int[]{collected ? R.drawable.share_collect_yes : R.drawable.share_collect_no,
                        R.drawable.share_fontsize,
                        R.drawable.share_link,
                        R.drawable.share_cut};
                break;
            // Neither channel offers the poster entry or facebook here, and the action row is
            // hidden.
            case MODE_EVENT:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{"微信", "朋友圈", "新浪微博"};
                    shareIcons = new int[]{R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo};
                } else {
                    shareNames = new String[]{"微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "twitter"};
                    shareIcons = new int[]{R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.GONE);
                // With a news event and its module list, the dialog shows eventPicLayout, the view
                // prepareImage later renders to an image. Without them it shows imagePath in
                // posterView instead.
                if (newsEvent != null && newsEvent.getNewsList() != null) {
                    eventPicLayout.setVisibility(View.VISIBLE);
                    posterView.setVisibility(View.GONE);
                    shareTitleView.setText(newsEvent.getShareTitle());
                    // The QR code encodes linkUrl, the builder's url, at 151 by 151.
                    Bitmap bitmap = QRCodeUtil.createQrBitmapWithIcon(linkUrl, 151, 151);
                    shareCodeView.setImageDrawable(new BitmapDrawable(bitmap));
                    // Only modules with isShow "y" are added. The loop stops after the first
                    // module whose list has 20 or more items, and that module is still added if
                    // shown. For example, list sizes 5, 25 and 3 add the first two modules and
                    // skip the third.
                    int size = newsEvent.getNewsList().size();
                    for (int i = 0; i < size; i++) {
                        NewsEventEntity.NewsEventModuleEntity moduleEntity = newsEvent.getNewsList().get(i);
                        if ("y".equals(moduleEntity.getIsShow())) {
                            eventContainer.addView(new EventModuleView(activity, moduleEntity, newsEvent.getStatus(), true, false));
                        }
                        // 某个模块条目达到20条时不再添加后续模块
                        if (moduleEntity.getList().size() >= 20) {
                            break;
                        }
                    }
                } else {
                    eventPicLayout.setVisibility(View.GONE);
                    posterView.setVisibility(View.VISIBLE);
                    // Without a news event, the picture at imagePath is shown without a load
                    // animation. Because imagePath is then non-empty, prepareImage leaves it alone
                    // and that picture is what gets shared.
                    GlideHelper.loadImageNoAnimate(activity, imagePath, posterView);
                }
                break;
            // Poster entry plus platforms, with only the collect and screenshot actions.
            case MODE_POSTER:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "facebook"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
                } else {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{"收藏", activity.getResources().getString(R.string.screenshot)};
                bottomIcons = new int[]{collected ? R.drawable.share_collect_yes : R.drawable.share_collect_no, R.drawable.share_cut};
                break;
            // Same platform lists as MODE_EVENT. Shares in this mode are image shares of
            // imagePath.
            case MODE_PLAIN:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{"微信", "朋友圈", "新浪微博"};
                    shareIcons = new int[]{R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo};
                } else {
                    shareNames = new String[]{"微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "twitter"};
                    shareIcons = new int[]{R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.GONE);
                break;
            // MODE_SIMPLE, MODE_FONT and MODE_DEFAULT keep the default platform list and hide the
            // action row.
            case MODE_SIMPLE:
                bottomScrollView.setVisibility(View.GONE);
                break;
            case MODE_FONT:
                bottomScrollView.setVisibility(View.GONE);
                break;
            // Three browser actions: refresh, open in browser and copy link. None of them is
            // collect or screenshot.
            case MODE_WEB:
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{"刷新",
                        activity.getResources().getString(R.string.open_in_browser),
                        activity.getResources().getString(R.string.copy_link)};
                bottomIcons = new int[]{R.drawable.share_refresh,
                        R.drawable.share_browser,
                        R.drawable.share_link};
                break;
            // MODE_IMAGE and MODE_VIDEO list the poster entry but hide the action row. Because the
            // type is neither MODE_PLAIN nor MODE_EVENT, their platform shares are web-page
            // shares.
            case MODE_IMAGE:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "facebook"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
                } else {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.GONE);
                break;
            case MODE_VIDEO:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "facebook"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
                } else {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.GONE);
                break;
            case MODE_DEFAULT:
                bottomScrollView.setVisibility(View.GONE);
                break;


            case MODE_LEGACY_12:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "facebook"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
                } else {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{activity.getResources().getString(R.string.setting_font_size), activity.getResources().getString(R.string.copy_link), activity.getResources().getString(R.string.screenshot)};
                bottomIcons = new int[]{R.drawable.share_fontsize, R.drawable.share_link, R.drawable.share_cut};
                break;
            case MODE_LEGACY_13:
                if ("googleplay".equals(DeviceInfoUtil.getChannel(AppApplication.getInstance()))) {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "facebook"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_facebook};
                } else {
                    shareNames = new String[]{activity.getResources().getString(R.string.share_poster), "微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};
                    shareIcons = new int[]{R.drawable.share_haibao, R.drawable.share_weixin, R.drawable.share_pyq, R.drawable.share_weibo, R.drawable.share_qq, R.drawable.share_qzone, R.drawable.share_facebook, R.drawable.share_twitter};
                }
                bottomScrollView.setVisibility(View.VISIBLE);
                bottomLabels = new String[]{activity.getResources().getString(R.string.screenshot)};
                bottomIcons = new int[]{R.drawable.share_cut};
                break;
            default:
                bottomScrollView.setVisibility(View.GONE);
                break;
        }
        //创建适配器
        topAdapter = new HorizontalScrollViewAdapter2(activity, shareNames, shareIcons);
        topScrollView.setCurrentImageChangeListener(new MyHorizontalScrollView2.CurrentImageChangeListener() {

            @Override
            public void onCurrentImageChanged(int position, View viewIndicator) {
            }
        });
        //添加点击事件
        topScrollView.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The share is started first, then the dialog is dismissed, then the listener gets
                // "". The poster entry's permission request therefore completes after the dialog
                // is already gone, using this object's fields.
                shareTo(position);
                dismiss();
                if (settingListener != null) {
                    settingListener.onSettingChanged("");
                }
            }
        });
        //设置适配器
        topScrollView.initData(topAdapter);
        // The adapter is built only when the row is visible, because bottomLabels and bottomIcons
        // stay null in the modes that hide it.
        if (bottomScrollView.getVisibility() == View.VISIBLE) {
            //创建适配器
            bottomAdapter = new HorizontalScrollViewAdapter2(activity, bottomLabels, bottomIcons);
            //添加点击事件
            bottomScrollView.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    if (settingListener != null) {
                        // Matches on the displayed label text, so these strings must stay
                        // identical to the ones placed in bottomLabels. For example, a label equal
                        // to the copy_link resource yields "copy". A label that matches no branch
                        // sends nothing, but the dialog still dismisses.
                        if ("收藏".equals(bottomLabels[position])) {
                            settingListener.onSettingChanged("collect");
                        } else if (activity.getResources().getString(R.string.setting_font_size).equals(bottomLabels[position])) { //字体大小
                            settingListener.onSettingChanged("changetextsize");
                        } else if (activity.getResources().getString(R.string.copy_link).equals(bottomLabels[position])) { //复制链接
                            settingListener.onSettingChanged("copy");
                        } else if ("刷新".equals(bottomLabels[position])) {
                            settingListener.onSettingChanged("refresh");
                        } else if (activity.getResources().getString(R.string.open_in_browser).equals(bottomLabels[position])) {
                            settingListener.onSettingChanged("openinbrowser");
                        } else if (activity.getResources().getString(R.string.screenshot).equals(bottomLabels[position])) { //截屏
                            settingListener.onSettingChanged("screenshot");
                        }
                    }
                    dismiss();
                }
            });
            //设置适配器
            bottomScrollView.initData(bottomAdapter);
        }
        // The cancel button notifies the listener with "" first, then dismisses, mirroring a
        // platform tap without the share.
        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (settingListener != null) {
                    settingListener.onSettingChanged("");
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Toasts use the application context, so they can still appear after the dialog or
        // activity has gone. runOnUiThread makes the toast and the callbacks run on the UI thread
        // whatever thread the platform reports on.
        platformListener = new PlatformActionListener() {
            @Override
            public void onError(final Platform platform, int arg1, Throwable error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
                        if (shareCallback != null) {
                            shareCallback.onShareError(platform.getName());
                        }
                    }
                });
            }

            @Override
            public void onComplete(final Platform platform, int arg1, HashMap<String, Object> arg2) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
                        String name = platform.getName();
                        if (shareCallback != null) {
                            shareCallback.onShareSuccess(name);
                        }
                        // A successful share reports the RECOMMEND points action in MODE_SIMPLE
                        // and the SHARE action in every other mode.
                        if (type == MODE_SIMPLE) {
                            PointsManager.reportEnabledAction(PointsManager.PointsActionType.RECOMMEND, activity);
                        } else {
                            PointsManager.reportEnabledAction(PointsManager.PointsActionType.SHARE, activity);
                        }
                    }
                });
            }

            @Override
            public void onCancel(final Platform platform, int arg1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppApplication.getInstance(), "分享取消", Toast.LENGTH_SHORT).show();
                        if (shareCallback != null) {
                            shareCallback.onShareCancel(platform.getName());
                        }
                    }
                });
            }
        };
    }


    /**
     * The isShowing check makes repeated calls harmless: a dialog already on screen is not shown
     * again.
     */
    public void show2() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismissing an already dismissed dialog is a no-op, so the click handlers can call this after
     * shareTo without checking the dialog's state.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 分享
     *
     * @param position 对应的分享平台
     */
    public void shareTo(int position) {
        // A position at or past the end of shareNames does nothing. Position counts from 0 in the
        // top row, so in the poster modes position 0 is the poster entry and WeChat sits at
        // position 1.
        if (shareNames.length > position) {
            String sharePlatform = shareNames[position];
            // Compared with the share_poster resource, because that is the string initView placed
            // in shareNames.
            if (activity.getResources().getString(R.string.share_poster).equals(sharePlatform)) { //海报分享
                //申请权限
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() { //存储权限
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The poster gets linkUrl, title, tag, caption, qrUrl, header,
                                    // footer and note. Among the callback's methods only
                                    // onShareCancel acts, opening a second dialog.
                                    BitmapUtil.createPoster(activity, linkUrl, title, tag, caption, qrUrl, header, footer, note, new ShareCallback() { //海报制作结束之后回调
                                        @Override
                                        public void onShareSuccess(String result) {
                                            //NO-OP
                                        }

                                        @Override
                                        public void onShareError(String error) {
                                            //NO-OP
                                        }

                                        // The value handed to onShareCancel goes to setImageUrl,
                                        // which the new dialog keeps as imagePath. With
                                        // no news event set, that dialog shows this image in
                                        // posterView, and prepareImage leaves the non-empty path
                                        // alone. The new dialog gets this dialog's title and share
                                        // callback but no setting listener.
                                        @Override
                                        public void onShareCancel(String cancel) {
                                            //弹出专题分享样式的分享来完成分享
                                            new ShareBuilder(activity)
                                                    .setType(ShareDialog.MODE_EVENT)
                                                    .setCallback(shareCallback)
                                                    .setImageUrl(cancel)
                                                    .setTitle(title)
                                                    .build()
                                                    .show2();
                                        }

                                        @Override
                                        public void onShareStart(String start) {
                                            //NO-OP
                                        }
                                    });
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission_tips), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else if ("微信".equals(sharePlatform)) {
                // Every platform branch calls prepareImage before its share, because the image
                // branches read imagePath. In MODE_EVENT the layout is rendered and saved even
                // when the install check that follows fails.
                prepareImage();
                if (Utils.isWechatInstalled(activity)) {
                    shareToWechat();
                } else {
                    ToastUtils.showMessage("您未安装微信应用或者您的微信版本过低，请安装最新正式版微信");
                }
            } else if ("朋友圈".equals(sharePlatform)) {
                prepareImage();
                if (Utils.isWechatInstalled(activity)) {
                    shareToWechatMoments();
                } else {
                    ToastUtils.showMessage("您未安装微信应用或者您的微信版本过低，请安装最新正式版微信");
                }
            } else if ("新浪微博".equals(sharePlatform)) {
                // Unlike WeChat and QQ, Weibo, facebook and twitter are shared without an install
                // check.
                prepareImage();
                shareToWeibo();
            } else if ("QQ".equals(sharePlatform)) {
                prepareImage();
                if (Utils.isQqInstalled(activity)) {
                    shareToQq();
                } else {
                    ToastUtils.showMessage("您未安装QQ应用或者您的QQ版本过低，请安装最新正式版QQ");
                }
            } else if (activity.getResources().getString(R.string.j_QQZone).equals(sharePlatform) || activity.getResources().getString(R.string.f_QQZone).equals(sharePlatform)) {
                prepareImage();
                if (Utils.isQqInstalled(activity)) {
                    shareToQzone();
                } else {
                    ToastUtils.showMessage("您未安装QQ应用或者您的QQ版本过低，请安装最新正式版QQ");
                }
            } else if ("facebook".equals(sharePlatform)) {
                prepareImage();
                shareToFacebook();
            } else if ("twitter".equals(sharePlatform)) {
                prepareImage();
                shareToTwitter();
            }
        }
    }

    //专题模式下若尚无图片路径，则把专题布局保存成图片并取得其路径
    public void prepareImage() {
        if (type == MODE_EVENT && StringUtil.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapUtil.viewToBitmap(eventPicLayout);
            Uri uri = BitmapUtil.saveBitmapToGallery(bitmap);
            imagePath = BitmapUtil.getPathFromUri(activity, uri);
            bitmap.recycle();
        }
    }

    /**
     * 分享到Facebook
     */
    public void shareToFacebook() {
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams Params = new Platform.ShareParams();
        if (type == MODE_PLAIN || type == MODE_EVENT) { //分享图片
            Params.setImagePath(imagePath);
            Params.setShareType(Platform.SHARE_IMAGE);
            facebook.setPlatformActionListener(platformListener);
            facebook.share(Params);
        } else {
            Params.setUrl(linkUrl);
            Params.setText(text);
            Params.setTitle(title);
            Params.setImageUrl(imageUrl);

            Params.setShareType(Platform.SHARE_WEBPAGE);
            facebook.setPlatformActionListener(platformListener);
            facebook.share(Params);
        }
        // Runs right after share() is called, before any result arrives, and passes the platform's
        // NAME constant.
        if (shareCallback != null) {
            shareCallback.onShareStart(Facebook.NAME);
        }

    }

    /**
     * 分享到Twitter
     */
    public void shareToTwitter() {
        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
        Platform.ShareParams Params = new Platform.ShareParams();
        if (type == MODE_PLAIN || type == MODE_EVENT) { //分享图片
            Params.setImagePath(imagePath);
            Params.setText(title);
            Params.setShareType(Platform.SHARE_IMAGE);
            twitter.setPlatformActionListener(platformListener);
            twitter.share(Params);
        } else {
            // This starts with the j_ string, so when textFont matches neither theme the Twitter
            // text still carries it. Weibo starts with an empty string instead.
            String comeFromZxsapp = activity.getString(R.string.j_come_from_zxsapp);
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                comeFromZxsapp = activity.getString(R.string.j_come_from_zxsapp);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                comeFromZxsapp = activity.getString(R.string.f_come_from_zxsapp);
            }
            // The link is placed inside the text. For a title of "Foo" under THEME_FAN the text is
            // Foo, the f_come_from_zxsapp string in 【】 brackets, then linkUrl.
            Params.setText(title + "【" + comeFromZxsapp + "】" + linkUrl);
            Params.setImageUrl(imageUrl);
            twitter.setPlatformActionListener(platformListener);
            twitter.share(Params);
        }
        if (shareCallback != null) {
            shareCallback.onShareStart(Twitter.NAME);
        }

    }


    /**
     * 分享到微信
     */
    public void shareToWechat() {
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams weixinParams = new Platform.ShareParams();
        // In image modes the title is still set next to the image path.
        if (type == MODE_PLAIN || type == MODE_EVENT) { //分享图片
            weixinParams.setTitle(title);
            weixinParams.setImagePath(imagePath);
            weixinParams.setShareType(Platform.SHARE_IMAGE);
            weixin.setPlatformActionListener(platformListener);
            weixin.share(weixinParams);
        } else { //分享网页
            weixinParams.setUrl(linkUrl);
            weixinParams.setText(text);
            weixinParams.setTitle(title);
            // The WeChat web share uses imagePath as its image. Outside MODE_EVENT it still equals
            // imageUrl, because only prepareImage changes it, and only in MODE_EVENT.
            weixinParams.setImageUrl(imagePath);

            weixinParams.setShareType(Platform.SHARE_WEBPAGE);
            weixin.setPlatformActionListener(platformListener);
            weixin.share(weixinParams);
        }
        if (shareCallback != null) {
            shareCallback.onShareStart(Wechat.NAME);
        }
    }

    /**
     * 分享到QQ
     */
    public void shareToQq() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams qqParams = new Platform.ShareParams();
        if (type == MODE_PLAIN || type == MODE_EVENT) { //分享图片
            qqParams.setUrl(null); // 通过在设置对应的parames时传null来表示排除该属性字段
            qqParams.setTitleUrl(null);
            qqParams.setText(null);
            qqParams.setTitle(null);
            qqParams.setImagePath(imagePath);
            qqParams.setShareType(Platform.SHARE_IMAGE);
            qq.setPlatformActionListener(platformListener);
            qq.share(qqParams);
        } else {
            qqParams.setTitleUrl(linkUrl);
            qqParams.setText(text);
            qqParams.setTitle(title);
            // Outside MODE_EVENT imagePath equals the builder's imageUrl, so the web-page share
            // carries that picture. The link goes to setTitleUrl rather than setUrl.
            qqParams.setImageUrl(imagePath);
            qqParams.setShareType(Platform.SHARE_WEBPAGE);
            qq.setPlatformActionListener(platformListener);
            qq.share(qqParams);
        }
        if (shareCallback != null) {
            shareCallback.onShareStart(QQ.NAME);
        }
    }

    /**
     * 分享到新浪微博
     */
    public void shareToWeibo() {
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sinaParams = new Platform.ShareParams();
        // Stays empty when textFont matches neither theme, which leaves empty 【】 brackets in the
        // texts below.
        String comeFromZxsapp = "";
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            comeFromZxsapp = activity.getString(R.string.j_come_from_zxsapp);
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            comeFromZxsapp = activity.getString(R.string.f_come_from_zxsapp);
        }
        // Weibo has three cases: MODE_PLAIN shares the image alone, MODE_EVENT adds title and
        // source text to the image, and every other mode sends text with the link appended plus
        // imageUrl, without setting a share type.
        if (type == MODE_PLAIN) {
            sinaParams.setImagePath(imagePath);
            sinaParams.setShareType(Platform.SHARE_IMAGE);
            sina.setPlatformActionListener(platformListener);
            sina.share(sinaParams);
        } else if (type == MODE_EVENT) {
            sinaParams.setImagePath(imagePath); //图片实体路径
            sinaParams.setText(title + "【" + comeFromZxsapp + "】");
            sinaParams.setShareType(Platform.SHARE_IMAGE);
            sina.setPlatformActionListener(platformListener);
            sina.share(sinaParams);
        } else {
            if (type == MODE_SIMPLE) {
                // MODE_SIMPLE puts text inside the brackets where other modes put the source
                // label, for example Foo【text】 followed by linkUrl.
                sinaParams.setText(title + "【" + text + "】" + this.linkUrl);
            } else {
                sinaParams.setText(title + "【" + comeFromZxsapp + "】" + this.linkUrl);
            }
            sinaParams.setImageUrl(imageUrl);
            sina.setPlatformActionListener(platformListener);
            sina.share(sinaParams);
        }
        if (shareCallback != null) {
            shareCallback.onShareStart(SinaWeibo.NAME);
        }
    }


    /**
     * 分享到qq空间
     */
    public void shareToQzone() {
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams qzoneParams = new Platform.ShareParams();
        if (type == MODE_PLAIN || type == MODE_EVENT) { //分享图片
            qzoneParams.setUrl(null); // 通过在设置对应的parames时传null来表示排除该属性字段
            qzoneParams.setTitleUrl(null);
            qzoneParams.setText(null);
            qzoneParams.setTitle(null);
            qzoneParams.setImagePath(imagePath);
            qzoneParams.setShareType(Platform.SHARE_IMAGE);
            qzone.setPlatformActionListener(platformListener);
            qzone.share(qzoneParams);
        } else {
            qzoneParams.setTitleUrl(linkUrl);
            qzoneParams.setText(text);
            qzoneParams.setTitle(title);
            // As for QQ, the web-page share takes imagePath as its picture and the link through
            // setTitleUrl.
            qzoneParams.setImageUrl(imagePath);
            qzone.setPlatformActionListener(platformListener);
            qzoneParams.setShareType(Platform.SHARE_WEBPAGE);
            qzone.share(qzoneParams);
        }
        if (shareCallback != null) {
            shareCallback.onShareStart(QZone.NAME);
        }
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToWechatMoments() {
        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams WechatParams = new Platform.ShareParams();
        if (type == MODE_PLAIN || type == MODE_EVENT) { //分享图片
            WechatParams.setTitle(title);
            WechatParams.setImagePath(imagePath);
            WechatParams.setShareType(Platform.SHARE_IMAGE);
            weixin.setPlatformActionListener(platformListener);
            weixin.share(WechatParams);
        } else { //分享网页
            // In MODE_SIMPLE this assigns text to the title field itself, not just to the params.
            // Any later share from the same dialog object therefore also uses text as the title.
            if (type == MODE_SIMPLE) {
                title = text;
            }
            WechatParams.setUrl(linkUrl);
            WechatParams.setText(text);
            WechatParams.setTitle(title);
            WechatParams.setImageUrl(imagePath);

            WechatParams.setShareType(Platform.SHARE_WEBPAGE);
            weixin.setPlatformActionListener(platformListener);
            weixin.share(WechatParams);
        }

        if (shareCallback != null) {
            shareCallback.onShareStart(WechatMoments.NAME);
        }
    }


    /**
     * Builder
     */
    public static class ShareBuilder {
        private String title;
        private String text;
        private String linkUrl;
        private String shareTitle;
        private String imageUrl;
        private String caption;
        private String qrUrl;
        private String tag;
        private String header;
        private String footer;
        private String note;
        private int type;
        private boolean collected;
        private ShareCallback callback;
        private SettingListener settingListener;
        private NewsEventEntity newsEvent;
        private Activity activity;

        public ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Stored as linkUrl, the link for web-page shares and the QR codes, separate from
         * setImageUrl.
         */
        public ShareBuilder setUrl(String url) {
            this.linkUrl = url;
            return this;
        }

        public ShareBuilder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        /**
         * Copied into both imageUrl and imagePath of the dialog.
         */
        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setCollected(boolean isCollected) {
            this.collected = isCollected;
            return this;
        }

        /**
         * Each call creates a new ShareDialog, which inflates views and creates a Dialog. Call it
         * on the UI thread, then call show2 on the result.
         */
        public ShareDialog build() {
            return new ShareDialog(this);
        }

        /**
         * One of the MODE_ constants. It decides the rows, the window height and whether shares
         * are image or web-page shares.
         */
        public ShareBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public ShareBuilder setHeader(String header) {
            this.header = header;
            return this;
        }

        public ShareBuilder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public ShareBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        /**
         * Stored as the dialog's shareCallback. The dialog opened from the poster entry receives
         * the same callback.
         */
        public ShareBuilder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * When unset, action-row taps and the cancel button only dismiss the dialog.
         */
        public ShareBuilder setSettingListener(SettingListener settingListener) {
            this.settingListener = settingListener;
            return this;
        }

        public String getCaption() {
            return caption;
        }

        public ShareBuilder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        /**
         * Passed to BitmapUtil.createPoster along with caption, tag, header, footer and note. The
         * event-mode QR code encodes linkUrl instead.
         */
        public ShareBuilder setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public ShareBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Read only in MODE_EVENT. A non-null event with a non-null news list switches the dialog
         * to the module layout and QR code.
         */
        public ShareBuilder setNewsEvent(NewsEventEntity newsEvent) {
            this.newsEvent = newsEvent;
            return this;
        }

        /** The picture a favourite (collect) made from this share keeps; the dialog does not show it. */
        private String collectPic;

        public String getCollectPic() {
            return collectPic;
        }

        public ShareBuilder setCollectPic(String collectPic) {
            this.collectPic = collectPic;
            return this;
        }

    }
}
