// Stand-in for the outside library internal.atlaslite.jcce.convenience: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.convenience;

/** Immutable triple. */
public class Trio<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Trio(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() { return "(" + first + ", " + second + ", " + third + ")"; }
}
