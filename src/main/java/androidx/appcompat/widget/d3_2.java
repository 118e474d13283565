/*
 * Dispatches a view click by the id it was built with, casting target to the type that id expects;
 * every other id does nothing.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

import com.valrolio.astrolabecompass.Set;

/**
 * id 5 is the Set screen's version text: a click shows the version name and code that Set read.
 */
public final class d3_2 implements View.OnClickListener {
    public final int id;
    public final Object target;

    public d3_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View v) { switch (id) {
        case 5:
            // For id 5, target must be a Set or this cast throws ClassCastException; the Set also
            // serves as the Toast's context.
            Set set = (Set) target;
            Toast.makeText(set, "Version " + set.versionName + " (" + set.versionCode + ")", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
    } }
}
