/*
 * Runnable whose behaviour depends on id. With id 0 it gives the compass a new ad view in
 * adContainer, computes a banner size in density-independent pixels from the container width and
 * screen height, and passes a new request to the view. With any other id it takes one rotation
 * step: while rightHeld or leftHeld is set, each run moves sampleB by one degree, rotates the
 * layer and reposts a new instance with id 1 on the compass handler. The loop stops on the first
 * run that finds both flags cleared.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import com.valrolio.astrolabecompass.AstrolabeCompass;

public final class AdRunnable implements Runnable {
    public final int id;
    public final AstrolabeCompass compass;

    public AdRunnable(AstrolabeCompass compass, int id) {
        this.id = id;
        this.compass = compass;
    }

    @Override
    public void run() { switch (id) {
        case 0:
            compass.adView = new o1.g_2(compass);

            compass.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            compass.adContainer.removeAllViews();
            compass.adContainer.addView(compass.adView);
            Display display = compass.getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = compass.adContainer.getWidth();
            // getWidth returns 0 before the container is laid out, so the full screen width is
            // used instead.
            if (adWidthPixels == 0.0f) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Pixels to dp, for example 1080 px at density 2.625 gives 411.
            int adWidth = (int) (adWidthPixels / density);

            o1.f_2 adSize;

            Context context = compass.getApplicationContext();
            if (context == null) {
                context = compass;
            }

            Resources resources = context.getResources();
            // -1 means no screen height could be read, so the fixed size o1.f_2.j is used below.
            int screenHeight = -1;
            if (resources != null) {
                DisplayMetrics outMetrics2 = resources.getDisplayMetrics();
                if (outMetrics2 != null && resources.getConfiguration() != null) {
                    // Screen height in dp, for example 2340 px at density 2.625 gives 891.
                    screenHeight = Math.round(outMetrics2.heightPixels / outMetrics2.density);
                }
            }

            if (screenHeight == -1) {
                adSize = o1.f_2.j;

            } else {
                // anchored adaptive banner: height follows the width, capped at 15% of the screen height
                int maxAdHeight = Math.min(90, Math.round(screenHeight * 0.15f));

                int i;

                // Each width band scales a reference size. Width 411 falls in the lowest band:
                // round(411 / 320 × 50) = 64. With a screen of 891 the cap is min(90, 134) = 90,
                // so 64 stands.
                if (adWidth <= 655) {
                    if (adWidth > 632) {
                        i = 81;
                    } else if (adWidth <= 526) {
                        if (adWidth > 432) {
                            i = 68;
                        } else {
                            i = Math.round((adWidth / 320.0f) * 50.0f);
                        }
                    } else {
                        i = Math.round((adWidth / 468.0f) * 60.0f);
                    }
                } else {
                    i = Math.round((adWidth / 728.0f) * 90.0f);
                }

                // The result is limited to the cap and raised to at least 50. For example, width
                // 300 gives round(46.9) = 47, which becomes 50.
                int adHeight = Math.max(Math.min(i, maxAdHeight), 50);
                adSize = new o1.f_2(adWidth, adHeight);
            }

            adSize.d = true;
            compass.adView.setAdSize(adSize);

            l1.f_2 requestBuilder = new l1.f_2(13);

            o1.e_2 adRequest = new o1.e_2(requestBuilder);
            compass.adView.a(adRequest);
            break;
        default:
            // rightHeld is checked first, so if both flags are set the step goes down.
            if (compass.rightHeld) {
                compass.sampleB = compass.sampleB - 1.0f;
                // sampleA follows sampleB, and the layer turns by the negated angle, as
                // CompassClickListener also does.
                compass.sampleA = compass.sampleB;
                compass.rotateLayer(-compass.sampleB);
                // Reposting instead of looping lets the handler process other messages between
                // steps, including the touch release that clears the flag.
                compass.handler.postDelayed(new AdRunnable(compass, 1), 0);

            } else if (!compass.leftHeld) {
                // With neither flag set, nothing moves and nothing is reposted, which ends the
                // chain.
                return;

            } else {
                compass.sampleB = compass.sampleB + 1.0f;
                compass.sampleA = compass.sampleB;
                compass.rotateLayer(-compass.sampleB);
                compass.handler.postDelayed(new AdRunnable(compass, 1), 0);
            }
            break;
    } }
}
