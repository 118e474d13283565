package l1;

import android.app.Activity;

import app.ads.ConsentInfoListener;

/**
 * Stand-in for the consent SDK's information update, run on the requester's executor. The status
 * is 1 (not required) under the under-age tag; otherwise a stored decision stands, and without one
 * consent is required (2). Unless it is 1, a form is put in the loader for the app to load. The
 * success listener then runs on the main looper.
 */
public final class n_2 implements Runnable {
    public static final String FORM = "<html><body style=\"background:#FFFFFF;color:#000000;padding:24px\">"
            + "<p>This app shows ads. May they be chosen for you?</p>"
            + "<p><a href=\"consent:3\">Consent</a></p><p><a href=\"consent:1\">Refuse</a></p></body></html>";

    public final c1.k_2 requester;
    public final Activity activity;
    public final j3.a_2 params;
    public final ConsentInfoListener success;
    public final b0.e_2 failure;

    public n_2(c1.k_2 requester, Activity activity, j3.a_2 params, ConsentInfoListener success, b0.e_2 failure) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        // Decides from the store and the under-age tag alone and never calls the failure listener,
        // while the consent SDK's update asks its server and can fail.
        int status = requester.b.getInt("consent_status", 0);
        if (params.d) {
            status = 1;
        } else if (status == 0) {
            status = 2;
        }
        requester.b.edit().putInt("consent_status", status).commit();
        n2.k_2 loader = (n2.k_2) n2.d_2.a(activity).e.d();
        loader.b.set(status == 1 ? null : new n2.l("https://app.example/consent", FORM));
        n2.z_2.a.post(success::a);
    }
}
