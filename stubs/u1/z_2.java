package u1;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the mobile ads SDK's banner delegate: G() destroys the banner, o() pauses it and
 * I() resumes it.
 */
public final class z_2 {
    public final View banner;
    public boolean paused;

    public z_2(View banner) {
        this.banner = banner;
    }

    public void G() throws RemoteException {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }

    public void o() throws RemoteException {
        paused = true;
    }

    public void I() throws RemoteException {
        paused = false;
    }
}
