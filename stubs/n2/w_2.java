package n2;

/**
 * Stand-in for the mobile ads SDK's full-screen content callback: B() dismissed, C(error) failed
 * to show, D() shown. Each does nothing until overridden; the int argument is not stored.
 */
public class w_2 {

    public w_2(int id) {
    }

    public void B() {
    }

    public void C(androidx.activity.result.d_2 error) {
    }

    public void D() {
    }
}
