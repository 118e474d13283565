package androidx.appcompat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * Stand-in for the compat list popup: B is its window, x its handler, and t refits the window,
 * which then needs no input method.
 */
public class x1_2 {
    public final PopupWindow B;
    public final Handler x = new Handler(Looper.getMainLooper());
    public final Runnable t;

    public x1_2(Context context) {
        this.B = new PopupWindow(context);
        this.t = () -> {
            B.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            B.update();
        };
    }
}
