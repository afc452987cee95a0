package com.calbedor.bj.zxs.activity.globalshoot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.OptionsEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.AppStart;
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo;
import com.calbedor.bj.zxs.activity.globalshoot.activity.authen.UserAuthenActivityTest;
import com.calbedor.bj.zxs.activity.globalshoot.entity.SelectMediaData;
import com.calbedor.bj.zxs.activity.news.Screens;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

/** The details screen of a video submission: its cover comes from the video or from a cropped gallery picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadInfomationNewActivityTest {

    @BeforeClass
    public static void backend() {
        AppStart.startBackend();
    }

    /** A gallery picture picked for the cover whose crop is then cancelled leaves the cover taken from the video. */
    @Test
    public void cancelledCropKeepsTheVideoCover() throws Exception {
        UserAuthenActivityTest.loggedIn("13800001313");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        String video = new File(app.getCacheDir(), "clip.mp4").getPath();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "photo.png");
        row.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        ContentValues scanned = new ContentValues();   // as the media scanner types it
        scanned.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        app.getContentResolver().update(photo, scanned, null, null);
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        LocalMedia media = new LocalMedia();
        media.setPath(video);
        media.setRealPath(video);
        UploadInfomationNewActivity screen = openWithVideo(media);
        File cover = new File(app.getCacheDir(), "global_shoot_video_cover.jpg");
        long frame = cover.length();

        screen.findViewById(R.id.iv_cover).performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) picker.getChildAt(0);
        RecyclerView grid = (RecyclerView) root.getChildAt(2);
        assertTrue(Screens.waitFor(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).performClick();
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();   // the picker's Done
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup cropRoot = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) cropRoot.getChildAt(1)).getChildAt(0).performClick();   // the crop screen's Cancel
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(frame, cover.length());
    }

    /** A picked video that has no real path is not uploaded; the submission still ends, and its upload dialog closes. */
    @Test
    public void videoWithoutRealPathEndsTheUpload() {
        UserAuthenActivityTest.loggedIn("13800001515");
        Application app = RuntimeEnvironment.getApplication();
        LocalMedia media = new LocalMedia();
        media.setPath(new File(app.getCacheDir(), "clip.mp4").getPath());
        UploadInfomationNewActivity screen = openWithVideo(media);

        OptionsEntity direction = new OptionsEntity();
        direction.setId("1");
        screen.setDirection(direction);
        screen.onSubmit();
        assertTrue(screen.getLoadingDialog().isShowing());
        assertTrue(Screens.waitFor(() -> !screen.getLoadingDialog().isShowing()));
    }

    /** Opens the screen with this picked video, which has a frame, once the video's cover is written. */
    private static UploadInfomationNewActivity openWithVideo(LocalMedia media) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(media.getPath()), 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ArrayList<UploadEntityInfo> picked = new ArrayList<>();
        picked.add(new UploadEntityInfo(media, 1, false, null));
        EventBus.getDefault().postSticky(new SelectMediaData(picked));
        UploadInfomationNewActivity screen = Screens.start(new Intent(app, UploadInfomationNewActivity.class).putExtra("type", "1"));
        File cover = new File(app.getCacheDir(), "global_shoot_video_cover.jpg");
        assertTrue(Screens.waitFor(() -> cover.length() > 0));
        return screen;
    }
}
