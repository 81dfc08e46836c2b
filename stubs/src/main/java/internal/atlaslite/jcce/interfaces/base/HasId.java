// Stand-in for the outside library internal.atlaslite.jcce.interfaces.base: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.interfaces.base;

public interface HasId {
    String getId();
}
