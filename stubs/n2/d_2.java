package n2;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the consent SDK's component, one per app: e provides the form loader (k_2), h the
 * consent information (k0_2).
 */
public final class d_2 {
    public static d_2 instance;

    public final Application application;
    public final f0_2 e;
    public final f0_2 h;

    public d_2(Application application) {
        this.application = application;
        this.e = new f0_2(() -> new k_2(this));
        this.h = new f0_2(() -> new k0_2(application));
    }

    public static synchronized d_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new d_2(application);
        }
        return instance;
    }
}
