/*
 * Lets the user pick one string from a list through a modal selection dialog, and skips the dialog
 * when the list has at most one entry. A short-lived frame carries the window icon and is disposed
 * once the dialog closes, even if showing it throws.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.UserChooser;

import internal.atlaslite.jcce.util.StringUtil;

import java.awt.Toolkit;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class GuiUserChooser implements UserChooser
{
  @Override
  public String choose(List<String> chooseables, String strDefault, String strTitle, String strMessage)
  {
    if ( null == chooseables  ||  0 == chooseables.size() )
    {
      return null;
    }
    
    // A single choice is returned without asking the user.
    if ( 1 == chooseables.size() )
    {
      return chooseables.iterator().next();
    }
    
    // Verify the default.
    if ( null == strDefault  ||  ! StringUtil.isStringIn(strDefault, chooseables) )
    {
      // A missing or unlisted default falls back to the first entry, so the dialog opens with a
      // listed value selected.
      strDefault = chooseables.iterator().next();
    }

    JFrame frame = new JFrame();
    frame.setIconImage( Toolkit.getDefaultToolkit().createImage( getClass().getResource("raltarex_logo_small.png")) );
    
    if ( null == strTitle )
    {
      strTitle = "Input";
    }
    
    String[] chooseableValues = chooseables.toArray( new String[chooseables.size()] );
    try
    {
      // Returns null when the user cancels or closes the dialog.
      return (String) JOptionPane.showInputDialog(frame, strMessage, strTitle, JOptionPane.QUESTION_MESSAGE, null, chooseableValues, strDefault);
    }
    finally
    {
      frame.dispose();
    }
  }
}
