/*
 * Holds at most one app-open ad, plus flags that keep loads and shows from overlapping. loadAd
 * starts a request unless one is already pending or a fresh ad is held. AppOpenLoadCallback later
 * stores the ad and its load time and clears isLoading. showAdIfAvailable either completes the
 * listener at once and starts a load, or attaches an AppOpenFullScreenCallback that resets this
 * state when the ad is dismissed or fails to show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import k2.a3_2;
import k2.e3_2;
import k2.o_2;
import k2.t_2;

import n2.a0_2;

public final class AppOpenAdManager {

    public k2.f_2 ad;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    public AppOpenAdManager() {
        this.ad = null;
    }

    // A loaded ad is only used for four hours
    public final boolean isAdAvailable() {
        // 4 × 60 × 60 × 1000 = 14,400,000 ms fits in an int and is widened for the long
        // comparison.
        return ad != null && (new Date().getTime() - loadTime) < 4 * 60 * 60 * 1000;
    }

    public final void loadAd(Context context) {
        // isLoading blocks a second request before the load callback runs, and a still-valid ad
        // makes a load unnecessary.
        if (isLoading || isAdAvailable()) return;

        isLoading = true;
        o1.e_2 request = new o1.e_2(new l1.f_2(13));
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        a0_2.j();
        o_2.a(context);
        // When both checks hold, the load goes through a3_2.b.execute and the direct path below is
        // skipped.
        if ((Boolean) t_2.d.c()) {
            k2.k_2 flag = o_2.g;
            if ((Boolean) u1.m_2.d.c.a(flag)) {
                a3_2.b.execute(new q1.a_2(context, request, loadCallback));
                return;
            }
        }
        new k2.j_2(context, "YOUR_APP_OPEN_AD_UNIT_ID", request.a, 1, loadCallback).a();
    }

    public final void showAdIfAvailable(final Activity activity, AdCompletionListener onAdCompletedCallback) {
        if (isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            onAdCompletedCallback.onComplete();
            // The listener completes before the load begins, so the caller moves on without
            // waiting for an ad.
            loadAd(activity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        k2.f_2 currentAd = this.ad;
        // The callback is attached before isShowing is set, and isShowing makes repeated calls
        // return early until that callback clears it.
        currentAd.b.a = new AppOpenFullScreenCallback(activity, this, onAdCompletedCallback);
        isShowing = true;
        try {
            k2.a_2 service = currentAd.a;
            i2.b_2 wrappedActivity = new i2.b_2(activity);
            k2.g_2 contentCallback = currentAd.b;
            Parcel parcel = service.W();
            k2.c_2.e(parcel, wrappedActivity);
            k2.c_2.e(parcel, contentCallback);
            service.Y(parcel, 4);
        } catch (RemoteException e) {
            e3_2.g(e);
        }
    }
}
