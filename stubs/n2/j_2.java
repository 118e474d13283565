package n2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import app.ads.ConsentStatusChecker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's consent form: d is its data, e provides its WebView g, f is the
 * dialog that shows it over the activity b.a, and h lets it show once. i holds the load listeners,
 * j the dismissed listener and k the lifecycle callbacks registered on the application a.
 */
public final class j_2 {
    public final Application a;
    public final Showing b = new Showing();
    public final l d;
    public final o_2 e;
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final AtomicReference<ConsentStatusChecker> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Application application, l form) {
        this.a = application;
        this.d = form;
        this.e = new o_2(this);
    }

    /**
     * Closes the dialog and stops following the activity's lifecycle.
     */
    public void dismiss() {
        if (f != null) {
            f.dismiss();
        }
        h_2 callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * The activity that shows the form.
     */
    public static final class Showing {
        public Activity a;
    }
}
