package t1;

/**
 * Stand-in for the mobile ads SDK's initialisation listener: a marker that the app implements.
 */
public interface b_2 {
}
