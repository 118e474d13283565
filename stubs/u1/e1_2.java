package u1;

/**
 * Stand-in for the mobile ads SDK's ad view client: i is the banner's delegate, null until a load.
 */
public final class e1_2 {
    public z_2 i;
}
