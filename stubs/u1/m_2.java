package u1;

/**
 * Stand-in for the mobile ads SDK's flag reader: d.c reads a flag.
 */
public final class m_2 {
    public static final m_2 d = new m_2();

    public final k2.o_2 c = new k2.o_2();
}
