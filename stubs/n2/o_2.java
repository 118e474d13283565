package n2;

/**
 * Stand-in for the consent SDK's WebView provider: d() gives the form's one WebView.
 */
public final class o_2 {
    public final j_2 form;
    public n_2 webView;

    public o_2(j_2 form) {
        this.form = form;
    }

    public n_2 d() {
        if (webView == null) {
            webView = new n_2(form);
        }
        return webView;
    }
}
