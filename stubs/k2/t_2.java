package k2;

/**
 * Stand-in for the mobile ads SDK's flags of the app open ad: d allows its background load.
 */
public final class t_2 {
    public static final k_2 d = new k_2("app_open_background_load");
}
