package i2;

import android.app.Activity;
import android.os.Binder;

/**
 * Stand-in for the mobile ads SDK's object wrapper: the activity, passed to a service as a binder.
 */
public final class b_2 extends Binder {
    public final Activity a;

    public b_2(Activity activity) {
        this.a = activity;
    }
}
