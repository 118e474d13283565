/*
 * Main compass screen: it reads the orientation, accelerometer and magnetic-field sensors, rotates
 * the compass image to the heading, and shows a heading value and the field strength as text.
 * onCreate starts a consent-information request on an executor, binds views, may request fine
 * location, sizes the dial and wires the touch and click listeners. onResume registers the sensors
 * and onPause unregisters them, and both also forward to the ad view's delegate when adView is
 * set. Sensor readings share static filter arrays, and currentAngle links each dial animation to
 * the previous one.
 */
package com.valrolio.astrolabecompass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.appcompat.widget.l3_2;

import b0.e_2;

import j3.a_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import k2.e3_2;

import n2.d_2;
import n2.f0_2;
import n2.i_2;
import n2.j0_2;
import n2.k0_2;
import n2.k_2;
import n2.l;
import n2.m_2;
import n2.n_2;
import n2.o_2;
import n2.z_2;

import o1.g_2;

import app.ads.AdRunnable;
import app.ads.CompassClickListener;
import app.ads.ConsentInfoListener;
import app.ads.PlaceholderAdapter;
import app.ads.CompassLongClickListener;
import app.ads.CompassTouchListener;

import u1.e1_2;

@SuppressLint("NewApi")
public class AstrolabeCompass extends Activity 
implements SensorEventListener {

    public static float cachedX;
    public static float cachedY;
    
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static AstrolabeCompass instance;

    public float bearing = 0;
    /**
     * Last rotation applied to compassImage; the next animation starts from this angle.
     */
    public float currentAngle = 0;
    public SensorManager sensorManager;

    //compass image to rotate
    public ImageView compassImage;
    public Boolean enabled = true;
    public TextView magnitudeText;
    public TextView declinationText;
    public TextView ruleDegreeText;
    public Sensor accelerometer;
    public Sensor magneticSensor;
    public RelativeLayout motherLayout;
    public RelativeLayout rotateRateLayout;
    public RelativeLayout showLayout;
    public RelativeLayout rotatingLayer;
    public RelativeLayout wrtLayout;
    public RelativeLayout leftLayout;
    public RelativeLayout alidadeLayout;
    public RelativeLayout rotAlidadeLayout;
    public RelativeLayout ruleLayout;
    public RelativeLayout setLayout;
    public RelativeLayout adaptLayout;

    public final Handler handler = new Handler();
    
    public boolean rightHeld = false;
    public boolean leftHeld = false;

    public k0_2 consentInformation;
    public FrameLayout adContainer;
    public g_2 adView;

    /**
     * Static filter state, shared by every instance and kept across activity recreation. Because
     * it starts at zero, the first filtered reading is only 5% of the raw value.
     */
    public static final float[] accelerometerValues = new float[3];
    public static final float[] magneticValues = new float[3];
    public float sampleA = 0f;
    public float sampleB = 0f;


    /**
     * Exponential smoothing in place: each prev entry moves 5% of the way toward the new input.
     * prev must be non-null, and a length mismatch with input throws IllegalArgumentException.
     */
    public static void lowPassFilter(float[] input, float[] prev) {

        if (input == null)
            throw new NullPointerException("input and prev float arrays must be non-NULL");
        if (input.length != prev.length)
            throw new IllegalArgumentException("input and prev must be the same length");

        float filteringFactor = 0.05f;

        for (int i = 0; i < input.length; i++) {
            // Example: prev 0 and input 40 give 2.0, and a second input of 40 gives 3.9. About 60
            // equal samples close 95% of the gap.
            prev[i] = prev[i] + filteringFactor * (input[i] - prev[i]);
        }

    }

    public final void rotateLayer(double ap) {
        
        // Start and end angles are equal and the duration is 0, so with fill-after this just holds
        // a fixed rotation around the layer's centre.
        Animation rotLay = new RotateAnimation((float) ap, (float) ap, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotLay.setDuration(0);
        rotLay.setFillEnabled(true);
        rotLay.setFillAfter(true);
        // startAnimation replaces any earlier animation on rotatingLayer, so each call sets the
        // angle outright instead of adding to it.
        this.rotatingLayer.startAnimation(rotLay);
    }

    /**
     * Builds the consent form in a WebView and loads it, on the main thread only. When no form is
     * available it only calls a() on a new j0_2 with code 3.
     */
    public final void loadWebForm() {

        ConsentInfoListener consentListener = new ConsentInfoListener(this);

        e_2 errorListener = new e_2();
        k_2 formLoader = (k_2) d_2.a(this).e.d();
        // Checked after the loader lookup but before any form or view is touched; a call from
        // another thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        l form = (l) formLoader.b.get();
        if (form == null) {
            new j0_2("No available form can be built.", 3).a();
        } else {
            androidx.appcompat.widget.z_2 formBuilder = (androidx.appcompat.widget.z_2) formLoader.a.d();
            formBuilder.f = form;
            n2.j_2 formHolder = (n2.j_2) ((f0_2) new l3_2((d_2) formBuilder.e, form).e).d();
            n_2 formWebView = ((o_2) formHolder.e).d();
            formHolder.g = formWebView;
            // The transparent background and JavaScript are set before the HTML is loaded, so the
            // first render already uses them.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new m_2(formWebView));
            // The holder gets the same listener types that the startup consent request uses.
            formHolder.i.set(new i_2(consentListener, errorListener));
            WebView webView = formHolder.g;
            l formData = formHolder.d;
            // The form's a field serves as the base URL and its b field as the HTML body.
            webView.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null);
            // A task for the holder is posted on z_2.a to run 10000 ms later; the post does not
            // depend on the page load.
            z_2.a.postDelayed(new b_2(15, formHolder), 10000L);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form1);
        // Portrait is locked, so device rotation does not recreate the activity.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        instance = this;
        a_2 paramsBuilder = new a_2();
        paramsBuilder.d = false;
        a_2 params = new a_2(paramsBuilder);
        // The consent object is kept in consentInformation; the request itself runs on requester's
        // executor, not on this thread.
        k0_2 consentInfo = this.consentInformation = (k0_2) d_2.a(this).h.d();
        ConsentInfoListener consentListener = new ConsentInfoListener(this);
        e_2 errorListener = new e_2();
        c1.k_2 requester = consentInfo.b;
        ((Executor) requester.d).execute(new l1.n_2(requester, this, params, consentListener, errorListener));

        this.rotatingLayer = (RelativeLayout) this.findViewById(R.id.layrate);
        this.magnitudeText = ((TextView) this.findViewById(R.id.txtyel));
        this.declinationText = (TextView) this.findViewById(R.id.txtvdec);
        this.ruleDegreeText = (TextView) this.findViewById(R.id.txtvruldeg);
        this.motherLayout = (RelativeLayout) this.findViewById(R.id.laymotherbk);
        this.rotateRateLayout = (RelativeLayout) this.findViewById(R.id.layrotrate);
        this.showLayout = (RelativeLayout) this.findViewById(R.id.layshow);
        this.wrtLayout = (RelativeLayout) this.findViewById(R.id.laywrt);
        this.leftLayout = (RelativeLayout) this.findViewById(R.id.layleft);
        this.alidadeLayout = (RelativeLayout) this.findViewById(R.id.layalidade);
        this.rotAlidadeLayout = (RelativeLayout) this.findViewById(R.id.layrotalidade);
        this.setLayout = (RelativeLayout) this.findViewById(R.id.layset);
        this.adaptLayout = (RelativeLayout) this.findViewById(R.id.layadapt);
        this.compassImage = (ImageView) this.findViewById(R.id.imgcomp);
        this.ruleLayout = ((RelativeLayout) this.findViewById(R.id.layrule));

        this.motherLayout.setVisibility(View.INVISIBLE);
        this.alidadeLayout.setVisibility(View.INVISIBLE);
        this.rotAlidadeLayout.setVisibility(View.INVISIBLE);
        this.rotateRateLayout.setVisibility(View.VISIBLE);

        this.sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        // Only the size of this list is used: with any orientation sensor compassImage starts
        // hidden, and without one it is shown.
        List<Sensor> sensors = this.sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);

        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // The magnetic sensor needs no permission; a request for fine location starts when it is
        // not granted yet.
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (checkPermission("android.permission.ACCESS_FINE_LOCATION",
                android.os.Process.myPid(), android.os.Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(new String[]{permission}) + " must not contain null or empty values");
            }
            // API 23 and later request through g.m_2.k. Below that, a request is posted only when
            // this activity is a t.b_2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                g.m_2.k(this, new String[]{permission});
            } else if (this instanceof t.b_2) {
                new Handler(Looper.getMainLooper()).post(new t.a_2(new String[]{permission}, this, 1, 0));
            }
        }

        if (sensors.size() > 0) {
            compassImage.setVisibility(View.INVISIBLE);
        } else {
            compassImage.setVisibility(View.VISIBLE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // adaptLayout becomes a square whose side is half the screen height; on a display 1920
        // pixels high that is 960 by 960.
        int hay = dm.heightPixels / 2;
        ViewGroup.LayoutParams dimens = adaptLayout.getLayoutParams();

        dimens.height = hay;
        dimens.width = hay;

        h2.a_2.D(this, new PlaceholderAdapter(1));

        this.adContainer = this.findViewById(R.id.ad_view_container);
        // Posting defers AdRunnable through the container's message queue until after onCreate
        // returns.
        adContainer.post(new AdRunnable(this, 0));

        this.setLayout.setOnTouchListener(new CompassTouchListener(this, 3));
        this.wrtLayout.setOnTouchListener(new CompassTouchListener(this, 4));
        this.leftLayout.setOnTouchListener(new CompassTouchListener(this, 5));
        this.showLayout.setOnTouchListener(new CompassTouchListener(this, 6));
        this.rotAlidadeLayout.setOnTouchListener(new CompassTouchListener(this, 7));
        this.rotateRateLayout.setOnTouchListener(new CompassTouchListener(this, 0));
        this.leftLayout.setOnClickListener(new CompassClickListener(this, 0));
        this.leftLayout.setOnLongClickListener(new CompassLongClickListener(this, 0));
        this.leftLayout.setOnTouchListener(new CompassTouchListener(this, 1));
        this.wrtLayout.setOnClickListener(new CompassClickListener(this, 1));
        this.wrtLayout.setOnLongClickListener(new CompassLongClickListener(this, 1));
        this.wrtLayout.setOnTouchListener(new CompassTouchListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Each lifecycle hook forwards to the ad view's delegate only when adView and its client's
        // delegate are both non-null. A RemoteException is handed to e3_2.g, and the super call
        // still runs.
        o1.i_2 view = this.adView;
        if (view != null) {
            e1_2 client = view.d;
            try {
                u1.z_2 delegate = client.i;
                if (delegate != null) {
                    delegate.G();
                }
            } catch (RemoteException e) {
                e3_2.g(e);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Sensors are released on pause and registered again in onResume, so no readings arrive
        // while the activity is in the background.
        sensorManager.unregisterListener(this);
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magneticSensor);

        o1.i_2 view = this.adView;
        if (view != null) {
            e1_2 client = view.d;
            try {
                u1.z_2 delegate = client.i;
                if (delegate != null) {
                    delegate.o();
                }
            } catch (RemoteException e) {
                e3_2.g(e);
            }
        }
        super.onPause();
        
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // Resume the AdView.
        
        o1.i_2 view = this.adView;
        if (view != null) {
            e1_2 client = view.d;
            try {
                u1.z_2 delegate = client.i;
                if (delegate != null) {
                    delegate.I();
                }
            } catch (RemoteException e) {
                e3_2.g(e);
            }
        }
        // to resume listening to the sensor
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
        // The accelerometer only feeds the filter, at UI rate; the orientation sensor registered
        // above, at game rate, drives the dial.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magneticSensor, 8);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        int type = event.sensor.getType();
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                // Accelerometer readings only update the shared filter state; nothing on screen
                // changes for them.
                lowPassFilter(event.values, accelerometerValues);
                break;
            
            case Sensor.TYPE_MAGNETIC_FIELD:
                lowPassFilter(event.values, magneticValues);

                // The field strength is the length of the filtered vector. Example: (30, 40, 0)
                // gives 50.0.
                double kai = Math.sqrt(magneticValues[0] * magneticValues[0] + magneticValues[1] * magneticValues[1]
                        + magneticValues[2] * magneticValues[2]);
                // Truncates to two decimals rather than rounding: 12.3456 becomes 1234.56, its
                // floor 1234, then 12.34.
                kai = Math.floor(kai * 100) / 100;

                this.magnitudeText.setText(String.valueOf(kai));
                break;
            case Sensor.TYPE_ORIENTATION:
                // values[0] is the azimuth in degrees, rounded to a whole number.
                float degree = Math.round(event.values[0]);

                // The image turns opposite to the heading and starts from the last angle, so it
                // does not jump. Fill-after keeps it at the end angle.
                RotateAnimation ra = new RotateAnimation(currentAngle, -degree,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                ra.setDuration(210);
                ra.setFillAfter(true);
                compassImage.startAnimation(ra);
                
                currentAngle = -degree;
                
                String txt;
                // Shows |degree - 360|: a heading of 90 gives 270, and 0 gives 360 rather than 0.
                txt = String.format("%.0f",Math.abs(degree-360));
                this.declinationText.setText(String.valueOf(txt));
                
                break;
        }
    }


}
