// Stand-in for the outside library internal.atlaslite.jcce.convenience: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.convenience;

/** Immutable quadruple. */
public class Quartet<A, B, C, D> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public Quartet(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public String toString() { return "(" + first + ", " + second + ", " + third + ", " + fourth + ")"; }
}
