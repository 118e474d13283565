package h2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

/**
 * Stand-in for two library helpers under one short name: the mobile ads SDK's initialisation (D),
 * which has no service to start here, and the Material resource helpers (p, M).
 */
public final class a_2 {

    public static void D(Context context, t1.b_2 listener) {
        // The listener is never called here, unlike MobileAds.initialize.
        Log.d("Ads", "Mobile ads initialised for " + context.getClass().getSimpleName());
    }

    /**
     * The colour state list at index, or null when the array has no value there.
     */
    public static ColorStateList p(Context context, TypedArray array, int index) {
        return array.hasValue(index) ? array.getColorStateList(index) : null;
    }

    /**
     * The typeface with the configuration's font weight adjustment added to its weight, or null when
     * the configuration adjusts nothing.
     */
    public static Typeface M(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || adjustment == 0) {
            return null;
        }
        // A null typeface throws at getWeight here, while TypefaceUtils in Material returns null
        // for it.
        int weight = Math.min(Math.max(typeface.getWeight() + adjustment, 1), 1000);
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
