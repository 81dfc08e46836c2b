package com.norberen.ism.accessmanager.resources;

import internal.atlaslite.jcce.i18n.resources.IResourceKeyResolver;
import internal.atlaslite.jcce.i18n.resources.ResDesc;
import internal.atlaslite.jcce.util.LazyAllocator;

/**
 * This class provides translation services from resource keys to resource values.
 */
public final class IsmAmResourceKeyResolver implements IResourceKeyResolver {

    /**
     * The singleton instance of this class.
     */
    private static final LazyAllocator<IsmAmResourceKeyResolver> INSTANCE =
        new LazyAllocator<IsmAmResourceKeyResolver>(
            new LazyAllocator.HasAllocate<IsmAmResourceKeyResolver>() {
                // The resource manager is created here, when the allocator asks for the instance,
                // rather than in the static initializer.
                @Override
                public IsmAmResourceKeyResolver allocate() {
                    return new IsmAmResourceKeyResolver();
                }
            });

    /**
     * The resource manager that can resolve resource keys.
     */
    private final IsmAmResourceManager m_resManager;

    /**
     * Constructs an <code>IsmAmResourceKeyResolver</code> object.
     */
    private IsmAmResourceKeyResolver() {
        // Constructing the manager unloads whatever is loaded under its group id and registers its
        // descriptors again, so a single shared resolver keeps that to one time.
        m_resManager = new IsmAmResourceManager();
    }

    /**
     * Returns the singleton instance of the <code>IsmAmResourceKeyResolver</code> class.
     * @return The singleton instance of the <code>IsmAmResourceKeyResolver</code> class.
     */
    public static IResourceKeyResolver getInstance() {
        return INSTANCE.get();
    }

    /**
     * Returns the resource manager that can resolve resource keys.
     * @return The resource manager that can resolve resource keys.
     */
    protected IsmAmResourceManager getResManager() {
        return m_resManager;
    }

    @Override
    public ResDesc resolve(final String strResourceKey) {
        // Never returns null: a key that no descriptor claims resolves to the manager's empty
        // descriptor.
        return getResManager().resolve(strResourceKey);
    }

}
