package com.raltarex.internal.installer.idm.ldap.gui;

import com.norberen.ism.accessmanager.config.HasProgressReporting;
import com.raltarex.internal.installer.idm.ldap.ProgressReporterParameters;

import internal.atlaslite.jcce.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

/**
 * Main form dialog progress reporter.
 */
public class GuiProgressReporter implements HasProgressReporting
{
  //
  // Constants
  //

  private static final Dimension DIALOG_SIZE = new Dimension(400, 250); 
  private static final int MARGIN = 10;
  
  //
  // Representation
  //

  private final JDialog m_dialog;
  private final JTextArea m_textArea;
  private final JProgressBar m_progressBar;
  /**
   * The first message goes in without a leading newline; every later one starts on a new line.
   */
  private boolean m_first = true;

  //
  // Construction
  //
  
  /**
   * Parameterized constructor.
   * 
   * @param params the configuration parameters for the reporter
   */
  public GuiProgressReporter(final GuiProgressReporterParameters params)
  {
    // Set up dialog parameters.
    m_dialog = new JDialog(params.getParent(), false);
    m_dialog.setResizable(false);
    m_dialog.setTitle(params.getTitle());
    m_dialog.setLayout(new BoxLayout(m_dialog.getContentPane(), BoxLayout.PAGE_AXIS));
    // This leaves a gap of MARGIN / 2 = 5 pixels above the text area.
    m_dialog.add(Box.createRigidArea(new Dimension(0, MARGIN / 2)));

    // Set up text area.
    JPanel textPanel = new JPanel();
    textPanel.setLayout(new BorderLayout());
    JLabel label = new JLabel(params.getLabel());
    textPanel.add(label, BorderLayout.PAGE_START);
    m_textArea = new JTextArea();
    m_textArea.setEditable(false);
    m_textArea.setLineWrap(true);
    m_textArea.setWrapStyleWord(true);
    DefaultCaret caret = (DefaultCaret)m_textArea.getCaret();
    // With this setting the caret follows text appended from any thread, so the view scrolls to
    // the newest message.
    caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
    JScrollPane scroller = new JScrollPane(m_textArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    textPanel.add(scroller, BorderLayout.CENTER);
    textPanel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
    m_dialog.add(textPanel);

    // Set up progress bar.
    JPanel barPanel = new JPanel();
    barPanel.setLayout(new BoxLayout(barPanel, BoxLayout.PAGE_AXIS));
    m_progressBar = new JProgressBar();
    barPanel.add(m_progressBar);
    barPanel.setBorder(BorderFactory.createEmptyBorder(0, MARGIN, MARGIN, MARGIN));
    m_dialog.add(barPanel);
    
    Dimension size = new Dimension(params.getWidth(), params.getHeight());
    // A width or height of 0 means "use the default", giving 400 x 250 when both are 0.
    if (size.width == 0)
    {
      size.width = DIALOG_SIZE.width;
    }
    if (size.height == 0)
    {
      size.height = DIALOG_SIZE.height;
    }
    m_dialog.setPreferredSize(size);
    // Packing here fixes the dialog size before the first reportProgress, which relies on it to
    // place the dialog.
    m_dialog.pack();
  }
  
  //
  // HasProgressReporting Implementation
  //
  
  /* @see com.norberen.ism.accessmanager.config.HasProgressReporting#reportProgress(String, int) */
  @SuppressWarnings("boxing")
  public void reportProgress(final String msg, final int progress)
  {
    // On the first call the dialog opens at the mouse pointer. It is shifted left or up just
    // enough to keep its right and bottom edges on the default screen. For example, with a
    // 1920-pixel screen, a 400-pixel dialog and the mouse at x 1700, the dialog is placed at x
    // 1520.
    if (!m_dialog.isVisible())
    {
      // Set dialog position at the mouse, and ensure that it's fully visible.
      Point mouse = MouseInfo.getPointerInfo().getLocation();
      GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
      GraphicsDevice gd = genv.getDefaultScreenDevice(); 
      int w = gd.getDisplayMode().getWidth();
      int h = gd.getDisplayMode().getHeight();
      int x = mouse.x;
      int y = mouse.y;
      if (x + m_dialog.getSize().width > w)
      {
        x = w - m_dialog.getSize().width;
      }
      if (y + m_dialog.getSize().height > h)
      {
        y = h - m_dialog.getSize().height;
      }
      m_dialog.setLocation(x, y);

      // Make the dialog visible.
      m_dialog.setVisible(true);
    }
    // Undefined messages leave the text unchanged but still move the bar.
    if (StringUtil.isDefined(msg))
    {
      if (!m_first)
      {
        m_textArea.append("\n");
      }
      m_textArea.append(msg);
      m_first = false;
    }
    // The bar keeps Swing's default range of 0 to 100, so progress is a percentage.
    m_progressBar.setValue(progress);
    if (progress >= 100)
    {
      // Give the progress panel time do display a full bar before we get rid of it.
      try
      {
        // An interrupt only cuts this pause short; the dialog is closed either way.
        Thread.sleep(100);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
      m_dialog.setVisible(false);
      m_dialog.dispose();
    }
  }
    
  //
  // Members
  //
  
  /**
   * Configuration elements for the GUI progress reporter.
   */
  public static class GuiProgressReporterParameters implements ProgressReporterParameters
  {
    //
    // Configuration
    //

    private final JFrame m_parent;
    private final String m_title;
    private final String m_label;
    private final int m_width;
    private final int m_height;

    //
    // Construction
    //

    /**
     * Standard constructor.
     * 
     * @param parent the parent
     * @param title the title of the dialog.
     * @param label the label for the text area within the panel.
     */
    public GuiProgressReporterParameters(final JFrame parent, final String title, final String label)
    {
      // Zero width and height select the reporter's default dialog size.
      this(parent, title, label, 0, 0);
    }
    
    /**
     * Parameter Rich constructor.
     *
     * @param parent the parent
     * @param title the title of the dialog.
     * @param label the label for the text area within the panel.
     * @param width the width of the dialog
     * @param height the height of the dialog
     */
    public GuiProgressReporterParameters(final JFrame parent, final String title, final String label, final int width, final int height)
    {
      m_parent = parent;
      m_title = title;
      m_label = label;
      m_width = width;
      m_height = height;
    }

    //
    // Accessing
    //

    /**
     * Standard accessor.
     *  
     * @return the parent
     */
    public JFrame getParent()
    {
      return m_parent;
    }

    /**
     * Standard accessor.
     *  
     * @return the m_title
     */
    public String getTitle()
    {
      return m_title;
    }

    /**
     * Standard accessor.
     *  
     * @return the m_label
     */
    public String getLabel()
    {
      return m_label;
    }

    /**
     * Standard accessor.
     *  
     * @return the m_width
     */
    public int getWidth()
    {
      return m_width;
    }

    /**
     * Standard accessor.
     *  
     * @return the m_height
     */
    public int getHeight()
    {
      return m_height;
    }
  }
}
