/*
 * Callback for one showing of the manager's ad. When showing fails and when the ad is dismissed,
 * it drops the ad, clears isShowing, completes the caller's listener and then starts the next load
 * with the stored activity. When the ad is shown, it only logs.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import n2.w_2;

public final class AppOpenFullScreenCallback extends w_2 {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AdCompletionListener callback;

    public AppOpenFullScreenCallback(Activity activity, AppOpenAdManager manager, AdCompletionListener callback) {
        super(0);
        this.activity = activity;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void D() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    @Override
    public void C(androidx.activity.result.d_2 adError) {
        manager.ad = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.c);
        callback.onComplete();
        // The listener completes before the new request starts.
        manager.loadAd(activity);
    }

    @Override
    public void B() {
        manager.ad = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onComplete();
        manager.loadAd(activity);
    }
}
