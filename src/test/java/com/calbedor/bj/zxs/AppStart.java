package com.calbedor.bj.zxs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start, as the host does it: `mvn -B test -Dtest=AppStart`. Starts the backend replacement,
 * launches the manifest's launcher activity, follows the activities it starts while the main looper
 * runs until the screen settles, then prints the texts on screen and saves target/screen.png. The host is
 * a phone with its external storage mounted: robolectric.properties applies PhoneStorage to it and every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** Starts the backend replacement and points the app at it, before the Application is created. */
    @BeforeClass
    public static void startBackend() {
        System.setProperty("backend.url", BackendServer.start().baseUrl());
    }

    /** Launches the launcher activity and follows what it starts; returns the activity on top. */
    @SuppressWarnings("unchecked")
    public static Activity launch(int seconds) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The person allows what the screens ask for (phone state on the splash, location on the main screen).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = Robolectric.buildActivity(
                        (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().visible().get();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return top;
    }

    public static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity top = launch(12);
        View screen = top.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        // The dialog on top is the last one shown that still shows (a pop-up ad may have closed itself since).
        android.app.Dialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) {
                dialog = shown;
            }
        }
        if (dialog != null) {
            texts.append("== dialog\n");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + top.getClass().getName() + "\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // Drawn over the screen where the window manager places it, by its gravity.
            View window = dialog.getWindow().getDecorView();
            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            android.graphics.Rect frame = new android.graphics.Rect();
            android.view.Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(),
                    new android.graphics.Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, frame);
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
        }
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
