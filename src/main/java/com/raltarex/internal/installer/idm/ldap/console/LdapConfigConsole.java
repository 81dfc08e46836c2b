/*
 * Runs the console editor for an LDAP configuration, but first makes sure the directory can
 * actually be reached. execute() calls checkLdapConnectivity(), which retries a connection built
 * by getLdapParameters() from the base configuration. Each failure prompts only the controls tied
 * to the error, taken from a fixed set built from LDAP_PARAMS_ATTRS, and writes the answers back
 * into the base configuration. Once connected, the inherited page editor runs until it is
 * cancelled or saved. A save that changed the context name under JBoss asks for confirmation
 * first. The static instance is only available between construction and the end of execute().
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfigConstants;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapParameters;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.connector.InvalidCredentialsException;
import com.raltarex.internal.installer.idm.ldap.connector.InvalidDnException;
import com.raltarex.internal.installer.idm.ldap.connector.LDAPConnectException;
import com.raltarex.internal.installer.idm.ldap.connector.LDAPKeystoreException;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.ConfigDefinitionFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;
import com.novell.ldap.LDAPException;

import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Displays the contents of an Identity Manager LDAP configuration in the console.
 *
 */
public final class LdapConfigConsole extends ConfigConsole
{

  /** Definitions of the controls used to edit the LDAP connection values. */
  private static final String LDAP_PARAMS_ATTRS =
      "<client>\n" +
      "  <attributes>\n" +
      "    <attribute key='DirectoryService/realms/jndi/params/AUTHORITY'/>\n" +
      "    <attribute key='DirectoryService/realms/jndi/params/PLAIN_PORT' type='integer'/>\n" +
      "    <attribute key='DirectoryService/realms/jndi/params/SECURE_PORT' type='integer'/>\n" +
      "    <attribute key='com.raltarex.idm.osp.ldap.admin-dn'/>\n" +
      "    <attribute key='com.raltarex.idm.osp.ldap.admin-pwd' encoding='encrypt'/>\n" +
      "    <attribute key='DirectoryService/realms/jndi/params/KEYSTORE_PATH' type='file'/>\n" +
      "    <attribute key='com.raltarex.idm.ua.ldap.keystore-pwd' type='password'/>\n" +
      "    <attribute key='com.raltarex.idm.ua.ldap.keystore-type' display-name-key='com.raltarex.idm.ua.ldap.edit.keystore-type'/>\n" +
      "  </attributes>\n" +
      "</client>";

  /**
   * Set by the constructor and reset to null in the finally block of execute(), so getInstance()
   * returns null before construction and after the editor finishes.
   */
  private static LdapConfigConsole g_instance;

  /**
   * Keyed by attribute key in the order the attributes appear in LDAP_PARAMS_ATTRS. The fallback
   * branches of checkLdapConnectivity() prompt every value, and they do so in that order.
   */
  private final Map<String, ConsoleControl> m_ldapParamsControls;
  /**
   * Context name as it was at construction, compared after a save to detect a rename.
   */
  private final String m_currentCtx;

  /**
   * Constructor based on the given LDAP configuration.
   *
   * @param ldapConfig the LDAP configuration
   */
  public LdapConfigConsole(LdapConfigInfo ldapConfig)
  {
    super(ldapConfig);
    ConfigDefinitionFactory attrFactory = ConfigDefinitionFactory.getInstance(
        this, null, getRunState());
    // Parsing happens here, so malformed LDAP_PARAMS_ATTRS makes the constructor throw
    // IllegalStateException.
    m_ldapParamsControls = constructLdapParamsControls(attrFactory, getControlFactory());
    m_currentCtx = getBaseConfig().getValue("com.raltarex.idm.ua.context-name");
    g_instance = this;
  }

  public static LdapConfigConsole getInstance()
  {
    return g_instance;
  }

  @Override
  protected String getConfirmationItemText()
  {
    return LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.SAVE_CONSOLE);
  }

  @Override
  protected Collection<? extends ConfigPropertyPage> getPageDefs()
      throws ConfigLoadException
  {
    return ConfigPropertyPage.getUiDefs(this, getLdapProvider(), getRunState());
  }

  @Override
  public UiExecutor.Result execute()
  {
    System.out.println();
    System.out.println();

    ApplicationExpression exp = null;
    try
    {
      // The expression is compiled on every call. If compilation throws, exp stays null and the
      // connectivity check runs anyway.
      exp = ApplicationExpressionFactory.getInstance().compile("ua | osp | (rpt:se + !rptadm:ig)");
    }
    catch (ParseException e)
    {
      e.printStackTrace();
    }
    // The check blocks until a connection succeeds, so the editor below never opens on unreachable
    // settings when the check applies.
    if (exp == null || exp.evaluate())
    {
      checkLdapConnectivity();
    }

    // initialize() and updateAppConfigProperties() run after the check, so they see any connection
    // values the user entered while it ran.
    initialize();
    updateAppConfigProperties();
    try
    {
      // Loops only to reopen the editor when the user declines the context-name warning; every
      // other path returns.
      while( true )
      {
        final UiExecutor.Result result = super.execute();
        // Anything other than SAVE, including results other than CANCEL, is reported as CANCEL.
        if( result != UiExecutor.Result.SAVE )
        {
          return UiExecutor.Result.CANCEL;
        }

        // Verify usage of modified configuration values
        final String jbossPath = System.getProperty("jboss.server.home.dir");
        // The context-name warning applies only when the JBoss home system property is set and
        // change-context-name is "true". A value that is missing or unparsable counts as false.
        if( jbossPath != null )
        {
          final boolean changeContext = Boolean.parseBoolean(getBaseConfig().getValue("com.raltarex.idm.ua.change-context-name"));
          if( changeContext )
          {
            final String newContext = getBaseConfig().getValue("com.raltarex.idm.ua.context-name");
            // No warning is shown when either the old or the new name is null.
            if( newContext != null && m_currentCtx != null && ! newContext.equals(m_currentCtx))
            {
              System.out.println();
              System.out.println(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.WARN_JBOSS_MSG_CONSOLE));
              final ConsoleMenu.Result r = new ContinueMenu().runMenu();
              if (r == ConsoleMenu.Result.CANCEL)
              {
                // Goes back to super.execute(), so the user can revise the values before saving
                // again.
                continue ;
              }
            }
          }
        }
        return UiExecutor.Result.SAVE;
      }
    } finally {
      // Runs on every exit, including exceptions from super.execute(), so the static instance is
      // cleared even when editing fails.
      cleanup();
      g_instance = null;
    }
  }

  /**
   * Parses the XML string into a DOM, turns each attribute element into a property definition and
   * then into a console control. The result maps each key to its control. IOException or
   * SAXException is rethrown unchecked because the XML is a constant.
   */
  private static Map<String, ConsoleControl> constructLdapParamsControls(
      ConfigDefinitionFactory attrFactory, ConsoleControlFactory controlFactory)
  {
    final InputSource is = new InputSource();
    is.setCharacterStream(new StringReader(LDAP_PARAMS_ATTRS));
    try
    {
      final Document doc = LdapUtil.buildDOM(is);
      final Collection<? extends ConfigPropertyDefinition> attrs = attrFactory.constructDefinitions(doc.getDocumentElement());
      final Map<String, ConsoleControl> result = new LinkedHashMap<String, ConsoleControl>();
      for (ConfigPropertyDefinition attr : attrs)
      {
        final ConsoleControl control = controlFactory.createControl(attr);
        result.put(attr.getKey(), control);
      }
      return result;
    }
    catch( final IOException | SAXException e)
    {
      throw new IllegalStateException("Creating default LDAP connection controls", e);
    }
  }

  protected ConsoleControl getLdapControl(String key)
  {
    return m_ldapParamsControls.get(key);
  }

  private class ContinueMenu extends ConsoleMenu
  {
    @SuppressWarnings("synthetic-access")
    ContinueMenu()
    {
      super(null, null, 0, LdapConfigConsole.this.getResourceBundle());
      addOkItem(LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.CONTINUE_CONSOLE), true);
      addCancelItem(null, false);
    }
  }

  /**
   * Turns a missing value into "", so callers can treat absent and empty the same way.
   */
  private String getValue(String key)
  {
    String entry = getBaseConfig().getValue(key);
    return (entry != null ? entry : "");
  }

  private void setValue(String key, String value)
  {
    // Null is stored as "", so a value the user cleared becomes an empty entry rather than a
    // missing one.
    getBaseConfig().setValue(key, (value != null ? value : ""), null);
  }

  /**
   * Only values for which StringUtil.isDefined holds are put in the map, so getLdapParameters()
   * can detect a missing host, admin DN or password by a null lookup. Both ports are always
   * present. For example, an undefined PLAIN_PORT becomes Integer.toString(DEFAULT_LDAP_PORT).
   */
  private Map<String, String> getCurrentLdapConnectionValues()
  {
    Map<String, String> result = new HashMap<String, String>();
    String host = getValue("DirectoryService/realms/jndi/params/AUTHORITY");
    String admin = getValue("com.raltarex.idm.osp.ldap.admin-dn");
    String password = getValue("com.raltarex.idm.osp.ldap.admin-pwd");
    String plainPort = getValue("DirectoryService/realms/jndi/params/PLAIN_PORT");
    String securePort = getValue("DirectoryService/realms/jndi/params/SECURE_PORT");
    String keystorePath = getValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey());
    String keystorePassword = getValue(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey());
    // The keystore type comes from TruststoreDefinition rather than from a raw lookup like the
    // other values.
    String keystoreType = TruststoreDefinition.getType(getBaseConfig(), LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES);

    if (StringUtil.isDefined(host))
    {
      result.put("DirectoryService/realms/jndi/params/AUTHORITY", host);
    }
    if (StringUtil.isDefined(admin))
    {
      result.put("com.raltarex.idm.osp.ldap.admin-dn", admin);
    }
    if (StringUtil.isDefined(password))
    {
      result.put("com.raltarex.idm.osp.ldap.admin-pwd", password);
    }
    if (StringUtil.isDefined(keystorePath))
    {
      result.put(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey(), keystorePath);
    }
    if (StringUtil.isDefined(keystorePassword))
    {
      result.put(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey(), keystorePassword);
    }
    if (StringUtil.isDefined(keystoreType))
    {
      result.put(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeKey(), keystoreType);
    }
    if (!StringUtil.isDefined(plainPort))
    {
      plainPort = Integer.toString(LdapConfigConstants.DEFAULT_LDAP_PORT);
    }
    if (!StringUtil.isDefined(securePort))
    {
      securePort = Integer.toString(LdapConfigConstants.DEFAULT_LDAPS_PORT);
    }

    result.put("DirectoryService/realms/jndi/params/PLAIN_PORT", plainPort);
    result.put("DirectoryService/realms/jndi/params/SECURE_PORT", securePort);
    return result;
  }

  private void checkLdapConnectivity()
  {
    // Retries until getLdapConnection() succeeds. Each failed pass prompts for some fields and
    // saves them before the next attempt, so there is no exit without a working connection.
    while(true)
    {
      // A fresh snapshot per pass. The prompted controls edit this map, and the whole map,
      // including the default ports, is written back at the end of the pass.
      Map<String, String> currentValues = getCurrentLdapConnectionValues();
      String msg = "";
      List<ConsoleControl> neededFields = new ArrayList<ConsoleControl>();
      LdapCheckProgress progress = LdapCheckProgress.getInstance(getResourceBundle());
      progress.start();

      try
      {
        LdapParameters ldapParams = getLdapParameters();
        // try-with-resources closes the connector whether or not the connection succeeds. The
        // connection is only opened to test reachability.
        try(LdapConnector ldapConnector = new LdapConnector(ldapParams, getRunState()))
        {
          ldapConnector.getLdapConnection();
          return;
        }
        catch (LDAPKeystoreException e)
        {
          neededFields.clear();
          neededFields.add(getLdapControl(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey()));
          neededFields.add(getLdapControl(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey()));
          neededFields.add(getLdapControl(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeKey()));
          msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
              LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.KEYSTORE_PROBLEM));
        }
        catch (InvalidDnException e)
        {
          neededFields.add(getLdapControl("com.raltarex.idm.osp.ldap.admin-dn"));
          msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
              LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.INVALID_IDENTITY_VAULT_CREDENTIALS));
        }
        catch (InvalidCredentialsException e)
        {
          neededFields.add(getLdapControl("com.raltarex.idm.osp.ldap.admin-dn"));
          neededFields.add(getLdapControl("com.raltarex.idm.osp.ldap.admin-pwd"));
          msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
              LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.INVALID_IDENTITY_VAULT_CREDENTIALS));
        }
        catch (LDAPConnectException e)
        {
          // Walks to the innermost cause, because the socket-level exception that identifies the
          // problem may be wrapped several levels deep.
          Throwable cause = e;
          while (cause.getCause() != null)
          {
            cause = cause.getCause();
          }

          // The order of these tests matters. ConnectException, UnknownHostException and
          // NoRouteToHostException are all IOExceptions, so testing for IOException first would
          // send them to the generic branch. Refused connections prompt for the host and the
          // secure port only.
          if (cause instanceof ConnectException)
          {
              neededFields.add(getLdapControl("DirectoryService/realms/jndi/params/AUTHORITY"));
              neededFields.add(getLdapControl("DirectoryService/realms/jndi/params/SECURE_PORT"));
              msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
                  LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.CONNECTION_REFUSED));
          }
          else if (cause instanceof UnknownHostException)
          {
            neededFields.add(getLdapControl("DirectoryService/realms/jndi/params/AUTHORITY"));
            msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
                LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.UNKNOWN_HOST));
          }
          else if (cause instanceof NoRouteToHostException)
          {
            neededFields.add(getLdapControl("DirectoryService/realms/jndi/params/AUTHORITY"));
            msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
                LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.NO_ROUTE_TO_HOST));
          }
          else if (cause instanceof IOException)
          {
            // An IOException whose message lacks "timed out" prompts every connection field and
            // shows the raw exception text.
            if ((cause.getMessage() != null) && cause.getMessage().contains("timed out"))
            {
              neededFields.add(getLdapControl("DirectoryService/realms/jndi/params/AUTHORITY"));
              msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT,
                  LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.TIMED_OUT));
            }
            else
            {
              neededFields.addAll(m_ldapParamsControls.values());
              msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT, e.toString());
            }
          }
          else
          {
            neededFields.addAll(m_ldapParamsControls.values());
            msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT, e.toString());
          }
        }
        catch( LDAPException e )
        {
          neededFields.addAll(m_ldapParamsControls.values());
          msg = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT, e.toString());
        }
      }
      catch (InvalidParameterException ipe)
      {
        String host = currentValues.get("DirectoryService/realms/jndi/params/AUTHORITY");
        String admin =    currentValues.get("com.raltarex.idm.osp.ldap.admin-dn");
        String password = currentValues.get("com.raltarex.idm.osp.ldap.admin-pwd");
        neededFields.clear();
        if (host == null || host.isEmpty())
        {
          neededFields.add(getLdapControl("DirectoryService/realms/jndi/params/AUTHORITY"));
        }

        if (admin == null || admin.isEmpty())
        {
          neededFields.add(getLdapControl("com.raltarex.idm.osp.ldap.admin-dn"));
        }

        if (password == null || password.isEmpty())
        {
          neededFields.add(getLdapControl("com.raltarex.idm.osp.ldap.admin-pwd"));
        }
        msg = LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.MISSING_IDENTITY_VAULT_CONNECTION_VALUES);
      }
      finally
      {
        // Errors while stopping the progress display are swallowed, so they cannot hide the
        // connection error or break the retry loop.
        try{ progress.finish(); } catch (Throwable e){} // Just in case
      }
      System.out.println(msg);
      // Each control is filled from the map, reads console input and copies its result back into
      // the same map. A control can therefore show the value entered by an earlier control in the
      // same pass.
      for (ConsoleControl control : neededFields)
      {
        control.setValues(currentValues);
        control.readValue();
        control.getValues(currentValues);
      }
      // Every map entry is saved, not only the prompted ones, so the default ports become explicit
      // configuration values after the first failed attempt.
      for (Map.Entry<String, String> entry : currentValues.entrySet())
      {
        setValue(entry.getKey(), entry.getValue());
      }
    } // Retry loop
  }

  /**
   * Builds connection parameters from the current configuration values. Ports use
   * NumberUtil.parseInt with the LDAP and LDAPS default ports as the fallback argument. The
   * truststore is built from the file, type and password keys, and certificate confirmation
   * depends on the run state.
   */
  protected LdapParameters getLdapParameters()
    throws InvalidParameterException
  {
    Map<String, String> parameters = getCurrentLdapConnectionValues();
    int plainPort = NumberUtil.parseInt(parameters.get("DirectoryService/realms/jndi/params/PLAIN_PORT"), LdapConfigConstants.DEFAULT_LDAP_PORT);
    int securePort = NumberUtil.parseInt(parameters.get("DirectoryService/realms/jndi/params/SECURE_PORT"), LdapConfigConstants.DEFAULT_LDAPS_PORT);
    String host = parameters.get("DirectoryService/realms/jndi/params/AUTHORITY");
    String admin = parameters.get("com.raltarex.idm.osp.ldap.admin-dn");
    String password = parameters.get("com.raltarex.idm.osp.ldap.admin-pwd");
    // A null here means StringUtil.isDefined rejected the stored value. checkLdapConnectivity()
    // relies on this exception to prompt for the missing values.
    if ( host == null || admin == null || password == null )
    {
      throw new InvalidParameterException();
    }
    final TruststoreDefinition truststore = new TruststoreDefinition(parameters.get(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey()),
        parameters.get(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeKey()),
        parameters.get(LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey()));
    return new LdapParameters(host, plainPort, securePort, admin, password, truststore, getCertificateConfirmation(getRunState()));
  }
}
