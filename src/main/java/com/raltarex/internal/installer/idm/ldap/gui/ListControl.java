package com.raltarex.internal.installer.idm.ldap.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class creates and manages a list of UI controls, one control per data item.
 */
public class ListControl<C, D, T extends UIAndDataComponent<C, D> > implements UIAndDataComponent<C, List<D> >, ListContainer {
  /**
   * Receives the container control in createUIComponents and hands it on to each item control that
   * setData builds.
   */
  private C                m_containerControl;

  private JPanel           m_panel;
  private JPanel           m_listPanel;
  private List<T>          m_list = new ArrayList<T>();
  private Class<T>         m_class;
  private GuiControlFactory  m_factory;

  
  /**
   * There is no enclosing list here, so the ListContainer argument is null.
   */
  public ListControl(C containerControl, GuiControlFactory factory,Class<T> clazz) {
    m_class = clazz;
    createUIComponents(factory, null, containerControl);
  }

  /**
   * Re/draw the list of items.
   *
   */
  private void refreshList() { 
    // Clears the panel first so that each redraw rebuilds it from m_list and no control appears
    // twice.
    m_listPanel.removeAll();
    
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(4,4,4,4);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    // One shared constraints object is used, and gridy moves down once per control, so controls
    // stack in list order.
    for(T ca : m_list) { 
      gbc.gridx = 0;
      m_listPanel.add(ca.getUIComponent(), gbc);
      gbc.gridy++;
    }

    // Lays the panel out again, because children were added and removed after it was shown.
    m_listPanel.revalidate();
    m_panel.repaint();
  }

  /**
   * Set the values into the UI list. One UI control is created per item.
   * 
   * @param list the data items
   */
  @Override
  public void setData(List<D> list) {
    // Old controls are dropped before rebuilding. A null or empty list leaves the panel empty.
    m_list.clear();
    if (list !=null && list.size()>0) {
      for (D item: list){
        try {
          // Each item gets a new control from m_class's no-argument constructor. An item whose
          // control cannot be instantiated is left out of m_list.
          T uiItem = m_class.newInstance();
          // The item control gets this list as its ListContainer.
          uiItem.createUIComponents(m_factory,this,m_containerControl);
          uiItem.setData(item);
          m_list.add(uiItem);
        } 
        catch (InstantiationException e) {} 
        catch (IllegalAccessException e) {}
      }
    }
    refreshList();
  }

  @Override
  public JComponent getUIComponent() {
    return m_panel;
  }

  /**
   * Extract the data from the UI.
   * 
   * @return the list of data items, or null if the list is empty.
   */
  @Override
  public List<D> getData() {
    // Returns null, not an empty list, when there are no controls.
    if (m_list.size()== 0){
      return null;
    }

    List<D> dataList = new ArrayList<D>(m_list.size());
    for (T uiItem: m_list){
      dataList.add(uiItem.getData());
    }
    return dataList;
  }

  /**
   * This is the live list, so changes made through it are not redrawn until refreshList runs.
   */
  public List<T> getControls(){
    return m_list;
  }
  
  @Override
  public void createUIComponents(GuiControlFactory guiFactory, ListContainer listBox, C containerControl) {
    m_factory = guiFactory;
    m_containerControl = containerControl;

    m_panel = new JPanel(new BorderLayout());
    m_panel.setOpaque(false);

    m_listPanel = new JPanel(new GridBagLayout());
    m_listPanel.setOpaque(false);
    // WEST keeps the list at its preferred width on the left instead of stretching it.
    m_panel.add(m_listPanel, BorderLayout.WEST);
  }

  
  /**
   * Remove an item from the list
   *
   */
  @Override
  public void deleteItem(Object item) {
    // Matched with equals. If nothing matches, the list is unchanged but still redrawn.
    m_list.remove(item);
    refreshList();
  }

  /**
   * Add the new item to the list.
   * 
   * @param item the new item
   * @param insertBeforeItem the item to insert before; appended if null or not found
   */
  @Override
  public void addItem(Object item, Object insertBeforeItem) { 
    if (insertBeforeItem==null){
      m_list.add( (T)item);
    } else {
      // The new item takes the found index, and the matched item moves down one place.
      int pos = m_list.indexOf(insertBeforeItem);
      if (pos<0){
        m_list.add((T)item);
      } else {
        m_list.add(pos,(T)item);
      }
    }
    refreshList();
  }

  @Override
  public List<RoleGenError> getErrors() { 
    if(m_list.size()==0){
      return null;
    }
    List<RoleGenError> errList = new ArrayList<RoleGenError>();
    for (T uiItem: m_list){
      List<RoleGenError> errs = uiItem.getErrors();
      if (errs!=null && errs.size()> 0){
        errList.addAll(errs);
      }
    }
    // Null means no item reported an error.
    return errList.size() > 0 ? errList : null;
  }
}
