package o1;

/**
 * Stand-in for the mobile ads SDK's load error, an ad error whose c is its message.
 */
public final class j_2 extends androidx.activity.result.d_2 {

    public j_2(String message) {
        super(message);
    }
}
