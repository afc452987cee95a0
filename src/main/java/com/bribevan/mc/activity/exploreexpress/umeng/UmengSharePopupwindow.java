/*
 * Builds a bottom popup whose grid of tiles shares one web link to a chosen platform through the
 * ShareAction API. A caller creates it with an Activity, sets the content with initShareParam,
 * optionally attaches a result listener, then calls a showPopupwindow overload. That overload only
 * inflates and configures the view, so a PopupWindow show method must still be called. Tapping a
 * tile passes its grid position to share, which checks for the needed client app, calls the
 * matching platform method and closes the popup; the backdrop and cancel button just close it.
 */
package com.bribevan.mc.activity.exploreexpress.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.calbedor.bj.zxs.adapter.UmengShareAdapter;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * <br>功能简述: 友盟分享布局视图
 */
public class UmengSharePopupwindow extends PopupWindow {
	/**
	 * This Activity is used for inflating, toasts, resource colours, the share image and every
	 * ShareAction.
	 */
	Activity context;
	LayoutInflater inflater;
	private GridView gridView;
	private LinearLayout grid_bg;
	private View view_bg,view_ge;
	private ImageView btn_cancel;
	private String title;
	private String content;
	private String imgUrl;
	private String url;
	/**
	 * Passed to every ShareAction as its callback; it stays null unless setUMShareListener is
	 * called first.
	 */
	private UMShareListener umShareListener;
	/**
	 * The thumbnail or picture for all share methods, built by either initShareParam overload.
	 */
	private UMImage image;
    private Gson gson;
    private Bitmap imgBitmap;


    public void setUMShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }


    /**
     * Only stores the Activity and its inflater; no view exists until a showPopupwindow overload
     * runs.
     */
    public UmengSharePopupwindow(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Default variant: each call builds a fresh view, replacing any earlier content view and
     * listeners.
     */
    public void showPopupwindow() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
        View view = inflater.inflate(R.layout.layout_umeng_share_layout_new, null);
        gridView = (GridView) view.findViewById(R.id.share_gridview);
        view_bg=view.findViewById(R.id.view_bg);
        // The backdrop area inside the content view; tapping it closes the popup, as does the
        // cancel button below.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        UmengShareAdapter adapter = new UmengShareAdapter(context);
        gridView.setAdapter(adapter);
        btn_cancel = (ImageView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // On older Android releases PopupWindow needs a background drawable to handle outside
        // touches and the back key; this one is fully transparent, so only the layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index,
                                    long id) {
                NBSEventTraceEngine.onItemClickEnter(view, index, this);
                // share runs first, and the popup closes afterwards whether sharing started or a
                // missing-app toast was shown.
                share(index);
                dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    /**
     * Themed variant using a different layout. isNight picks night or day colours for the
     * backdrop, grid panel, cancel button and divider view; the rest matches the no-argument
     * version.
     */
    public void showPopupwindow(boolean isNight) {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
        View view = inflater.inflate(R.layout.layout_zt_umeng_share_layout, null);
        gridView = (GridView) view.findViewById(R.id.share_gridview);
        view_bg=view.findViewById(R.id.view_bg);
        view_ge=view.findViewById(R.id.view_ge);
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        UmengShareAdapter adapter = new UmengShareAdapter(context);
        gridView.setAdapter(adapter);
        btn_cancel = (ImageView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The grid panel and divider are looked up only in this variant, so its layout must
        // contain grid_bg and view_ge.
        grid_bg= (LinearLayout) view.findViewById(R.id.grid_bg);
        if (isNight){
            view_bg.setBackgroundColor(context.getResources().getColor(R.color.share_bg_night));
            grid_bg.setBackgroundColor(context.getResources().getColor(R.color.night_content));
            btn_cancel.setBackgroundColor(context.getResources().getColor(R.color.night_content));
            view_ge.setBackgroundColor(context.getResources().getColor(R.color.night_content));
        }else {
            view_bg.setBackgroundColor(context.getResources().getColor(R.color.share_bg_day));
            grid_bg.setBackgroundColor(context.getResources().getColor(R.color.gray_view));
            btn_cancel.setBackgroundColor(context.getResources().getColor(R.color.gray_view));
            view_ge.setBackgroundColor(context.getResources().getColor(R.color.gray_view));
        }
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index,
                                    long id) {
                NBSEventTraceEngine.onItemClickEnter(view, index, this);
                share(index);
                dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Maps a grid position to a platform: 0 QQ, 1 WEIXIN, 2 QZONE, 3 WEIXIN_CIRCLE, 4 SINA, and
     * any other position does nothing. The position is used as is, so reordering the adapter's
     * tiles changes which platform each tile opens. For example, tapping the second tile with no
     * WeChat client shows a toast instead of sharing.
     */
    public void share(int index) {

        if (index == 0) {// QQ好友
            if (Utils.isQQClientAvailable(context)){
                QqShare();
            }else {
                ToastFactory.getToast(context,"你未安装QQ应用或者你的QQ版本过低，请安装最新正式版QQ！").show();
            }
        } else if (index == 1) {
            if (Utils.isWeixinAvilible(context)){
                WeChatShare();
            }else {
                ToastFactory.getToast(context,"你未安装微信应用或者你的微信版本过低，请安装最新正式版微信！").show();
            }

        } else if (index == 2) {//QQ空间
            if (Utils.isQQClientAvailable(context)){
                QzoneShare();
            }else {
                ToastFactory.getToast(context,"你未安装QQ应用或者你的QQ版本过低，请安装最新正式版QQ！").show();
            }
        } else if(index==3){
            if (Utils.isWeixinAvilible(context)){
                WeChatCircleShare();
            }else {
                ToastFactory.getToast(context,"你未安装微信应用或者你的微信版本过低，请安装最新正式版微信！").show();
            }

        } else if(index==4){//新浪微博
            // Position 4 runs without any client-availability check.
            SinaWeiboShare();
        }
    }

    /**
     * 功能简述: 分享到微信
     */
    public void WeChatShare() {
        // Shares a web card built from url, title, image and content, all set by initShareParam,
        // which must run before any tile is tapped.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    public void QqShare() {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /*新浪微博*/
    public void SinaWeiboShare() {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        // Unlike the others, this sends the image plus a plain text line rather than a web card.
        // The text joins title, a full-width colon, content and url with no spaces, so title A,
        // content B and url u give "A：Bu".
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA)
                .withMedia(image)
                .withText(title+"："+content + url)
                .setCallback(umShareListener)
                .share();
    }

    /*QQ空间*/
    public void QzoneShare() {
        UMWeb web = new UMWeb(url);
        // The QZONE card uses content as both its title and its description.
        web.setTitle(content);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /*腾讯微博*/
    public void TencentWeiboShare() {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(context)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /*微信朋友圈*/
    public void WeChatCircleShare() {
        UMWeb web = new UMWeb(url);
        // As with QZONE, content fills the title as well as the description.
        web.setTitle(content);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }




    /**
     * Stores the share text and link and builds the image from imgUrl. It must be called before
     * share, since every platform method reads these fields.
     */
    public void initShareParam(String title, String content, String imgUrl, String url) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.url = url;
        image = new UMImage(context, imgUrl);
    }
    /**
     * Bitmap overload: it sets the same fields, but the image comes from the bitmap and the imgUrl
     * field keeps its earlier value.
     */
    public void initShareParam(String title, String content,Bitmap imgUrl, String url) {
        this.title = title;
        this.content = content;
        this.imgBitmap = imgUrl;
        this.url = url;
        image = new UMImage(context, imgUrl);
    }


}
