package com.norberen.ism.accessmanager.config;

/**
 * Common base class for an IDP parameter implementation, providing common console parameter
 * implementation for derived classes.
 * <p>
 * This class is intended for use as a simple state container for an IDP parameter implementation.
 *
 * @param <T> The type of the concrete derived class of this IDP consoles parameters implementation
 *            instance. This parameter is used to provide convenience methods using a "fluent"
 *            type interface (e.g. to simplify creating new instances and populating them via method
 *            chaining).
 */
public abstract class IdpConsoleParametersImpl<T extends IdpConsoleParametersImpl<T>>
    extends ConsoleParametersImpl<T>
    implements IdpConsoleParameters
{
    /**
     * Enabled by default; IdpConfigurator then pushes changes to the cluster and counts one extra
     * progress step.
     */
    private boolean m_updateIdp = true;

    @Override
    public boolean isUpdateIdp ()
    {
        return m_updateIdp;
    }

    /**
     * Returns this as T for chaining; the cast holds only when T is the concrete subclass itself.
     */
    @SuppressWarnings("unchecked")
    public T setUpdateIdp (boolean update)
    {
        m_updateIdp = update;
        return castThis();
    }
}
