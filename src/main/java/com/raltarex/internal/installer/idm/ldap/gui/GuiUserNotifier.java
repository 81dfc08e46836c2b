package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierBase;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Send notifications to the user.
 */
public class GuiUserNotifier extends UserNotifierBase implements UserNotifier
{
  //
  // Construction
  //

  /**
   * Standard Constructor
   * 
   * @param runState the run state
   */
  public GuiUserNotifier(RunState runState)
  {
    super(runState);
  }
  
  //
  // UserNotifierBase Implementation
  //
  
  /* (non-Javadoc)
   * @see com.raltarex.internal.installer.idm.ldap.UserNotifierBase#notify(com.raltarex.internal.installer.idm.ldap.UserNotifier.Type, String, String) */
  @Override
  protected void notify(final UserNotifier.Type type, final String actionMsg, final String msg)
  {
    // Get the parameters.
    Object[] messages;
    if (actionMsg == null)
    {
      // JOptionPane shows each array element on its own line, so the " " entry puts a blank line
      // between the message and the action text.
      messages = new Object[] { msg };
    }
    else
    {
      messages = new Object[] { msg, " ", actionMsg };
    }
    String title = LocalizationHelper.getString(getRunState().getResourceBundle(), LdapConfigxRsrc.TITLE_NOTIFICATION);

    // Get message type returns.
    int msgType;
    // Any type other than INFO or WARNING is shown with the error icon.
    switch(type)
    {
      case INFO:
        msgType = JOptionPane.INFORMATION_MESSAGE;
        break;
      case WARNING:
        msgType = JOptionPane.WARNING_MESSAGE;
        break;
      default:
        msgType = JOptionPane.ERROR_MESSAGE;
        break;
    }

    JFrame frame = new JFrame();
    frame.setIconImage( Toolkit.getDefaultToolkit().createImage( getClass().getResource("raltarex_logo_small.png")) );
    JOptionPane pane = new JOptionPane(messages, msgType);
    JDialog dialog = pane.createDialog(frame, title);
    // Packing first gives the real size, which the positioning below depends on.
    dialog.pack();
    
    // Calculate dialog position.
    Point mouse = MouseInfo.getPointerInfo().getLocation();
    GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gd = genv.getDefaultScreenDevice(); 
    int w = gd.getDisplayMode().getWidth();
    int h = gd.getDisplayMode().getHeight();
    // The dialog is centred on the mouse, then moved so that all of its edges stay on
    // screen. For example, with the mouse at x 1900, a 300-pixel dialog and a 1920-pixel screen, x
    // becomes 1750 and is then moved back to 1620.
    int x = mouse.x - (dialog.getSize().width / 2);
    int y = mouse.y - (dialog.getSize().height / 2);
    if (x + dialog.getSize().width > w)
    {
      x = w - dialog.getSize().width;
    }
    if (y + dialog.getSize().height > h)
    {
      y = h - dialog.getSize().height;
    }
    if (x < 0)
    {
      x = 0;
    }
    if (y < 0)
    {
      y = 0;
    }
    
    // Center position on mouse.
    dialog.setLocation(x, y);

    // And show.
    dialog.setVisible(true);
    dialog.dispose();
    frame.dispose();
  }
}
