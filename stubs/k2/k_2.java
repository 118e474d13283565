package k2;

/**
 * Stand-in for one flag of the mobile ads SDK: off unless the loaded flags turn it on; c() reads it.
 */
public final class k_2 {
    public final String name;
    public Boolean value = false;

    public k_2(String name) {
        this.name = name;
    }

    public Object c() {
        return value;
    }
}
