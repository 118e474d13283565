package o1;

/**
 * Stand-in for the mobile ads SDK's ad request: a is the data of the request that the builder made.
 */
public final class e_2 {
    public final Object a;

    public e_2(l1.f_2 builder) {
        this.a = builder;
    }
}
