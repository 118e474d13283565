/*
 * Completion listener that acts on its id: only id 24 does anything, starting the main screen, and
 * every other id completes silently.
 */
package l1;

import android.content.Intent;

import app.ads.AdCompletionListener;
import app.ads.SplashTimer;

import com.valrolio.astrolabecompass.AstrolabeCompass;

/**
 * id 13 builds an ad request and has nothing to do as a listener. id 24 ends the splash: once the
 * app open ad flow is complete, the main screen starts from the splash held by the captured
 * SplashTimer.
 */
public final class f_2 implements AdCompletionListener {
    public final int id;
    public final Object captured;

    /**
     * Leaves captured null, so this form only suits ids that never read it.
     */
    public f_2(int id) {
        this(id, null);
    }

    public f_2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public void onComplete() { switch (id) {
        case 24:
            // For id 24, captured must be a SplashTimer; its splash is both the starting context
            // and the Intent's source, so the main screen opens from the splash.
            SplashTimer timer = (SplashTimer) captured;
            timer.splash.startActivity(new Intent(timer.splash, AstrolabeCompass.class));
            break;
        default:
            break;
    } }
}
