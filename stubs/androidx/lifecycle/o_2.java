package androidx.lifecycle;

/**
 * Stand-in for the lifecycle owner: f() is its lifecycle.
 */
public interface o_2 {

    z_2 f();
}
