package n2;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the consent SDK's consent information. Its requester b also keeps the store a,
 * whose b holds "consent_status": 1 not required, 2 required, 3 obtained.
 */
public final class k0_2 {
    public final c1.k_2 a;
    public final c1.k_2 b;

    public k0_2(Application application) {
        this.b = new c1.k_2(application.getSharedPreferences("consent", Context.MODE_PRIVATE));
        this.a = this.b;
    }
}
