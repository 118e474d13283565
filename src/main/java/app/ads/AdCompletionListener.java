/*
 * Single-method callback that AppOpenAdManager and its show callback invoke when the app-open ad
 * step ends.
 */
package app.ads;

public interface AdCompletionListener {

    void onComplete();
}
