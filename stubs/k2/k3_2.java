package k2;

/**
 * Stand-in for the mobile ads SDK's ad utility; the banner code only takes hold of it.
 */
public final class k3_2 {
}
