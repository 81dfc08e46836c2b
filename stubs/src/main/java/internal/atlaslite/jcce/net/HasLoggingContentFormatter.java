// Stand-in for the outside library internal.atlaslite.jcce.net: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.net;

/** Rewrites request or response content before it is logged (for example to mask secrets). */
public interface HasLoggingContentFormatter {
    String formatForLogging(String content);
}
