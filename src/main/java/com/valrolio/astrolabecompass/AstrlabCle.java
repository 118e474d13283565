/*
 * Application that remembers the last activity started while no app-open ad is showing. When the
 * lifecycle callback c() runs, it asks AppOpenAdManager to show an ad over that activity. onCreate
 * registers this object for activity lifecycle callbacks, calls h2.a_2.D with a PlaceholderAdapter
 * and passes itself to z_2.l.i before creating the manager.
 */
package com.valrolio.astrolabecompass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.d_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import h.h_2;

import app.ads.AppOpenAdManager;
import app.ads.PlaceholderAdapter;

public class AstrlabCle extends Application
        implements Application.ActivityLifecycleCallbacks, d_2 {

    /**
     * Null until the first onActivityStarted; c() passes it to showAdIfAvailable as it is.
     */
    public Activity currentActivity;

    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Skipped while appOpenAdManager is showing, so activities started during that time do not
        // become the target of the next show.
        if (!this.appOpenAdManager.isShowing)
            this.currentActivity = activity;

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * appOpenAdManager is created last; both onActivityStarted and c() depend on it.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        h2.a_2.D(this, new PlaceholderAdapter(0));

        z_2.l.i.a(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void a(o_2 owner) {
        // Passes this object to d on the result of the owner's f().
        owner.f().d(this);
    }

    @Override
    public final void c() {
        // Each call wraps the same manager in a new h_2 and hands it over together with the
        // remembered activity.
        this.appOpenAdManager.showAdIfAvailable(this.currentActivity, new h_2(this.appOpenAdManager));
    }

    @Override
    public final void b() {
     
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        
    }
}
