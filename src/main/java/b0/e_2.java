/*
 * Logs a failed consent request's message as a warning under the app's tag.
 */
package b0;

import android.util.Log;

import n2.j0_2;

/**
 * Failure listener of the consent requests: the error's message is logged.
 */
public final class e_2 {

    public void a(j0_2 error) {
        Log.w("AstrolabeCompass", error.message);
    }
}
