/*
 * Builds share posters and saves screenshots, and offers general bitmap helpers: reading EXIF
 * rotation, scaling, stitching, Base64 encoding, and saving to app-private files or the MediaStore
 * gallery. To build a poster, the code inflates one of two layouts, fills in text and a QR code,
 * and waits for a Glide listener to report that the poster image loaded or failed. It then
 * measures and draws the detached view off-screen at a fixed 750 px width, with a height that
 * depends on which parts are present. On the ShareCallback path the rendered bitmap is written to
 * the gallery, its file path is resolved from the returned content Uri, and that path is passed
 * on. On the CreateBitmapCallBack path the bitmap itself is handed over. Apart from the two
 * constants, no state is shared between calls.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.view.MyImageSpan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 海报分享相关工具类
 *
 *
 */
@NBSInstrumented
public class BitmapUtil {
    /**
     * Used as inSampleSize by loadScaledBitmap, so the image decodes at half width and half
     * height, a quarter of the pixels.
     */
    private static final int SAMPLE_SIZE = 2;
    /**
     * Appended directly to the files-dir path and followed directly by the file name, so both
     * slashes are needed.
     */
    private static final String PIC_DIR = "/zxs/pic/";

    /**
     * Returns the same object when EXIF reports no rotation. Otherwise it returns a new rotated
     * copy and leaves the input bitmap untouched. Example: a 4000x3000 image tagged ROTATE_90
     * comes back as 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, String absolutePath) {
        int rotate = getExifRotation(absolutePath);
        if (rotate == 0) {
            return bitmap;
        } else {
            // 如果有旋转角度,则旋转照片
            Matrix matrix = new Matrix();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            matrix.setRotate(rotate);
            // createBitmap with a matrix recomputes the output bounds, so a rotation about the
            // origin still yields a bitmap at positive coordinates. The true argument turns on
            // filtering.
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            return rotateBitmap;
        }
    }

    /**
     * Only the three pure-rotation orientation tags map to degrees. Normal, flipped and transposed
     * tags all give 0. An IOException while reading the file is logged and also gives 0.
     */
    public static int getExifRotation(String imgPath) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            // 获取image的旋转角度，有两个参数，第一个是旋转角度的具体角度值，第二个是默认值，即当没有获取到旋转角度时的缺省值
            int type = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (type) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Encodes as JPEG at quality 100, so any alpha channel is lost. Base64.DEFAULT inserts line
     * breaks into the output.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes at half size
     * in RGB_565. It then crops off rows equal to the status-bar and navigation-bar heights,
     * scaled to the decoded size, and scales the remainder to the requested height. Example: a
     * 1080x2340 source with status 80, nav 130 and height 1000 decodes to 540x1170, crops from
     * y=40 for 1065 rows, and ends at about 507x1000. A missing file or any exception returns
     * null.
     */
    @Nullable
    public static Bitmap loadScaledBitmap(Activity activity, String imgPath, int height) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = null;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream inputStream = null;
            try {
                // A missing file returns null before any decoding is attempted.
                inputStream = new FileInputStream(new File(imgPath));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return null;
            }
            try {
                NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, options);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int originHeight = options.outHeight;
        int originWidth = options.outWidth;
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        try {
            // Divides the target height by the source height minus both bar heights, which treats
            // the image as full-screen tall. Applying the same factor to the width keeps the
            // cropped region's aspect ratio.
            double percent = height * 1.0 / (options.outHeight - ScreenUtil.getNavigationBarHeight() - ScreenUtil.getStatusBarHeight(activity));
            int scaledWidth = (int) (percent * options.outWidth);
            options1.inSampleSize = SAMPLE_SIZE;
            options1.inPreferredConfig = Bitmap.Config.RGB_565;
            FileInputStream inputStream = new FileInputStream(new File(imgPath));
            Bitmap decodeStream;
            try {
                decodeStream = NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, options1);
            } finally {
                inputStream.close();
            }
            Matrix matrix = new Matrix();
            // Both factors use the cropped decoded size. In the example, 507/540 and 1000/1065
            // both come to about 0.939.
            matrix.postScale(scaledWidth * 1f / decodeStream.getWidth(), height * 1f / (decodeStream.getHeight() - (ScreenUtil.getNavigationBarHeight() + ScreenUtil.getStatusBarHeight(activity)) * decodeStream.getHeight() / originHeight));
            // Converts the status-bar height to the decoded scale. Multiplying before dividing
            // keeps integer precision: 80*1170/2340 = 40.
            int y = ScreenUtil.getStatusBarHeight(activity) * decodeStream.getHeight() / originHeight;
            int destinationHeight = decodeStream.getHeight() - (ScreenUtil.getNavigationBarHeight() + ScreenUtil.getStatusBarHeight(activity)) * decodeStream.getHeight() / originHeight;
            scaledBitmap = Bitmap.createBitmap(decodeStream, 0, y, decodeStream.getWidth(), destinationHeight, matrix, true);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return scaledBitmap;
    }

    /**
     * A random UUID gives each saved image a distinct name, so repeated saves never overwrite one
     * another.
     */
    private static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Inserts a row into external images and writes the bitmap as a quality-100 JPEG through the
     * returned Uri. Returns that content Uri, or null when the insert gives no Uri, the stream
     * cannot be opened, or writing throws.
     */
    @Nullable
    public static Uri saveBitmapToGallery(Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, generateUuid());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Q onward. On older versions the provider chooses the
            // location.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/zxsImage");
        }

        // The enum's name is concatenated, so the stored MIME type is "image/JPEG".
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/" + Bitmap.CompressFormat.JPEG);

        ContentResolver resolver = AppApplication.getAppContext().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream fos = null;
        try {
            // fos is opened only when uri is non-null. The finally block closes fos only if it was
            // opened.
            if (uri == null || (fos = resolver.openOutputStream(uri)) == null) {
                return null;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    @Nullable
    public static String saveBitmapToFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String internalPath = context.getApplicationContext().getFilesDir().getAbsolutePath() + PIC_DIR;
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(internalPath + generateUuid() + ".jpg");
            if (!file.exists()) {
                // mkdirs creates the pic directory on first use. The results of mkdirs and
                // createNewFile are not checked, so a failure shows up as an IOException from the
                // stream constructor.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 插入图库
            Uri imgUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 截屏
     *
     * @param activity
     * @return
     */
    @Nullable
    public static String captureScreen(Activity activity) {
        // destroyDrawingCache comes first so that getDrawingCache rebuilds the cache from the
        // current window contents rather than returning an earlier capture. The drawing cache
        // stays enabled afterwards.
        View cv = activity.getWindow().getDecorView();
        cv.destroyDrawingCache();
        cv.setDrawingCacheEnabled(true);
        return saveBitmapToFile(activity, cv.getDrawingCache());
    }

    /**
     * Screenshot of the activity with the video's current frame drawn in at the place of
     * textureView (a TextureView's content is not drawn with the window). Returns the saved
     * file's path, or null when saving fails.
     */
    @Nullable
    public static String saveScreenshot(android.view.TextureView textureView, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's current size. If the window has not been laid out
        // yet, that size is zero and createBitmap throws.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        Bitmap frame = textureView == null ? null : textureView.getBitmap();
        if (frame != null) {
            int[] location = new int[2];
            // getLocationInWindow measures from the window origin, which is also the origin of the
            // decor canvas, so the frame lands exactly over the TextureView.
            textureView.getLocationInWindow(location);
            canvas.drawBitmap(frame, location[0], location[1], null);
        }
        return saveBitmapToFile(activity, screen);
    }

    /**
     * The top bitmap keeps its size and sets the output width. A bottom bitmap of a different
     * width is scaled to that width with its aspect ratio kept. Example: top 750x1334 and bottom
     * 1080x400 give a bottom height of 400*750/1080 = 277 (integer division), so the result is
     * 750x1611.
     */
    public static Bitmap concatBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {
        Bitmap newBitmap = null;
        int width = topBitmap.getWidth();
        if (bottomBitmap.getWidth() != width) {
            int height = bottomBitmap.getHeight() * width / bottomBitmap.getWidth();
            newBitmap = Bitmap.createBitmap(width, topBitmap.getHeight() + height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Bitmap scaledBottomBitmap = scaleBitmap(bottomBitmap, width, height);
            canvas.drawBitmap(topBitmap, 0, 0, null);
            canvas.drawBitmap(scaledBottomBitmap, 0, topBitmap.getHeight(), null);
        } else {
            newBitmap = Bitmap.createBitmap(width, topBitmap.getHeight() + bottomBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(topBitmap, 0, 0, null);
            canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null);
        }
        return newBitmap;
    }

    /**
     * Scales each axis separately, so the aspect ratio changes unless the target keeps it.
     * Example: 1080x400 to 750x277 uses factors 0.694 and 0.6925.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float widthScale = width * 1f / bitmap.getWidth();
        float heightScale = height * 1f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 生成海报
     *
     * @param context
     * @param url
     * @param title
     * @param content
     * @param source
     * @param posterUrl 海报图
     * @param type      分享类型
     * @param liveTime  直播时间
     * @param topicName 直播或专题海报的标题
     * @param callback
     */
    public static void createPoster(Context context, String url, String title, String content, String source, String posterUrl, String type, String liveTime, String topicName, ShareCallback callback) {
        // With no network, the method shows a toast and returns, and the callback is never called.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showMessageRes(R.string.create_poster_no_network);
            return;
        }
        // Types "zb" and "zt" use the top-logo layout, with topicName as the title and source
        // dropped. Every other type, including null, uses the normal layout.
        if ("zb".equals(type) || "zt".equals(type)) {
            createTopLogoPoster(context, url, topicName, content, posterUrl, type, liveTime, callback);
        } else {
            createNormalPoster(context, url, title, content, source, posterUrl, type, callback);
        }
    }

    /**
     * 普通海报
     *
     * @param context
     * @param url
     * @param title
     * @param content
     * @param source
     * @param posterUrl 海报图
     * @param type      分享类型
     * @param callback
     */
    private static void createNormalPoster(final Context context, String url, String title, String content, String source, String posterUrl, String type, ShareCallback callback) {
        // The lambda adapts PosterRenderer to ShareCallback: once the image has loaded or failed,
        // the view is rendered, saved and shared.
        buildNormalPoster(context, url, title, content, source, posterUrl, type, (view, height) -> renderViewAndShare(context, view, height, callback));
    }

    /** What is done with a poster's view and height once its image has loaded or failed. */
    private interface PosterRenderer {
        /**
         * Lets buildNormalPoster serve both the ShareCallback and CreateBitmapCallBack paths
         * through one lambda.
         */
        void render(View view, int height);
    }

    /** The normal poster's view: layout, texts, QR code and the height rules below; render gets it when ready. */
    private static void buildNormalPoster(final Context context, String url, String title, String content, String source, String posterUrl, String type, PosterRenderer render) {
        // The view is inflated with a null parent, so it is never attached. Its size comes only
        // from the measure and layout calls in renderView.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_poster, null, false);
        final ImageView poster = view.findViewById(R.id.iv_poster);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView sourceView = view.findViewById(R.id.tv_source);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        ImageView qrCode = view.findViewById(R.id.qrcode_poster);
        ImageView ivPlay = view.findViewById(R.id.iv_video_tip);

        Bitmap bitmap = QRCodeUtil.createQrBitmapWithIcon(url, 151, 151);
        qrCode.setImageDrawable(new BitmapDrawable(bitmap));

        // The full poster is 1334 px tall at a width of 750. With no posterUrl the height becomes
        // 1334-484 = 850. With a picture but no content it becomes 1334-236 = 1098. Empty content
        // alongside an empty posterUrl takes only the first deduction.
        int viewHeight = 1334;
        if (TextUtils.isEmpty(posterUrl)) {
            poster.setVisibility(View.GONE);
            viewHeight -= 484;
            ivBg.setImageResource(R.drawable.bg_poster_no_img);
        } else if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
            viewHeight -= 236;
            ivBg.setImageResource(R.drawable.bg_poster_no_content);
        } else {
            ivBg.setImageResource(R.drawable.bg_poster);
        }
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.getPaint().setFakeBoldText(true);
        if ("sp".equals(type)) {
            ivPlay.setVisibility(View.VISIBLE);
            // The span replaces the first of the two leading spaces with the logo, and the second
            // space separates the logo from the title.
            SpannableString spannableString = new SpannableString("  " + title);
            spannableString.setSpan(new MyImageSpan(context, R.drawable.title_logo_sp_white), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(spannableString);
        } else {
            ivPlay.setVisibility(View.GONE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(source)) {
            sourceView.setVisibility(View.GONE);
        } else {
            sourceView.setText(source);
        }
        if (tvContent != null) {
            // Text longer than 75 characters becomes its first 74 characters plus "...", 77
            // characters in total. Text of exactly 75 characters is kept, and null or empty text
            // passes through unchanged.
            content = !TextUtils.isEmpty(content) && content.length() > 75 ? content.substring(0, 74) + "..." : content;
            tvContent.setText(content);
        }

        if (poster != null) {
            // viewHeight is reassigned above, so the anonymous listener can only capture a final
            // copy of it.
            final int height = viewHeight;
            // Both outcomes render the view, so the renderer runs once the load has finished
            // either way. A failed load hides the image but keeps the height already computed.
            GlideHelper.loadImageWithListener(context, posterUrl, poster, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    poster.setVisibility(View.GONE);
                    render.render(view, height);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The drawable is set here, before rendering, because the render draws
                    // synchronously inside this callback. Returning false lets Glide's own
                    // handling continue afterwards.
                    poster.setImageDrawable(resource);
                    render.render(view, height);
                    return false;
                }
            });
        } else {
            render.render(view, viewHeight);
        }
    }

    /**
     * * 带下边文案的海报
     *
     * @param context
     * @param url       二维码链接
     * @param title
     * @param content
     * @param posterUrl 海报图链接
     * @param type      分享类型
     * @param liveTime  直播时间
     * @param callback
     */
    public static void createTopLogoPoster(final Context context, String url, String title, String content, String posterUrl, String type, String liveTime, ShareCallback callback) {
        // Builds the top-logo poster for types "zb" and "zt", then renders and shares it with the
        // same load-then-render flow as the normal poster. The QR code is 210 px here instead of
        // 151.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_poster_with_top_logo, null, false);
        final ImageView poster = view.findViewById(R.id.iv_poster);
        TextView tvContent = view.findViewById(R.id.text_first);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        ImageView qrCode = view.findViewById(R.id.qrcode_poster);
        LinearLayout liveLogoAndTime = view.findViewById(R.id.ll_live_time);
        TextView tvLiveTime = view.findViewById(R.id.tv_live_time);
        ImageView footerLogo = view.findViewById(R.id.iv_footer_logo);

        Bitmap bitmap = QRCodeUtil.createQrBitmapWithIcon(url, 210, 210);
        qrCode.setImageDrawable(new BitmapDrawable(bitmap));

        // Heights: 850 with no posterUrl, 1250 for "zt" with a picture but no content, and 1334
        // otherwise. For "zb", the content view is hidden without reducing the height.
        int viewHeight = 1334;
        if (TextUtils.isEmpty(posterUrl)) {
            poster.setVisibility(View.GONE);
            viewHeight -= 484;
        } else if (TextUtils.isEmpty(content) && "zt".equals(type)) {
            // 专题没有内容时
            tvContent.setVisibility(View.GONE);
            viewHeight -= 84;
        }
        ivBg.setImageResource(R.drawable.bg_poster_no_content);

        TextView titleView = view.findViewById(R.id.text_second);
        titleView.getPaint().setFakeBoldText(true);
        // For any type other than "zb" or "zt", neither branch runs, so the title keeps whatever
        // the layout sets.
        if ("zb".equals(type)) {
            // 直播
            tvContent.setVisibility(View.GONE);
            tvLiveTime.setText(formatLiveTime(liveTime));
            // Changing the layout params here takes effect because renderView measures the view
            // afterwards.
            poster.getLayoutParams().height = 382;
            footerLogo.setImageResource(R.drawable.ic_share_poster_live_footer_word);
            SpannableString spannableString = new SpannableString("  " + title);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_share_poster_live_logo);
            // A Drawable has empty bounds until they are set. These bounds give the logo its drawn
            // size in pixels.
            drawable.setBounds(0, 0, 120, 50);
            spannableString.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(spannableString);
        } else if ("zt".equals(type)) {
            // 专题
            liveLogoAndTime.setVisibility(View.GONE);
            poster.getLayoutParams().height = 452;
            footerLogo.setImageResource(R.drawable.ic_share_poster_topic_footer_word);
            SpannableString spannableString = new SpannableString("  " + title);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_share_poster_topic);
            drawable.setBounds(0, 0, 78, 38);
            spannableString.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(spannableString);
        }
        if (tvContent != null) {
            content = !TextUtils.isEmpty(content) && content.length() > 75 ? content.substring(0, 74) + "..." : content;
            tvContent.setText(content);
        }
        if (poster != null) {
            final int height = viewHeight;
            GlideHelper.loadImageWithListener(context, posterUrl, poster, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    poster.setVisibility(View.GONE);
                    renderViewAndShare(context, view, height, callback);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    poster.setImageDrawable(resource);
                    renderViewAndShare(context, view, height, callback);
                    return false;
                }
            });
        } else {
            renderViewAndShare(context, view, viewHeight, callback);
        }
    }

    /**
     * 格式化时间
     *
     * @param liveTime
     * @return
     */
    private static String formatLiveTime(String liveTime) {
        // Input shaped "a-b-c d:e:f" gives "b月c日 d:e", dropping the year and seconds and keeping
        // any leading zeros. Null, a missing space or too few parts throws, and the method returns
        // "".
        String time = "";
        try {
            String[] date = liveTime.split(" ")[0].split("-");
            String[] time1 = liveTime.split(" ")[1].split(":");
            time = String.format("%s月%s日 %s:%s", date[1], date[2], time1[0], time1[1]);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 用服务端给的海报图作为海报
     *
     * @param context
     * @param posterUrl 海报图链接
     * @param callback
     */
    public static void createPosterFromImage(Context context, String posterUrl, final CreateBitmapCallBack callback) {
        // Loads the image through Glide as a Bitmap and passes it straight to the callback without
        // saving. A failed load reports the same label that the network check uses.
        Glide.with(context)
                .asBitmap()
                .load(posterUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapCreated(bitmap);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onError("海报分享");
                    }
                });
    }

    /**
     * 由二维码链接、标题、简介和图片生成海报
     *
     * @param context
     * @param url       二维码链接
     * @param title
     * @param content
     * @param posterUrl 海报图链接
     * @param callback
     */
    public static void createPoster(final Context context, String url, String title, String content, String posterUrl, final CreateBitmapCallBack callback) {
        // Unlike the ShareCallback overload, no toast is shown here. The failure goes to
        // callback.onError instead.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callback.onError("海报分享");
            return;
        }
        // A null source hides the source line, and a null type means no "sp" logo. The rendered
        // bitmap is passed on without being saved.
        buildNormalPoster(context, url, title, content, null, posterUrl, null, (view, height) -> callback.onBitmapCreated(renderView(view, height)));
    }

    /**
     * Poster of one item: the server's card picture stands as the whole poster when the item says
     * to show it ("yes"); otherwise the poster is built from the link, title, card text and picture.
     */
    public static void createPoster(Context context, String url, String title, String cardDesc, String picture, String classify, String pubtime, String isShowCardPicture, String posterPicture, CreateBitmapCallBack callback) {
        // The server picture is used only when the flag is exactly "yes" and the picture URL is
        // non-empty. Otherwise the poster is built from the parts.
        if ("yes".equals(isShowCardPicture) && !TextUtils.isEmpty(posterPicture)) {
            createPosterFromImage(context, posterPicture, callback);
        } else {
            createPoster(context, url, title, cardDesc, picture, callback);
        }
    }

    /**
     * A detached view has no size until it is measured and laid out. Both dimensions are forced
     * EXACTLY, so the layout has to fit 750 x viewHeight. At 1334 px tall, the ARGB_8888 bitmap
     * takes 750*1334*4 = 4,002,000 bytes.
     */
    private static Bitmap renderView(View view, int viewHeight) {
        int width = 750;
        int height = viewHeight;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        Bitmap viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.layout(0, 0, width, height);
        view.draw(new Canvas(viewBitmap));
        return viewBitmap;
    }

    /**
     * Renders the view, saves it to the gallery, frees the bitmap and reports the file path. When
     * the gallery insert gives no Uri, getPathFromUri returns null and the error callback runs.
     */
    private static void renderViewAndShare(Context context, View view, int viewHeight, ShareCallback callback) {
        Bitmap viewBitmap = renderView(view, viewHeight);
        Uri uri = BitmapUtil.saveBitmapToGallery(viewBitmap);
        String path = BitmapUtil.getPathFromUri(context, uri);
        // The pixels are already stored in the gallery entry. The path comes from the media DATA
        // column, and an empty result goes to onShareError. The path goes to onShareCancel, where
        // ShareDialog's poster callback takes it.
        viewBitmap.recycle();
        if (!TextUtils.isEmpty(path)) {
            callback.onShareCancel(path);
        } else {
            callback.onShareError("海报分享");
        }
    }


    /**
     * view转bitmap
     *
     * @param v
     * @return
     */
    public static Bitmap viewToBitmap(View v) {
        // Uses the view's current size, so the view must already be laid out. A zero width or
        // height makes createBitmap throw. ARGB_4444 halves memory compared with ARGB_8888, at
        // lower color depth.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        // Re-laying out at the origin keeps the size and lets draw start at the canvas's top-left.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * 通过uri获取文件的绝对路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A null Uri returns null. An empty or "file" scheme returns the Uri path, the exact
        // scheme "http" returns the whole Uri string, and any other scheme except content returns
        // null. For content Uris, failed lookups give "" rather than null.
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String path = null;
        if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            // 文件操作
            path = uri.getPath();
        } else if ("http".equals(scheme)) {
            path = uri.toString();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            path = "";
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // The first lookup reads the DATA column directly from the given Uri. Any
                // exception is swallowed and path stays "".
                cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                if ((cursor != null)) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            if (TextUtils.isEmpty(path)) {
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    // The fallback takes the last path segment as the row id. On KitKat and later,
                    // a "prefix:id" segment such as "image:42" becomes "42", which is then looked
                    // up by _id in external images.
                    String uriString = uri.getLastPathSegment();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (!TextUtils.isEmpty(uriString) && uriString.contains(":")) {
                            uriString = uriString.split(":")[1];
                        }
                    }
                    String[] selectionArgs = new String[]{uriString};
                    cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePathColumn, "_id= ?", selectionArgs, null);
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return path;
    }

    /**
     * drawable转换为bitmap
     *
     * @param drawable 待转换的drawable
     * @return 返回转换的bitmap对象
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Draws the drawable at its intrinsic size, using RGB_565 when it reports itself opaque
        // and ARGB_8888 otherwise. Drawables without an intrinsic size report -1, which makes
        // createBitmap throw.
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // draw paints into the drawable's bounds, so the bounds must cover the whole bitmap before
        // drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }
}
