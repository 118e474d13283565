package p2;

import com.valrolio.astrolabecompass.R;

/**
 * Stand-in for the Material text appearance attributes: y in the order that TextAppearance reads
 * them, r the letter spacing.
 */
public final class a_2 {
    public static final int[] y = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};
    public static final int[] r = {android.R.attr.letterSpacing};
}
