/*
 * Robolectric tests of the app start. Splash ticks a loading bar each second, then the
 * application's AppOpenAdManager shows its ad over the current activity before the main screen
 * starts. They also check the manager's own rules: one load at a time, an ad aged four hours
 * reloaded instead of shown, a show on a finished activity completing at once, and a fresh ad
 * loaded after each dismissal. Time only moves when a test idles the paused main looper, so every
 * delay and callback runs at a known point.
 */
package com.valrolio.astrolabecompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import app.ads.AppOpenAdManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The start through the splash, and the app open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /**
     * Returns the class name of the next activity start the given activity recorded, or null; each
     * call consumes that start.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashTicksEachSecondThenTheAdShowsBeforeTheMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AstrlabCle app = (AstrlabCle) splash.getApplication();
        // Progress is compared across one more second rather than to a fixed value, so its
        // starting value does not matter.
        main.idleFor(Duration.ofSeconds(1));
        int progress = splash.loadingBar.getProgress();
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(progress + 1, splash.loadingBar.getProgress());
        // The app came to the foreground with no ad ready, so one was loaded for the splash's end.
        assertTrue(app.appOpenAdManager.isAdAvailable());

        // Six seconds in all end the splash: the ad dialog shows over it, and the main screen
        // waits for the ad.
        main.idleFor(Duration.ofSeconds(4));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog's context is a wrapper, so its base context is what identifies the activity
        // it shows over.
        assertSame(splash, ((ContextWrapper) ad.getContext()).getBaseContext());
        assertNull(started(splash));

        // Dismissal completes the ad flow, and only then is the main screen started.
        ad.dismiss();
        main.idle();
        assertEquals(AstrolabeCompass.class.getName(), started(splash));
        assertFalse(app.appOpenAdManager.isShowing);
        // A dismissal also starts loading the next ad, which the idle lets finish.
        assertTrue(app.appOpenAdManager.isAdAvailable());
    }

    @Test
    public void withNoAdReadyTheMainScreenOpensAtOnce() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class);
        // A load that has not ended keeps any other from starting.
        ((AstrlabCle) controller.get().getApplication()).appOpenAdManager.isLoading = true;
        controller.setup();
        main.idleFor(Duration.ofSeconds(5));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AstrolabeCompass.class.getName(), started(controller.get()));
    }

    @Test
    public void returningToTheForegroundShowsTheAdOnceOverTheCurrentActivity() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        AppOpenAdManager manager = ((AstrlabCle) controller.get().getApplication()).appOpenAdManager;
        // Lets the ad loaded on the first foreground return finish loading.
        main.idle();
        // Going to the background shows nothing; the ad waits for the return.
        controller.pause().stop();
        assertNull(ShadowDialog.getLatestDialog());

        controller.start();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(controller.get(), ((ContextWrapper) ad.getContext()).getBaseContext());
        AtomicInteger completed = new AtomicInteger();
        // While an ad is showing, a second show is ignored: its listener is never called and no
        // new dialog appears.
        manager.showAdIfAvailable(controller.get(), completed::incrementAndGet);
        assertEquals(0, completed.get());
        assertSame(ad, ShadowDialog.getLatestDialog());

        ad.dismiss();
        main.idle();
        assertFalse(manager.isShowing);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void oneLoadRunsAtATimeAndAnAdIsKeptFourHours() {
        // A separate manager, so the application's own loads do not mix with these counts.
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(RuntimeEnvironment.getApplication());
        // The second call comes while the first load is pending and is ignored, so exactly one
        // onAdLoaded is logged.
        manager.loadAd(RuntimeEnvironment.getApplication());
        main.idle();
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(l -> l.msg.equals("onAdLoaded.")).count());
        k2.f_2 fresh = manager.ad;
        // With an ad in hand, loadAd returns without loading, so isLoading stays false.
        manager.loadAd(RuntimeEnvironment.getApplication());
        assertFalse(manager.isLoading);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // 4 * 60 * 60 * 1000 = 14,400,000 ms moves the load time four hours back, enough for the
        // ad to count as expired: the show completes at once with no dialog and starts a new load.
        manager.loadTime -= 4 * 60 * 60 * 1000;
        AtomicInteger completed = new AtomicInteger();
        manager.showAdIfAvailable(activity, completed::incrementAndGet);
        assertEquals(1, completed.get());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(manager.isLoading);
        main.idle();
        assertTrue(manager.isAdAvailable());
        // The reload replaces the expired ad with a new object.
        assertNotSame(fresh, manager.ad);
    }

    @Test
    public void anAdThatCannotShowCompletesAndLoadsTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(activity);
        main.idle();
        // A finished activity cannot host the ad: completion runs at once, nothing shows,
        // isShowing stays false, and a next ad is loaded.
        activity.finish();
        AtomicInteger completed = new AtomicInteger();
        manager.showAdIfAvailable(activity, completed::incrementAndGet);
        assertEquals(1, completed.get());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(manager.isShowing);
        main.idle();
        assertTrue(manager.isAdAvailable());
    }
}
