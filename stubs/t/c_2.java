package t;

/**
 * Stand-in for the compat permission request validator: a marker.
 */
public interface c_2 {
}
