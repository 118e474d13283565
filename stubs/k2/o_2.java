package k2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the mobile ads SDK's flag store: a(Context) loads the flags from the app's
 * "ads_flags" preferences, a(flag) reads one, and g is the flag of the background executor.
 */
public final class o_2 {
    public static final k_2 g = new k_2("background_executor");

    public static void a(Context context) {
        SharedPreferences flags = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        t_2.d.value = flags.getBoolean(t_2.d.name, false);
        g.value = flags.getBoolean(g.name, false);
    }

    public Object a(k_2 flag) {
        return flag.value;
    }
}
