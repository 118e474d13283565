package j2;

import android.graphics.Typeface;

/**
 * Stand-in for two library callback bases under one short name: the mobile ads SDK's load
 * callback, m(error) and n(ad), and the font callback, o(reason) failed and p(typeface, sync)
 * loaded. Each does nothing until overridden.
 */
public class f_2 {

    public void m(o1.j_2 error) {
    }

    public void n(Object ad) {
    }

    public void o(int reason) {
    }

    public void p(Typeface typeface, boolean fontResolvedSynchronously) {
    }
}
