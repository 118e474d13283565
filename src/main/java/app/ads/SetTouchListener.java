/*
 * Touch handler where id chooses both the action and how target is cast. Ids 0 to 3 treat target
 * as the Set activity. Each swaps a button image on press; on release it restores the image and
 * launches an intent: the URL in R.string.strmweb, a mail chooser, the app's store listing, or the
 * address in tubeUrl. The default id treats target as an x1_2. A press inside the bounds of its
 * showing B posts t after 250 ms, and a release removes t.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.x1_2;

import com.valrolio.astrolabecompass.R;
import com.valrolio.astrolabecompass.Set;

public final class SetTouchListener implements View.OnTouchListener {
    public final int id;
    public final Object target;

    public SetTouchListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) { switch (id) {
        case 0:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((Set) target).webLayout.setBackgroundResource(R.drawable.webk);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((Set) target).webLayout.setBackgroundResource(R.drawable.web);
                String url = ((Set) target).getString(R.string.strmweb);
                // The URL from the string resource is parsed as given and opened with the view
                // action.
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                ((Set) target).startActivity(i);
            }
            // Returning true consumes the gesture, so the matching ACTION_UP reaches this
            // listener.
            return true;
        case 1:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((Set) target).mailLayout.setBackgroundResource(R.drawable.mailk);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((Set) target).mailLayout.setBackgroundResource(R.drawable.mail);
                // SENDTO with a mailto URI limits the handlers to mail apps, and the chooser lets
                // the user pick one.
                Intent d = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "contact@app.example", null));
                d.putExtra("android.intent.extra.SUBJECT", "AstrolabeCompass:");
                d.putExtra("android.intent.extra.TEXT", "");
                ((Set) target).startActivity(Intent.createChooser(d, "Send email..."));
            }
            return true;
        case 2:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((Set) target).adsLayout.setBackgroundResource(R.drawable.adsk);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((Set) target).adsLayout.setBackgroundResource(R.drawable.ads);
                // The market scheme is tried first. If no app handles it,
                // ActivityNotFoundException falls back to the same listing over https.
                try {
                    ((Set) target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((Set) target).packageName)));
                } catch (ActivityNotFoundException anfe) {
                    ((Set) target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((Set) target).packageName)));
                }
            }
            return true;
        case 3:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((Set) target).tubeLayout.setBackgroundResource(R.drawable.tubek);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ((Set) target).tubeLayout.setBackgroundResource(R.drawable.tube);
                ((Set) target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Set) target).tubeUrl)));
            }
            return true;
        default:
            final int action = event.getAction();
            // Coordinates are relative to the touched view and truncated to int.
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                x1_2 popup = ((x1_2) target);
                if (popup.B != null && popup.B.isShowing()) {
                    // Only a press inside B's width and height while B is showing schedules t.
                    // Because ACTION_UP removes it, t runs only after a hold of at least 250 ms.
                    if (x >= 0 && x < popup.B.getWidth() && y >= 0 && y < popup.B.getHeight()) {
                        popup.x.postDelayed(popup.t, 250);
                    }
                }
            } else if (action == MotionEvent.ACTION_UP) {
                x1_2 popup = ((x1_2) target);
                popup.x.removeCallbacks(popup.t);
            }
            // Returning false leaves the event to the view's own handling.
            return false;
    } }
}
