package k2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the mobile ads SDK's executors: b runs loads in the background.
 */
public final class a3_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
