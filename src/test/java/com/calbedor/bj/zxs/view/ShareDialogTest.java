package com.calbedor.bj.zxs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.ConcernDetailActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.app.AppApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private static final String[] PLATFORMS = {"微信", "朋友圈", "新浪微博", "QQ", "QQ空间", "facebook", "twitter"};

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** The platform item of a share sheet that shows the label, as the user taps it. */
    private static View item(Dialog sheet, String label) {
        View text = find(sheet.getWindow().getDecorView(), label);
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        return text;
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void offersThePlatforms(Dialog sheet) {
        String shown = Screens.texts(sheet.getWindow().getDecorView());
        for (String platform : PLATFORMS) {
            assertTrue(shown, shown.contains(platform));
        }
    }

    /** The text of the QR code in the picture. */
    private static String qrCode(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(),
                image.getHeight(), pixels))), Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }

    /**
     * The article's share sheet offers the platforms; sharing is not available, so it fails and no share is reported.
     * Its poster carries a QR code of the article's share link, which a person can scroll into view above the platforms,
     * and is offered to the platforms in turn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void articleShareReportsFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewsZwDetailsActivity article = Screens.openItem("10005", "zw", "沿海港口吞吐量创新高", null, false);
        assertTrue(Screens.waitFor(() -> Screens.texts(article.getWindow().getDecorView()).contains("阅读")));
        article.findViewById(R.id.shared).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        offersThePlatforms(sheet);

        item(sheet, "新浪微博").performClick();
        assertTrue(Screens.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(sheet.isShowing());
        long until = System.currentTimeMillis() + 1000;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(BackendServer.get().reports().toString(),
                BackendServer.get().reports().stream().anyMatch(r -> r.startsWith("behavior share")));

        article.findViewById(R.id.shared).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        item(again, article.getString(R.string.share_poster)).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != again));
        // The poster, saved to the media store for sharing, is its latest image.
        Bitmap image;
        try (Cursor rows = article.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, "_id DESC");
             InputStream in = article.getContentResolver().openInputStream(ContentUris.withAppendedId(
                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.moveToFirst() ? rows.getLong(0) : -1))) {
            image = BitmapFactory.decodeStream(in);
        }
        assertEquals(BackendServer.get().baseUrl() + "share/10005.html", qrCode(image));
        // A person sees the whole poster, its QR code too, above the platform row, swiping it up as far as it goes.
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> ((ImageView) poster.findViewById(R.id.iv_poster)).getDrawable() != null));
        View window = poster.getWindow().getDecorView();
        int[] row = new int[2];
        poster.findViewById(R.id.id_horizontalScrollView).getLocationInWindow(row);
        for (int i = 0; i < 3; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row[0] + 100, row[1] - 50, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, row[0] + 100, 50, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, row[0] + 100, 50, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(poster.isShowing());
        Bitmap shown = Bitmap.createBitmap(window.getWidth(), row[1], Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));
        assertEquals(BackendServer.get().baseUrl() + "share/10005.html", qrCode(shown));
        // The poster's sheet shares that picture.
        ShadowToast.reset();
        item(ShadowDialog.getLatestDialog(), "新浪微博").performClick();
        assertTrue(Screens.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** An account page's sheet makes its poster and offers it to the platforms, which report that sharing failed. */
    @Test
    public void posterShareReportsFailure() {
        ConcernDetailActivity.startByUnique(AppApplication.getInstance(), "m1001");
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity page = Screens.start(Screens.next());
        assertTrue(Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("国内观察")));
        page.findViewById(R.id.ivShare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        offersThePlatforms(sheet);

        item(sheet, page.getString(R.string.share_poster)).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != sheet));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertFalse(sheet.isShowing());
        assertTrue(Screens.texts(poster.getWindow().getDecorView()).contains("保存到相册"));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.iv_poster).getVisibility());

        item(poster, "QQ空间").performClick();
        assertTrue(Screens.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
