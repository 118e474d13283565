package n2;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's provider: d() gives its one instance, made on first use.
 */
public final class f0_2 {
    public final Supplier<Object> factory;
    public Object instance;

    public f0_2(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object d() {
        if (instance == null) {
            instance = factory.get();
        }
        return instance;
    }
}
