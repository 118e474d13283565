package v;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;

import n2.a0_2;

/**
 * Stand-in for the compat font loader: fonts come from the app's resources and are kept once
 * loaded.
 */
public final class k_2 {
    public static final SparseArray<Typeface> loaded = new SparseArray<>();

    public static Typeface b(Context context, int id) {
        return c(context, id, new TypedValue(), 0, null, false, false);
    }

    /**
     * The font resource's typeface, or null when it is no font; with cachedOnly, only one that is
     * already loaded. A missing resource throws Resources.NotFoundException. The callback, if any,
     * hears on the main looper of the typeface, or of failure -3.
     */
    public static Typeface c(Context context, int id, TypedValue value, int style, a0_2 callback,
            boolean fromLayout, boolean cachedOnly) {
        Typeface typeface = loaded.get(id);
        // A font that fails to load gives null here, unlike ResourcesCompat, which throws
        // NotFoundException when no callback is given.
        if (typeface == null && !cachedOnly) {
            Resources resources = context.getResources();
            resources.getValue(id, value, true);
            try {
                typeface = resources.getFont(id);
                loaded.put(id, typeface);
            } catch (Resources.NotFoundException notAFont) {
                typeface = null;
            }
        }
        if (callback != null) {
            if (typeface == null) {
                // Failure is called back at once, unlike ResourcesCompat, which posts it.
                callback.e(-3);
            } else {
                Typeface font = typeface;
                n2.z_2.a.post(() -> callback.J(font));
            }
        }
        return typeface;
    }
}
