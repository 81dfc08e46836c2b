/*
 * Builds the Swing form for one configuration page. buildUi fills a gradient-painted panel with
 * one control per shown top-level property and one per shown property group, stacking them by the
 * position each control's attach returns. A group with controlling properties is shown only while
 * every controlling property holds its active value. That rule is checked once at build time and
 * again by a listener when values change. A value error opens a dialog and records the control and
 * key, so setFocusToLastChecked can move the focus there later.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.GroupMultiChangeListener;
import com.raltarex.internal.installer.idm.ldap.def.MultiValuedChangeHandler;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class GuiConfigPage extends UiPage<GuiControl> {
    
    static final long serialVersionUID = 1L;
    
    private final UiPanel m_panel;
    
    private final GuiControlFactory m_controlFactory;
    
    /**
     * Both stay null until the first showValueError call, which sets them; setFocusToLastChecked
     * reads them.
     */
    private GuiControl m_componentToCheck = null;
    private String m_keyToCheck = null;
    
    /**
     * The container this page is attached to
     */
    private Container m_container;

    public GuiConfigPage(GuiControlFactory oControlFactory, LdapObjectSelector oLdapObjectSelector, 
                         DisplayStateSupplier oDisplayStateTrigger, ConfigPropertyPage oPageDefintion,
                         LdapConfigInfo oConfig)    
    {    
        super(oPageDefintion, oConfig);
        
        m_controlFactory = oControlFactory;
        
        m_panel = new UiPanel();
        // The panel's layout comes from the control factory, and buildUi adds GridBagConstraints
        // to it.
        m_panel.setLayout(m_controlFactory.getLayout());
    }

    /**
     * Adds this page's panel with no constraints and keeps the container so getContainer can
     * return it.
     */
    void attach(Container container) {
        container.add(getPanel(), null);
        this.m_container = container;
    }
    
    Container getContainer() {
        return this.m_container;
    }

    protected JPanel getPanel() {
        return m_panel;
    }
    
    @Override
    protected void buildUi(DisplayStateSupplier.DisplayState eState) {
        // Clearing first means a rebuild for another display state replaces the controls instead
        // of appending them.
        getPanel().removeAll();
        
        // Layout starts at row 2, and x is reset to 0 before each attach so every control begins
        // in the first column.
        Point oPosition = new Point(0, 2);
        
        /**
         *  THIS IS FOR THE TOP-LEVEL CONTROLS: REQUIRED ONES ALWAYS, THE REST ONLY IN ADVANCED MODE
         */
        for ( ConfigPropertyDefinition oAttr : getPageDefinition().getTopLevelPropertyDefinitions() ) {
            // A property with a source is skipped here. One without a source shows when it is
            // required or when the state is ADVANCED; for example, an optional property in a
            // non-advanced state is left out.
            if ( ( oAttr.getSource() == null ) 
            		&& (( eState == DisplayStateSupplier.DisplayState.ADVANCED ) || oAttr.isRequired() )) {
                
                /*
                 * If they need different formatting they should be in a group
                 */
                GuiControl oControl = getControlFactory().createControl(oAttr, this);

                addControl(oAttr.getKey(), oControl);

                oPosition.x = 0;
                // attach returns the next free position, which chains each control below the
                // previous one.
                oPosition = oControl.attach(getPanel(), oPosition);
            }
        }

        /**
         * THIS IS FOR THE PROPERTY GROUPS
         */
        for ( ConfigPropertyGroup oGroupDef : getPageDefinition().getGroups() ) {
            // Each group decides for itself, through display, whether it appears in this state.
            if ( oGroupDef.display(eState) ) {
                GuiControl oControlGroup = getControlFactory().createGroup(oGroupDef, this);
                addControl(oGroupDef.getKey(), oControlGroup);
                
                oPosition.x = 0;
                oPosition = oControlGroup.attach(getPanel(), oPosition);
                
                if ( !CollectionUtil.isEmpty(oGroupDef.getControllingProperties()) ) {
                    /*
                     * set up the listener that toggles the group's visibility
                     */
                    
                    new GroupMultiChangeListener(new GroupValueListener(oControlGroup, 
                            oGroupDef.getControllingProperties()), 
                            this, oGroupDef.getControllingProperties());
                    
                    boolean bVisible = true;
                    
                    // A controlling property that has a control on this page is read from that
                    // control; otherwise its stored config value is used. If any one differs from
                    // its active value the group starts hidden, so with two controlling properties
                    // and only one matching, the group is hidden.
                    for ( ControllingProperty oCP : oGroupDef.getControllingProperties() ) {
                        if ( hasControl(oCP.getPropertyKey()) ) {
                            if ( !oCP.getActiveValue().equals(getPropertyValue(oCP.getPropertyKey())) ) {
                                bVisible = false;
                            }
                        }
                        else {
                            if ( !oCP.getActiveValue().equals(getConfigInfo().getConfig().getValue(oCP.getPropertyKey())) ) {
                                bVisible = false;
                            }
                        }
                    }
                    
                    oControlGroup.setVisible(bVisible);
                }
            }
        }

        /*
         *  add an empty label at the end to absorb extra room
         */
        getPanel().add(new JLabel(), new GridBagConstraints(0, oPosition.y, 1, 1, 1, 2, 
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
                                             new Insets(0,0,5,0), 0, 0));
    }
    

    @Override
    protected void showUi() {
        getPanel().setVisible(true);
        getPanel().repaint();
    }

    @Override
    protected void showValueError(PropertyValueException oTve, GuiControl control) {
        // The error dialog has no parent component and uses the localized SAVE_CONFIG_ERR text as
        // its title.
        JOptionPane.showMessageDialog(null, oTve.getLocalizedMessage(), 
                LocalizationHelper.getString(getResourceBundle(),
                        LdapConfigxRsrc.SAVE_CONFIG_ERR), JOptionPane.ERROR_MESSAGE);
        
        // These remember where the failing value was, so that focus can return to it after the
        // dialog closes.
        m_componentToCheck = control;
        m_keyToCheck = oTve.getAttr().getKey();
    }

    public final void setFocusToLastChecked()
    {
        if (m_componentToCheck != null) {
            // Focus is only requested when the control reports the stored key as focusable, and
            // nothing happens before the first value error.
            if (m_componentToCheck.isFocusable(m_keyToCheck)) {
                m_componentToCheck.requestFocus(m_keyToCheck);
            }
        }
    }
    
    protected GuiControlFactory getControlFactory() {
        return m_controlFactory;
    }

    private class UiPanel extends JPanel
    {
        
        
        @Override
        public final void paintComponent(Graphics g)
        {
            // Fills the whole panel with a diagonal gradient from light grey at the top left to
            // darker grey at the bottom right.
            float fWidth = getWidth();
            float fHeight = getHeight();
            
            float [] FRACTIONS = new float [] {0.0f, 1.0f};
            
            Color oColor1 = new Color(238, 238, 238);
            Color oColor5 = new Color(176, 176, 176);
            
            LinearGradientPaint p = new LinearGradientPaint(0.0f, 0.0f, fWidth, fHeight, FRACTIONS, new Color [] {oColor1, oColor5});
            
            Graphics2D g2 = (Graphics2D)g;
            
            Rectangle2D oRect = new Rectangle2D.Double(0.0, 0.0, fWidth, fHeight) ;
            
            g2.setPaint(p);
            g2.fill(oRect);
        }
    }

    private static class GroupValueListener implements MultiValuedChangeHandler {

        private final GuiControl m_control;
        private final Collection<? extends ControllingProperty> m_controllingProperties;
        
        public GroupValueListener(GuiControl oControl,
                Collection<? extends ControllingProperty> oCP) {
            m_control = oControl;
            m_controllingProperties = oCP;
        }

        @Override
        public void valueChanged(Map<? extends String, ? extends String> values) {
            boolean visible = true;
            for ( ControllingProperty oCP : m_controllingProperties ) {
                // This is the same rule as buildUi, applied to the changed values map. A key
                // missing from the map gives null, which is then compared with
                // StringUtil.areReferencesEqual.
                if ( !StringUtil.areReferencesEqual(oCP.getActiveValue(), values.get(oCP.getPropertyKey())) ) {
                    visible = false;
                }
            }
            m_control.setVisible(visible);
        }
        
    }

}
