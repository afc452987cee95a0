package com.calbedor.bj.zxs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.calbedor.bj.zxs.view.PaintableImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotEditActivityTest {
    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    private static void stroke(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * A screenshot taken over an article is offered; the editor draws and undoes strokes, saves the
     * drawing, and shares it with the watermark below.
     */
    @Test
    public void editsSavesAndSharesAScreenshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewsZwDetailsActivity article = Screens.openItem("10001", "zw", "城市更新计划进入第二阶段", null, false);

        // The phone stores a screenshot in its media store, which tells the observers.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Screenshot_20261215.png");
        row.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        row.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        row.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        Uri shot = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Bitmap screen = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.rgb(21, 101, 192));
        try (OutputStream out = app.getContentResolver().openOutputStream(shot)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        article.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        View offer = article.findViewById(R.id.rl_screenshot);
        assertTrue(Screens.waitFor(() -> offer.getVisibility() == View.VISIBLE));
        offer.performClick();
        ScreenshotEditActivity editor = Screens.start(Screens.next());
        PaintableImageView drawing = editor.findViewById(R.id.iv_screenshot);
        assertTrue(Screens.waitFor(() -> drawing.getDrawable() != null));

        TextView undo = editor.findViewById(R.id.tv_cancle);
        stroke(drawing, 10, 10, 100, 100);
        assertEquals(editor.getResources().getColor(R.color.color_333333), undo.getCurrentTextColor());
        editor.findViewById(R.id.btn_cancle).performClick();
        assertEquals(editor.getResources().getColor(R.color.feedback_input_text_hint), undo.getCurrentTextColor());
        stroke(drawing, 20, 20, 120, 60);

        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.waitFor(() -> editor.getString(R.string.save_pic_success).equals(ShadowToast.getTextOfLatestToast())));
        editor.findViewById(R.id.iv_share).performClick();
        // The editor's images in the media store: the drawing as saved, then the shared copy with its watermark.
        List<Bitmap> stored = new ArrayList<>();
        assertTrue(Screens.waitFor(() -> {
            stored.clear();
            try (Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.ImageColumns.RELATIVE_PATH + " LIKE ?", new String[]{"DCIM/zxsImage%"}, "_id")) {
                while (rows.moveToNext()) {
                    Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(rows.getColumnIndex("_id")));
                    try (InputStream in = app.getContentResolver().openInputStream(image)) {
                        stored.add(BitmapFactory.decodeStream(in));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return stored.size() == 2 && stored.get(1) != null;
        }));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Bitmap saved = stored.get(0);
        Bitmap shared = stored.get(1);
        assertEquals(drawing.getWidth(), saved.getWidth());
        assertEquals(drawing.getHeight(), saved.getHeight());
        assertEquals(saved.getWidth(), shared.getWidth());
        assertTrue(shared.getHeight() + " > " + saved.getHeight(), shared.getHeight() > saved.getHeight());
    }
}
