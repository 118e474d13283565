package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the process lifecycle owner l, which is also its own lifecycle i: a(observer) adds
 * an observer and d(observer) removes one. Observers get c() when the app's first activity has
 * started and b() when its last one has stopped. It learns of the activities through the lifecycle
 * callbacks of the application that observes it, registered after the application's own.
 */
public final class z_2 implements o_2, Application.ActivityLifecycleCallbacks {
    public static final z_2 l = new z_2();

    public final z_2 i = this;
    public final List<d_2> observers = new CopyOnWriteArrayList<>();
    public Application application;
    public int started;

    @Override
    public z_2 f() {
        return this;
    }

    public void a(d_2 observer) {
        if (observer instanceof Application && observer != application) {
            // A new application starts a new process: its activities are the ones counted.
            application = (Application) observer;
            observers.clear();
            started = 0;
            application.registerActivityLifecycleCallbacks(this);
        }
        observers.add(observer);
    }

    public void d(d_2 observer) {
        observers.remove(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (d_2 observer : observers) {
                observer.c();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Here b() comes as soon as the count reaches zero, while the ProcessLifecycleOwner of
        // AndroidX first waits a short delay, so a quick switch between activities reports no
        // background there.
        if (--started == 0) {
            for (d_2 observer : observers) {
                observer.b();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
