/*
 * Wraps another callback so that a delivered typeface is first applied to a TextPaint through
 * TextAppearance.applyTypefaceToPaint. It is then passed on with its flag unchanged, and failure
 * codes are forwarded as they are.
 */
package app.textstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import j2.f_2;

public final class PaintFontCallback extends f_2 {
    public final TextPaint paint;
    public final TextAppearance appearance;
    public final Context context;
    public final f_2 callback;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, f_2 fontCallback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = fontCallback;
    }

    @Override
    public final void o(int reason) {
        this.callback.o(reason);
    }

    @Override
    public final void p(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // paint using the new typeface.
        appearance.applyTypefaceToPaint(context, paint, typeface);
        this.callback.p(typeface, fontResolvedSynchronously);
    }
}
