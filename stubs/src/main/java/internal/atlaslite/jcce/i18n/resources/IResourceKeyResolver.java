// Stand-in for the outside library internal.atlaslite.jcce.i18n.resources: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.i18n.resources;

/** Finds the descriptor that holds a resource key. */
public interface IResourceKeyResolver {
    /** The descriptor for strResourceKey; never null. */
    ResDesc resolve(String strResourceKey);
}
