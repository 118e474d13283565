package t;

/**
 * Stand-in for the compat permission result callback.
 */
public interface b_2 {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
