package g;

import android.app.Activity;

/**
 * Stand-in for the compat activity helper: k requests permissions with request code 1.
 */
public final class m_2 {

    public static void k(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
