// Stand-in for the outside library internal.atlaslite.jcce.enumerations: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.enumerations;

/** A boolean that may also be unknown. */
public enum TernaryValue { TRUE, FALSE, UNDEFINED }
