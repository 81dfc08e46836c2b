package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ControlKeysIterator;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base for groups of controls.
 */
public abstract class GuiControlGroupBase implements GuiControl
{
  //
  // Representation
  //

  private final JPanel m_panel;
  private final Map<String, GuiControl> m_members;
  private final GuiControlFactory m_factory;

  //
  // Construction
  //

  /**
   * Standard constructor
   * 
   * @param panel the panel the members controls will belong to
   * @param members the attributes to use to define the members controls
   * @param factory the control factory to use to create controls
   * @param page the page the controls belong to
   */
  protected GuiControlGroupBase(final JPanel panel, Collection<? extends ConfigPropertyDefinition> members, final GuiControlFactory factory, UiPage<GuiControl> page)
  {
    m_panel = panel;
    m_members = new LinkedHashMap<String, GuiControl>();
    m_factory = factory;
    // Rows start at 1 and each member begins at column 0 of the row its predecessor returned.
    Point position = new Point(0, 1);
    // Definitions with a source are skipped, as are optional ones unless the factory is in
    // ADVANCED display state. The map keeps definition order, which is also the order for lookups,
    // saving and toString.
    for (ConfigPropertyDefinition attr : members)
    {
      // Only include top level controls.
      if (attr.getSource() == null && (attr.isRequired() || factory.getDisplayState() == DisplayStateSupplier.DisplayState.ADVANCED))
      {
        GuiControl control = factory.createControl(attr, page);
        m_members.put(attr.getKey(), control);
        // Each member reports where the next one goes. Resetting x puts the next member at column
        // 0 of that row, not beside the previous one.
        position = control.attach(getPanel(), position);
        position.x = 0;
      }
    }
  }

  //
  // Accessing
  //

  /**
   * Standard accessor
   * 
   * @return the attached panel
   */
  protected JPanel getPanel()
  {
    return m_panel;
  }

  /**
   * Get the members belonging to of this control group.
   * 
   * @return the members
   */
  protected Collection<? extends GuiControl> getMembers()
  {
    return m_members.values();
  }

  /**
   * Get the member control for the given key, or <code>null</code> if no member exists for it.
   * 
   * @param key the key
   * @return the matching member, or <code>null</code> of no such member exists.
   */
  protected GuiControl getMember(String key)
  {
    // The first member claiming the key wins. Members can be groups themselves, so the search
    // reaches nested keys.
    for (GuiControl member : getMembers())
    {
      if (member.hasKey(key))
      {
        return member;
      }
    }
    return null;
  }

  /**
   * Standard accessor
   * 
   * @return the factory
   */
  protected GuiControlFactory getFactory()
  {
    return m_factory;
  }

  //
  // UiControl Implementation
  //

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#attach(JComponent, java.awt.Point) */
  public Point attach(final JComponent parent, final Point position)
  {
    // The whole group takes one grid cell; its members are laid out inside its own panel.
    parent.add(getPanel(), newPanelConstraints(position));
    // Increment both vertical and horizontal location.
    Point location = new Point(position);
    // For example, attaching at (0,3) returns (1,4).
    ++location.x;
    ++location.y;
    return location;
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#hasKey(String) */
  public boolean hasKey(final String key)
  {
    // True when any member, at any nesting depth, handles the key.
    for (GuiControl member : getMembers())
    {
      if (member.hasKey(key))
      {
        return true;
      }
    }
    return false;
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#setEnabled(boolean) */
  public void setEnabled(final boolean enabled)
  {
    // The panel and every member are switched together, so no member keeps a state different from
    // its group.
    getPanel().setEnabled(enabled);
    for (GuiControl member : getMembers())
    {
      member.setEnabled(enabled);
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#setVisible(boolean) */
  public void setVisible(final boolean visible)
  {
    // The panel hides its members on screen anyway. Passing the flag on also keeps each member's
    // own visibility state in step.
    getPanel().setVisible(visible);
    for (GuiControl member : getMembers())
    {
      member.setVisible(visible);
    }
  }

  /* @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#saveValues */
  @SuppressWarnings("boxing")
  public void saveValues(final Config prop) throws PropertyValueException
  {
    // Every member is saved, in definition order. The first PropertyValueException stops the loop,
    // and later members are not saved.
    for (GuiControl member : getMembers())
    {
      member.saveValues(prop);
    }
  }

  /* @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#getValues */
  public void getValues(final Map<String, String> sink)
  {
    for (GuiControl member : getMembers())
    {
      member.getValues(sink);
    }
  }

  /* @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#setValues */
  public void setValues(final Map<String, String> source)
  {
    for (GuiControl member : getMembers())
    {
      member.setValues(source);
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#getValue(String) */
  public String getValue(final String key)
  {
    // Null both when no member has the key and when the owning member returns null.
    GuiControl member = getMember(key);
    if (member != null)
    {
      return member.getValue(key);
    }
    else
    {
      return null;
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#setValue(String, String) */
  public void setValue(final String key, final String value)
  {
    // Keys with no member are ignored silently.
    GuiControl member = getMember(key);
    if (member != null)
    {
      member.setValue(key, value);
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#getKeys */
  @SuppressWarnings({"synthetic-access", "boxing", "null"})
  public Iterable<? extends String> getKeys()
  {
    return new Iterable<String>()
    {
      public Iterator<String> iterator()
      {
        // A fresh iterator over the current members is made on each call, so the Iterable can be
        // walked more than once.
        return new ControlKeysIterator(getMembers());
      }
    };
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#isFocusable(String) */
  @SuppressWarnings("boxing")
  public boolean isFocusable(final String key)
  {
    GuiControl member = getMember(key);
    if (member != null)
    {
      return member.isFocusable(key);
    }
    else
    {
      return false;
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#requestFocus(String) */
  public void requestFocus(final String key)
  {
    GuiControl member = getMember(key);
    if (member != null)
    {
      member.requestFocus(key);
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#addValueChangedHandler(String,
   * ValueChangedHandler) */
  public void addValueChangedHandler(final String key, final UiControl.ValueChangedHandler handler)
  {
    // The handler goes to every member; each one decides whether the key is its own.
    for (GuiControl member : getMembers())
    {
      member.addValueChangedHandler(key, handler);
    }
  }
  
  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#getDefinition(String) */
  @SuppressWarnings("null")
  public ConfigPropertyDefinition getDefinition(final String key)
  {
    for (GuiControl member : getMembers())
    {
      // Returns the definition from the first member that knows the key; null if none does.
      ConfigPropertyDefinition def = member.getDefinition(key);
      if (def != null)
      {
        return def;
      }
    }
    return null;
  }

  //
  // Layout
  //

  /**
   * Get a new set of layout constraint for the panel group member on the new row beneath the given position.
   * 
   * @param position the position before the new params are added
   * @return the new constraints
   */
  protected GridBagConstraints newPanelConstraints(final Point position)
  {
    // Starts from the factory's constraints. Only the bottom inset is kept, so the group panel
    // sits flush left, right and top and keeps the usual spacing below. It stretches across its
    // cell and anchors to the left.
    GridBagConstraints c = getFactory().newConstraints(position);
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(0, 0, c.insets.bottom, 0);
    return c;
  }
  
  /* @see java.lang.Object#toString() */
  @Override
  public String toString()
  {
    // For example "[a,b]"; a group without members gives "[]".
    StringBuilder sb = new StringBuilder();
    sb.append('[');
    boolean firstMember = true;
    for (GuiControl member : getMembers())
    {
      if (!firstMember)
      {
        sb.append(',');
      }
      sb.append(member);
      firstMember = false;
    }
    sb.append(']');
    return sb.toString();
  }
}
