package androidx.appcompat.widget;

/**
 * Stand-in for the consent SDK's form builder: e is the component, f the form to build.
 */
public final class z_2 {
    public final n2.d_2 e;
    public n2.l f;

    public z_2(n2.d_2 component) {
        this.e = component;
    }
}
