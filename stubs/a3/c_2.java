package a3;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Stand-in for a text helper on a TextView: k(typeface) sets the typeface to draw with, true when it
 * changed; i(relayout) redraws the view with it.
 */
public final class c_2 {
    public final TextView view;
    public Typeface typeface;

    public c_2(TextView view) {
        this.view = view;
    }

    public boolean k(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void i(boolean relayout) {
        view.setTypeface(typeface);
        if (relayout) {
            view.requestLayout();
        }
        view.invalidate();
    }
}
