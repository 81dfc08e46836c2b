/*
 * Holds one console menu entry: a fixed label, a default flag, a visibility flag that starts true,
 * and a list of selection handlers that is created only when the first non-null handler arrives.
 * The convenience constructors all pass through to the three-argument constructor. Equality and
 * hashing use the label alone, so two items with the same label count as the same item in hashed
 * collections, whatever their handlers or flags.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The basic console menu item.
 */
class MenuItemImpl implements MenuItem
{
    private final String m_label;
    private final boolean m_default;
    /**
     * Stays null until a handler is supplied; getHandlers hides this by returning an empty list.
     */
    private Collection<ItemSelectedHandler> m_handlers;
    private boolean m_visible;

    MenuItemImpl(String label)
    {
        this(label,
             false);
    }

    MenuItemImpl(String label, boolean isDefault)
    {
        this(label,
             isDefault,
             null);
    }

    MenuItemImpl(String label, ItemSelectedHandler handler)
    {
        this(label,
             false,
             handler);
    }

    MenuItemImpl(String label, boolean isDefault, ItemSelectedHandler handler)
    {
        m_label = label;
        m_default = isDefault;
        // Copied into an ArrayList because the singleton list cannot grow, and addHandler may
        // append to it later.
        m_handlers = (handler != null) ? new ArrayList<ItemSelectedHandler>(Collections.singletonList(handler)) : null;
        m_visible = true;
    }

    @Override
    public String getLabel()
    {
        return m_label;
    }

    @Override
    public boolean isDefault()
    {
        return m_default;
    }

    @Override
    public boolean isVisible()
    {
        return m_visible;
    }

    @Override
    public void setVisible(boolean visible)
    {
        m_visible = visible;
    }

    @Override
    public Collection<? extends ItemSelectedHandler> getHandlers()
    {
        // Callers get a read-only view, so handlers can only be added through addHandler.
        return (m_handlers == null) ? Collections.<ItemSelectedHandler>emptyList() : Collections.unmodifiableCollection(m_handlers);
    }

    @Override
    public void addHandler(ItemSelectedHandler handler)
    {
        // A null handler is ignored, so the handler list never holds nulls.
        if (handler != null)
        {
            if (m_handlers == null)
            {
                m_handlers = new ArrayList<ItemSelectedHandler>();
            }
            m_handlers.add(handler);
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // Any MenuItem implementation with an equal label matches, not only this class.
        if (other instanceof MenuItem)
        {
            return getLabel().equals(((MenuItem)other).getLabel());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return getLabel().hashCode();
    }
}
