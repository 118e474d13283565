package n2;

/**
 * Stand-in for the consent SDK's form load listeners: a on success, b on failure.
 */
public final class i_2 {
    public final j3.c_2 a;
    public final b0.e_2 b;

    public i_2(j3.c_2 success, b0.e_2 failure) {
        this.a = success;
        this.b = failure;
    }
}
