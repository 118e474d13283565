/*
 * Turns the outcome of an asynchronous font load into updates on a TextAppearance and then
 * forwards it to the wrapped callback.
 */
package app.textstyle;

import android.graphics.Typeface;

import j2.f_2;

import n2.a0_2;

public final class FontLoadCallback extends a0_2 {
    public final TextAppearance appearance;
    public final f_2 callback;

    public FontLoadCallback(TextAppearance appearance, f_2 callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void I(int errorCode) {
        // Marked loaded even on failure, so getFontTypeface later returns the cached fallback
        // instead of loading again.
        appearance.fontLoaded = true;
        this.callback.o(errorCode);
    }

    @Override
    public final void J(Typeface typeface) {
        // The loaded font is restyled with the appearance's textStyle before it is stored and
        // passed on.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        this.callback.p(appearance.typeface, false);
    }
}
