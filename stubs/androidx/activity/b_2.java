package androidx.activity;

/**
 * Stand-in for the consent SDK's delayed tasks. id 15 is the load timeout of a form: if the form
 * has not loaded by then, its failure listener gets a timeout error.
 */
public final class b_2 implements Runnable {
    public final int id;
    public final Object target;

    public b_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() { switch (id) {
        case 15:
            n2.i_2 listeners = ((n2.j_2) target).i.getAndSet(null);
            if (listeners != null) {
                listeners.b.a(new n2.j0_2("Web view timed out.", 4));
            }
            break;
        default:
            break;
    } }
}
