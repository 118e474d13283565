/*
 * Countdown that drives the splash progress bar and then leaves the splash screen. Each one-second
 * tick increments splash.progress and shows it on the bar. On finish, if the application is an
 * AstrlabCle, its app-open ad manager is asked to show an ad with an l1.f_2 listener; otherwise
 * the compass activity starts directly.
 */
package app.ads;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.astrolabecompass.AstrlabCle;
import com.valrolio.astrolabecompass.AstrolabeCompass;
import com.valrolio.astrolabecompass.Splash;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;

    public SplashTimer(Splash splash, long startTime) {
        super(startTime, 1000);
        this.splash = splash;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ++splash.progress;
        splash.loadingBar.setProgress(splash.progress);
    }

    @Override
    public void onFinish() {
        android.app.Application application = splash.getApplication();
        if (!(application instanceof AstrlabCle)) {
            Log.e("Splash", "Failed to cast application to MyApplication.");

            Intent intent = new Intent(splash, AstrolabeCompass.class);
            splash.startActivity(intent);
        } else {
            AstrlabCle myApp = (AstrlabCle) application;

            l1.f_2 callback = new l1.f_2(24, this);

            myApp.appOpenAdManager.showAdIfAvailable(splash, callback);
        }
    }
}
