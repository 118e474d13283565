package k2;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the mobile ads SDK's parcel helper: e writes a binder.
 */
public final class c_2 {

    public static void e(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
