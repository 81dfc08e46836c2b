package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ControlKeysIterator;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import internal.atlaslite.jcce.util.CollectionUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * GUI group for an control page's sub-group.
 */
public final class GuiControlSubgroup implements GuiControl
{
  //
  // Constants
  //

  private final static int INDENT = 10;

  //
  // Configuration
  //

  private final ConfigPropertyDefinition m_attr;
  /**
   * The master control whose value chooses which subgroup is shown.
   */
  private final GuiControl m_control;
  /**
   * Keyed by the master value that activates each subgroup. Two subgroups with the same active
   * value leave only the last one in the map.
   */
  private final Map<String, SubordinateGroup> m_subGroups;

  //
  // Construction
  //

  /**
   * Standard constructor
   * 
   * @param control the master control
   * @param attr the master control's attribute definition
   * @param factory the control factory to base the sub controls' factory on
   * @param page the page the controls belong to
   */
  /* package */GuiControlSubgroup(final GuiControl control, final ConfigPropertyDefinition attr, final GuiControlFactory factory, UiPage<GuiControl> page)
  {
    m_attr = attr;
    m_control = control;
    m_subGroups = new HashMap<String, SubordinateGroup>();
    // One narrowed factory is shared by all subgroups, so their labels match in width.
    GuiControlFactory subFactory = newFactory(factory);
    for (ConfigPropertyGroup group : attr.getSubGroups())
    {
      SubordinateGroup subGroup = new SubordinateGroup(this, group.getAttributes(), subFactory, page);
      // Only the first controlling property of a group decides its key.
      m_subGroups.put(((ControllingProperty)CollectionUtil.getFirst(group.getControllingProperties())).getActiveValue(), subGroup);
    }

    // Set up automatic visibility of sub panels based on control's value.
    m_control.addValueChangedHandler(m_attr.getKey(), new UiControl.ValueChangedHandler()
    {
      public void valueChanged(final String newValue, final String controlKey)
      {
        setVisibility(newValue);
      }
    });
    // Brings the subgroups into line with the master's value at construction time; the handler
    // above only covers later changes.
    setVisibility(getControl().getValue(getAttr().getKey()));
  }

  /**
   * Make a new factory to use for creating sub controls.
   * 
   * @param factory the factory to base the new factory on
   * @return the new factory, with a label width reduced by the indent.
   */
  private static GuiControlFactory newFactory(final GuiControlFactory factory)
  {
    // Create a new factory reduced slightly in size.
    GuiControlFactory newFactory = factory.duplicate();
    // The label is narrowed by the same INDENT that subgroup panels add to their left inset. For
    // example, a 150-pixel label becomes 140. The original factory is left unchanged because the
    // change goes to the duplicate.
    Dimension labelSize = factory.getLabelSize();
    labelSize.width -= INDENT;
    newFactory.setLabelSize(labelSize);
    return newFactory;
  }

  //
  // Accessing
  //

  /**
   * Set all the sub groups' visibility to match the value for their parent group.
   * 
   * @param value the value of the master control to make visible
   */
  protected void setVisibility(final String value)
  {
    // At most one subgroup is shown: the one whose key equals the value. A null value, or one with
    // no subgroup, hides them all.
    for (Map.Entry<String, SubordinateGroup> entry : m_subGroups.entrySet())
    {
      entry.getValue().setVisible(entry.getKey().equals(value));
    }
  }

  /**
   * Accessor
   * 
   * @return the master control's attribute definition
   */
  protected ConfigPropertyDefinition getAttr()
  {
    return m_attr;
  }
  
  /**
   * Accessor
   * 
   * @return the master control
   */
  protected GuiControl getControl()
  {
    return m_control;
  }

  /**
   * Accessor
   * 
   * @return an iterable over the sub groups
   */
  protected Iterable<SubordinateGroup> getSubGroups()
  {
    return m_subGroups.values();
  }

  /**
   * Get the current sub group that belongs to the parent control's current value.
   * 
   * @return the active sub group, or <code>null</code> if the parent control does not have any value.
   */
  protected SubordinateGroup getActiveSubGroup()
  {
    // Also null when the value has no matching subgroup.
    String activeValue = getControl().getValue(getAttr().getKey());
    if (activeValue != null)
    {
      return m_subGroups.get(activeValue);
    }
    else
    {
      return null;
    }
  }

  //
  // UiControl implementation
  //

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#attach(JComponent, java.awt.Point) */
  public Point attach(final JComponent parent, final Point position)
  {
    // Every subgroup goes into the same cell on the row below the master, starting at the master's
    // column. Only one is visible at a time, so they can share the cell, and map order does not
    // affect placement.
    Point location = getControl().attach(parent, position);
    // The returned position is the furthest any part reached, so the next control lands below
    // whichever part is largest.
    Point maxLocation = new Point(location.x, location.y);
    location.x = position.x;
    for (SubordinateGroup subGroup : getSubGroups())
    {
      Point subLocation = subGroup.attach(parent, location);
      if (maxLocation.x < subLocation.x)
      {
        maxLocation.x = subLocation.x;
      }
      if (maxLocation.y < subLocation.y)
      {
        maxLocation.y = subLocation.y;
      }
    }
    return maxLocation;
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#hasKey(String)
   * 
   * @return <code>true</code> if this model element supports the key or <code>false</code> if it does not */
  @SuppressWarnings("boxing")
  public boolean hasKey(final String key)
  {
    // The master is checked first, then the subgroups.
    if (getControl().hasKey(key))
    {
      return true;
    }
    for (SubordinateGroup subGroup : getSubGroups())
    {
      if (subGroup.hasKey(key))
      {
        return true;
      }
    }
    return false;
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#getKeys
   * 
   * @return the iterable of UI keys known by this model element. */
  @SuppressWarnings({"synthetic-access", "boxing"})
  public Iterable<? extends String> getKeys()
  {
    return new Iterable<String>()
    {
      public Iterator<String> iterator()
      {
        List<GuiControl> controls = new ArrayList<GuiControl>();
        controls.add(getControl());
        controls.addAll(m_subGroups.values());
        return new ControlKeysIterator(controls);
      }
    };
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#getDefinition(String) */
  public ConfigPropertyDefinition getDefinition(final String key)
  {
    // A definition from the master takes precedence over those from the subgroups.
    ConfigPropertyDefinition def = getControl().getDefinition(key);
    if (def == null)
    {
      for (SubordinateGroup subGroup : getSubGroups())
      {
        def = subGroup.getDefinition(key);
        if (def != null)
        {
          break;
        }
      }
    }
    return def;
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#setEnabled(boolean) */
  public void setEnabled(final boolean enabled)
  {
    getControl().setEnabled(enabled);
    for (SubordinateGroup subGroup : getSubGroups())
    {
      subGroup.setEnabled(enabled);
    }
  }
  
  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#setVisible(boolean) */
  public void setVisible(final boolean visible)
  {
    getControl().setVisible(visible);
    // Hiding hides every subgroup. Showing restores only the subgroup that matches the master's
    // current value, never all of them.
    if (!visible)
    {
      for (SubordinateGroup subGroup : getSubGroups())
      {
        subGroup.setVisible(visible);
      }
    }
    else
    {
      String value = getControl().getValue(getAttr().getKey());
      for (Map.Entry<String, SubordinateGroup> entry : m_subGroups.entrySet())
      {
        entry.getValue().setVisible(entry.getKey().equals(value));
      }
    }
  }

  /* @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#saveValues
   * @param prop */
  public void saveValues(final Config prop) throws PropertyValueException
  {
    // Only the master and the active subgroup are written. Values typed into hidden subgroups
    // never reach the Config.
    getControl().saveValues(prop);
    SubordinateGroup subGroup = getActiveSubGroup();
    if (subGroup != null)
    {
      subGroup.saveValues(prop);
    }
  }

  /* @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#getValues
   * @param sink */
  public void getValues(final Map<String, String> sink)
  {
    // Unlike saveValues, this covers every subgroup, so hidden values are still collected.
    getControl().getValues(sink);
    for (SubordinateGroup subGroup : getSubGroups())
    {
      subGroup.getValues(sink);
    }
  }

  /* @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#setValues
   * @param source */
  public void setValues(final Map<String, String> source)
  {
    // Every subgroup is filled, so values for hidden subgroups are ready if the master value
    // changes later.
    getControl().setValues(source);
    for (SubordinateGroup subGroup : getSubGroups())
    {
      subGroup.setValues(source);
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#getValue(String) */
  public String getValue(final String key)
  {
    if (getAttr().getKey().equals(key))
    {
      return getControl().getValue(key);
    }
    else
    {
      for (SubordinateGroup subGroup : getSubGroups())
      {
        // The first non-null value from any subgroup is returned, visible or not.
        String result = subGroup.getValue(key);
        if (result != null)
        {
          return result;
        }
      }
    }
    return null;
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#setValue(String, String) */
  public void setValue(final String key, final String value)
  {
    if (getAttr().getKey().equals(key))
    {
      getControl().setValue(key, value);
    }
    else
    {
      for (SubordinateGroup subGroup : getSubGroups())
      {
        // Sent to every subgroup; subgroups without the key ignore it.
        subGroup.setValue(key, value);
      }
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#isFocusable(String) */
  @SuppressWarnings("boxing")
  public boolean isFocusable(final String key)
  {
    if (getAttr().getKey().equals(key))
    {
      return getControl().isFocusable(key);
    }
    else
    {
      for (SubordinateGroup subGroup : getSubGroups())
      {
        // Visibility is not checked; a hidden subgroup can make this true.
        if (subGroup.isFocusable(key))
        {
          return true;
        }
      }
      return false;
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#requestFocus(String) */
  public void requestFocus(final String key)
  {
    if (getAttr().getKey().equals(key))
    {
      getControl().requestFocus(key);
    }
    else
    {
      for (SubordinateGroup subGroup : getSubGroups())
      {
        subGroup.requestFocus(key);
      }
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UiControl#addValueChangedHandler(String,
   * ValueChangedHandler) */
  public void addValueChangedHandler(final String key, final UiControl.ValueChangedHandler handler)
  {
    // Registers with the master and with every subgroup; each part acts only on keys it has.
    getControl().addValueChangedHandler(key, handler);
    for (SubordinateGroup subGroup : getSubGroups())
    {
      subGroup.addValueChangedHandler(key, handler);
    }
  }

  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#getLoggableName */
  public String getLoggableName()
  {
    return m_attr.getDisplayName();
  }
  
  //
  // Members
  //

  /**
   * A sub group belonging to the group. Its own panel is attached to the parent's component.
   */
  protected static class SubordinateGroup extends GuiControlGroupBase
  {
    //
    // Representation
    //

    private final GuiControlSubgroup m_parent;

    //
    // Construction
    //

    /**
     * Standard constructor
     */
    @SuppressWarnings("synthetic-access")
    /* package */SubordinateGroup(final GuiControlSubgroup parent, Collection<? extends ConfigPropertyDefinition> members, final GuiControlFactory factory, UiPage<GuiControl> page)
    {
      super(createPanel(factory), members, factory, page);
      m_parent = parent;
    }

    /* (non-Javadoc)
     * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControlGroupBase#newPanelConstraints(java.awt.Point) */
    @SuppressWarnings("synthetic-access")
    @Override
    protected GridBagConstraints newPanelConstraints(final Point position)
    {
      GridBagConstraints c = super.newPanelConstraints(position);
      c.gridwidth = GridBagConstraints.REMAINDER;
      // The panel spans the rest of its row and is pushed right by INDENT so subgroups read as
      // nested under the master.
      c.insets = new Insets(c.insets.top, c.insets.left + INDENT, c.insets.bottom, c.insets.right);
      return c;
    }

    /* (non-Javadoc)
     * @see com.raltarex.internal.installer.idm.ldap.gui.GuiControl#getLoggableName */
    @SuppressWarnings("synthetic-access")
    public String getLoggableName()
    {
      // For example "Mode: sub Host", using the master's name and the first member of this
      // subgroup.
      return m_parent.getLoggableName() + ": sub " + ((GuiControl)CollectionUtil.getFirst(getMembers())).getLoggableName();
    }

    /**
     * Create a panel for control elements.
     */
    private static JPanel createPanel(final GuiControlFactory factory)
    {
      JPanel panel = new JPanel(factory.getLayout());
      // Transparent, so the parent's background shows through the indented panel.
      panel.setOpaque(false);
      return panel;
    }
  }

  //
  // Object Overrides
  //

  /* (non-Javadoc)
   * @see java.lang.Object#toString() */
  @SuppressWarnings("synthetic-access")
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(getControl());
    for (SubordinateGroup subGroup : getSubGroups())
    {
      // The master comes first, then each subgroup on its own indented line.
      sb.append("\n    ").append(subGroup);
    }
    return sb.toString();
  }
}
