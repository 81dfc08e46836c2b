package com.norberen.ism.accessmanager.resources;

import com.norberen.ism.accessmanager.config.resources.IdpEndUserResDesc;
import com.norberen.ism.accessmanager.oauth.resources.OAuthEndUserResDesc;

import internal.atlaslite.jcce.i18n.resources.EmptyResDesc;
import internal.atlaslite.jcce.i18n.resources.ResBundleDesc;
import internal.atlaslite.jcce.i18n.resources.ResDesc;
import internal.atlaslite.jcce.i18n.resources.ResourceManager;
import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.interfaces.base.HasId;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Class <code>IsmAmResourceManager</code> is responsible for managing all resource descriptors
 * (class <code>ResDesc</code>) within the Access Manager configuration library.
 */
public class IsmAmResourceManager implements HasId, HasBuildString {

    /**
     * Atlas Lite Resource manager group identifier.
     */
    private static final String GROUP_ID = "ism-am-config";

    /**
     * Atlas Lite Resource manager base resource bundle descriptor identifier.
     */
    private static final String BASE_BUNDLE_DESC_ID = "ism-am-base";

    /**
     * The descriptors managed by this resource manager.
     */
    private final Collection<ResDesc> m_resourceDescriptors;

    /**
     * Empty resource descriptor used by this resource manager.
     */
    private final ResDesc m_emptyResDesc;

    /**
     * Constructs an <code>IsmAmResourceManager</code> object.
     */
    public IsmAmResourceManager() {
        // The list must exist before addResDesc is called below. Descriptors keep their insertion
        // order, and resolve depends on that order.
        m_resourceDescriptors = new ArrayList<ResDesc>();
        // Fallback returned by resolve for keys that no descriptor claims; it is created once and
        // shares the group id.
        m_emptyResDesc = new EmptyResDesc(this.getId());
        // Unloads resources registered under this group id before the descriptors below are added.
        ResourceManager.getInstance().unload(this.getId());
        // Base resource bundles
        final Collection<ResBundleDesc> baseResBundleDescs = new ArrayList<ResBundleDesc>();
        // Both bundles use the base descriptor id. The same list is handed to both end-user
        // descriptors below.
        baseResBundleDescs.add(new ResBundleDesc(
            IsmAmResourceManager.BASE_BUNDLE_DESC_ID,
            "oauth_enduser_resources",
            "%AS-CLASSPATH-RESOURCE%com/norberen/ism/accessmanager/oauth/resources",
            ResourceManager.getStandardLocaleType()));
        baseResBundleDescs.add(new ResBundleDesc(
            IsmAmResourceManager.BASE_BUNDLE_DESC_ID,
            "idp_enduser_resources",
            "%AS-CLASSPATH-RESOURCE%com/norberen/ism/accessmanager/config/resources",
            ResourceManager.getStandardLocaleType()));
        // Order matters: resolve returns the first descriptor whose isTagForThisDescriptor
        // matches, so the OAuth descriptor is checked before the IdP one.
        addResDesc(new OAuthEndUserResDesc(this.getId(), baseResBundleDescs,
            ResourceManager.getStandardLocaleType()));
        addResDesc(new IdpEndUserResDesc(this.getId(), baseResBundleDescs,
            ResourceManager.getStandardLocaleType()));
    }

    /**
     * Returns the descriptors managed by this resource manager.
     * @return The descriptors managed by this resource manager.
     */
    public Collection<? extends ResDesc> getResDescs() {
        // Read-only view; descriptors are added only through addResDesc.
        return Collections.unmodifiableCollection(m_resourceDescriptors);
    }

    @Override
    public String getId() {
        return GROUP_ID;
    }

    /**
     * Adds the input resource descriptor to this resource manager.
     * @param resDesc The resource descriptor to be added.
     */
    protected void addResDesc(final ResDesc resDesc) {
        m_resourceDescriptors.add(resDesc);
    }

    /**
     * Resolves the specified resource key using the resource descriptors managed by this
     * resource manager.
     * @param strResourceKey The resource key to be resolved.
     * @return The resource descriptor which was used to resolve the input resource key.
     */
    public ResDesc resolve(final String strResourceKey) {
        // First match wins. An unmatched key yields the empty descriptor, never null.
        for (final ResDesc resDesc : getResDescs()) {
            if (resDesc.isTagForThisDescriptor(strResourceKey)) {
                return resDesc;
            }
        }
        return m_emptyResDesc;
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, "Group Identifier", getId(), iLevel + 1);
        StringUtil.toString(sb, getResDescs(), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString() {
        // 1024 is only an initial capacity; the builder grows as needed.
        return buildString(new StringBuilder(1024), 0).toString();
    }

}
