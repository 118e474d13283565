/*
 * Load result handler for AppOpenAdManager. On success it stores the ad and its load time, which
 * starts the four-hour validity window. On failure it only clears isLoading, so a later loadAd can
 * retry.
 */
package app.ads;

import android.util.Log;

public final class AppOpenLoadCallback extends j2.f_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void n(Object loadedAd) {
        k2.f_2 ad = (k2.f_2) loadedAd;
        manager.ad = ad;
        manager.isLoading = false;
        manager.loadTime = new java.util.Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public void m(o1.j_2 error) {
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.c);
    }
}
