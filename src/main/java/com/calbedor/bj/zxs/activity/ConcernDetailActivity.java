/*
 * Shows one followed media account: a header with its name, logo, summary, background, follow
 * button and set/cancel-homepage button, above a paged news list. onCreate reads the account
 * entity from the intent and draws the header from it at once. It then builds the views and
 * listeners, and loadConcernDetail fetches page 1, first from cache and then from the network; the
 * network result updates the entity and redraws the header. loadMoreNews then pages forward with
 * pageIndex. Sharing offers a link share or a poster bitmap shared through a second dialog, and
 * follow state is kept current through ConcernItemChangeEvent.
 */
package com.calbedor.bj.zxs.activity;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.api.HttpCallback;
import com.api.HttpCallbackWithCache;
import com.api.entity.ConCernEntity;
import com.api.entity.ConcernDetailNewsListResponse;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetConcernDetailesApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.databinding.ActivityLayoutConcernDetail2Binding;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSpeechActivity;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.MediaHelper;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.ShareDialogNew;
import com.calbedor.bj.zxs.view.tdialog.TDialog;
import com.calbedor.bj.zxs.view.tdialog.base.BindViewHolder;

import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ConcernDetailActivity extends BaseSpeechActivity implements Observer {
    /**
     * Inflated in onCreate and cleared in onDestroy; every view access in this class goes through
     * it.
     */
    private ActivityLayoutConcernDetail2Binding binding;

    /**
     * The account on show, taken from the intent; onCreate finishes when it is null, so the other
     * methods read it without null checks. updateConcernEntity and onConcernChanged change this
     * object in place rather than replacing it.
     */
    ConCernEntity concernEntity;
    /**
     * Replaced with a new animator on every app bar offset callback.
     */
    ObjectAnimator alphaAnimator;
    NewsListAdapter adapter;
    /**
     * Set only by refreshHomeButton; onHomeButtonClick uses it to choose between cancelling and
     * setting the homepage.
     */
    boolean isHomepage = false;


    /**
     * Background image URL from the latest cached or network response; bindEntity loads it only
     * when non-empty.
     */
    private String mediaBackground;

    GetConcernDetailesApi concernDetailApi = new GetConcernDetailesApi(this);

    /**
     * Next page for loadMoreNews to request, and the page passed to speech playback. A refresh
     * resets it to 1, a non-empty first page sets it to 2, and each load-more success adds 1:
     * refresh, then page 2 loads, leaving 3.
     */
    int pageIndex = 1;

    /**
     * Filled only by a network success; when non-empty, the poster is built from this image
     * instead of being drawn from the account fields.
     */
    private String posterPicture;

    /**
     * Styles the status text under the header for the current skin. With isNoMore it clears the
     * background and shows the "no more" text; otherwise it only sets colours and leaves the text
     * to whoever set it, such as NetUtil.showError.
     */
    private void updateFooterState(boolean isNoMore) {
        if (isNoMore) {
            binding.refreshText.setBackgroundColor(0);

            if (!SkinCompatManager.getInstance().isInNightMode()) {
                binding.refreshText.setTextColor(getResources().getColor(R.color.mytextcolor_skin));
            } else {
                binding.refreshText.setTextColor(getResources().getColor(R.color.night_mytextcolor_skin));
            }

            binding.refreshText.setText(getResources().getString(R.string.nomore_loading));
        } else {
            if (!SkinCompatManager.getInstance().isInNightMode()) {
                binding.refreshText.setTextColor(getResources().getColor(R.color.zxs_refesh_text));
                binding.refreshText.setBackgroundColor(getResources().getColor(R.color.zxs_refesh_bg));
            } else {
                binding.refreshText.setTextColor(getResources().getColor(R.color.night_zxs_refesh_text));
                binding.refreshText.setBackgroundColor(getResources().getColor(R.color.night_zxs_refesh_bg));
            }

        }

    }

    /**
     * Confirmation shown before clearing the homepage: 80% of screen width, centred, both buttons
     * routed to onCancelHomeDialogClick, and text filled in by fillCancelHomeDialog.
     */
    private void showCancelHomeDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_zhandian_delete_new)
                .setScreenWidthAspect(activity, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.3f)
                .addOnClickListener(R.id.btn_update, R.id.btn_cancel)
                .setOnViewClickListener(this::onCancelHomeDialogClick)
                .setOnBindViewListener(ConcernDetailActivity::fillCancelHomeDialog)
                .create()
                .show();
    }

    /**
     * The account counts as the homepage when the stored home entity's cname equals its media
     * code. With no entity or an empty code it returns early, leaving the button text and
     * isHomepage unchanged.
     */
    private void refreshHomeButton() {
        if (concernEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(concernEntity.getCnsMediaCode())) {
            return;
        }

        if (SubscribeDataManager.getInstance().getHomeEntity().getCname().equals(concernEntity.getCnsMediaCode())) {
            binding.settingText.setText(getResources().getString(R.string.cancel_thesetup));
            isHomepage = true;
        } else {
            binding.settingText.setText(getResources().getString(R.string.setto_thehomepage));
            isHomepage = false;
        }
    }

    /**
     * Chooses the home code sent to MainActivityZD. The unique code "zxcp_ecns" is checked first,
     * so it wins even for an "osmedia" type; any account matching neither check gets "cnsproduct".
     */
    private String getHomeCode(ConCernEntity concernEntity) {
        if (concernEntity.getCnsMediaUnique().equals("zxcp_ecns")) {
            return "ecnsproduct";
        }
        if ("osmedia".equals(concernEntity.getCnsMediaType())) {
            return "huamei";
        }
        return "cnsproduct";
    }

    /**
     * Loads page 1 with a cache callback followed by a network callback. Cached items fill the
     * list but keep load-more off, so paging never starts from cached data; onSuccess turns it on
     * and replaces the list with setNewData.
     */
    private void loadConcernDetail() {
        pageIndex = 1;
        concernDetailApi.getConcernDetailWithCache(1, concernEntity.getCnsMediaUnique(), new HttpCallbackWithCache<ConcernDetailNewsListResponse>() {
            @Override
            public void onError(ApiException ex) {
                binding.smartRefresh.finishRefresh();
                // NO_DATA is shown as an empty account with the "no more" footer; other errors put
                // the error message into the same text view.
                if (ex.getCode() == FactoryException.NO_DATA) {
                    binding.refreshText.setVisibility(View.VISIBLE);
                    updateFooterState(true);
                } else {
                    updateFooterState(false);
                    NetUtil.showError(binding.refreshText, activity, ex);
                }
            }

            @Override
            public void onCache(ConcernDetailNewsListResponse entity) {
                binding.smartRefresh.finishRefresh();
                // The cache only updates the background; the entity and posterPicture are left
                // untouched until the network answers.
                mediaBackground = entity.getCnsMediaBackground();
                bindEntity(concernEntity);

                // An empty cache leaves the list and footer as they were.
                if (entity.getNewsList() == null || entity.getNewsList().isEmpty()) {
                    return;
                }
                binding.refreshText.setVisibility(View.GONE);
                updateFooterState(false);
                adapter.setCacheData(entity.getNewsList());
                adapter.setEnableLoadMore(false);
            }

            @Override
            public void onSuccess(ConcernDetailNewsListResponse entity) {
                binding.smartRefresh.finishRefresh();
                adapter.setEnableLoadMore(true);
                // Copies server fields into concernEntity and stores it, so the bindEntity call
                // below draws the updated name, logo and summary.
                entity.updateConcernEntity(concernEntity);
                MyConcernDataManager.getInstance().update(concernEntity);
                posterPicture = entity.getCnsMediaPosterPicture();
                mediaBackground = entity.getCnsMediaBackground();
                bindEntity(concernEntity);

                // An empty first page shows the "no more" footer, and pageIndex stays 1.
                if (entity.getNewsList() == null || entity.getNewsList().isEmpty()) {
                    binding.refreshText.setVisibility(View.VISIBLE);
                    updateFooterState(true);
                    return;
                }

                binding.refreshText.setVisibility(View.GONE);
                updateFooterState(false);

                adapter.setNewData(entity.getNewsList());
                // Page 1 is now loaded, so the next load-more asks for page 2.
                pageIndex = 2;
            }
        });
    }

    /**
     * Must run after initView, because it uses the adapter created there. It registers this class
     * as a speech observer, which onDestroy removes.
     */
    private void bindListeners() {

        TextSpeechManager.INSTANCE.addObserver(this);

        binding.appBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });

        binding.actionImage.setOnClickListener(v -> onBackClick(v));

        binding.smartRefresh.setOnRefreshListener(refresh -> onRefresh(refresh));

        // Bound to the RecyclerView but switched off; loadConcernDetail's onSuccess switches it
        // on.
        adapter.setOnLoadMoreListener(this::loadMoreNews, binding.recyclerView);
        adapter.setEnableLoadMore(false);

        binding.shareImage.setOnClickListener(v -> onShareClick(v));
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));

        binding.firstText.setOnClickListener(view -> onConcernClick(view));

        binding.settingText.setOnClickListener(view -> onHomeButtonClick(view));
    }

    /**
     * Adds a top margin equal to the status bar height so content sits below it. It halves the
     * pull drag rate, turns off overscroll drag, creates the adapter with no data and binds it to
     * the list, then sets the first homepage button state.
     */
    private void initView() {
        setDefaultStatusBar();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        binding.contentLayout.setLayoutParams(layoutParams);

        binding.smartRefresh.setDragRate(0.5f);
        binding.smartRefresh.setEnableOverScrollDrag(false);

        RefreshHeader refreshHeader = new RefreshHeader(activity);
        binding.smartRefresh.setRefreshHeader(refreshHeader);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Same tag that onItemChildClick passes to speech playback.
        adapter = new NewsListAdapter(null, this, "CONCERN_ACTIVITY");
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.bindToRecyclerView(binding.recyclerView);
        if (SkinCompatManager.getInstance().isInNightMode()) {
            binding.shadowLayout.setLayoutBackground(ContextCompat.getColor(this, R.color.color_333333));
        }
        refreshHomeButton();
    }

    /**
     * Stores nothing itself; it opens MainActivityZD with extras describing the account. is_shouye
     * compares the stored home's name with the account's media name, while refreshHomeButton
     * compares cname with the media code.
     */
    private void setAsHomepage(ConCernEntity concernEntity) {
        Intent intent = new Intent(this, MainActivityZD.class);
        intent.putExtra("shouye", concernEntity.getCnsMediaName());
        intent.putExtra("shouye_code", getHomeCode(concernEntity));
        intent.putExtra("shouye_cname", concernEntity.getCnsMediaCode());
        intent.putExtra("shouye_fname", concernEntity.getCnsMediaName());
        intent.putExtra("isAutoTipsSettingHome", true);
        if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(concernEntity.getCnsMediaName())) {
            intent.putExtra("is_shouye", "yes");
        } else {
            intent.putExtra("is_shouye", "no");
        }
        intent.putExtra("conCernEntity", concernEntity);
        startActivity(intent);
    }

    /**
     * Cancel only dismisses. Confirm clears the stored home entity, redraws the button (isHomepage
     * becomes false), dismisses, and posts CancelShouYeEvent with null.
     */
    private void onCancelHomeDialogClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                tDialog.dismiss();
                break;
            case R.id.btn_update:
                //取消首页
                SubscribeDataManager.getInstance().saveHomeEntity(null);
                refreshHomeButton();
                tDialog.dismiss();
                EventBus.getDefault().post(new CancelShouYeEvent(null));
                break;
        }
    }

    /**
     * Static because it touches only the dialog's views; it picks simplified or traditional
     * Chinese text from the locale.
     */
    private static void fillCancelHomeDialog(BindViewHolder viewHolder) {
        TextView mTvContent = (TextView) viewHolder.getView(R.id.version_shuoming);
        TextView mTvOk = (TextView) viewHolder.getView(R.id.btn_update);

        if(LocaleUtils.isSimplifiedChinese()){
            mTvContent.setText("将该账号取消设置为首页");
            mTvOk.setText("确定");
        }

        else{
            mTvContent.setText("將該賬號取消設置爲首頁");
            mTvOk.setText("確定");
        }

    }

    /**
     * The toolbar turns opaque and the title fades in once the collapse passes 70% of the total
     * scroll range. With a range of 500, an offset of -400 gives 0.8 (opaque), while -300 gives
     * 0.6 (transparent, title faded out). Each callback starts a new animator from the current
     * alpha.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange() > 0.7) {

            if (!SkinCompatManager.getInstance().isInNightMode()) {
                binding.toolbar.setBackgroundColor(Color.WHITE);
            } else {
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1d1d1d));
            }

            alphaAnimator = ObjectAnimator.ofFloat(binding.toolbarTitle, "alpha", 1.f);

        } else {
            binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
            alphaAnimator = ObjectAnimator.ofFloat(binding.toolbarTitle, "alpha", 0.f);
        }
        alphaAnimator.start();

    }

    /**
     * Instrumentation enter/exit calls wrap this and the other click handlers.
     */
    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRefresh(RefreshLayout refresh) {
        loadConcernDetail();
    }

    private void onShareClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        share();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Ignores clicks on an empty list and opens the item through RouterUtils. Items with an id
     * whose classify is not "zddlf", "swiperbar" or "horizontalList" are marked read and redrawn.
     * The header count is added because the adapter's position excludes headers: position 3 with
     * one header redraws row 4.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData() != null && adapter.getData().size() > 0) {

            NewsListEntity entity = (NewsListEntity) adapter.getData().get(position);

            RouterUtils.openNewsList(activity, entity);
            if (!StringUtil.isEmpty(entity.getId()) && !"zddlf".equals(entity.getClassify())
                    && !"swiperbar".equals(entity.getClassify()) && !"horizontalList".equals(entity.getClassify())) {

                ReadRecordUtil.addRecord(entity.getId());
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());

            }
        }
    }

    /**
     * Speak icon only. Offline, it shows a toast and stops. Otherwise it queues the tapped item
     * through the end of the loaded list, passing pageIndex and the account's unique code. The
     * speech controls are shown even when position is past the list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_logo_speak) {
            if (!NetWorkUtil.isConnected(activity)) {
                ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                return;
            }
            if (adapter.getData().size() > position) {
                TextSpeechManager.INSTANCE.loadAndPlay(adapter.getData().subList(position, adapter.getData().size()), pageIndex, "CONCERN_ACTIVITY", "", "", concernEntity.getCnsMediaUnique(), 14);
            }
            activity.toggleSpeakControls(true, false);
        }
    }

    /**
     * Toggles following through MyConcernDataManager; the button is not redrawn here but in
     * onConcernChanged, when a ConcernItemChangeEvent for this account arrives.
     */
    private void onConcernClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);

        MyConcernDataManager.getInstance().toggleConcern(concernEntity, null);

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Whether the account is the homepage, as set by refreshHomeButton, decides between the cancel
     * confirmation and starting MainActivityZD.
     */
    private void onHomeButtonClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (isHomepage) {
            //是首页 点击取消
            showCancelHomeDialog();
        } else {
            setAsHomepage(concernEntity);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles only the "savePic" key added in showPosterShare: it dismisses the dialog and saves
     * the poster bitmap. It returns true for that key and false for any other.
     */
    private boolean onPosterPlatformClick(Bitmap bitmap, String platformType, View view, ShareDialogNew sdn) {

        if (platformType.equals("savePic")) {
            sdn.dismiss();
            MediaHelper.saveImage(ConcernDetailActivity.this, bitmap);
            return true;
        }
        return false;
    }

    /**
     * Handles only the "海报分享" key that share() adds at index 0, returning true for it and false
     * otherwise. The poster comes from posterPicture when the server gave one; otherwise it is
     * drawn from the share URL, name, summary and logo. On failure a toast shows and the share
     * dialog stays open.
     */
    private boolean onSharePlatformClick(String platformType, View view, ShareDialogNew sdn) {

        if ("海报分享".equals(platformType)) {
            CreateBitmapCallBack createHaiBaoBack = new CreateBitmapCallBack() {
                @Override
                public void onBitmapCreated(Bitmap posterBitmap) {
                    sdn.dismiss();
                    showPosterShare(concernEntity.getShareUrl(), concernEntity.getCnsMediaName(), posterBitmap);
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showMessageRes(R.string.create_poster_no_network);
                }
            };

            if (!TextUtils.isEmpty(posterPicture)) {
                BitmapUtil.createPosterFromImage(ConcernDetailActivity.this, posterPicture, createHaiBaoBack);
            } else {
                BitmapUtil.createPoster(ConcernDetailActivity.this, concernEntity.getShareUrl(), concernEntity.getCnsMediaName(), concernEntity.getCnsMediaSummary(), concernEntity.getCnsMediaLogo(), createHaiBaoBack);
            }

            return true;

        }
        return false;
    }

    /**
     * Requests page pageIndex with no cache. NO_DATA ends paging and hides the status text; any
     * other error marks the load failed, so the adapter can retry, and shows the message.
     */
    private void loadMoreNews() {

        concernDetailApi.getConcernDetail(pageIndex, concernEntity.getCnsMediaUnique(), new HttpCallback<ConcernDetailNewsListResponse>() {

            @Override
            public void onError(ApiException ex) {
                if (ex.getCode() == FactoryException.NO_DATA) {
                    adapter.loadMoreEnd();
                    binding.refreshText.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreFail();
                    NetUtil.showError(binding.refreshText, activity, ex);
                }
            }

            @Override
            public void onSuccess(ConcernDetailNewsListResponse entity) {
                // A null list adds nothing, and both null and empty lists then end paging after
                // the load is marked complete.
                if (entity.getNewsList() != null) {
                    adapter.addData(entity.getNewsList());
                }
                adapter.loadMoreComplete();
                binding.refreshText.setVisibility(View.GONE);

                if (entity.getNewsList() == null || entity.getNewsList().isEmpty()) {
                    adapter.loadMoreEnd();
                }

                // Advances even after an empty page, though paging has already been ended by then.
                pageIndex++;
            }
        });
    }

    /**
     * Writes the bitmap to a file and uses the returned path as both the image path and the image
     * URL. It adds a "save to album" entry whose key onPosterPlatformClick handles with this same
     * bitmap.
     */
    final void showPosterShare(String shareUrl, String shareTitle, Bitmap posterBitmap) {

        String imageUrl = BitmapUtil.saveBitmapToFile(AppApplication.getContext(), posterBitmap);
        new ShareDialogNew.ShareBuilder(this)
                .setImagePath(imageUrl)
                .setImageUrl(imageUrl)
                .setShareType(ShareDialogNew.ShareType.POSTER)
                .setUrl(shareUrl)
                .setTitle(shareTitle)
                .addPlatform(new ShareDialogNew.SharePlatform("保存到相册", "savePic", R.drawable.poster_save_album))
                .setOnShareClick((platformType, view, sdn) -> onPosterPlatformClick(posterBitmap, platformType, view, sdn))
                .build()
                .show2();

    }

    /**
     * Returns without drawing anything when the entity is null or its media code is empty, as with
     * an entity built by startByUnique before any response. Simplified Chinese uses the name and
     * summary fields; other locales use the F variants. The summary line hides when empty.
     */
    private void bindEntity(ConCernEntity concernEntity) {
        if (concernEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(concernEntity.getCnsMediaCode())) {
            return;
        }

        binding.thirdText.setText(LocaleUtils.isSimplifiedChinese() ? concernEntity.getCnsMediaName() : concernEntity.getCnsMediaFname());

        binding.toolbarTitle.setText(LocaleUtils.isSimplifiedChinese() ? concernEntity.getCnsMediaName() : concernEntity.getCnsMediaFname());

        GlideHelper.loadImageWithPlaceholder(this, concernEntity.getCnsMediaLogo(), R.drawable.placeholder_default_float, binding.avatarImage);

        binding.secondText.setText(LocaleUtils.isSimplifiedChinese() ? concernEntity.getCnsMediaSummary() : concernEntity.getCnsMediaFsummary());
        if (TextUtils.isEmpty(binding.secondText.getText())) {
            binding.secondText.setVisibility(View.GONE);
        } else {
            binding.secondText.setVisibility(View.VISIBLE);
        }

        updateConcernButton();

        // Reads the field rather than the parameter; every call here passes the field, so they are
        // the same object. The homepage button appears only for the types "zxcp" and "osmedia".
        if ("zxcp".equals(this.concernEntity.getCnsMediaType()) || "osmedia".equals(this.concernEntity.getCnsMediaType())) {
            binding.settingText.setVisibility(View.VISIBLE);
        } else {
            binding.settingText.setVisibility(View.GONE);
        }

        // An empty URL keeps the current background, so the first call from onCreate leaves the
        // layout's default.
        if (!TextUtils.isEmpty(mediaBackground)) {
            GlideHelper.loadUrlImage(this, mediaBackground, binding.headBgImage);
        }
    }

    /**
     * Opens the page for an entity the caller already holds; an Application context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, ConCernEntity entity) {
        Intent intent = new Intent(context, ConcernDetailActivity.class);
        intent.putExtra("concernEntity", entity);
        if (context instanceof Application) {
            //Application里没有Activity的栈,需要设置Flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An empty code opens nothing, and so does an onError from refreshConcernStatus.
     */
    public static void startByUnique(final Context context, String uniqueCode) {

        if (TextUtils.isEmpty(uniqueCode)) return;

        final ConCernEntity entity = new ConCernEntity();
        entity.setCnsMediaUnique(uniqueCode);
        // The entity carries only the unique code when it is handed to refreshConcernStatus. The
        // activity opens with that same object only on success, and the Boolean result is ignored.
        MyConcernDataManager.getInstance().refreshConcernStatus(entity, new HttpCallback<Boolean>() {
            @Override
            public void onError(ApiException ex) {
                //找不到不用跳转
            }

            @Override
            public void onSuccess(Boolean entity2) {

                Intent intent = new Intent(context, ConcernDetailActivity.class);
                intent.putExtra("concernEntity", entity);
                if (context instanceof Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });

    }

    /**
     * Needs a share URL. For simplified or traditional language the title becomes "示例资讯|<name>"
     * with the matching "from app" text; the media code "ecns" keeps the default title and empty
     * text. Any other language gets an empty title and text.
     */
    private void share() {

        if (concernEntity == null || TextUtils.isEmpty(concernEntity.getShareUrl())) {
            return;
        }

        String title = "示例资讯|DEMO";
        String text = "";

        if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language)) {
            String mediaTitle = String.format("示例资讯|%s", concernEntity.getCnsMediaName());
            if (!"ecns".equals(concernEntity.getCnsMediaCode())) {
                text = getString(R.string.come_from_zxsapp);
                title = mediaTitle;
            }
        } else if (!AppConstant.LANGUAGE_TRADITIONAL.equals(AppApplication.language)) {
            title = "";
        } else {
            String mediaTitle = String.format("示例资讯|%s", concernEntity.getCnsMediaName());
            if (!"ecns".equals(concernEntity.getCnsMediaCode())) {
                text = getString(R.string.f_come_from_zxsapp);
                title = mediaTitle;
            }
        }

        String picUrl = concernEntity.getCnsMediaLogo();

        String finalText = text;
        String finalTitle = title;

        new ShareDialogNew.ShareBuilder(activity)
                .setText(finalText)
                .setImagePath(picUrl)
                .setImageUrl(picUrl)
                .setShareType(ShareDialogNew.ShareType.NORMAL)
                .setUrl(concernEntity.getShareUrl())
                .setTitle(finalTitle)
                .addPlatformAt(0, new ShareDialogNew.SharePlatform(getString(R.string.share_poster), "海报分享", R.drawable.share_haibao))
                .setOnShareClick((platformType, view, sdn) -> onSharePlatformClick(platformType, view, sdn))
                .build()
                .show2();
    }

    /**
     * Draws the follow button from isAlreadyConcerned. The unfollowed look is the same in both
     * skins (white on red); the followed look is grey text on dark in night mode and white on grey
     * by day.
     */
    private void updateConcernButton() {
        boolean isHasConcern = concernEntity.getIsAlreadyConcerned();

        if (SkinCompatManager.getInstance().isInNightMode()) {
            if (!isHasConcern) {
                binding.firstText.setText(R.string.concern);
                binding.firstText.setTextColor(Color.WHITE);
                binding.firstText.setBackgroundResource(R.drawable.bg_corner_90dp_red);
            } else {
                binding.firstText.setText(R.string.concern_already);
                binding.firstText.setTextColor(Color.parseColor("#878787"));
                binding.firstText.setBackgroundResource(R.drawable.bg_corner_90dp_333);
            }
        } else {
            if (!isHasConcern) {
                binding.firstText.setText(R.string.concern);
                binding.firstText.setTextColor(Color.WHITE);
                binding.firstText.setBackgroundResource(R.drawable.bg_corner_90dp_red);
            } else {
                binding.firstText.setText(R.string.concern_already);
                binding.firstText.setTextColor(Color.WHITE);
                binding.firstText.setBackgroundResource(R.drawable.bg_corner_90dp_grey);
            }
        }
    }

    /**
     * These return the list and adapter to the base class; the adapter stays null until initView
     * runs.
     */
    @NonNull
    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @NonNull
    @Override
    public NewsListAdapter createAdapter() {
        return adapter;
    }

    protected boolean isTranslucentEnabled() {
        return false;
    }

    /**
     * Reports each touch to the gesture instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs on the posting thread. It matches through ConCernEntity.equals and copies only the
     * follow flag before redrawing the button.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void onConcernChanged(ConcernItemChangeEvent entity) {
        if (concernEntity == null) {
            return;
        }

        if (concernEntity.equals(entity.concernEntity)) {
            concernEntity.setIsAlreadyConcerned(entity.concernEntity.getIsAlreadyConcerned());
            updateConcernButton();
        }
    }

    /**
     * Order matters: the binding must exist before setView and every view access. A missing entity
     * finishes at once, ending the instrumentation span before returning. The header is drawn from
     * the intent data first, then the views, listeners and the first-page load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutConcernDetail2Binding.inflate(getLayoutInflater());
        setView(binding.getRoot());
        concernEntity = (ConCernEntity) getIntent().getSerializableExtra("concernEntity");
        if (concernEntity == null) {
            finish();
            com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        bindEntity(concernEntity);

        initView();
        bindListeners();
        loadConcernDetail();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Removes the speech observer and the EventBus registration, then drops the binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TextSpeechManager.INSTANCE.deleteObserver(this);
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases all video players, but only when the current one is playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            CnsLog.d("账号详情页有视频正在播放中，释放视频");
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Re-reads the homepage state, which MainActivityZD may have changed while this page was in
     * the background.
     */
    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        refreshHomeButton();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Like onStart and onStop, this only wraps the superclass call in instrumentation hooks.
     */
    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
