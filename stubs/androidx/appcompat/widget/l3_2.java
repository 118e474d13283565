package androidx.appcompat.widget;

import n2.d_2;
import n2.f0_2;
import n2.l;

/**
 * Stand-in for the consent SDK's form factory: e provides a new consent form of the form data.
 */
public final class l3_2 {
    public final f0_2 e;

    public l3_2(d_2 component, l form) {
        this.e = new f0_2(() -> new n2.j_2(component.application, form));
    }
}
