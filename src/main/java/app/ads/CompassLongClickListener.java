/*
 * Long-press handler that starts the repeating rotation. It sets leftHeld for id 0 or rightHeld
 * otherwise, then posts an AdRunnable with id 1. That runnable keeps stepping until
 * CompassTouchListener clears the flag on release.
 */
package app.ads;

import android.view.View;

import com.valrolio.astrolabecompass.AstrolabeCompass;

public final class CompassLongClickListener implements View.OnLongClickListener {
    public final int id;
    public final AstrolabeCompass compass;

    public CompassLongClickListener(AstrolabeCompass compass, int id) {
        this.id = id;
        this.compass = compass;
    }

    @Override
    public final boolean onLongClick(View v) { switch (id) {
        case 0:
            compass.leftHeld = true;
            compass.handler.post(new AdRunnable(compass, 1));
            break;
        default:
            compass.rightHeld = true;
            compass.handler.post(new AdRunnable(compass, 1));
            break;
    }
        return false;
    }
}
