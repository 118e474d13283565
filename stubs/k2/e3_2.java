package k2;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK's logger: g logs a failed call.
 */
public final class e3_2 {

    public static void g(Throwable throwable) {
        Log.w("Ads", "The ad call failed.", throwable);
    }
}
