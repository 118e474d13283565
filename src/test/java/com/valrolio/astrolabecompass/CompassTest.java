/*
 * Robolectric tests of the main compass screen: the anchored banner and its size, the heading and
 * field-strength readouts from sensor events, the rule and alidade drag modes, the step buttons
 * and their long-press repeat, the Set button, the location request and the half-height square
 * layout. Sensor readings and cached drag angles are static fields of AstrolabeCompass, so
 * resetStoredReadings clears them before each test or one test's values would carry into the next.
 * start builds one activity, registers only the sensor types a test names, and idles the main
 * looper so that posted setup work has run before any assertion.
 */
package com.valrolio.astrolabecompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private ActivityController<AstrolabeCompass> controller;

    @Before
    public void resetStoredReadings() {
        // Filling in place keeps the arrays' lengths, which lowPassFilter needs to match those of
        // the readings.
        Arrays.fill(AstrolabeCompass.magneticValues, 0);
        Arrays.fill(AstrolabeCompass.accelerometerValues, 0);
        AstrolabeCompass.cachedX = 0;
        AstrolabeCompass.cachedY = 0;
    }

    private AstrolabeCompass start(boolean locationGranted, int... sensorTypes) {
        // The grant has to come before the activity is built, since its checks run during setup.
        if (locationGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        controller = Robolectric.buildActivity(AstrolabeCompass.class);
        // The activity exists before setup, so the sensors added here are already present when the
        // screen registers its listeners.
        SensorManager sensors = (SensorManager) controller.get().getSystemService(SensorManager.class);
        for (int type : sensorTypes) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        controller.setup();
        main.idle();
        return controller.get();
    }

    private static void send(AstrolabeCompass compass, int type, float... values) {
        // Uses the compass's own manager and the default sensor of that type, so the event reaches
        // the listeners registered for it.
        Sensor sensor = compass.sensorManager.getDefaultSensor(type);
        shadowOf(compass.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the point matter to
        // the views.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View view) {
        // Down then up at the same point, so the view's click fires.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    /** Drags on the view to the point dx right and dy below its centre. */
    private static void drag(View view, float dx, float dy) {
        // The integer halves come before dx is added: a width of 101 gives a centre of 50.
        float x = view.getWidth() / 2 + dx;
        float y = view.getHeight() / 2 + dy;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // The angle is read from the move's point relative to the centre; the down only starts the
        // gesture.
        touch(view, MotionEvent.ACTION_MOVE, x, y);
    }

    private static int background(View view) {
        // The resource the current background was made from, which tells the pressed image from
        // the normal one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void bannerTakesTheAnchoredSizeAndFollowsTheActivity() {
        AstrolabeCompass compass = start(false);
        View banner = compass.adView.getChildAt(0);
        assertEquals(compass.adContainer, compass.adView.getParent());
        // 320 dp wide at density 1: round(320 / 320 * 50) = 50, below the cap of 15% of 470 dp.
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(50, banner.getLayoutParams().height);
        // The banner follows the activity: pause and resume reach its delegate, and destroy
        // removes the banner from the view.
        assertTrue(compass.adView.adSize.d);

        u1.z_2 delegate = compass.adView.d.i;
        controller.pause();
        assertTrue(delegate.paused);
        controller.resume();
        assertFalse(delegate.paused);
        main.idle();
        controller.pause().stop().destroy();
        assertNull(compass.adView.getChildAt(0));
    }

    @Test
    public void bannerHeightFollowsTheWidthBandsUnderTheCap() {
        // The qualifiers must be set before start, so the next activity reads the new screen size.
        RuntimeEnvironment.setQualifiers("w700dp-h400dp");
        // round(700 / 728 * 90) = 87, capped at 15% of 400 dp.
        assertEquals(60, start(false).adView.adSize.height);
        RuntimeEnvironment.setQualifiers("w480dp-h800dp");
        // 480 dp wide gives 68, under the cap of 15% of 800 dp, which is 120.
        assertEquals(68, start(false).adView.adSize.height);
    }

    @Test
    public void orientationEventTurnsTheCompassAndShowsTheHeading() {
        AstrolabeCompass compass = start(false, Sensor.TYPE_ORIENTATION);
        // An azimuth of 90 is shown as 360 - 90 = 270, and the image turns the other way, to -90.
        send(compass, Sensor.TYPE_ORIENTATION, 90, 0, 0);
        assertEquals("270", compass.declinationText.getText().toString());
        assertEquals(-90f, compass.currentAngle, 0);
        assertNotNull(compass.compassImage.getAnimation());
        // An azimuth of 0 is shown as 360 - 0 = 360, never as 0.
        send(compass, Sensor.TYPE_ORIENTATION, 0, 0, 0);
        assertEquals("360", compass.declinationText.getText().toString());
    }

    @Test
    public void fieldStrengthIsSmoothedAndTruncated() {
        AstrolabeCompass compass = start(true, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
        send(compass, Sensor.TYPE_MAGNETIC_FIELD, 33.3f, 0, 0);
        // 5% of 33.3 is 1.665, shown truncated.
        assertEquals("1.66", compass.magnitudeText.getText().toString());
        // The second event moves 5% of the remaining gap: 1.665 + 0.05 × (33.3 − 1.665) = 3.24675,
        // shown truncated.
        send(compass, Sensor.TYPE_MAGNETIC_FIELD, 33.3f, 0, 0);
        assertEquals("3.24", compass.magnitudeText.getText().toString());
        send(compass, Sensor.TYPE_ACCELEROMETER, 20, 0, 0);
        // From a cleared start, 0 + 0.05 × (20 − 0) = 1.
        assertEquals(1f, AstrolabeCompass.accelerometerValues[0], 1e-6);
    }

    @Test
    public void lowPassFilterRefusesNullAndUnequalLengths() {
        assertThrows(NullPointerException.class, () -> AstrolabeCompass.lowPassFilter(null, new float[3]));
        assertThrows(IllegalArgumentException.class, () -> AstrolabeCompass.lowPassFilter(new float[2], new float[3]));
    }

    @Test
    public void draggingTurnsTheRuleOnlyInRuleMode() {
        AstrolabeCompass compass = start(false);
        // A point 50 left of the centre reads 270.0 °; straight above it reads 360.0 °, never 0.
        drag(compass.rotateRateLayout, -50, 0);
        assertEquals("270.0 °", compass.ruleDegreeText.getText().toString());
        assertNotNull(compass.ruleLayout.getAnimation());
        drag(compass.rotateRateLayout, 0, -50);
        assertEquals("360.0 °", compass.ruleDegreeText.getText().toString());

        // The tap switches to alidade mode, after which dragging this layout leaves cachedX at the
        // 360 from the last drag.
        tap(compass.showLayout);
        drag(compass.rotateRateLayout, 50, 0);
        assertEquals(360f, AstrolabeCompass.cachedX, 0);
    }

    @Test
    public void stepButtonsTurnThePlateAndShowTheirPressedImage() {
        AstrolabeCompass compass = start(false);
        // The pressed image shows only while the finger is down.
        touch(compass.leftLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable.rotleftk, background(compass.leftLayout));
        touch(compass.leftLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(R.drawable.rotleft, background(compass.leftLayout));
        // The step is posted, so it happens only when the looper runs: left raises sampleB to 1
        // and right brings it back to 0.
        main.idle();
        assertEquals(1f, compass.sampleB, 0);
        assertNotNull(compass.rotatingLayer.getAnimation());

        touch(compass.wrtLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable.rotrightk, background(compass.wrtLayout));
        touch(compass.wrtLayout, MotionEvent.ACTION_UP, 1, 1);
        main.idle();
        assertEquals(0f, compass.sampleB, 0);
    }

    /** Runs the looper's tasks one by one until the plate's step is reached or nothing is due. */
    private void stepUntil(AstrolabeCompass compass, float sampleB) {
        // At most 20 tasks, so a repeat that never reaches the target cannot loop forever; NaN
        // never equals sampleB, so stepUntil(NaN) runs until the looper is idle.
        for (int i = 0; i < 20 && compass.sampleB != sampleB && !main.isIdle(); i++) {
            main.runOneTask();
        }
    }

    @Test
    public void longPressRepeatsUntilReleaseOrCancel() {
        AstrolabeCompass compass = start(false);
        // A long press starts a repeat that posts one step after another, raising sampleB until it
        // reaches 3.
        compass.leftLayout.performLongClick();
        stepUntil(compass, 3);
        assertEquals(3f, compass.sampleB, 0);
        // Release ends the repeat: the queue drains to idle and sampleB stays at 3.
        touch(compass.leftLayout, MotionEvent.ACTION_UP, 1, 1);
        stepUntil(compass, Float.NaN);
        assertTrue(main.isIdle());
        assertEquals(3f, compass.sampleB, 0);

        // The right button repeats downward from 3; a cancel stops it at 1 just as a release
        // would.
        compass.wrtLayout.performLongClick();
        stepUntil(compass, 1);
        touch(compass.wrtLayout, MotionEvent.ACTION_CANCEL, 1, 1);
        stepUntil(compass, Float.NaN);
        assertTrue(main.isIdle());
        assertEquals(1f, compass.sampleB, 0);
    }

    @Test
    public void showTogglesBetweenRuleAndAlidadeModes() {
        AstrolabeCompass compass = start(false);
        // Different seeds show which angle each mode reads: alidade mode shows cachedY (20) and
        // rule mode shows cachedX (10).
        AstrolabeCompass.cachedX = 10;
        AstrolabeCompass.cachedY = 20;
        tap(compass.showLayout);
        assertFalse(compass.enabled);
        assertEquals(View.VISIBLE, compass.motherLayout.getVisibility());
        assertEquals(View.VISIBLE, compass.alidadeLayout.getVisibility());
        assertEquals(View.VISIBLE, compass.rotAlidadeLayout.getVisibility());
        assertEquals(View.INVISIBLE, compass.rotatingLayer.getVisibility());
        assertEquals(View.INVISIBLE, compass.rotateRateLayout.getVisibility());
        assertEquals(R.drawable.alidade, background(compass.alidadeLayout));
        assertFalse(compass.leftLayout.isEnabled());
        assertEquals("20.0 °", compass.ruleDegreeText.getText().toString());

        tap(compass.showLayout);
        assertTrue(compass.enabled);
        assertEquals(View.INVISIBLE, compass.motherLayout.getVisibility());
        assertEquals(View.VISIBLE, compass.rotatingLayer.getVisibility());
        assertEquals(View.VISIBLE, compass.rotateRateLayout.getVisibility());
        assertEquals(R.drawable.rate, background(compass.ruleLayout));
        assertTrue(compass.wrtLayout.isEnabled());
        assertEquals("10.0 °", compass.ruleDegreeText.getText().toString());
    }

    @Test
    public void draggingTurnsTheAlidadeInAlidadeMode() {
        AstrolabeCompass compass = start(false);
        tap(compass.showLayout);
        // In alidade mode, a point 50 right of the centre reads 90.0 ° and turns the alidade.
        drag(compass.rotAlidadeLayout, 50, 0);
        assertEquals("90.0 °", compass.ruleDegreeText.getText().toString());
        assertNotNull(compass.alidadeLayout.getAnimation());
    }

    @Test
    public void setButtonOpensTheSetScreen() {
        AstrolabeCompass compass = start(false);
        tap(compass.setLayout);
        assertEquals(Set.class.getName(), shadowOf(compass).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fineLocationIsAskedForAndTheMagneticSensorIsUsedWithoutIt() {
        AstrolabeCompass compass = start(false, Sensor.TYPE_MAGNETIC_FIELD);
        // Without the grant, fine location is requested, yet the magnetic sensor still feeds the
        // field strength (1.66 below).
        assertTrue(Arrays.asList(shadowOf(compass).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        send(compass, Sensor.TYPE_MAGNETIC_FIELD, 33.3f, 0, 0);
        assertEquals("1.66", compass.magnitudeText.getText().toString());
        // With the grant, the screen keeps the magnetic sensor in magneticSensor.
        assertNotNull(start(true, Sensor.TYPE_MAGNETIC_FIELD).magneticSensor);
    }

    @Test
    public void screenIsPortraitWithAHalfHeightSquareAndKeptOnResume() {
        AstrolabeCompass compass = start(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, compass.getRequestedOrientation());
        ViewGroup.LayoutParams square = compass.adaptLayout.getLayoutParams();
        // The square's side is half the screen height in pixels.
        assertEquals(compass.getResources().getDisplayMetrics().heightPixels / 2, square.height);
        assertEquals(square.height, square.width);
        assertEquals(View.VISIBLE, compass.compassImage.getVisibility());
        View before = compass.motherLayout;
        Object permissionRequest = shadowOf(compass).getLastRequestedPermission();
        // Pause and resume keep the same views and make no new permission request.
        controller.pause().resume();
        assertSame(before, compass.motherLayout);
        assertSame(permissionRequest, shadowOf(compass).getLastRequestedPermission());

        // Where an orientation sensor exists, the compass image is hidden; without one it stays
        // visible.
        assertEquals(View.INVISIBLE, start(false, Sensor.TYPE_ORIENTATION).compassImage.getVisibility());
    }
}
