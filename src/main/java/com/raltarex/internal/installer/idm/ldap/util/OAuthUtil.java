package com.raltarex.internal.installer.idm.ldap.util;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.def.exp.AppVersion;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;
import com.raltarex.ism.config.ConfigurationType;

import internal.atlaslite.jcce.util.StringUtil;

import java.util.Map;

/**
 * Common OAuth-related methods.
 *
 */
public abstract class OAuthUtil {
    //
    // Methods
    //

    /**
     * <p>Initializes the response types for OAuth client applications.</p>
     *
     * @param config ISM configuration
     * @param definitions list of definitions using &lt;key-prefix&gt; &rarr; &lt;default-response-types&gt;,
     * for example, "designer-client" &rarr; "code"
     */
    public static void initResponseTypes(final Config config, final Iterable<? extends Map.Entry<? extends String,? extends String>> definitions) {
        // Only fills in a default where <prefix>.response-types is undefined; an existing value is
        // left as is.
        for (final Map.Entry<? extends String,? extends String> def : definitions) {
            final String types = config.getValue(def.getKey() + ".response-types");

            if (!StringUtil.isDefined(types)) {
                config.setValue(def.getKey() + ".response-types", def.getValue(), ConfigurationType.GLOBAL);
            }
        }
    }

    /**
     * <p>Fixes up OAuth response types for an OAuth client application.  Converts the response types
     * for a public client.</p>
     *
     * @param config ISM configuration
     * @param clientPrefixes prefix-keys for the OAuth 2.0 client applications
     */
    public static void fixupPublicClients(final Config config, final Iterable<? extends String> clientPrefixes) {
        for (final String prefix : clientPrefixes) {
            String key = prefix + ".clientPass";
            // Public clients keep no client password: clientPass is set to null before the
            // response types are adjusted.
            config.setValue(key, null, ConfigurationType.GLOBAL);

            key = prefix + ".response-types";
            final String responseTypes = config.getValue(key);

            if (!StringUtil.isDefined(responseTypes)) {
                config.setValue(key, "code", ConfigurationType.GLOBAL);
            } else {
                // Update the response types by doing the following..
                // Keep valid response types (code & token) found in existing types.
                // Ensure "code" is included (add it if missing).
                // Ignore all other response types.

                final StringBuilder sb = new StringBuilder();
                boolean first = true;
                boolean haveCode = false;

                // Splits on commas with optional spaces or tabs around them; the match is exact
                // and case-sensitive. Example: "token , id_token,code" gives "token,code", and
                // "token" gives "token,code". Duplicates such as "code,code" are kept.
                for (final String type : responseTypes.split("[ \\t]*,[ \\t]*")) {
                    switch (type) {
                        // Falls through so "code" is appended the same way as "token", after being
                        // recorded in haveCode.
                        case "code":
                            haveCode = true;
                            // fall through
                        case "token":
                            if (!first) sb.append(',');
                            sb.append(type);
                            first = false;
                            break;
                        // Unknown response types are ignored.
                    }
                }

                // "code" is added last when missing, so an empty result becomes just "code".
                if (!haveCode) {
                    if (!first) sb.append(',');
                    sb.append("code");
                }

                config.setValue(key, sb.toString(), ConfigurationType.GLOBAL);
            }
        }
    }

    /**
     * <p>Checks whether the configuration version the application expects is too old to support OAuth
     * authorization code.</p>
     *
     * @param appId application ID
     * @param firstAuthCodeVersion first {@code AppVersion} in which the application can use OAuth
     * authorization code, that is, the first version <em>not</em> to use pre-OAuth2 consent
     */
    public static boolean isPreAuthCodeVersion(final String appId, final AppVersion firstAuthCodeVersion) {
        final AppVersion version = ApplicationExpressionFactory.getInstance().getApplicationVersion(appId);
        // An application with no known version is treated as too old for authorization code.
        return (version == null) || (version.compareTo(firstAuthCodeVersion) < 0);
    }
}
