package n2;

import android.webkit.WebView;

/**
 * Stand-in for the consent SDK's WebView of a form: a(event, args) passes an event to the page's
 * script.
 */
public final class n_2 extends WebView {
    public final j_2 form;

    public n_2(j_2 form) {
        super(form.a);
        this.form = form;
    }

    public void a(String event, String args) {
        evaluateJavascript("document.dispatchEvent(new CustomEvent('" + event + "', {detail: '" + args + "'}))", null);
    }
}
