/*
 * Shows a swipeable gallery of news pictures, one zoomable photo per page. When the
 * recommended-news list is not empty, it adds one final page with a grid of recommended stories.
 * Every page is wrapped in a DragFrameLayout, and its drag callbacks go to the optional listener
 * set through setDragListener. Tapping a photo closes the activity. Long-pressing a photo opens a
 * bottom dialog whose save button asks for storage permission, downloads the picture and asks the
 * media scanner to index it.
 */
package com.calbedor.bj.zxs.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.CallBack;
import com.api.entity.DataPics;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.bribevan.mc.activity.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ImageDownloadUtils;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.DragFrameLayout;
import com.calbedor.bj.zxs.view.OtherGridView;

import io.reactivex.functions.Consumer;

import java.util.List;

/** 新闻图集详情，最后一页为推荐列表
 * */
public class XinWenDetailImageAdapter2 extends PagerAdapter {
    private FragmentActivity activity;
    private List<DataPics> picList;
    private List<NewsListEntity> newsList;
    /**
     * Rebuilt every time the recommendation page is instantiated, so it only refers to the latest
     * grid.
     */
    private XinWenTuJiTuiJianAdapter recommendAdapter;
    /**
     * Optional receiver of page drag events; while it is null, drags are ignored.
     */
    private XinWenDetailImageAdapter.onDragListenter dragListener;

    public XinWenDetailImageAdapter2(FragmentActivity activity, List<DataPics> picList,List<NewsListEntity> newsList) {
        this.activity = activity;
        this.picList = picList;
        this.newsList = newsList;
    }
    /**
     * Defers to the PagerAdapter default, so notifyDataSetChanged does not recreate pages that
     * already exist.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
    @Override
    public int getCount() {
        // Example: 5 pictures and 3 news give 6 pages, the sixth being the grid; with no news
        // there are 5 pages; a null picture list gives 0 pages even when news exist.
        if(newsList == null || newsList.size() == 0)
            return picList != null ? picList.size() : 0;
        return picList != null ?  picList.size() + 1 : 0;
    }

    public void setDragListener(XinWenDetailImageAdapter.onDragListenter dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The index equal to the picture count only exists when getCount added the extra page, so
        // this branch needs a non-empty news list.
        if (position == picList.size()) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.details_imageshow_item2, null);
            // Overwritten on each call, so it holds the grid of the last recommendation page
            // built.
            gridView = (OtherGridView)view.findViewById(R.id.otherGridView);
            recommendAdapter=new XinWenTuJiTuiJianAdapter(activity,newsList);
            gridView.setAdapter(recommendAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The grid shows the first entries of newsList in order, so a grid index is
                    // also an index into newsList.
                    RouterUtils.openNewsList(activity,newsList.get(i));
                }
            });
            ((DragFrameLayout)view.findViewById(R.id.drag)).setOnDragListenter(new DragFrameLayout.onDragListenter() {
                @Override
                public void onDragReleased() {
                    if (dragListener != null)
                        dragListener.onDragStart();
                }

                @Override
                public void onDragDismissing() {
                    if (dragListener != null)
                        dragListener.onDragEnd();
                }
            });
            ((ViewPager) container).addView(view);
            return view;
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.details_imageshow_item, null);
            // Holds the photo of the most recently instantiated page, which need not be the page
            // on screen.
            photoView = (PhotoView) view.findViewById(R.id.full_image);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSaveDialog(position);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
            ((DragFrameLayout)view.findViewById(R.id.drag)).setOnDragListenter(new DragFrameLayout.onDragListenter() {
                @Override
                public void onDragReleased() {
                    if (dragListener != null)
                        dragListener.onDragStart();
                }

                @Override
                public void onDragDismissing() {
                    if (dragListener != null)
                        dragListener.onDragEnd();
                }
            });
            // Loads the picture at this page index without a fade animation.
            GlideHelper.loadImageNoAnimate(activity, picList.get(position).getSrc(), photoView);
            ((ViewPager) container).addView(view);
            return view;
        }
    }

    /**
     * Builds a full-width save/cancel dialog anchored to the bottom of the screen for the picture
     * at position.
     */
    private void showSaveDialog(final int position) {
        final Dialog dialog = new Dialog(activity, R.style.BottomInDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_img, null);
        TextView saveImg = (TextView) view.findViewById(R.id.saveImg);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save is started before dismissing; it continues asynchronously through the
                // permission request.
                saveImage(position);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The view was inflated without a parent, so it only gets layout params once
        // setContentView has attached it; reading them earlier would give null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCancelable(true);
        // Showing a dialog on a destroyed activity fails, so the dialog is simply dropped in that
        // case.
        if (!GlideHelper.isContextDestroyed(activity)) {
            dialog.show();
        }
    }
    /**
     * Asks for storage write permission each time it is called. If granted, it downloads the
     * picture at position and, on success, broadcasts the saved Uri to the media scanner and shows
     * a toast. If denied, it shows the storage permission hint.
     */
    @SuppressLint("CheckResult")
    public void saveImage(final int position) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // True only when the permission was granted.
                        if (aBoolean) {
                            ImageDownloadUtils.downloadImage(activity,
                                    picList.get(position).getSrc(),
                                    new CallBack<Uri>() {
                                        @Override
                                        public void onSuccess(Uri uri) {
                                            //  通知图库更新
                                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            // The Uri returned by the download is the file the
                                            // gallery should index.
                                            scannerIntent.setData(uri);
                                            activity.sendBroadcast(scannerIntent);
                                            String msg = "保存成功";
                                            Toast.makeText(activity, msg,
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            String msg = "保存失败";
                                            Toast.makeText(activity, msg,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission_tips),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    /**
     * Sets the alpha of the whole activity window, from 0 for transparent to 1 for opaque.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
    private OtherGridView gridView;
    private PhotoView photoView;
}
