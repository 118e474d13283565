package n2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the consent SDK's WebViewClient of a form. A finished page means the form has
 * loaded: its success listener gets the form. A "consent:" link from the page stores the status it
 * names, closes the form and calls the dismissed listener.
 */
public final class m_2 extends WebViewClient {
    public final n_2 webView;

    public m_2(n_2 webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        j_2 form = webView.form;
        // Taking the listeners makes the load report once, and a later timeout report nothing.
        i_2 listeners = form.i.getAndSet(null);
        if (listeners != null) {
            z_2.a.post(() -> listeners.a.b(form));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("consent:")) {
            return false;
        }
        j_2 form = webView.form;
        k0_2 consentInfo = (k0_2) d_2.a(form.a).h.d();
        consentInfo.a.b.edit().putInt("consent_status", Integer.parseInt(url.substring(8))).commit();
        form.dismiss();
        app.ads.ConsentStatusChecker dismissed = form.j.getAndSet(null);
        if (dismissed != null) {
            dismissed.checkConsent();
        }
        return true;
    }
}
