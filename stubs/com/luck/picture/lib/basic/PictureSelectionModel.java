// Stand-in for PictureSelector (com.luck.picture.lib) (PictureSelectionModel), which no registry serves: the picker's settings
// and the picker itself, a full-screen dialog with a grid of the device's media store (pages loaded as
// the grid scrolls). A tap selects or unselects an item within the limits; Done reports the selection
// in the order picked, Cancel or Back reports a cancel. Without the read permission the dialog asks for
// it (from an activity) and says so.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.loader.LocalMediaPageLoader;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;

public class PictureSelectionModel {

    private static final int PAGE_SIZE = 60;
    private final Context context;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;
    private boolean withSelectVideoImage;
    private ImageEngine imageEngine;

    PictureSelectionModel(Context context, int mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    /** This picker offers no camera cell. */
    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        return this;
    }

    /** Whether pictures and videos may be picked together (else only one kind at a time). */
    public PictureSelectionModel isWithSelectVideoImage(boolean isWithSelectVideoImage) {
        withSelectVideoImage = isWithSelectVideoImage;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        new Picker(listener).show();
    }

    private final class Picker {

        private final OnResultCallbackListener<LocalMedia> listener;
        private final ArrayList<LocalMedia> items = new ArrayList<>();
        private final ArrayList<LocalMedia> selected = new ArrayList<>();
        private final LocalMediaPageLoader loader;
        private final Dialog dialog;
        private final Button done;
        private final TextView empty;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        private boolean delivered;
        private boolean loading;
        private boolean hasMore = true;
        private int page = 1;

        Picker(OnResultCallbackListener<LocalMedia> listener) {
            this.listener = listener;
            loader = new LocalMediaPageLoader(context, mimeType, null);
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFF222222);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dialog.cancel());
            TextView title = new TextView(context);
            title.setText(mimeType == SelectMimeType.TYPE_VIDEO ? "视频" : mimeType == SelectMimeType.TYPE_IMAGE ? "图片" : "相册");
            title.setTextColor(Color.WHITE);
            title.setGravity(Gravity.CENTER);
            done = new Button(context);
            done.setOnClickListener(v -> finish());
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(done);
            root.addView(bar);
            empty = new TextView(context);
            empty.setTextColor(Color.LTGRAY);
            empty.setGravity(Gravity.CENTER);
            empty.setVisibility(View.GONE);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new GridLayoutManager(context, 4));
            grid.addItemDecoration(new GridSpacingItemDecoration(4, (int) (2 * context.getResources().getDisplayMetrics().density), false));
            adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(cell(parent)) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    bind((FrameLayout) holder.itemView, items.get(position));
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            };
            grid.setAdapter(adapter);
            grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (!recyclerView.canScrollVertically(1)) {
                        loadPage();
                    }
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            dialog.setContentView(root);
            dialog.setOnCancelListener(d -> {
                if (!delivered) {
                    delivered = true;
                    listener.onCancel();
                }
            });
            updateDone();
        }

        void show() {
            dialog.show();
            if (PermissionChecker.isCheckReadStorage(mimeType, context)) {
                loadPage();
            } else {
                empty.setText("没有读取相册的权限");
                empty.setVisibility(View.VISIBLE);
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context,
                            PermissionConfig.getReadPermissionArray(context, mimeType), 0);
                }
            }
        }

        private void loadPage() {
            if (loading || !hasMore) {
                return;
            }
            loading = true;
            loader.loadPageMediaData(-1, page, PAGE_SIZE, new OnQueryDataResultListener<LocalMedia>() {
                @Override
                public void onComplete(ArrayList<LocalMedia> result, boolean isHasMore) {
                    loading = false;
                    hasMore = isHasMore;
                    page++;
                    int start = items.size();
                    items.addAll(result);
                    adapter.notifyItemRangeInserted(start, result.size());
                    empty.setText("没有图片或视频");
                    empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        }

        private FrameLayout cell(ViewGroup parent) {
            FrameLayout cell = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFF444444);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView duration = new TextView(context);
            duration.setTextColor(Color.WHITE);
            cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            TextView badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            int size = (int) (22 * context.getResources().getDisplayMetrics().density);
            cell.addView(badge, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return cell;
        }

        private void bind(FrameLayout cell, LocalMedia media) {
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView duration = (TextView) cell.getChildAt(1);
            TextView badge = (TextView) cell.getChildAt(2);
            if (imageEngine != null) {
                imageEngine.loadGridImage(context, media.getPath(), image);
            } else {
                image.setImageURI(PictureMimeType.isContent(media.getPath()) ? Uri.parse(media.getPath())
                        : Uri.fromFile(new java.io.File(media.getPath())));
            }
            boolean video = PictureMimeType.isHasVideo(media.getMimeType());
            duration.setText(video ? DateUtils.formatDurationTime(media.getDuration()) : "");
            int order = selected.indexOf(media);
            badge.setText(order >= 0 ? String.valueOf(order + 1) : "");
            badge.setBackgroundColor(order >= 0 ? 0xFFD8413A : 0x66000000);
            image.setAlpha(order >= 0 ? 0.6f : 1f);
            cell.setOnClickListener(v -> toggle(media));
        }

        private void toggle(LocalMedia media) {
            if (selected.remove(media)) {
                media.setChecked(false);
            } else if (allowed(media)) {
                selected.add(media);
                media.setChecked(true);
            } else {
                return;
            }
            adapter.notifyDataSetChanged();
            updateDone();
        }

        private boolean allowed(LocalMedia media) {
            boolean video = PictureMimeType.isHasVideo(media.getMimeType());
            int videos = 0;
            for (LocalMedia m : selected) {
                if (PictureMimeType.isHasVideo(m.getMimeType())) {
                    videos++;
                }
            }
            if (selected.size() >= maxSelectNum) {
                return false;
            }
            if (mimeType == SelectMimeType.TYPE_ALL && !withSelectVideoImage && !selected.isEmpty()
                    && video != PictureMimeType.isHasVideo(selected.get(0).getMimeType())) {
                return false;
            }
            return !video || mimeType == SelectMimeType.TYPE_VIDEO || videos < maxVideoSelectNum;
        }

        private void updateDone() {
            done.setText("完成(" + selected.size() + "/" + maxSelectNum + ")");
            done.setEnabled(!selected.isEmpty());
        }

        private void finish() {
            if (!delivered) {
                delivered = true;
                dialog.dismiss();
                listener.onResult(new ArrayList<>(selected));
            }
        }
    }
}
