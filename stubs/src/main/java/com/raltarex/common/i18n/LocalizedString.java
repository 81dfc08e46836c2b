// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

import java.util.Locale;

/** A bundle message with its arguments, rendered in the locale asked for. */
public class LocalizedString {
    private final String m_bundleId;
    private final MsgKeyAbstract m_key;
    private final Object[] m_args;

    public LocalizedString(final String bundleId, final MsgKeyAbstract key, final Object... args) {
        m_bundleId = bundleId;
        m_key = key;
        m_args = args;
    }

    public String getLocalizedMessage(final Locale locale) {
        return LocalizationHelper.getFormattedString(m_bundleId, m_key, locale, m_args);
    }

    @Override
    public String toString() {
        return getLocalizedMessage(Locale.getDefault());
    }
}
