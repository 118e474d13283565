/*
 * Wraps an object as an ad completion listener whose completion does nothing, so d is only carried
 * for whoever reads it.
 */
package h;

import app.ads.AdCompletionListener;

/**
 * Holds d for its user: the app open ad manager when the app returns to the foreground, where
 * nothing is owed after the ad, or the text helper that ApplyFontCallback hands a font to.
 */
public final class h_2 implements AdCompletionListener {
    public final Object d;

    public h_2(Object d) {
        this.d = d;
    }

    @Override
    public void onComplete() {
    }
}
