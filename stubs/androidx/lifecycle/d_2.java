package androidx.lifecycle;

/**
 * Stand-in for the lifecycle observer: c() when the process comes to the foreground, b() when it
 * goes to the background.
 */
public interface d_2 {

    void a(o_2 owner);

    void b();

    void c();

    void onDestroy();

    void onPause();

    void onResume();
}
