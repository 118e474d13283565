/*
 * Robolectric tests of the Set screen: the version text, each link button's pressed image and the
 * intent it starts, the store link's fallback to an https page when no store app resolves it, and
 * the delay after which a press inside a showing popup changes the popup's input method mode.
 * press reads the background between the down and the up, so a check sees both the pressed image
 * and the start that the release triggers.
 */
package com.valrolio.astrolabecompass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.ads.SetTouchListener;

import androidx.appcompat.widget.x1_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Set screen and the popup touch. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /** Presses and releases the button; returns the image it showed while pressed. */
    private static int press(View button) {
        button.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, 1));
        int pressed = shadowOf(button.getBackground()).getCreatedFromResId();
        button.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, 1));
        return pressed;
    }

    private static Intent opened(Activity activity) {
        // Each call consumes the next started intent, so calls must follow the order of the
        // presses.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void setScreenShowsTheVersionAndOpensEachLink() {
        Set set = Robolectric.buildActivity(Set.class).setup().get();
        assertEquals("V 1.0", set.versionText.getText().toString());

        assertEquals(R.drawable.webk, press(set.webLayout));
        // After release, the normal image is back.
        assertEquals(R.drawable.web, shadowOf(set.webLayout.getBackground()).getCreatedFromResId());
        assertEquals(Uri.parse(set.getString(R.string.strmweb)), opened(set).getData());

        assertEquals(R.drawable.mailk, press(set.mailLayout));
        // The mail goes through a chooser whose EXTRA_INTENT is the SENDTO intent carrying the
        // address and subject.
        Intent mail = opened(set).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@app.example", mail.getData().getSchemeSpecificPart());
        assertEquals("AstrolabeCompass:", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals(R.drawable.adsk, press(set.adsLayout));
        // Without activity checks, the market link opens as it is.
        assertEquals("market://details?id=com.example.astrolabecompasspro", opened(set).getData().toString());

        assertEquals(R.drawable.tubek, press(set.tubeLayout));
        assertEquals(Uri.parse(set.getString(R.string.stubi)), opened(set).getData());

        set.versionText.performClick();
        // The toast puts the version name first and then the code in parentheses.
        assertEquals("Version 1.0 (1)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeLinkFallsBackToHttpsWithoutAStoreApp() {
        String https = "https://play.google.com/store/apps/details?id=com.example.astrolabecompasspro";
        // With activity checks on, an intent that nothing resolves cannot start, so only the https
        // link, which has a browser registered, opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(https)), browser);
        Set set = Robolectric.buildActivity(Set.class).setup().get();
        press(set.adsLayout);
        assertEquals(https, opened(set).getData().toString());
    }

    @Test
    public void pressInsideAShowingPopupSchedulesItsRefitUntilRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        x1_2 popup = new x1_2(activity);
        // B is the popup's PopupWindow; content and a 100 × 100 size are set before it is shown at
        // the top of the window.
        popup.B.setContentView(new View(activity));
        popup.B.setWidth(100);
        popup.B.setHeight(100);
        popup.B.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        SetTouchListener listener = new SetTouchListener(4, popup);
        View view = new View(activity);

        // A down at x 150 lies outside the 100-wide popup and schedules nothing.
        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 150, 10));
        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10));
        // A release before the delay ends cancels the refit, so even after a second the mode is
        // unchanged.
        listener.onTouch(view, event(MotionEvent.ACTION_UP, 10, 10));
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE, popup.B.getInputMethodMode());

        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10));
        // Held down: at 249 ms the mode is unchanged, and at 250 ms the refit runs and sets
        // INPUT_METHOD_NOT_NEEDED.
        main.idleFor(Duration.ofMillis(249));
        assertEquals(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE, popup.B.getInputMethodMode());
        main.idleFor(Duration.ofMillis(1));
        assertEquals(PopupWindow.INPUT_METHOD_NOT_NEEDED, popup.B.getInputMethodMode());
    }
}
