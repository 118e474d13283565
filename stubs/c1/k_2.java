package c1;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's requester: d runs the updates in the background, b is the store
 * of the consent status that they read and write.
 */
public final class k_2 {
    public final SharedPreferences b;
    public final Executor d = Executors.newSingleThreadExecutor();

    public k_2(SharedPreferences store) {
        this.b = store;
    }
}
