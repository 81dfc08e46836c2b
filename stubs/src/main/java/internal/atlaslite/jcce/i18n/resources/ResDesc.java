// Stand-in for the outside library internal.atlaslite.jcce.i18n.resources: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.i18n.resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Properties;

/** The resource keys that start with one prefix and a dot, and the bundles that hold their text. */
public class ResDesc {
    private final String m_groupId;
    private final String m_keysPrefix;
    private final Collection<ResBundleDesc> m_bundles;
    private final Collection<ResLocaleType> m_localeTypes;

    public ResDesc(final String groupId, final String keysPrefix, final Collection<? extends ResBundleDesc> bundles,
        final Collection<? extends ResLocaleType> localeTypes) {
        m_groupId = groupId;
        m_keysPrefix = keysPrefix;
        m_bundles = new ArrayList<ResBundleDesc>(bundles);
        m_localeTypes = new ArrayList<ResLocaleType>(localeTypes);
    }

    public boolean isTagForThisDescriptor(final String key) {
        return key != null && key.startsWith(m_keysPrefix + '.');
    }

    /** The text of key for locale from the first bundle that has it, or null. */
    String lookup(final String key, final Locale locale) {
        for (final ResBundleDesc bundle : m_bundles) {
            final Properties p = ResourceManager.getInstance().load(m_groupId, bundle, m_localeTypes, locale);
            if (p.getProperty(key) != null) {
                return p.getProperty(key);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + m_keysPrefix + " " + m_bundles;
    }
}
