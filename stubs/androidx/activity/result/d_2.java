package androidx.activity.result;

/**
 * Stand-in for the mobile ads SDK's ad error: c is its message.
 */
public class d_2 {
    public final String c;

    public d_2(String message) {
        this.c = message;
    }
}
