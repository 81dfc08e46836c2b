/*
 * Asks the user either for free text or for a yes/no/cancel decision through modal dialogs on a
 * short-lived frame that carries the window icon. The constructor ignores its run state. Answers
 * come back as strings: the typed text, or one of "yes", "no" or "cancel".
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserQuestion;

import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/** Ask the user questions. */
public class GuiUserQuestion implements UserQuestion
{
  //
  // Construction
  //

  /**
   * Standard Constructor
   * 
   * @param runState the run state
   */
  public GuiUserQuestion(RunState runState)
  {
  }
  
  @Override
  public String question(UserQuestion.Type type, String strQuestion, String strInitialAnswerValue)
  {
    // Set up the question dialog
    JFrame frame = new JFrame();
    frame.setIconImage( Toolkit.getDefaultToolkit().createImage( getClass().getResource("raltarex_logo_small.png")) );
    
    if ( UserQuestion.Type.INPUT == type )
    {
      // Returns null when the user cancels the input dialog.
      String answer = (String) JOptionPane.showInputDialog(frame, strQuestion, null, JOptionPane.QUESTION_MESSAGE, null, null, strInitialAnswerValue);
      frame.dispose();
      return answer;
    }

    int option = JOptionPane.showConfirmDialog(frame, strQuestion, null, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    frame.dispose();
    switch ( option )
    {
    // Any value not matched below, such as closing the window (CLOSED_OPTION), falls through to
    // the no case and returns "no".
    default:
    case JOptionPane.NO_OPTION:      return "no";
    case JOptionPane.YES_OPTION:     return "yes";
    case JOptionPane.CANCEL_OPTION:  return "cancel";
    }
  }
}
