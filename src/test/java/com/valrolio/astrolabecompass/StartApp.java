/*
 * Drives the start on Robolectric's main looper, where posted and delayed work runs only when the
 * test idles it. Each screen's visible text is printed through texts(), and the splash's started
 * intent is replayed into AstrolabeCompass, whose window is then drawn to a PNG.
 */
package com.valrolio.astrolabecompass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would and as a user goes on: the splash, the app open ad (dismissed
 * when it shows), then the main screen, whose screenshot is saved to target/main-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        print(splash);
        // Six one-second steps let the splash's timed work and the ad load run, printing the bar's
        // progress after each.
        for (int second = 0; second < 6; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("splash progress: " + splash.loadingBar.getProgress());
        }
        // The latest dialog may be null or already closed; only a showing one is dismissed, and
        // idling then runs the dismissal's queued listener.
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            System.out.println("app open ad shows: " + texts(ad.getWindow().getDecorView()));
            ad.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric does not launch the started activity, so its intent is taken from the
        // splash's shadow and built here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        AstrolabeCompass compass = Robolectric.buildActivity(AstrolabeCompass.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(compass);
        View root = compass.getWindow().getDecorView();
        // createBitmap throws for a zero width or height; the NATIVE graphics mode makes draw()
        // render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality 100 is ignored for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }

    /**
     * Walks depth-first in child order, and a view that is not visible hides its whole subtree. A
     * visible "N" over a button "Go" gives "[N] [Go] ".
     */
    private static String texts(View view) {
        StringBuilder found = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found.toString();
    }
}
