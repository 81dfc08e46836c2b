// Stand-in for the outside library internal.atlaslite.jcce.i18n.resources: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.i18n.resources;

import java.util.Locale;

/** A level of locale fallback: which part of a locale names a bundle file (e.g. _fr_CA, _fr, none). */
public enum ResLocaleType {
    LANGUAGE_COUNTRY_VARIANT, LANGUAGE_COUNTRY, LANGUAGE, BASE;

    /** The bundle file name suffix for locale at this level, or null when locale lacks that part. */
    String suffix(final Locale locale) {
        final String[] parts = {locale.getLanguage(), locale.getCountry(), locale.getVariant()};
        final int count = values().length - 1 - ordinal();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (parts[i].isEmpty()) {
                return null;
            }
            sb.append('_').append(parts[i]);
        }
        return sb.toString();
    }
}
