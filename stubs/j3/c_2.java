package j3;

/**
 * Stand-in for the consent SDK's form load listener: b(form) gets the loaded form.
 */
public interface c_2 {

    void b(n2.j_2 form);
}
