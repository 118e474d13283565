package n2;

import android.graphics.Typeface;
import android.os.Looper;

/**
 * Stand-in for two library pieces under one short name: the mobile ads SDK's main-thread check (j)
 * and the font loading callback, with I(reason) failed and J(typeface) loaded.
 */
public abstract class a0_2 {

    public static void j() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }

    /**
     * The load failed: I(reason) runs on the main looper.
     */
    public final void e(int reason) {
        z_2.a.post(() -> I(reason));
    }

    public abstract void I(int reason);

    public abstract void J(Typeface typeface);
}
