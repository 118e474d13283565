package n2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's threading helper: a is the main-thread Handler.
 */
public final class z_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
