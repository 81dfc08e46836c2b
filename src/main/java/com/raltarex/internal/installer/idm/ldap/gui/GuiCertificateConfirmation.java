/*
 * Asks the user, in a Swing dialog, whether to accept a server certificate chain that is not
 * trusted. untrustedChainNotify first checks a cache of chains accepted earlier. Otherwise it
 * builds a CertInfo panel listing each certificate's fields, with one tab per certificate when the
 * chain has more than one, and shows it in a yes/no dialog. A yes adds the chain to the cache. A
 * chain mismatch from the cache is reported as an error through the run state's notifier and
 * counts as a refusal.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.CertificateConfirmationBase;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.util.CertificateCache;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class GuiCertificateConfirmation extends CertificateConfirmationBase {
    
    private final JFrame m_parent;
    
    private final GuiControlFactory m_controlFactory;
    
    /**
     * @param oParent           The parent component
     */
    public GuiCertificateConfirmation(JFrame oParent, GuiControlFactory oControlFactory) {
        super(oControlFactory);
        
        m_parent = oParent;
        
        m_controlFactory = oControlFactory;
    }
    
    protected JFrame getParent() {
        return m_parent;
    }
    
    @Override
    protected int getMaxCertFieldWidth()
    {
        return 80;
    }

    protected GuiControlFactory getControlFactory()
    {
        return m_controlFactory;
    }
    
    @Override
    public boolean untrustedChainNotify(X509Certificate [] oChain)
    {
        // Starting at NO_OPTION means the mismatch path and a dialog closed without an answer both
        // count as refusal.
        int iOption = JOptionPane.NO_OPTION;
        
        try {
            // A chain accepted earlier returns true straight away, without any dialog.
            if ( isCached(oChain) ) {
                return true; 
            }
            
            CertInfo oContainer = new CertInfo(oChain);
            
            // The CertInfo panel is the dialog body, and the accept question, worded for one
            // certificate or for several, is its title.
            iOption = JOptionPane.showConfirmDialog(getParent(), oContainer, getAcceptQuestion(oChain.length > 1), 
                                                    JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null);
            
            // Only an explicit yes is cached, so a refused chain is asked about again the next
            // time it is seen.
            if ( iOption == JOptionPane.YES_OPTION ) {
                addToCache(oChain);
            }
        }
        catch (CertificateCache.CertificateChainMismatchException chainMismatchException) {
            // On a chain mismatch the user gets ERR_CERT_CHAIN_MISMATCH through the notifier for
            // the current run state, and the chain is refused.
            UserNotifier oNotifier = 
                UserNotifierFactory.getInstance(getControlFactory().getConfigProvider().getRunState()).getNotifier();
            oNotifier.notify(UserNotifier.Type.ERROR, null, 
                             LdapConfigxRsrc.ERR_CERT_CHAIN_MISMATCH);
            iOption = JOptionPane.NO_OPTION;
        }
        
        return iOption == JOptionPane.YES_OPTION;
    }
    
    /**
     * Lays out three rows on a GridBag: row 0 holds the chain title across two columns, row 1
     * holds the certificate panel or tabs, and row 2 holds the accept question.
     */
    protected class CertInfo extends JPanel {

        @SuppressWarnings("unchecked")
        public CertInfo(X509Certificate [] oChain)
        {
            setLayout(new GridBagLayout());
            
            GridBagConstraints oContainerConstraints = new GridBagConstraints();
            oContainerConstraints.insets.top = 5;
            oContainerConstraints.insets.bottom = 5;
            
            oContainerConstraints.gridx = 0;
            oContainerConstraints.gridy = 0;
            
            JLabel oLabel = new JLabel(getChainLabel());
            oLabel.setFont(getControlFactory().getTitleFont());
            oContainerConstraints.gridheight = 1;
            oContainerConstraints.gridwidth = 2;
            oContainerConstraints.anchor = GridBagConstraints.WEST;
            this.add(oLabel, oContainerConstraints);
            
            oContainerConstraints.gridwidth = 1;
            ++oContainerConstraints.gridy;
            
            Collection<JPanel> oCertPanels = null;
            
            // With several certificates, each one gets its own tab. The first tab is labelled as
            // the server certificate and every later one as a CA certificate. A single certificate
            // gets a plain panel.
            if ( oChain.length > 1 ) {
                JTabbedPane oTabs = new JTabbedPane();
                this.add(oTabs, oContainerConstraints);
                oCertPanels = new ArrayList<JPanel>(oChain.length);
                
                String sServerCert = getResourceSupplier().getString(LdapConfigxRsrc.SERVER_CERT);
                String sCaCert = getResourceSupplier().getString(LdapConfigxRsrc.CA_CERT);
                
                for ( int i = 0; i < oChain.length; ++i ) {
                    JPanel oPanel = new JPanel();
                    oCertPanels.add(oPanel);
                    oTabs.addTab( ( i == 0 ) ? sServerCert : sCaCert, oPanel );
                }
            }
            else {
                JPanel oPanel = new JPanel();
                this.add(oPanel, oContainerConstraints);
                oCertPanels = Collections.singleton(oPanel);
            }
            
            ++oContainerConstraints.gridy;
            
            // The panels are in chain order and there is one per certificate, so next() here pairs
            // each certificate with its own panel.
            Iterator<JPanel> oPanels = oCertPanels.iterator();
            
            for ( X509Certificate oCert : oChain ) {
                JPanel oPanel = oPanels.next();
                // A certificate's rows are built in a nested GridBag wrapper rather than directly
                // in the tab panel.
                JPanel oWrapper = new JPanel();
                oPanel.add(oWrapper, BorderLayout.PAGE_START);
                oPanel = oWrapper;
                
                oPanel.setLayout(new GridBagLayout());
                
                GridBagConstraints oConstraints = new GridBagConstraints();
                oConstraints.insets.left = 5;
                oConstraints.insets.right = 5;
                oConstraints.insets.bottom = 5;
                oConstraints.insets.top = 5;
                
                oConstraints.gridx = 0;
                oConstraints.gridy = 0;
                oConstraints.gridheight = 1;
                oConstraints.gridwidth = 1;

                String sNotSpecified = getResourceSupplier().getString(LdapConfigxRsrc.NOT_SPECIFIED);

                // Each property becomes a row with a right-aligned name in column 0 and a
                // left-aligned value in column 1. A null value shows the NOT_SPECIFIED text.
                for ( Map.Entry<? extends String, ? extends String> oProperty :
                      getCertificateValues(oCert) ) {
                    
                    oConstraints.gridx = 0;
                    
                    oLabel = newLabel(oProperty.getKey());
                    oConstraints.anchor = GridBagConstraints.EAST;
                    oPanel.add(oLabel, oConstraints);
                    
                    ++oConstraints.gridx;

                    Collection<? extends JComponent> oLines =
                        newValue(oProperty.getValue() != null ? oProperty.getValue() : sNotSpecified);

                    Iterator<? extends JComponent> oLineItor = oLines.iterator();

                    // newValue always returns at least one label, so the first next() is always
                    // valid.
                    JComponent oControl = oLineItor.next();

                    oConstraints.anchor = GridBagConstraints.WEST;
                    oPanel.add(oControl, oConstraints);

                    ++oConstraints.gridy;

                    // Extra lines of a multi-line value go on the following rows, with a blank
                    // label in column 0 so they line up under the first line. A three-line value
                    // uses three rows.
                    while ( oLineItor.hasNext() ) {
                        oConstraints.anchor = GridBagConstraints.EAST;
                        oConstraints.gridx = 0;
                        oPanel.add(new JLabel(" "), oConstraints);

                        ++oConstraints.gridx;

                        oConstraints.anchor = GridBagConstraints.WEST;
                        oPanel.add(oLineItor.next(), oConstraints);

                        ++oConstraints.gridy;
                    }
                }
                
                ++oConstraints.gridy;
                oConstraints.gridx = 0;
                oConstraints.gridwidth = 2;
                oConstraints.anchor = GridBagConstraints.CENTER;
            }
            
            // Reuses the container constraints, which now point at row 2, to put the centered
            // accept question below the certificates.
            oLabel = new JLabel(getAcceptQuestion(oChain.length > 1));
            oLabel.setFont(getControlFactory().getTitleFont());
            oContainerConstraints.anchor = GridBagConstraints.CENTER;
            add(oLabel, oContainerConstraints);
        }
        
    }

    /**
     * @param oLabel                Text for field label
     */
    protected JLabel newLabel(final String oLabel) {
        // Every field label uses the control factory's label font, which keeps it consistent with
        // the value labels.
        JLabel result = new JLabel(oLabel);
        result.setFont(getControlFactory().getLabelFont());
        return result;
    }

    /**
     * for regular values return a singleton collection, if multiple lines (containing new lines)
     * return a JLabel per line
     * 
     * @param oValue                    The value to display
     */
    protected Collection<? extends JComponent> newValue(final String oValue) {
        /*
         *  For now just chop at the newline char.
         */
        if ( oValue.indexOf('\n') > 0 ) {
            // Splitting only happens when a newline appears after the first character. For
            // example, "a\nb" gives labels "a" and "b", "a\n" gives just "a" because split drops
            // trailing empty strings, and "\nb" stays one label.
            String [] oValues = oValue.split("\\n");
            Collection<JLabel> oResults = new ArrayList<JLabel>(oValues.length);
            for ( String oLine : oValues ) {
                final JLabel oControl = new JLabel(oLine);
                oControl.setFont(getControlFactory().getLabelFont());
                oResults.add(oControl);
            }
            
            return oResults;
        }

        JLabel oControl = new JLabel(oValue);
        oControl.setFont(getControlFactory().getLabelFont());
        // A single-line value is still returned as a collection, so the caller iterates both cases
        // the same way.
        return Collections.singleton(oControl);
    }

}
