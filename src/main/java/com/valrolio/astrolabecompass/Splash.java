/*
 * Splash activity that shows the splash layout and starts a SplashTimer given this activity and
 * 5000 ms. It looks up the progress bar into loadingBar only after the timer has started.
 */
package com.valrolio.astrolabecompass;

import android.os.Bundle;
import android.widget.ProgressBar;

import d.o_2;

import app.ads.SplashTimer;

public class Splash extends o_2 {

    public ProgressBar loadingBar;
    public int progress = 0;
    public static final int vors = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        final SplashTimer splTimer = new SplashTimer(this, 5000L);
        splTimer.start();
        this.loadingBar = this.findViewById(R.id.prgLoading);
    }

  
}
