/*
 * Touch handler for the main compass screen, with behaviour chosen by id. Id 0 and the default
 * turn a drag into an angle about the centre of a layout, rotate the rule or the alidade to it,
 * and store a 1–360 reading in a static cache shown in ruleDegreeText. Which of the two moves
 * depends on compass.enabled. Ids 1 and 2 swap pressed images and clear the held flags that end
 * AdRunnable's repeating step. Id 3 opens Set for a result, ids 4 and 5 only swap images, and id 6
 * toggles enabled, switching between the two screen modes.
 */
package app.ads;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.valrolio.astrolabecompass.AstrolabeCompass;
import com.valrolio.astrolabecompass.R;
import com.valrolio.astrolabecompass.Set;

public final class CompassTouchListener implements View.OnTouchListener {
    public final int id;
    public final AstrolabeCompass compass;

    public CompassTouchListener(AstrolabeCompass compass, int id) {
        this.id = id;
        this.compass = compass;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (id) {
            case 0: {
                // The integer width is halved before widening to float, so an odd width such as
                // 301 gives 150.
                float centerX = compass.rotateRateLayout.getWidth() / 2;
                float centerY = compass.rotateRateLayout.getHeight() / 2;

                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // atan2 receives (dx, -dy), so 0 points straight up and angles grow
                        // clockwise. A touch right of centre gives 90, left gives -90 and directly
                        // below gives 180.
                        compass.sampleA = Math.round(Math.toDegrees(Math.atan2(x - centerX, centerY - y)));
                        // The angle is always stored, but the rule turns only in the enabled mode.
                        if (compass.enabled) {
                            float resultDegree = compass.sampleA;
                            // A zero-length rotation from and to the same angle, with fill-after,
                            // holds the view at that angle. The pivot 0.5 relative to self is the
                            // view's centre.
                            Animation rotationAnimation = new RotateAnimation(resultDegree, resultDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotationAnimation.setDuration(0);
                            rotationAnimation.setFillEnabled(true);
                            rotationAnimation.setFillAfter(true);
                            compass.ruleLayout.startAnimation(rotationAnimation);
                            // Readings of zero or below are shifted by 360, so -90 becomes 270 and
                            // 0 becomes 360, giving the range 1–360.
                            AstrolabeCompass.cachedX = (compass.sampleA > 0) ? compass.sampleA : compass.sampleA + 360;
                            compass.ruleDegreeText.setText(String.valueOf(AstrolabeCompass.cachedX) + " °");
                        }
                        break;
                }
                // Returning true, including for ACTION_DOWN, keeps the rest of the gesture's
                // events coming to this listener.
                return true;
            }
            case 1:
                // A release or a cancel clears leftHeld, which ends the repeating step in
                // AdRunnable started by a long press.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (compass.leftHeld) compass.leftHeld = false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        compass.leftLayout.setBackgroundResource(R.drawable.rotleftk);
                        break;
                    case MotionEvent.ACTION_UP:
                        compass.leftLayout.setBackgroundResource(R.drawable.rotleft);
                        break;
                }
                // Returning false leaves the event to the view's own handling, so its click and
                // long-click listeners still fire.
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Releasing clears rightHeld, which ends the repeating step in the other
                    // direction.
                    if (compass.rightHeld) compass.rightHeld = false;
                }
                // Only ACTION_DOWN and ACTION_UP change the image.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        compass.wrtLayout.setBackgroundResource(R.drawable.rotrightk);
                        break;
                    case MotionEvent.ACTION_UP:
                        compass.wrtLayout.setBackgroundResource(R.drawable.rotright);
                        break;
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    compass.setLayout.setBackgroundResource(R.drawable.setk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    compass.setLayout.setBackgroundResource(R.drawable.set);
                    // Set opens on release, with request code 0.
                    Intent in = new Intent(AstrolabeCompass.instance, Set.class);
                    compass.startActivityForResult(in, 0);
                }
                return true;
            case 4:
                // Ids 4 and 5 only change images. Because they return true, the view's own click
                // handling does not run for them.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    compass.wrtLayout.setBackgroundResource(R.drawable.rotrightk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    compass.wrtLayout.setBackgroundResource(R.drawable.rotright);
                }
                return true;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    compass.leftLayout.setBackgroundResource(R.drawable.rotleftk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    compass.leftLayout.setBackgroundResource(R.drawable.rotleft);
                }
                return true;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    compass.showLayout.setBackgroundResource(R.drawable.showk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    compass.showLayout.setBackgroundResource(R.drawable.show);
                    // Leaving the enabled mode: the rotating layer and rate layout are hidden and
                    // the mother, alidade and compass image are shown.
                    if (compass.enabled) {
                        compass.enabled = false;
                        compass.rotatingLayer.setBackgroundResource(0);
                        compass.rotatingLayer.setVisibility(View.INVISIBLE);
                        compass.ruleLayout.setBackgroundResource(R.drawable.bkrotrule);
                        compass.rotateRateLayout.setVisibility(View.INVISIBLE);
                        compass.rotAlidadeLayout.setVisibility(View.VISIBLE);
                        compass.motherLayout.setVisibility(View.VISIBLE);
                        compass.alidadeLayout.setVisibility(View.VISIBLE);
                        compass.alidadeLayout.setBackgroundResource(R.drawable.alidade);
                        compass.compassImage.setVisibility(View.VISIBLE);
                        // Disabled step buttons no longer fire clicks or long presses, so sampleB
                        // cannot change in this mode; their pressed images stay shown.
                        compass.wrtLayout.setEnabled(false);
                        compass.leftLayout.setEnabled(false);
                        compass.wrtLayout.setBackgroundResource(R.drawable.rotrightk);
                        compass.leftLayout.setBackgroundResource(R.drawable.rotleftk);
                        // Each mode shows its own cached reading: cachedY for the alidade, cachedX
                        // for the rule.
                        compass.ruleDegreeText.setText(String.valueOf(AstrolabeCompass.cachedY) + " °");
                    } else {
                        // The reverse switch: the rotating layer and rate layout return, the
                        // alidade views hide, and the step buttons are enabled with their normal
                        // images.
                        compass.enabled = true;
                        compass.rotatingLayer.setBackgroundResource(R.drawable.astro1);
                        compass.motherLayout.setVisibility(View.INVISIBLE);
                        compass.rotatingLayer.setVisibility(View.VISIBLE);
                        compass.ruleLayout.setBackgroundResource(R.drawable.rate);
                        compass.rotateRateLayout.setVisibility(View.VISIBLE);
                        compass.rotAlidadeLayout.setVisibility(View.INVISIBLE);
                        compass.alidadeLayout.setVisibility(View.INVISIBLE);
                        compass.alidadeLayout.setBackgroundResource(R.drawable.bkrotalidade);
                        compass.compassImage.setVisibility(View.INVISIBLE);
                        compass.wrtLayout.setEnabled(true);
                        compass.leftLayout.setEnabled(true);
                        compass.wrtLayout.setBackgroundResource(R.drawable.rotright);
                        compass.leftLayout.setBackgroundResource(R.drawable.rotleft);
                        compass.ruleDegreeText.setText(String.valueOf(AstrolabeCompass.cachedX) + " °");
                    }
                }
                return true;
            default: {
                // Uses the same angle calculation as id 0, about the centre of the alidade layout,
                // but acts only while enabled is false.
                float centerX = compass.rotAlidadeLayout.getWidth() / 2;
                float centerY = compass.rotAlidadeLayout.getHeight() / 2;

                final float x = event.getX();
                final float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        compass.currentAngle = Math.round(Math.toDegrees(Math.atan2(x - centerX, centerY - y)));
                        if (!compass.enabled) {
                            float resultDegree = compass.currentAngle;
                            Animation rotationAnimation = new RotateAnimation(resultDegree, resultDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotationAnimation.setDuration(0);
                            rotationAnimation.setFillEnabled(true);
                            rotationAnimation.setFillAfter(true);
                            compass.alidadeLayout.startAnimation(rotationAnimation);
                            // The same 1–360 mapping, kept in cachedY so the value survives a mode
                            // switch.
                            AstrolabeCompass.cachedY = (compass.currentAngle > 0) ? compass.currentAngle : compass.currentAngle + 360;
                            compass.ruleDegreeText.setText(String.valueOf(AstrolabeCompass.cachedY) + " °");
                        }
                        break;
                }
                return true;
            }
        }
    }
}
