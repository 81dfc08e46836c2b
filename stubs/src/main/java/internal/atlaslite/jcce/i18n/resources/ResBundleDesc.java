// Stand-in for the outside library internal.atlaslite.jcce.i18n.resources: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.i18n.resources;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A bundle of .properties files: BASENAME[_suffix].properties in a folder, given as a file
 * path or, after the %AS-CLASSPATH-RESOURCE% marker, as a class path folder.
 */
public class ResBundleDesc {
    static final String CLASSPATH_MARKER = "%AS-CLASSPATH-RESOURCE%";

    final String m_id;
    final String m_basename;
    final String m_location;
    final Collection<ResLocaleType> m_localeTypes;

    public ResBundleDesc(final String id, final String basename, final String location,
        final Collection<? extends ResLocaleType> localeTypes) {
        m_id = id;
        m_basename = basename;
        m_location = location;
        m_localeTypes = new ArrayList<ResLocaleType>(localeTypes);
    }

    @Override
    public String toString() {
        return m_id + ": " + m_location + '/' + m_basename;
    }
}
