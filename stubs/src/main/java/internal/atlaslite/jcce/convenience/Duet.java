// Stand-in for the outside library internal.atlaslite.jcce.convenience: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.convenience;

/** Immutable pair. */
public class Duet<A, B> {
    public final A first;
    public final B second;

    public Duet(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() { return "(" + first + ", " + second + ")"; }
}
