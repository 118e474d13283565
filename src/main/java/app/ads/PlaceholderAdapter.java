/*
 * Declares no members of its own and ignores its constructor's int argument.
 */
package app.ads;

import t1.b_2;

public final class PlaceholderAdapter implements b_2 {

    public PlaceholderAdapter(int i) {
    }
}
