// Stand-in for the outside library internal.atlaslite.jcce.interfaces.base: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.interfaces.base;

/** Objects that write a readable, indented description of themselves into a builder. */
public interface HasBuildString {
    /** Appends this object's description at indent level iLevel and returns sb. */
    StringBuilder buildString(StringBuilder sb, int iLevel);
}
