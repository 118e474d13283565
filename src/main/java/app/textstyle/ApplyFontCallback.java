/*
 * Forwards a font-load result to the object held in holder.d. On either callback, unless cancelled
 * is set, it offers a typeface to that object's k and calls i(false) when k returns true.
 */
package app.textstyle;

import android.graphics.Typeface;

import h.h_2;

import j2.f_2;

public final class ApplyFontCallback extends f_2 {
    public final h_2 holder;

    public boolean cancelled;

    public final Typeface typeface;

    public ApplyFontCallback(h_2 holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void o(int reason) {
        if (!cancelled) {
            a3.c_2 d = (a3.c_2) holder.d;
            if (d.k(typeface)) {
                d.i(false);
            }
        }
    }

    @Override
    public final void p(Typeface typeface, boolean result) {
        if (!cancelled) {
            a3.c_2 d = (a3.c_2) holder.d;
            if (d.k(typeface)) {
                d.i(false);
            }
        }
    }
}
