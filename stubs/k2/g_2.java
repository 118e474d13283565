package k2;

import android.os.Binder;

/**
 * Stand-in for the mobile ads SDK's content callback of an ad, passed to its service as a binder:
 * a is the app's full-screen callback.
 */
public final class g_2 extends Binder {
    public n2.w_2 a;
}
