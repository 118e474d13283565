/*
 * Receives consent-information results for the compass activity. Method a asks the activity to
 * load its form. Method b shows a loaded form only when the stored consent_status is 2. Showing
 * registers lifecycle callbacks on the form, puts the form's view in a full-screen, transparent,
 * non-cancelable dialog, and stores a ConsentStatusChecker on the form. If showing fails, it
 * reports the error and runs the checker at once.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.astrolabecompass.AstrolabeCompass;

import n2.j0_2;

public final class ConsentInfoListener implements j3.c_2 {
    public final AstrolabeCompass compass;

    public ConsentInfoListener(AstrolabeCompass compass) {
        this.compass = compass;
    }

    /**
     * The consent information is up to date: the form, if there is one, loads next.
     */
    public void a() {
        compass.loadWebForm();
    }

    @Override
    public void b(n2.j_2 consentForm) {
        // status 2: consent is required, so the form is shown
        if (compass.consentInformation.a.b.getInt("consent_status", 0) == 2) {
            Activity activity = compass;
            ConsentStatusChecker consentStatus = new ConsentStatusChecker(this);

            // This throws off the main thread, before any dialog is built.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }

            j0_2 e = null;

            // compareAndSet from false to true succeeds only on the first call, so a second call
            // builds the error instead of another dialog.
            if (!consentForm.h.compareAndSet(false, true)) {
                e = new j0_2("ConsentForm#show can only be invoked once.", 3);

            } else {
                n2.h_2 callbacks = new n2.h_2(consentForm, activity);
                consentForm.a.registerActivityLifecycleCallbacks(callbacks);
                consentForm.k.set(callbacks);
                consentForm.b.a = activity;
                // The translucent no-title theme, MATCH_PARENT layout and transparent background
                // let the form's view fill the screen.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                // Not cancelable, so the back button does not close the form.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // A null window builds the error and skips showing.
                if (window == null) {
                    e = new j0_2("Activity with null windows is passed in.", 3);
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    consentForm.j.set(consentStatus);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                }
            }

            // After either error the checker runs at once, so loadWebForm is still reached.
            if (e != null) {
                e.a();
                consentStatus.checkConsent();
            }
        }
    }
}
