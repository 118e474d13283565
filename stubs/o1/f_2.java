package o1;

/**
 * Stand-in for the mobile ads SDK's ad size in dp: i the standard banner, j the invalid size; d
 * marks an anchored adaptive size.
 */
public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 j = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
