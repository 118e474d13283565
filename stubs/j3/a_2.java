package j3;

/**
 * Stand-in for the consent SDK's request parameters and their builder: d is the under-age tag.
 */
public final class a_2 {
    public boolean d;

    public a_2() {
    }

    public a_2(a_2 builder) {
        this.d = builder.d;
    }
}
