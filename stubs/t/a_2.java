package t;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the compat permission request before API 23: hands the permissions' granted state
 * to the activity's result callback. The id is not used.
 */
public final class a_2 implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;
    public final int id;

    public a_2(String[] permissions, Activity activity, int requestCode, int id) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
        this.id = id;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], activity.getPackageName());
        }
        ((b_2) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
