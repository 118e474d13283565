package o1;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK's ad view base: d is its client, whose delegate runs the banner.
 */
public class i_2 extends FrameLayout {
    public final u1.e1_2 d = new u1.e1_2();

    public i_2(Context context) {
        super(context);
    }
}
