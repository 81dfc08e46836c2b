package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiBase;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.MultiValuedChangeHandler;
import com.raltarex.internal.installer.idm.ldap.def.PageMultiChangeListener;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A configuration screen that is rendered using GUI widgets and supports the in place "advanced"
 * toggle and dynamic visibility.
 */
public abstract class GuiConfigScreen extends UiBase<GuiControl, GuiConfigPage> implements WindowListener, DisplayStateSupplier, UiExecutor
{
  /**
   * Orders pages by definition key. Because the TreeSet uses this comparator, two pages with the
   * same key count as one controlling page.
   */
  private static final Comparator<? super GuiConfigPage> PAGE_COMPARATOR = new Comparator<GuiConfigPage>()
  {
    public int compare(GuiConfigPage o1, GuiConfigPage o2)
    {
      return o1.getPageDefinition().getKey().compareTo(o2.getPageDefinition().getKey());
    }
  };

  private final JFrame                    m_frame;
  private final Object                    m_gate = new Object();
  private boolean                         m_quit;

  /**
   * Read once when the class loads. The default height leaves 120 pixels of the screen free, so a
   * 1080-pixel screen gives 960.
   */
  private static Dimension                g_screenSize  = Toolkit.getDefaultToolkit().getScreenSize();
  protected static final int DEFAULT_SCREEN_WIDTH = 710;
  protected static final int DEFAULT_SCREEN_HEIGHT = (int)g_screenSize.getHeight() - 120;
  public static final String ICON_NAME = "raltarex_logo_small.png";

  private final String                    m_osType     = System.getProperty("os.name");
  private final LdapObjectSelector        m_ldapSelector;
  private final Collection<PageData>      m_pages      = new ArrayList<>();
  /**
   * Maps each controlled page to the other pages that hold one of its controlling properties. Its
   * entries drive handlePageVisibility.
   */
  private final Map<PageData, Collection<GuiConfigPage>> m_subordinateRelationships = new HashMap<>();
  private final String                    m_contextName;
  private final Image                     m_iconImg;

  private final GuiControlFactory         m_controlFactory;

  private final JToggleButton             m_jbAdvanced;
  private final JTabbedPane               m_tabbedPane;

  private Component                       m_pageContainer;

  private boolean                         m_promptForCerts = true;
  private UiExecutor.Result               m_result;

  protected GuiConfigScreen(LdapConfigInfo ldapConfigInfo)
  {
    super(ldapConfigInfo);

    m_result = UiExecutor.Result.CANCEL;
    m_frame = new JFrame();

    m_ldapSelector = new LdapTreeNav(getFrame(), getResourceBundle(), getLdapProvider());
    m_controlFactory = GuiControlFactory.getInstance(this, m_ldapSelector, this, getResourceBundle());

    m_contextName = getBaseConfig().getValue("com.raltarex.idm.ua.context-name");

    // The icon is looked up relative to LdapConfigScreen's package.
    m_iconImg = Toolkit.getDefaultToolkit().createImage(LdapConfigScreen.class.getResource(ICON_NAME));
    getFrame().addComponentListener(new ResizeListener());
    getFrame().setResizable(true);

    m_jbAdvanced = new JToggleButton(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.SHOW_ADVANCED));
    m_tabbedPane = new JTabbedPane();
    // Starts as the tabbed pane. jbInit replaces it with the single page's scroll pane when there
    // is only one page.
    m_pageContainer = m_tabbedPane;
  }

  protected abstract String getConfirmationButtonText();

  protected abstract Dimension getUiSize();

  /**
   * Retrieve the frame object used for this UI. This is generally used to display
   * subordinate dialogs.
   *
   * @return The frame.
   */
  public JFrame getFrame()
  {
    return m_frame;
  }

  /**
   * Retrieve the LDAP selector that will be displayed.
   *
   * @return The LDAP selector.
   */
  protected LdapObjectSelector getLdapSelector()
  {
    return m_ldapSelector;
  }

  /**
   * Retrieve the collection of pages.
   *
   * @return The collection of pages.
   */
  protected Collection<? extends PageData> getPageData()
  {
    return m_pages;
  }

  /**
   * Retrieve the control factory associated with this screen.
   *
   * @return The control factory.
   */
  protected GuiControlFactory getControlFactory()
  {
    return m_controlFactory;
  }

  /**
   * Construct the base UI. This will create the objects used in the UI and assign listeners.
   * @throws ConfigLoadException
   */
  protected void initializePages() throws ConfigLoadException
  {
    Collection<? extends ConfigPropertyPage> pageDefs = getPageDefs();

    for(ConfigPropertyPage pageDef : pageDefs)
    {
      if(pageDef.isDisplayable())
      {
        GuiConfigPage page = new GuiConfigPage(getControlFactory(), getLdapSelector(), this, pageDef, getConfigInfo());
        page.initialize();

        JScrollPane clientScrollPane = new JScrollPane();
        clientScrollPane.setOpaque(true);

        page.attach(clientScrollPane.getViewport());
        m_pages.add(new PageData(page, clientScrollPane));
      }
    }

    //build a map of our pages based on controlling properties
    for(PageData  pageData : getPageData())
    {
      // Visibility is only changed for pages that have controlling properties; all others keep the
      // true set by PageData. A page is hidden if any controlling property held on another page
      // differs from its active value in the base config. A property found on no other page has no
      // effect here.
      boolean visible = true;
      if(!CollectionUtil.isEmpty(pageData.getPage().getControllingProperties()))
      {
        for(ControllingProperty cp : pageData.getPage().getControllingProperties())
        {
          for(GuiConfigPage candidate : getPages())
          {
            // A page is never treated as controlling itself.
            if(candidate.hasKey(cp.getPropertyKey()) && candidate != pageData.getPage())
            {
              Collection<GuiConfigPage> pages = m_subordinateRelationships.get(pageData);
              if(pages == null)
              {
                pages = new TreeSet<>(PAGE_COMPARATOR);
                m_subordinateRelationships.put(pageData, pages);
              }

              pages.add(candidate);

              if(!cp.getActiveValue().equals(getBaseConfig().getValue(cp.getPropertyKey())))
              {
                visible = false;
              }
            }
          }
        }

        pageData.setVisible(visible);
      }
    }

    handlePageVisibility();
  }

  /**
   * Executes the associated dialog. This method is responsible for ensuring an
   * exit even in the face of an exceptional circumstance.
   */
  public Result execute() throws ConfigLoadException
  {
    initializePages();
    initialize();

    try
    {
      jbInit();
      getFrame().repaint();

      // Only outside install runs, when the application config was not updated.
      if(!isAppConfigUpdated() && !getRunState().isInstall())
      {
        UserNotifier un = UserNotifierFactory.getInstance(getRunState()).getNotifier();
        un.notify(UserNotifier.Type.INFO, LdapConfigxRsrc.ACTION_IDV_PROPERTIES_NOT_READ, LdapConfigxRsrc.NOTIFICATION_IDV_PROPERTIES_NOT_READ);
      }

      // Blocks the calling thread until quitGui notifies the gate, or until the thread is
      // interrupted. In either case the value returned is whatever m_result holds then, which is
      // CANCEL unless quitGui has already run.
      synchronized (m_gate)
      {
        while(!m_quit)
        {
          try
          {
            m_gate.wait();
          }
          catch (InterruptedException e)
          {
            break;
          }
        }
      }
    }
    finally
    {
      // Runs even when jbInit or the notifier throws.
      cleanup();
    }

    return m_result;
  }

  protected void jbInit()
  {
    Dimension uiSize = getUiSize();
    m_controlFactory.setUiSize(uiSize);

    //
    // set the default option pane fonts
    //
    try
    {
      Font btnF = new Font("dialog", Font.PLAIN, 12);
      Font msgF = new Font("dialog", Font.BOLD, 12);
      // These fonts are set in UIManager, so they apply to every option pane shown afterwards, not
      // only to this screen.
      UIManager.put("OptionPane.messageFont", msgF);
      UIManager.put("OptionPane.buttonFont", btnF);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    JPanel jpButton = new JPanel(new GridBagLayout());

    JButton jbOk = new JButton(getConfirmationButtonText());
    JButton jbCancel = new JButton(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.CANCEL));

    // Tabs are only used for more than one page. A single page's scroll pane goes straight into
    // the frame, with the page name as the title.
    if(getPageData().size() > 1)
    {
      m_tabbedPane.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          boolean haveAdvanced = false;

          // Each tab holds a JScrollPane, while pages are attached to its viewport. The viewport
          // is therefore what gets compared with page.getContainer().
          Component container = m_tabbedPane.getSelectedComponent();
          if(container instanceof JScrollPane)
          {
            container = ((JScrollPane) container).getViewport();
            for(GuiConfigPage page : getPages())
            {
              if(ObjectUtil.areReferencesEqual(container, page.getContainer()))
              {
                haveAdvanced = page.hasAdvancedControls();
                break;
              }
            }
          }

          // The advanced toggle is only enabled when the selected tab's page has advanced
          // controls.
          m_jbAdvanced.setEnabled(haveAdvanced);
        }
      });

      for(PageData pageData : getPageData())
      {
        if(pageData.isVisible())
        {
          GuiConfigPage page = pageData.getPage();
          m_tabbedPane.addTab(page.getDisplayName(), null, pageData.getContainer(), page.getDescription());
        }
      }

      getFrame().setTitle(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.REALM_TITLE));
    }
    else
    {
      PageData page = CollectionUtil.getFirst(getPageData());
      m_pageContainer = page.getContainer();
      m_pageContainer.setVisible(true);
      getFrame().setTitle(page.getPage().getDisplayName());
    }

    m_jbAdvanced.addItemListener(new ItemListener()
    {
      public void itemStateChanged(final ItemEvent event)
      {
        // The work is deferred to the event queue. Every page's advanced controls are toggled
        // before visibility and initialize run again.
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            boolean showAdvanced = event.getStateChange() == ItemEvent.SELECTED;
            m_jbAdvanced.setText(LocalizationHelper.getString(getResourceBundle(), (showAdvanced ? LdapConfigxRsrc.HIDE_ADVANCED : LdapConfigxRsrc.SHOW_ADVANCED)));
            for(PageData pageData : getPageData())
            {
              GuiConfigPage panel = pageData.getPage();
              if(panel.hasAdvancedControls())
              {
                if(!showAdvanced)
                {
                  //we are about to hide the advanced controls. We need to capture their
                  //values before that happens
                  panel.saveSettings(getBaseConfig(), pageData.isVisible());
                }

                panel.showAdvanced(showAdvanced);
              }
            }

            handlePageVisibility();
            initialize();
          }
        });
      }
    });

    jbOk.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        //perform page validation
        if(getPages().iterator().hasNext())
        {
          //when running under JBoss, ask for confirmation before the context name is changed
          String jbossPath = System.getProperty("jboss.server.home.dir");
          if(jbossPath != null)
          {
            String newName = null;
            for(GuiConfigPage panel : getPages())
            {
              // The first page whose change-context-name parses as true, ignoring case, supplies
              // the new context name.
              String value = panel.getPropertyValue("com.raltarex.idm.ua.change-context-name");
              if(value != null && (!value.isEmpty()) && Boolean.parseBoolean(panel.getPropertyValue("com.raltarex.idm.ua.change-context-name")))
              {
                newName = panel.getPropertyValue("com.raltarex.idm.ua.context-name");
                break;
              }

            }

            // Only asks when both the old and the new name are known and they differ. Answering
            // anything but yes returns with nothing saved and the frame still open.
            if(newName != null && (m_contextName != null) && (!newName.equals(m_contextName)))
            {
              int yes = JOptionPane.showConfirmDialog(null, LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.WARN_JBOSS_MSG),
                  LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.JBOSS_TITLE), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

              if(yes != JOptionPane.YES_OPTION)
              {
                return;
              }
            }
          }

          // Advances once per visible page, in page order, and is used as the tab index of the
          // failing page.
          int index = 0;

          //clear out all previous PostExecutors
          getConfigInfo().clearPostExecutors();

          for(PageData pageData : getPageData())
          {
            GuiConfigPage panel = pageData.getPage();

            try
            {
              // For pages the user cannot see, prompting is turned off, so
              // getCertificateConfirmation returns REJECT_UNTRUSTED. The finally block turns it
              // back on for every page.
              if(!pageData.isVisible())
              {
                //don't prompt the user about untrusted certificates for values they didn't provide in the first place
                m_promptForCerts = false;
              }

              // The first page that fails validation stops the loop. Later pages are not saved and
              // the frame stays open.
              if(!panel.saveSettings(getBaseConfig(), pageData.isVisible()))
              {
                //select the failing page and focus the control that failed validation
                if(getPageData().size() > 1 && pageData.isVisible())
                {
                  m_tabbedPane.setSelectedIndex(index);
                }

                panel.setFocusToLastChecked();
                return;
              }
            }
            finally
            {
              //re-enable the certificate prompting
              m_promptForCerts = true;
            }

            if(pageData.isVisible())
            {
              index++;
            }
          }
        }

        //dispose the frame and set the result to save
        quitGui(UiExecutor.Result.SAVE);
      }
    });

    jbCancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        quitGui(UiExecutor.Result.CANCEL);
      }
    });

    jbOk.setPreferredSize(new Dimension(80, 25));
    jbCancel.setPreferredSize(new Dimension(80, 25));

    m_jbAdvanced.setPreferredSize(new Dimension(200, 25));

    jpButton.add(jbOk,      new  GridBagConstraints(0, 1, 1, 1, 1.0, .0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
    jpButton.add(jbCancel,  new  GridBagConstraints(1, 1, 1, 1, 1.0, .0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
    jpButton.add(m_jbAdvanced, new  GridBagConstraints(1, 1, 1, 1, 12.0, .0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));

    getFrame().getContentPane().add(m_pageContainer,  BorderLayout.CENTER);
    ((JComponent)getFrame().getContentPane()).setOpaque(true);
    getFrame().getContentPane().add(jpButton,  BorderLayout.SOUTH);

    getFrame().addWindowListener(this);
    getFrame().setIconImage(m_iconImg);

    //Ensure that if we are displayed on a screen which is too small to display
    //us that we are confined to the bounds of the screen
    Point mouse = MouseInfo.getPointerInfo().getLocation();

    // Clamps the requested size to the default screen's display mode. For example, 1200x900 on a
    // 1024x768 display becomes 1024x768.
    GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gd = genv.getDefaultScreenDevice();
    int w = gd.getDisplayMode().getWidth();
    int h = gd.getDisplayMode().getHeight();

    if(uiSize.width > w)
    {
      uiSize.width = w;
    }

    if(uiSize.height > h)
    {
      uiSize.height = h;
    }

    // Places the frame at the mouse pointer, shifted left or up so its far edge stays on the
    // display. For example, pointer x 1800, frame width 710, display 1920 gives x=1210. The size
    // used here is the clamped uiSize.
    int x = mouse.x;
    int y = mouse.y;

    if(x + uiSize.width > gd.getDisplayMode().getWidth())
    {
      x = gd.getDisplayMode().getWidth() - uiSize.width;
    }

    if(y + uiSize.height > gd.getDisplayMode().getHeight())
    {
      y = gd.getDisplayMode().getHeight() - uiSize.height;
    }

    getFrame().setLocation(x, y);

    // pack lays out the components first; the explicit setSize calls that follow replace the
    // packed size.
    getFrame().pack();

    // In install mode the height is fixed at 380 on Windows and 340 elsewhere, with the width
    // taken from uiSize. Otherwise the full uiSize is used.
    if(getRunState().isInstall())
    {
      if(m_osType.indexOf("Windows") >= 0)
      {
        getFrame().setSize(uiSize.width, 380);
        m_pageContainer.setSize(uiSize.width, 380);
      }
      else
      {
        getFrame().setSize(uiSize.width, 340);
        m_pageContainer.setSize(uiSize.width, 340);
      }
    }
    else
    {
      getFrame().setSize(uiSize);
      m_pageContainer.setSize(uiSize);
    }

    getFrame().setVisible(true);
  }

  /**
   * Retrieve the pages which are contained in the UI.
   *
   * @return The pages
   */
  public Iterable<? extends GuiConfigPage> getPages()
  {
    return new Iterable<GuiConfigPage>()
    {
      public Iterator<GuiConfigPage> iterator()
      {
        return new Iterator<GuiConfigPage>()
        {
          private final Iterator<? extends PageData> it = getPageData().iterator();

          public boolean hasNext()
          {
            return it.hasNext();
          }

          public GuiConfigPage next()
          {
            return it.next().getPage();
          }

          // Pages cannot be removed through this view; each iterator reads the live page list.
          public void remove()
          {
            throw new UnsupportedOperationException();
          }
        };
      }
    };
  }

  /**
   * Sets the visibility of all of the "subordinate / controllee" pages that can
   * exist amongst our current pages.
   */
  protected void handlePageVisibility()
  {
    for(Map.Entry<? extends PageData, ? extends Collection<? extends GuiConfigPage>> entry : m_subordinateRelationships.entrySet() )
    {
      boolean visible = true;

      // A fresh listener is built for each controlled page. It is registered on every controlling
      // page that shows the property, so edits there re-evaluate visibility through
      // PageValueListener.
      PageMultiChangeListener listener = new PageMultiChangeListener(new PageValueListener(entry.getKey()), getBaseConfig(),
          entry.getKey().getPage().getControllingProperties());

      for(ControllingProperty cp : entry.getKey().getPage().getControllingProperties())
      {
        for(GuiConfigPage supPage : entry.getValue())
        {
          if(supPage.hasControl(cp.getPropertyKey()))
          {
            listener.addPage(supPage, cp.getPropertyKey());

            // When the controlling page has the control, its current value decides. Otherwise the
            // saved base config value is used.
            if(!cp.getActiveValue().equals(supPage.getPropertyValue(cp.getPropertyKey())))
            {
              visible = false;
            }
          }
          else if(!cp.getActiveValue().equals(getBaseConfig().getValue(cp.getPropertyKey())))
          {
            visible = false;
          }
        }
      }

      entry.getKey().setVisible(visible);
    }

    updateVisiblePages();

  }

  /**
   * Updates all pages in the tabbed pane to only display those visible pages
   */
  protected void updateVisiblePages()
  {
    //a single page is not displayed in the tabbed pane
    if(getPageData().size() == 1)
    {
      return;
    }

    // Tabs are assumed to appear in the same order as m_pages, as a subset of it. The loop walks
    // both in step: it inserts a visible page missing at position i, or removes a hidden one. Each
    // time, activeTab is shifted so the same page stays selected. For example, with tabs A,B,C, C
    // selected (2), and B now hidden: B is removed at i=1 and activeTab becomes 1, still C.
    int activeTab = m_tabbedPane.getSelectedIndex();

    Iterator<? extends PageData> pageIt = getPageData().iterator();
    PageData pageData;
    for(int i = 0; i < m_tabbedPane.getTabCount() && pageIt.hasNext(); i++)
    {
      Component tab = m_tabbedPane.getComponentAt(i);

      pageData = pageIt.next();
      if(pageData.isVisible())
      {
        if(tab != pageData.getContainer())
        {
          //insert the visible tab
          m_tabbedPane.insertTab(pageData.getPage().getDisplayName(), null, pageData.getContainer(), pageData.getPage().getDescription(), i);
          if(activeTab >= i )
          {
            activeTab++;
          }
        }
      }
      else
      {
        //remove the element
        if(tab == pageData.getContainer())
        {
          m_tabbedPane.remove(i);
          if(activeTab >= i)
          {
            activeTab--;
          }
        }
        i--;  //the tab at i is not this page's, we need to unadvance the iterator
      }
    }

    //insert all tabs not yet in the tabbed pane
    while(pageIt.hasNext())
    {
      pageData = pageIt.next();
      if(pageData.isVisible())
      {
        m_tabbedPane.addTab(pageData.getPage().getDisplayName(), null, pageData.getContainer(),
            pageData.getPage().getDescription());

      }
    }

    // A selection of -1, meaning no tab is selected, is left alone. Otherwise the index is clamped
    // to the last tab.
    if(activeTab >= 0)
    {
      if(activeTab >= m_tabbedPane.getTabCount())
      {
        activeTab = m_tabbedPane.getTabCount() - 1;
      }

      m_tabbedPane.setSelectedIndex(activeTab);
    }
  }

  /**
   * Passes the new window size to the control factory and refreshes the pages.
   */
  private class ResizeListener extends ComponentAdapter
  {
    @Override
    public void componentResized(ComponentEvent e)
    {
      // Each resize passes the new size to the factory, reapplies the current advanced state to
      // every page, then recomputes visibility.
      Dimension newSize = e.getComponent().getSize();

      getControlFactory().setUiSize(newSize);

      boolean showAdvanced = m_jbAdvanced.isSelected();

      for(GuiConfigPage page : getPages())
      {
        page.showAdvanced(showAdvanced);
      }

      handlePageVisibility();
      initialize();
    }
  }

  /**
   *  Returns the current state of the UI (simple, advanced, or install)
   *  @return the state of the UI
   */
  public DisplayState getDisplayState()
  {
    if(getRunState().isInstall())
    {
      // The toggle takes precedence: a selected toggle gives ADVANCED in both install and normal
      // runs.
      return m_jbAdvanced.isSelected() ? DisplayState.ADVANCED : DisplayState.INSTALL;
    }
    else
    {
      return m_jbAdvanced.isSelected() ? DisplayState.ADVANCED : DisplayState.SIMPLE;
    }
  }

  /**
   * Returns the GUI specific certificate confirmation mechanism.
   * @param runstate The runstate (this is for the command interface)
   * @return A certificate confirmation mechanism.
   */
  public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(final RunState runstate)
  {
    if(this.m_promptForCerts)
    {
      return new GuiCertificateConfirmation(getFrame(), getControlFactory());
    }
    else
    {
      return ConfigTrustManager.REJECT_UNTRUSTED;
    }
  }

  /**
   * These methods are implementations of the WindowListener
   * interface; closing the window cancels the dialog.
   */
  public void windowOpened(WindowEvent e) {}

  /**
   * Closing the window counts as Cancel.
   */
  public void windowClosing(WindowEvent e)
  {
    quitGui(UiExecutor.Result.CANCEL);
  }

  public void windowClosed(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  public void windowDeiconified(WindowEvent e) {}

  public void windowActivated(WindowEvent e) {}

  public void windowDeactivated(WindowEvent e) {}

  /**
   * Called in order to dispose of the window. This will dispose of the
   * GUI display and will release the thread that holds the dialog open
   * so that the dialog can exit.
   *
   * @param result The result to use as the return value for execute.
   */
  protected void quitGui(Result result)
  {
    getFrame().dispose();
    // The result is stored before notifying, so execute reads the final value once its wait
    // returns.
    m_result = result;

    synchronized(m_gate)
    {
      m_quit = true;
      m_gate.notify();
    }
  }

  /**
   * This method is called to forcibly show a page.
   *
   * @param pageData The page to show.
   */
  protected void showPage(PageData pageData)
  {
    // Tabs are only rebuilt when the flag actually changes.
    if(!pageData.isVisible())
    {
      pageData.setVisible(true);
      updateVisiblePages();
    }
  }

  /**
   * This method is called to forcibly hide a page.
   *
   * @param pageData The page to hide.
   */
  protected void hidePage(PageData pageData)
  {
    if(pageData.isVisible())
    {
      pageData.setVisible(false);
      updateVisiblePages();
    }
  }

  /**
   * This is a change listener that is responsible for showing / hiding pages based on configuration data.
   */
  private class PageValueListener implements MultiValuedChangeHandler
  {
    private final PageData m_pageData;

    PageValueListener(PageData page)
    {
      m_pageData = page;
    }

    public void valueChanged(final Map<? extends String, ? extends String> values)
    {
      boolean visible = true;
      // A page is shown only when every controlling property matches its active value; any
      // mismatch hides it.
      for(ControllingProperty cp : m_pageData.getPage().getControllingProperties())
      {
        if(!(StringUtil.areReferencesEqual(cp.getActiveValue(), values.get(cp.getPropertyKey()))))
        {
          visible = false;
        }
      }

      if(visible)
      {
        showPage(m_pageData);
      }
      else
      {
        hidePage(m_pageData);
      }
    }
  }

  /**
   * Pairs a page with the scroll pane that hosts it as a tab. Pages start visible.
   */
  private static class PageData implements HasBuildString
  {
    private final GuiConfigPage m_page;
    private final Component     m_container;
    private boolean             m_visible;

    PageData(final GuiConfigPage page, final Component pageContainer)
    {
      m_page = page;
      m_container = pageContainer;
      m_visible = true;
    }

    public GuiConfigPage getPage()
    {
      return m_page;
    }

    public Component getContainer()
    {
      return m_container;
    }

    public boolean isVisible()
    {
      return m_visible;
    }

    public void setVisible(boolean visible)
    {
      m_visible = visible;
    }

    /**
     * {@inheritDoc}
     */
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
      StringUtil.toStringSimpleClass(sb, this, iLevel);
      StringUtil.toString(sb, "Visible", isVisible(), iLevel + 1);
      StringUtil.toString(sb, getPage(), iLevel + 1);

      return sb;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString()
    {
      return buildString(new StringBuilder(1024), 0).toString();
    }
  }
}
