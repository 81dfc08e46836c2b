// Stand-in for the outside library internal.atlaslite.jcce.i18n.resources: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.i18n.resources;

import java.util.Collections;

/** The descriptor of no key: its keys have no text. */
public class EmptyResDesc extends ResDesc {
    public EmptyResDesc(final String groupId) {
        super(groupId, "", Collections.<ResBundleDesc>emptyList(), Collections.<ResLocaleType>emptyList());
    }

    @Override
    public boolean isTagForThisDescriptor(final String key) {
        return false;
    }
}
