package d;

import android.app.Activity;

/**
 * Stand-in for the compat activity base.
 */
public class o_2 extends Activity {
}
