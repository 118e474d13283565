/*
 * Single-tap handler for the two rotation buttons. Id 0 adds one degree to sampleB and any other
 * id subtracts one. sampleA is then synced and the layer rotated by the negated angle, the same as
 * one step of AdRunnable's held-button loop.
 */
package app.ads;

import android.view.View;

import com.valrolio.astrolabecompass.AstrolabeCompass;

public final class CompassClickListener implements View.OnClickListener {
    public final int id;
    public final AstrolabeCompass compass;

    public CompassClickListener(AstrolabeCompass compass, int id) {
        this.id = id;
        this.compass = compass;
    }

    @Override
    public final void onClick(View v) { switch (id) {
        case 0:
            compass.sampleB = compass.sampleB + 1.0f;
            compass.sampleA = compass.sampleB;
            compass.rotateLayer(-compass.sampleB);
            break;
        default:
            compass.sampleB = compass.sampleB - 1.0f;
            compass.sampleA = compass.sampleB;
            compass.rotateLayer(-compass.sampleB);
            break;
    } }
}
