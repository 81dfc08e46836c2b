// Stand-in for the outside library internal.atlaslite.jcce.interfaces.base: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.interfaces.base;

/** Objects with a short name for log messages. */
public interface HasLoggableName {
    String getLoggableName();
}
