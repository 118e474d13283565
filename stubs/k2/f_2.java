package k2;

/**
 * Stand-in for the mobile ads SDK's app open ad: a is its service, b its content callback.
 */
public final class f_2 {
    public final a_2 a = new a_2();
    public final g_2 b = new g_2();
}
