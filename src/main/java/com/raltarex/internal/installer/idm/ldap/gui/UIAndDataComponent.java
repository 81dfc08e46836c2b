/*
 * Pairs a Swing component with a value of type D, built through a control factory, and reports its
 * errors as a list.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import java.util.List;

import javax.swing.JComponent;

public interface UIAndDataComponent<C, D>  
{
    JComponent getUIComponent();
    
    D getData();
    
    void setData(D config);

    void createUIComponents(GuiControlFactory controlFactory, ListContainer modifyListContainer, C singleUIComponent);

    List<RoleGenError> getErrors();
}
