/*
 * Reads a text appearance style into fields and applies it to a TextPaint. The typeface is
 * resolved in layers, each restyled with textStyle: a font resource by fontId, then a named
 * family, then a generic family chosen by fontFamily. fontLoaded and typeface are the shared
 * state; once fontLoaded is set, getFontTypeface returns the cached typeface without loading
 * again. applyToPaintAsync puts a fallback typeface on the paint at once. When the font is not
 * ready, fetchFont loads it asynchronously, and FontLoadCallback and PaintFontCallback store the
 * result and reapply it.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import j2.f_2;

import n2.a0_2;

import v.k_2;

public final class TextAppearance {
    public final boolean letterSpacingSupported;
    public float textSize;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int fontFamily;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final String fontFamilyName;
    public final int fontId;
    public final int textStyle;
    public Typeface typeface;

    /**
     * Set true after any finished attempt, success or failure, so later calls reuse typeface
     * instead of loading again.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int id) {
        final TypedArray array =
                context.obtainStyledAttributes(id, p2.a_2.y);
        this.textSize =  array.getDimension(0, 0);
        this.textColor =
                h2.a_2.p(context, array, 3);
        h2.a_2.p(context, array, 4);
        h2.a_2.p(context, array, 5);
        this.textStyle = array.getInt(2, 0);
        this.fontFamily = array.getInt(1, 1);
        // Index 12 wins when present, otherwise 10. The same index supplies both the resource id
        // and the family name, so both describe one attribute.
        int directMatchId = array.hasValue(12) ? 12 : 10;
        this.fontId = array.getResourceId(directMatchId, 0);
        this.fontFamilyName = array.getString(directMatchId);
        array.getBoolean(14, false);
        this.shadowColor =
                h2.a_2.p(context, array, 6);
        this.shadowDx = array.getFloat(7, 0.0F);
        this.shadowDy = array.getFloat(8, 0.0F);
        this.shadowRadius = array.getFloat(9, 0.0F);
        array.recycle();
        // Letter spacing comes from a second attribute set and is read only on API 21 and later.
        // letterSpacingSupported records whether the style set it, so an absent value leaves the
        // paint's spacing untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final TypedArray letterSpacingArray =
                    context.obtainStyledAttributes(id, p2.a_2.r);
            this.letterSpacingSupported = letterSpacingArray.hasValue(0);
            this.letterSpacing =  letterSpacingArray.getFloat(0, 0.0F);
            letterSpacingArray.recycle();
        } else {
            this.letterSpacingSupported = false;
            this.letterSpacing = 0.0F;
        }
    }

    /**
     * Fills typeface only while it is still null, trying a named family first and then the generic
     * one. Example: with no name, fontFamily 3 and textStyle 2, the result is MONOSPACE restyled
     * as italic; fontFamily 0 or 4 falls to DEFAULT.
     */
    public final void resolveTypeface() {
        if (this.typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
        }
        if (this.typeface == null) {
            switch (this.fontFamily) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Synchronous load. On the first call it tries the font resource: not-found and unsupported
     * errors are swallowed, other errors are logged, and resolveTypeface covers a null result. A
     * restricted context skips straight to that fallback.
     */
    public final Typeface getFontTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = k_2.b(context, this.fontId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException notFoundException) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Delivers a typeface to callback either immediately, with true as the second argument, or
     * later through FontLoadCallback. With fontId 0 there is nothing to load, so the fallback from
     * resolveTypeface is delivered at once.
     */
    public final void fetchFont(Context context, f_2 callback) {
        if (isFontAvailable(context))
            getFontTypeface(context);
        else
            resolveTypeface();
        if (this.fontId == 0)
            this.fontLoaded = true;
        if (this.fontLoaded) {
            callback.p(this.typeface, true);
            return;
        }
        try {
            a0_2 fontLoadCallback = new FontLoadCallback(this, callback);
            if (context.isRestricted()) {
                // A restricted context never starts the load; the load callback's e is called with
                // -4 instead.
                fontLoadCallback.e(-4);
            } else {
                k_2.c(context, this.fontId, new TypedValue(), 0, fontLoadCallback, false, false);
            }
        } catch (Resources.NotFoundException notFoundException) {
            this.fontLoaded = true;
            callback.o(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.o(-3);
        }
    }

    /**
     * Probes with a null callback and true as the last argument. A non-null result means the font
     * is returned directly, without waiting for a callback.
     */
    public final boolean isFontAvailable(Context context) {
        if (this.fontId != 0 && !context.isRestricted()) {
            Typeface typeface = k_2.c(context, this.fontId, new TypedValue(), 0, null, false, true);
            return typeface != null;
        }
        return false;
    }

    public final void updatePaint(Context context, TextPaint paint, f_2 callback) {
        applyToPaintAsync(context, paint, callback);
        ColorStateList colorStateList = this.textColor;
        // The colour is picked for the paint's current drawableState, falling back to the list's
        // default, or to black when no textColor was given. A missing shadow colour gives 0.
        paint.setColor(colorStateList != null ? colorStateList.getColorForState(paint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList colorStateList2 = this.shadowColor;

        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(paint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    /**
     * When the font is already available it is applied directly. Otherwise the fallback typeface
     * is applied now, and fetchFont replaces it later through PaintFontCallback.
     */
    public final void applyToPaintAsync(Context context, TextPaint paint, f_2 callback) {
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(context, paint, getFontTypeface(context));
        } else {
            resolveTypeface();
            applyTypefaceToPaint(context, paint, this.typeface);
            fetchFont(context, new PaintFontCallback(this, context, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null result from h2.a_2.M for the current configuration replaces the given
        // typeface.
        Typeface adjusted = h2.a_2.M(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);

        // Style bits requested by textStyle but missing from the typeface are faked. Example:
        // textStyle 3 (bold and italic) with a bold typeface of style 1 gives ~1 & 3 = 2, so fake
        // bold stays off and the text is skewed by -0.25.
        int needsFakeStyle = (~typeface.getStyle() & this.textStyle);
        textPaint.setFakeBoldText((needsFakeStyle & 0x1) != 0);
        textPaint.setTextSkewX((needsFakeStyle & 0x2) != 0 ? -0.25f : 0.0f);

        textPaint.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.letterSpacingSupported)
            textPaint.setLetterSpacing(this.letterSpacing);
    }
}
