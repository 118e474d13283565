package k2;

/**
 * Stand-in for the mobile ads SDK's client holder: a is its ad utility.
 */
public final class b3_2 {
    public static final k3_2 a = new k3_2();
}
