package k2;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's app open ad loader: a() hands a new ad to the callback on the
 * main looper, or an error when there is no request to load.
 */
public final class j_2 {
    public final Object requestData;
    public final j2.f_2 callback;

    /**
     * The stand-in needs only the request and the callback; the context, ad unit and orientation
     * choose nothing here.
     */
    public j_2(Context context, String adUnitId, Object requestData, int orientation, j2.f_2 callback) {
        this.requestData = requestData;
        this.callback = callback;
    }

    /**
     * Every non-null request succeeds here, while the SDK's real load can fail.
     */
    public void a() {
        if (requestData == null) {
            n2.z_2.a.post(() -> callback.m(new o1.j_2("The ad request is missing.")));
        } else {
            n2.z_2.a.post(() -> callback.n(new f_2()));
        }
    }
}
