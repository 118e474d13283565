package n2;

import android.util.Log;

/**
 * Stand-in for the consent SDK's error: a message and a code; a() logs it.
 */
public final class j0_2 {
    public final String message;
    public final int code;

    public j0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void a() {
        Log.w("Consent", message + " (" + code + ")");
    }
}
