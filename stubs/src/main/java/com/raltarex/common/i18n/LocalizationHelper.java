// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/** Looks message keys up in resource bundles and fills in their arguments with MessageFormat. */
public final class LocalizationHelper {
    private LocalizationHelper() {
    }

    public static ResourceBundle getBundle(final String bundleId, final Locale locale) {
        return ResourceBundle.getBundle(bundleId, locale != null ? locale : Locale.getDefault());
    }

    /** The text of the key; a key the bundle lacks throws MissingResourceException. */
    public static String getString(final ResourceBundle bundle, final MsgKeyAbstract key) {
        return bundle.getString(key.getKey());
    }

    public static String getString(final String bundleId, final MsgKeyAbstract key, final Locale locale) {
        return getString(getBundle(bundleId, locale), key);
    }

    public static String getFormattedString(final ResourceBundle bundle, final MsgKeyAbstract key,
            final Object... args) {
        final String text = getString(bundle, key);
        if (args == null || args.length == 0) {
            return text;
        }
        final MessageFormat format = new MessageFormat(text, bundle.getLocale() != null ? bundle.getLocale() : Locale.getDefault());
        return format.format(args);
    }

    public static String getFormattedString(final String bundleId, final MsgKeyAbstract key, final Locale locale,
            final Object... args) {
        return getFormattedString(getBundle(bundleId, locale), key, args);
    }
}
