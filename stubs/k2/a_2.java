package k2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the mobile ads SDK's app open ad service. W() gives the parcel of a call; Y(parcel,
 * 4) shows the ad: the word "Ad" on a solid colour in a full-screen dialog over the activity
 * written first, telling the content callback written second when it is shown and dismissed.
 */
public final class a_2 {

    public Parcel W() {
        return Parcel.obtain();
    }

    public void Y(Parcel parcel, int code) throws RemoteException {
        parcel.setDataPosition(0);
        Activity activity = ((i2.b_2) parcel.readStrongBinder()).a;
        n2.w_2 callback = ((g_2) parcel.readStrongBinder()).a;
        parcel.recycle();
        if (code != 4) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            callback.C(new androidx.activity.result.d_2("There is no activity to show the ad over."));
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(0xFFFFFFFF);
        ad.setBackgroundColor(0xFF263238);
        // The ad here is a Dialog with fixed text, while the mobile ads SDK shows a loaded ad in
        // its own full-screen activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> callback.B());
        dialog.show();
        callback.D();
    }
}
