package n2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form loader: a provides the form builder, b holds the form that
 * the last update offered.
 */
public final class k_2 {
    public final f0_2 a;
    public final AtomicReference<l> b = new AtomicReference<>();

    public k_2(d_2 component) {
        this.a = new f0_2(() -> new androidx.appcompat.widget.z_2(component));
    }
}
