/*
 * Wraps one lazily opened, bound LDAP connection to an identity vault and offers the operations an
 * installer needs: credential and certificate checks, attribute reads and writes, entry
 * validation, server index maintenance, and driver stop, start and status control. Every operation
 * goes through getLdapConnection, which opens the connection on first use and reuses it until
 * close, cleanup or a reconnecting check releases it. When SSL is on, a TLS probe runs before the
 * connection is opened. updateContextNameInDriver chains the driver operations with XML editing of
 * a driver's configuration attribute, using one of two nested handlers for the XPath and the
 * rewrite rule. Connection failures are translated by mapException into LDAPException subclasses
 * with localized messages, while many query methods turn failures into false or null.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.ConnectTimeOutSocketFactory;
import com.raltarex.internal.installer.idm.ldap.IdentityVaultSchema;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapParameters;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.logging.ILogger;
import com.novell.ldap.LDAPAttribute;
import com.novell.ldap.LDAPAttributeSet;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPEntry;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPJSSESecureSocketFactory;
import com.novell.ldap.LDAPModification;
import com.novell.ldap.LDAPSearchResults;
import com.novell.nds.dirxml.ldap.DirXMLExtensions;
import com.novell.nds.dirxml.ldap.GetDriverStateRequest;
import com.novell.nds.dirxml.ldap.GetDriverStateResponse;
import com.novell.nds.dirxml.ldap.StartDriverRequest;
import com.novell.nds.dirxml.ldap.StopDriverRequest;

import internal.atlaslite.jcce.enumerations.TernaryValue;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The <code>LdapConnector</code> class provides the interface to LDAP used to manipulate the
 * IDM identity vault objects.
 * 
 */
public final class LdapConnector implements Serializable, AutoCloseable
{
    private static final long serialVersionUID = 1L;

    private static final String EDIR_TREE_NAME_ATTR = "directoryTreeName"; // NON-NLS-1$

    private static final String AD_NAMING_CONTEXT_ATTR = "defaultNamingContext"; // NON-NLS-1$

    /**
     * Upper bound in milliseconds (20 000) on polling for a driver to reach the stopped or running
     * state; with DRIVER_STATUS_WAIT of 500 ms that is about 40 state checks per wait.
     */
    private static final long MAX_DRIVER_WAIT = 1000 * 20;

    private static final long DRIVER_STATUS_WAIT = 500;

    /**
     * Attribute on a driver object whose value is the serialized XML configuration that
     * updateContextNameInDriver parses, edits and writes back.
     */
    private static final String CONFIG_INFO_ATTR = "DirXML-ShimConfigInfo"; // NON-NLS-1$

    /**
     * Multi-valued attribute on a server object; each value is a '$'-separated index definition
     * that updateServerIndexes reads and then adds to or deletes from.
     */
    private static final String INDEX_DEFINITION_ATTR = "indexDefinition"; // NON-NLS-1$

    /**
     * Selects whether updateServerIndexes adds the LDAP_INDEX definitions that are missing or
     * deletes the matching ones that are present.
     */
    public enum IndexOperation
    {
        ADD, REMOVE;
    }

    /**
     * Index definitions handled by updateServerIndexes. Only two fields are interpreted: the text
     * between the first and second '$' is the index name, and the text after the last '$' is the
     * indexed attribute. The first entry therefore yields the name srvprvIdxOnManager and the
     * attribute manager.
     */
    private static final String[] LDAP_INDEX = { "0$srvprvIdxOnManager$2$0$0$1$manager", // NON-NLS-1$
        "0$srvprvIdxOnisManager$2$0$0$1$isManager", // NON-NLS-1$
        "0$srvprvIdxOnUUID$2$0$0$1$srvprvUUID" }; // NON-NLS-1$

    /**
     * Runs once when the class loads, before any driver state, start or stop extended operation in
     * this class can be issued.
     */
    static
    {
        DirXMLExtensions.initialize();
    }

    private final LdapParameters m_ldapParams;

    private final RunState m_runState;

    /**
     * Connection shared by every LDAP call of the instance. Null means not connected:
     * getLdapConnection opens it on demand, and releaseLdapConnection disconnects and clears it.
     */
    private LDAPConnection m_lc = null;

    /**
     * Cached answer of isActiveDirectory. UNDEFINED means the root entry has not been probed for
     * the current connection, and it is reset to UNDEFINED whenever the connection is released.
     */
    private TernaryValue m_ad = TernaryValue.UNDEFINED;

    /**
     * Shared by all instances: once a valid schema has been checked, later constructions skip the
     * check.
     */
    private static boolean g_oneTime = false;

    private static String g_version = null;

    /**
     * Only during an install run, and only until one check has completed, the constructor opens
     * the connection and validates the schema. It publishes the result as the system property
     * com.raltarex.idm.valid-schema. g_oneTime is set only inside the isValid branch, so when the
     * schema object reports itself invalid, the next constructed instance repeats the check. LDAP
     * failures are logged at debug level and never escape the constructor.
     */
    public LdapConnector(final LdapParameters ldapParams, final RunState rs)
    {
        m_ldapParams = ldapParams;
        m_runState = rs;

        if (!g_oneTime)
        {
            if (getRunState().isInstall())
            {
                try
                {
                    // Opens and binds the instance connection up front; it stays open for later
                    // calls until close or cleanup releases it.
                    getLdapConnection();

                    // Check for valid schema
                    final IdentityVaultSchema schema = IdentityVaultSchema.getInstance(this);
                    if (schema.isValid())
                    {
                        final boolean validSchema = schema.validateForInstall();

                        System.setProperty("com.raltarex.idm.valid-schema", Boolean.toString(validSchema)); // NON-NLS-1$

                        if (!validSchema)
                        {
                            // Generate warning (not main task of this class but doing anyway).
                            getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.VALIDATE_SCHEMA_FAILURE);
                        }

                        g_oneTime = true;
                    }
                }
                catch (final LDAPException ex)
                {
                    // Validation of Schema is not the main purpose of this class, so the exception is only logged.
                    getLogger().debug("Error attempting to validate Identity Vault schema"); // NON-NLS-1$
                    getLogger().debug(ex);
                }
            }
        }
    }

    /**
     * Lets the connector be used in try-with-resources. Closing only releases the LDAP connection,
     * so a later call to getLdapConnection reconnects.
     */
    public void close()
    {
        cleanup();
    }

    public void cleanup()
    {
        releaseLdapConnection();
    }

    public LdapParameters getLdapParams()
    {
        return m_ldapParams;
    }

    public RunState getRunState()
    {
        return m_runState;
    }

    protected ResourceBundle getResourceBundle()
    {
        return getRunState().getResourceBundle();
    }

    protected ILogger getLogger()
    {
        return getRunState().getLogger();
    }

    public String getHost()
    {
        return getLdapParams().getHost();
    }

    /**
     * The port follows the run state's SSL flag rather than the parameters. For example, with SSL
     * on, the secure port is used for both the TLS probe and the real connection.
     */
    public int getPort()
    {
        return getRunState().useSSL() ? getLdapParams().getSecurePort() : getLdapParams().getPlainPort();
    }

    /**
     * Probes the root entry with up to two base-scope searches and caches the answer in m_ad until
     * the connection is released. If the first search returns directoryTreeName, the answer is
     * false and the second search is skipped; otherwise the answer is true only when
     * defaultNamingContext is present. When neither attribute is found, m_ad stays UNDEFINED: the
     * result is false and both searches run again on the next call. The method reads m_lc
     * directly, so getLdapConnection must already have opened the connection.
     */
    public boolean isActiveDirectory() throws LDAPException
    {
        if (m_ad == null || m_ad == TernaryValue.UNDEFINED)
        {
            String[] attrs = new String[] { EDIR_TREE_NAME_ATTR };

            LDAPSearchResults searchResults = m_lc.search("", LDAPConnection.SCOPE_BASE, "(objectClass=*)", attrs, false); // NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            LDAPEntry nextEntry = searchResults.next();

            if (nextEntry != null)
            {
                if (nextEntry.getAttributeSet() != null)
                {
                    LDAPAttribute attr = nextEntry.getAttributeSet().getAttribute(EDIR_TREE_NAME_ATTR);
                    if (attr != null)
                    {
                        m_ad = TernaryValue.FALSE;
                    }
                }
            }

            if (m_ad == null || m_ad == TernaryValue.UNDEFINED)
            {
                attrs = new String[] { AD_NAMING_CONTEXT_ATTR };

                searchResults = m_lc.search("", LDAPConnection.SCOPE_BASE, "(objectClass=*)", attrs, false); // NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                nextEntry = searchResults.next();

                if (nextEntry != null)
                {
                    if (nextEntry.getAttributeSet() != null)
                    {
                        LDAPAttribute attr = nextEntry.getAttributeSet().getAttribute(AD_NAMING_CONTEXT_ATTR);
                        if (attr != null)
                        {
                            m_ad = TernaryValue.TRUE;
                        }
                    }
                }
            }
        }

        return (m_ad == TernaryValue.TRUE) ? true : false;
    }

    /**
     * Determine if a password matches the user's password using an LDAP compare.
     * 
     * @param objectDN String value of the object's DN
     * @param password String value of the potential password
     * @return <code>true</code> if the password matches.
     */
    public boolean isValidPassword(final String objectDN, final String password)
    {
        // Any LDAPException, including a failure to connect or bind, yields false, so a false
        // result does not distinguish a wrong password from an unreachable server.
        try
        {
            final LDAPAttribute attr = new LDAPAttribute("userPassword", password); // NON-NLS-1$
            return getLdapConnection().compare(objectDN, attr);
        }
        catch (final LDAPException ex)
        {
            return false;
        }
    }

    /**
     * Drops any open connection and reconnects, so the TLS probe and trust checks in
     * getLdapConnection run again against the server's current certificate.
     */
    public void checkCertificate() throws LDAPException
    {
        getLogger().debug("Checking Identity Vault connection certificate."); // NON-NLS-1$
        releaseLdapConnection();
        getLdapConnection();
    }

    /**
     * Returns the cached connection or opens a new one. With SSL, tryTLS first performs a
     * handshake using the configured certificate decider. Only then is the real connection made,
     * with a socket factory that uses REJECT_UNTRUSTED, so the certificate must already be
     * accepted by then. Both paths wrap the socket factory to apply the run state's connect
     * timeout, and the bind is LDAP v3 with the user DN and the password as UTF-8 bytes.
     */
    public LDAPConnection getLdapConnection() throws LDAPException
    {
        if (m_lc == null)
        {
            FileInputStream keyStoreIStream = null;

            try
            {
                if (getRunState().useSSL())
                {
                    tryTLS();

                    final SSLSocketFactory socketFactory = ConfigTlsSocketFactory.newInstance(
                        getRunState(), getLdapParams().getTruststore(),
                        ConfigTrustManager.REJECT_UNTRUSTED);

                    final ConnectTimeOutSocketFactory ssf = new ConnectTimeOutSocketFactory(getRunState()
                        .getSocketConnectTimeout(), new LDAPJSSESecureSocketFactory(socketFactory));

                    m_lc = new LDAPConnection(ssf);
                }
                else
                {
                    m_lc = new LDAPConnection(
                        new ConnectTimeOutSocketFactory(getRunState().getSocketConnectTimeout()));
                }

                m_lc.connect(getLdapParams().getHost(), getPort());
                m_lc.bind(LDAPConnection.LDAP_V3, getLdapParams().getUserDn(),
                    StringUtil.toUTF8Bytes(getLdapParams().getPassword()));
            }
            catch (final Exception ex)
            {
                // Clearing the field on any failure means a connection that connected but failed
                // to bind is never reused; the next call starts over. The exception is translated
                // by mapException.
                m_lc = null;
                throw mapException(ex);
            }
            finally
            {
                if (keyStoreIStream != null)
                {
                    try
                    {
                        keyStoreIStream.close();
                    }
                    catch (final IOException ex1)
                    {
                    }
                }
            }
        }

        return m_lc;
    }

    /**
     * Performs a throwaway TLS handshake only when the configured decider is not REJECT_UNTRUSTED.
     * This gives that decider, labelled with host:port, the chance to accept the server chain. A
     * rejection carried as the cause of the handshake exception is rethrown. Other handshake, key
     * store, certificate and I/O failures are ignored here, and the real connection that
     * getLdapConnection makes next reports them.
     */
    private void tryTLS() throws ConfigTrustManager.CertificateRejectedException
    {
        if (ConfigTrustManager.REJECT_UNTRUSTED != getLdapParams().getCertDecider())
        {
            try
            {
                final SSLSocketFactory socketFactory = ConfigTlsSocketFactory.newInstance(
                    getRunState(), getLdapParams().getTruststore(),
                    getLdapParams().getCertDecider());

                final String certLabel = LocalizationHelper.getFormattedString(
                    getRunState().getResourceBundle(), LdapConfigxRsrc.LDAP_SERVER_CERTIFICATE,
                    getLdapParams().getHost() + ":" + getPort()); // NON-NLS-1$
                getLdapParams().getCertDecider().setChainLabel(certLabel);

                try (SSLSocket socket = (SSLSocket) socketFactory.createSocket())
                {
                    socket.connect(
                        new InetSocketAddress(getLdapParams().getHost(), getPort()),
                        getRunState().getSocketConnectTimeout());
                    // Bounds each blocking read during the handshake by the run state's read
                    // timeout, after the connect itself was bounded by the connect timeout.
                    socket.setSoTimeout(getRunState().getSocketReadTimeout());

                    socket.startHandshake();
                }
            }
            catch (final SSLHandshakeException ex)
            {
                if (ex.getCause() instanceof ConfigTrustManager.CertificateRejectedException)
                {
                    throw (ConfigTrustManager.CertificateRejectedException) ex.getCause();
                }
            }
            catch (final KeyManagementException | KeyStoreException | NoSuchAlgorithmException
                | CertificateException | IOException ex)
            {
            }
        }
    }

    /**
     * Check the provided credentials for the connection.
     * 
     * @return true if valid, false otherwise.
     * @throws LDAPCertRejectedException
     */
    public boolean checkCredentials() throws LDAPCertRejectedException
    {
        // Always reconnects from scratch, so the current parameters are tested; a successful bind
        // leaves the new connection open for reuse. LDAPCertRejectedException, which mapException
        // returns as an LDAPException subclass, is rethrown before the general catch, so a
        // rejected certificate is not reported as bad credentials.
        try
        {
            releaseLdapConnection();
            getLdapConnection();
            return true;
        }
        catch (final LDAPCertRejectedException ex)
        {
            throw ex;
        }
        catch (final LDAPException ex)
        {
        }
        return false;
    }

    /**
     * Disconnect errors are only logged. The connection field and the cached directory type are
     * cleared in either case, so the next getLdapConnection call opens a fresh connection.
     */
    protected void releaseLdapConnection()
    {
        if (m_lc != null)
        {
            try
            {
                m_lc.disconnect();
            }
            catch (final LDAPException ex)
            {
                getLogger().debug(ex);
            }
            m_lc = null;
            m_ad = TernaryValue.UNDEFINED;
        }
    }

    /**
     * Rewrites the context stored in a driver's configuration. A driver that is running (2) or
     * starting (1) is stopped first and polled every 500 ms for up to 20 seconds. If the stop
     * fails or times out, the method returns false without touching the configuration or
     * restarting the driver. Once the driver was stopped, the finally block restarts it on every
     * later path and notifies the user with an error if it is not running within 20 seconds. The
     * result is true only when the new configuration was written.
     */
    public boolean updateContextNameInDriver(String driverDN, String newCtx, String currentCtx)
    {
        boolean updated = false;
        boolean restartDriver = false;

        getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_MSG_UPDATING_DRIVER_CONTEXT,
            currentCtx, newCtx, driverDN);

        try
        {
            // Stop driver first
            try
            {
                // Driver states: 0 = stopped, 1 = starting, 2 = running
                if (isDriverInState(driverDN, 2, 1))
                {
                    getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_MSG_STOPPING_DRIVER,
                        driverDN);

                    stopDriver(driverDN);

                    final long start = System.currentTimeMillis();

                    boolean stopped;
                    do
                    {
                        stopped = isDriverInState(driverDN, 0);
                        if (!stopped)
                        {
                            Thread.sleep(DRIVER_STATUS_WAIT);
                        }
                    } while (!stopped && System.currentTimeMillis() - start < MAX_DRIVER_WAIT);

                    if (!stopped)
                    {
                        // Reuses the InterruptedException catch so that a timeout is reported the
                        // same way as a failed stop.
                        throw new InterruptedException();
                    }

                    // Set only after the driver is confirmed stopped, so a driver that was already
                    // stopped is never started by this method.
                    restartDriver = true;
                }
            }
            catch (final LDAPException | InterruptedException ex)
            {
                getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_STOPPING_DRIVER,
                    driverDN);
                getLogger().debug(ex);
                return false;
            }

            // Retrieve the value of the ShimConfigInfo LDAP attribute
            String shimConfigInfo;
            try
            {
                // A missing attribute yields an empty string, which then fails to parse and is
                // reported through the parse catch at the end.
                shimConfigInfo = getAttrAsString(driverDN, CONFIG_INFO_ATTR);
            }
            catch (final LDAPException ex)
            {
                getLogger().warn(LdapConfigxRsrc.BUNDLE_ID,
                    LdapConfigxRsrc.LOG_ERROR_READING_DRIVER_CONFIG, driverDN);

                return false;
            }

            // Set up a Document Builder factory
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false);

            // Set up a Document Builder
            final DocumentBuilder builder = factory.newDocumentBuilder();
            // Every external entity or DTD reference resolves to input holding only an XML
            // declaration, so parsing never reads a referenced external resource.
            builder.setEntityResolver(new EntityResolver()
            {
                public InputSource resolveEntity(String publicId, String systemId)
                    throws SAXException, IOException
                {
                    return new InputSource(
                        new ByteArrayInputStream(StringUtil.toUTF8Bytes("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"))); // NON-NLS-1$
                }
            });

            // Set up an X-Path object to be able to query the document tree
            final XPath xpath = XPathFactory.newInstance().newXPath();

            // The configuration information in the ShimConfigInfo attribute is a serialized XML
            // document. We'll deserialize it into an XML Document object. We can then use the
            // Document object to locate and update the desired context name.
            final Document doc = builder.parse(new InputSource(new StringReader(shimConfigInfo)));

            // Depending on the driver type, we try to find the context value at a specific XPath
            // of the driver configuration. If we don't, we don't change anything
            final Element element = doc.getDocumentElement();
            // The root element's name attribute chooses the handler. Exactly "Role Service
            // Driver", ignoring case, selects RoleDriverHandler; any other name, or a missing
            // attribute, selects UADriverHandler.
            final boolean isRoleDriver = "Role Service Driver".equalsIgnoreCase(element.getAttribute("name")); // NON-NLS-1$ //$NON-NLS-2$

            final DriverContextHandler handler;
            if (isRoleDriver)
            {
                handler = new RoleDriverHandler();
            }
            else
            {
                handler = new UADriverHandler();
            }

            // The XPath selects a text node. If that node is absent, nothing is written and the
            // method returns false after any restart.
            final Node node = (Node) xpath.evaluate(handler.getXPath(), doc, XPathConstants.NODE);

            if (node != null)
            {
                // Change the value of the node that identifies the context name
                node.setNodeValue(handler.updateContext(node.getNodeValue(), currentCtx, newCtx));
                getLogger().debug("Replace context: " + currentCtx + " with " + node.getNodeValue()); // NON-NLS-1$ //$NON-NLS-2$

                // Serialize the updated XML document to create the new LDAP attribute value and
                // update the LDAP attribute.
                final String newValue = LdapUtil.serialize(doc, false);
                try
                {
                    updateAttr(driverDN, CONFIG_INFO_ATTR, newValue);
                    updated = true;
                }
                catch (final LDAPException ex)
                {
                    getLogger().warn(LdapConfigxRsrc.BUNDLE_ID,
                        (isRoleDriver ? LdapConfigxRsrc.ROLE_CONTEXT_NAME_ERROR_MSG : LdapConfigxRsrc.UA_CONTEXT_NAME_ERROR_MSG));
                    getLogger().debug(ex);
                }
            }
        }
        catch (final IOException | XPathExpressionException | SAXException | ParserConfigurationException ex)
        {
            getLogger().warn(LdapConfigxRsrc.BUNDLE_ID,
                LdapConfigxRsrc.LOG_ERROR_UPDATING_CONTEXT_NAME_IN_DN, driverDN);
            getLogger().debug(ex);
        }
        finally
        {
            // Runs after every path that follows a successful stop, including the early return
            // after a failed configuration read and any parse failure.
            if (restartDriver)
            {
                boolean started = false;

                getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_MSG_STARTING_DRIVER,
                    driverDN);

                try
                {
                    startDriver(driverDN);

                    final long start = System.currentTimeMillis();
                    do
                    {
                        // Polls for state 2, the running state, until it is reached or
                        // MAX_DRIVER_WAIT elapses.
                        started = isDriverInState(driverDN, 2);
                        if (!started)
                        {
                            Thread.sleep(DRIVER_STATUS_WAIT);
                        }
                    } while (!started && System.currentTimeMillis() - start < MAX_DRIVER_WAIT);
                }
                catch (final LDAPException | InterruptedException ex)
                {
                    getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_STARTING_DRIVER,
                        driverDN);
                    getLogger().debug(ex);
                }

                // A start failure, an interruption and a timeout all leave started false and
                // produce one user notification.
                if (!started)
                {
                    final UserNotifier un = UserNotifierFactory.getInstance(getRunState())
                        .getNotifier();

                    un.notify(UserNotifier.Type.ERROR, LdapConfigxRsrc.NOTIFY_ACTION_RESTART_DRIVER,
                        LdapConfigxRsrc.NOTIFY_ERROR_RESTARTING_DRIVER, driverDN);
                }
            }
        }

        if (updated)
        {
            getLogger().info(LdapConfigxRsrc.BUNDLE_ID,
                LdapConfigxRsrc.LOG_MSG_CONTEXT_UPDATE_SUCCESSFUL, driverDN);
        }

        return updated;
    }

    /**
     * Checks the driver state to see if it is in the given state, or one of the optional other
     * states
     * 
     * @param driverDN String containing DN to the driver
     * @param state The state to check
     * @param additionalStates A set of additional states against which driver should be checked
     * @return True if the driver's state equals the given state or one of the additional states
     *         specified
     * @throws LDAPException
     */
    public boolean isDriverInState(String driverDN, int state, int... additionalStates)
        throws LDAPException
    {
        // Each call issues one get-driver-state extended operation over the shared connection,
        // opening it if needed. For example, isDriverInState(dn, 2, 1) is true for a running or
        // starting driver and false for a stopped one; with no extra states, only the first state
        // is compared.
        GetDriverStateRequest request = new GetDriverStateRequest(driverDN);
        GetDriverStateResponse response = (GetDriverStateResponse) getLdapConnection()
            .extendedOperation(request);
        int driverState = response.getDriverState();

        if (driverState == state)
        {
            return true;
        }
        else
        {
            if (additionalStates != null)
            {
                for (int additionalState : additionalStates)
                {
                    if (driverState == additionalState)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sends the stop request and returns without waiting; callers poll isDriverInState to see it
     * take effect.
     */
    public void stopDriver(String driverDN) throws LDAPException
    {
        StopDriverRequest request = new StopDriverRequest(driverDN);
        getLdapConnection().extendedOperation(request);
    }

    /**
     * Like stopDriver, this only issues the request; the running state must be polled for
     * separately.
     */
    public void startDriver(String driverDN) throws LDAPException
    {
        StartDriverRequest request = new StartDriverRequest(driverDN);
        getLdapConnection().extendedOperation(request);
    }

    /**
     * Check if the <code>dn</code>'s attributes contain any of the <code>attrNames</code>.
     * 
     * @param ldapConn LDAP connection to use.
     * @param dn The DN of the object to check.
     * @param attrNames Names from which to search.
     * @return True if attribute(s) are found, false otherwise.
     */
    public static boolean validateObject(final LDAPConnection ldapConn, final LdapName dn,
        final Collection<? extends String> attrNames)
    {
        // Reads the whole entry and returns true on the first attribute whose name is in
        // attrNames, compared ignoring case. For example, attrNames {"CN"} matches an entry
        // attribute named cn. An AttrCollection is used as is, and any other collection is copied
        // into one. A read failure, an empty attrNames or no match yields false.
        try
        {
            final LDAPEntry entry = ldapConn.read(dn.toString());

            final Collection<? extends String> attrs;
            if (attrNames instanceof AttrCollection)
            {
                attrs = attrNames;
            }
            else
            {
                attrs = newAttrCollection(attrNames);
            }

            final LDAPAttributeSet attributeSet = entry.getAttributeSet();
            final Iterator<LDAPAttribute> allAttributes = attributeSet.iterator();

            while (allAttributes.hasNext())
            {
                final LDAPAttribute attribute = allAttributes.next();
                if (attrs.contains(attribute.getName()))
                {
                    return true;
                }
            }
        }
        catch (final LDAPException ex)
        {
        }

        return false;
    }

    /**
     * Check if the <code>dn</code>'s attributes contain any of the <code>attrNames</code>.
     * 
     * @param dn The DN of the object to check.
     * @param attrNames Names from which to search.
     * @return True if attribute(s) are found, false otherwise.
     */
    public boolean validateObject(final String dn, final Collection<? extends String> attrNames)
    {
        // The DN is parsed into an LdapName first, so a malformed DN returns false without
        // contacting the server; a failure to connect also returns false.
        try
        {
            return validateObject(getLdapConnection(), new LdapName(dn), attrNames);
        }
        catch (InvalidNameException | LDAPException ex)
        {
        }

        return false;
    }

    public static boolean validateObject(final LDAPConnection ldapConn, final LdapName dn,
        final Map<? extends String, ? extends String> matchValues)
    {
        // Each key of matchValues must be present on the entry, and one of its values must equal
        // the expected value ignoring case. The first missing attribute or unmatched value returns
        // false. Only the keyed attributes are requested, and with an empty map nothing is
        // checked, so the result is true if the read succeeds.
        try
        {
            // Get the attributes to be searched
            final String[] attrNames = matchValues.keySet().toArray(new String[0]);

            final LDAPEntry entry = ldapConn.read(dn.toString(), attrNames);

            final Iterator i = matchValues.entrySet().iterator();
            while (i.hasNext())
            {
                final Map.Entry<? extends String, ? extends String> valueEntry = (Map.Entry) i.next();

                final LDAPAttribute attr = entry.getAttribute(valueEntry.getKey());
                if (attr == null)
                {
                    return false;
                }

                // A TreeSet with the case-ignoring comparator makes contains compare
                // case-insensitively; for example, the expected value Admin matches a stored
                // admin.
                final Collection<String> values = new TreeSet<>(new CaseIgnoreComparator());
                final Enumeration<String> value = attr.getStringValues();
                values.addAll(Collections.list(value));

                if (!values.contains(valueEntry.getValue()))
                {
                    return false;
                }
            }

            return true;
        }
        catch (final LDAPException ex)
        {
        }

        return false;
    }

    /**
     * Check if the <code>dn</code>'s attributes contain the values.
     * 
     * @param dn The DN of the object to check.
     * @param matchValues Names from which to search and their values.
     * @return True if attribute(s) are found, false otherwise.
     */
    public boolean validateObject(final String dn,
        final Map<? extends String, ? extends String> matchValues)
    {
        // As with the collection overload, a malformed DN or a failure to connect returns false.
        try
        {
            return validateObject(getLdapConnection(), new LdapName(dn), matchValues);
        }
        catch (InvalidNameException | LDAPException ex)
        {
        }

        return false;
    }

    /**
     * Maps each returned attribute, keyed by the name the server reports, to all of its string
     * values. Requested attributes absent from the entry are simply missing from the map. A
     * malformed DN or any LDAP error returns null rather than an empty map, so callers must check
     * for null.
     */
    public Map<String, Collection<String>> getAttrs(final String dn,
        final Collection<String> attributeNames)
    {
        try
        {
            final LdapName name = new LdapName(dn);

            final LDAPEntry entry = getLdapConnection().read(name.toString(),
                attributeNames.toArray(new String[0]));

            final Map<String, Collection<String>> result = new HashMap<>();
            final Iterator<? extends LDAPAttribute> attributeSet = entry.getAttributeSet()
                .iterator();
            while (attributeSet.hasNext())
            {
                final LDAPAttribute attr = attributeSet.next();
                final Enumeration<String> value = attr.getStringValues();
                result.put(attr.getName(), Collections.list(value));
            }

            return result;
        }
        catch (InvalidNameException | LDAPException ex)
        {
        }

        return null;
    }

    /**
     * Get an LDAP attribute's value.
     * 
     * @param ldapObject The LDAP object to retrieve an attribute from.
     * @param attributeName The LDAP attribute we're interested in.
     * @return The value, empty if not found.
     * @throws LDAPException If there is an LDAP error.
     */
    public String getAttrAsString(final String ldapObject, final String attributeName)
        throws LDAPException
    {
        // A single value is taken through getStringValue. An absent attribute or a null value
        // gives an empty string, while read errors propagate to the caller.
        String value = null;

        final LDAPEntry entry = getLdapConnection().read(ldapObject, new String[] { attributeName });
        final LDAPAttribute attr = entry.getAttribute(attributeName);
        value = attr != null ? attr.getStringValue() : null;

        return (value == null) ? "" : value; // NON-NLS-1$
    }

    /**
     * Update the specified LDAP object's attribute value.
     * 
     * @param ldapObject The LDAP object DN to update
     * @param ldapAttribute The LDAP attribute we want to update
     * @param ldapValue The new LDAP attribute value
     * @throws LDAPException
     */
    public void updateAttr(final String ldapObject, final String ldapAttribute,
        final String ldapValue) throws LDAPException
    {
        // Null or whitespace-only values are skipped without any modification rather than clearing
        // the attribute; removeAttr is the way to delete it.
        if (ldapValue == null || ldapValue.trim().isEmpty())
        {
            return;
        }

        // By specifying LDAPModification.REPLACE, we do not need to remove the old value
        final LDAPAttribute attr = new LDAPAttribute(ldapAttribute, ldapValue);
        // REPLACE discards all existing values and stores this one in a single modification.
        final LDAPModification mod = new LDAPModification(LDAPModification.REPLACE, attr);
        getLdapConnection().modify(ldapObject, mod);
    }

    /**
     * A DELETE whose attribute carries no values removes every value of that attribute from the
     * object.
     */
    public void removeAttr(final String ldapObject, final String ldapAttribute) throws LDAPException
    {
        final LDAPAttribute attr = new LDAPAttribute(ldapAttribute);
        final LDAPModification mod = new LDAPModification(LDAPModification.DELETE, attr);
        getLdapConnection().modify(ldapObject, mod);
    }

    /**
     * Reads the server's existing index definitions and builds two lookups: the set of attributes
     * already indexed, and a map from index name to the full stored value. ADD queues each
     * LDAP_INDEX entry whose attribute no definition indexes yet. REMOVE deletes the stored value
     * whose index name matches, so that value is removed even if its middle fields differ from the
     * constant. All changes go in one modify call, and none is sent when nothing needs to change.
     */
    public void updateServerIndexes(final String serverDN, final IndexOperation operation)
        throws LDAPException
    {
        final Map<String, String> indexValues = new HashMap<>();
        final Collection<String> indexedAttributes = new HashSet<>();
        final Collection<LDAPModification> modList = new ArrayList<>();

        final LDAPEntry entry = getLdapConnection().read(serverDN, new String[]
        { INDEX_DEFINITION_ATTR });

        final LDAPAttribute attr = entry.getAttribute(INDEX_DEFINITION_ATTR);
        final Collection<String> values = Collections.list(attr.getStringValues());
        for (final String indexValue : values)
        {
            final String indexAttribute = getAttributeNameFromValue(indexValue);
            if (indexAttribute != null)
            {
                indexedAttributes.add(indexAttribute);
            }

            final String indexName = getIndexNameFromValue(indexValue);
            if (indexName != null)
            {
                indexValues.put(indexName, indexValue);
            }
        }

        // Only the three constants are considered; existing definitions for other attributes are
        // never touched.
        for (int i = 0; i < LDAP_INDEX.length; ++i)
        {
            final String attributeName = getAttributeNameFromValue(LDAP_INDEX[i]);
            if (attributeName != null)
            {
                switch (operation)
                {
                case ADD:
                    if (indexedAttributes.contains(attributeName))
                    {
                        getLogger().debug("Adding server index: index already exists for: " + attributeName); // NON-NLS-1$
                    }
                    else
                    {
                        modList.add(new LDAPModification(LDAPModification.ADD, new LDAPAttribute(
                            INDEX_DEFINITION_ATTR, LDAP_INDEX[i])));
                        getLogger().info(LdapConfigxRsrc.BUNDLE_ID,
                            LdapConfigxRsrc.LOG_ADDING_SERVER_INDEX, attributeName, serverDN);
                    }
                    break;

                case REMOVE:
                    if (!indexedAttributes.contains(attributeName))
                    {
                        getLogger().debug("Removing server index: index does not exist for: " + attributeName); // NON-NLS-1$
                    }
                    else
                    {
                        // Removal needs both the attribute to be indexed and a stored definition
                        // with the same index name; an attribute indexed under another name is
                        // left alone.
                        final String indexName = getIndexNameFromValue(LDAP_INDEX[i]);
                        if (indexValues.containsKey(indexName))
                        {
                            modList.add(new LDAPModification(LDAPModification.DELETE,
                                new LDAPAttribute(INDEX_DEFINITION_ATTR, indexValues.get(indexName))));
                            getLogger().info(LdapConfigxRsrc.BUNDLE_ID,
                                LdapConfigxRsrc.LOG_REMOVING_SERVER_INDEX, attributeName, serverDN);
                        }
                    }
                    break;

                default:
                    getLogger().debug("Unsupported"); // NON-NLS-1$
                    break;
                }
            }
        }

        if (!modList.isEmpty())
        {
            getLdapConnection().modify(serverDN,
                modList.toArray(new LDAPModification[modList.size()]));

            if (operation.equals(IndexOperation.ADD))
            {
                getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_INDEXES_ADDED,
                    serverDN);
            }
            else
            {
                getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_INDEXES_REMOVED,
                    serverDN);
            }

            getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_INDEXES_WILL_BECOME_ACTIVE,
                serverDN);
        }
    }

    /**
     * Returns the text after the last '$'; for example, 0$srvprvIdxOnUUID$2$0$0$1$srvprvUUID gives
     * srvprvUUID. A value without '$' is returned whole because lastIndexOf gives -1, and null or
     * empty gives null.
     */
    private static String getAttributeNameFromValue(final String indexValue)
    {
        if (indexValue == null || indexValue.isEmpty())
        {
            return null;
        }

        return indexValue.substring(indexValue.lastIndexOf('$') + 1);
    }

    /**
     * Returns the text between the first and second '$'; for example,
     * 0$srvprvIdxOnManager$2$0$0$1$manager gives srvprvIdxOnManager. The value must contain at
     * least two '$', since otherwise the second indexOf returns -1 and substring throws. Null or
     * empty gives null.
     */
    private static String getIndexNameFromValue(String indexValue)
    {
        if (indexValue != null && !indexValue.isEmpty())
        {
            indexValue = indexValue.substring(indexValue.indexOf('$') + 1);
            return indexValue.substring(0, indexValue.indexOf('$'));
        }

        return null;
    }

    public String getVersion()
    {
        return g_version;
    }

    /**
     * Create a case insensitive <code>Collection<String></code>.
     * 
     * @param names of the attributes.
     * @return An attribute name collection.
     */
    public static Collection<? extends String> newAttrCollection(
        final Collection<? extends String> names)
    {
        return new AttrCollection(names);
    }

    private LDAPException mapException(final Exception ex)
    {
        return mapException(ex, getResourceBundle());
    }

    /**
     * Translates low-level failures into LDAPException subclasses whose messages use the bundle's
     * locale. Certificate rejection is tested first, so it maps to LDAPCertRejectedException
     * whatever else it extends; any other security or I/O failure becomes LDAPKeystoreException.
     * LDAP errors are mapped by result code, and codes other than the four handled are returned
     * unchanged. Anything else is wrapped with result code OTHER.
     */
    public static LDAPException mapException(final Exception ex, final ResourceBundle resourceBundle)
    {
        if (ex instanceof ConfigTrustManager.CertificateRejectedException)
        {
            return new LDAPCertRejectedException(resourceBundle.getLocale(), ex);
        }
        if (ex instanceof GeneralSecurityException)
        {
            return new LDAPKeystoreException(resourceBundle.getLocale(), ex);
        }
        if (ex instanceof IOException)
        {
            return new LDAPKeystoreException(resourceBundle.getLocale(), ex);
        }
        if (ex instanceof LDAPException)
        {
            switch (((LDAPException) ex).getResultCode())
            {
            case LDAPException.INVALID_DN_SYNTAX:
                return new InvalidDnException(resourceBundle.getLocale(), ex);

            case LDAPException.INVALID_CREDENTIALS:
                return new InvalidCredentialsException(resourceBundle.getLocale(), ex);

            case LDAPException.SERVER_DOWN:
                return new LDAPConnectException(resourceBundle.getLocale(), ex);

            // The root cause of the chain picks the message: a refused connection, an unknown
            // host, no route, or an I/O error whose message contains "timed out". Any other cause
            // uses the generic message, with the cause's text as its argument. For example, a root
            // UnknownHostException gives UNKNOWN_HOST with no arguments.
            case LDAPException.CONNECT_ERROR: {
                Throwable cause = ex;
                while (cause.getCause() != null)
                {
                    cause = cause.getCause();
                }

                final MsgKeyAbstract msgKey;
                String[] args = null;
                if (cause instanceof ConnectException)
                {
                    msgKey = LdapConfigxRsrc.CONNECTION_REFUSED;
                }
                else if (cause instanceof UnknownHostException)
                {
                    msgKey = LdapConfigxRsrc.UNKNOWN_HOST;
                }
                else if (cause instanceof NoRouteToHostException)
                {
                    msgKey = LdapConfigxRsrc.NO_ROUTE_TO_HOST;
                }
                else if (cause instanceof IOException && cause.getMessage() != null && cause.getMessage().contains("timed out")) // NON-NLS-1$
                {
                    msgKey = LdapConfigxRsrc.TIMED_OUT;
                }
                else
                {
                    msgKey = LdapConfigxRsrc.IDENTITY_VAULT_UNABLE_TO_CONNECT;
                    args = new String[] { cause.toString() };
                }
                return new LDAPConnectException(msgKey, resourceBundle.getLocale(), ex, args);
            }

            default:
                return (LDAPException) ex;
            }
        }

        return new LDAPException(ex.toString(), LDAPException.OTHER, null, ex);
    }

    /**
     * The <code>AttrCollection</code> class is a TreeSet based case insensitive collection of
     * String objects.
     */
    private static class AttrCollection extends TreeSet<String>
    {
        /**
         * Constructs an ignore case <code>Collection<String></code>.
         * 
         * @param names The strings to look for.
         */
        AttrCollection(Collection<? extends String> names)
        {
            // The comparator makes membership tests ignore case, and names that differ only in
            // case collapse into one element; cn and CN give a set of size one.
            super(new CaseIgnoreComparator());
            addAll(names);
        }
    }

    /**
     * Orders strings by compareToIgnoreCase; AttrCollection and the value check in validateObject
     * use it for case-insensitive sets.
     */
    private static class CaseIgnoreComparator implements Comparator<String>
    {
        public int compare(String o1, String o2)
        {
            return o1.compareToIgnoreCase(o2);
        }
    }

    /**
     * Pairs an XPath to the text node holding a driver's context with the rule for rewriting that
     * text. updateContextNameInDriver evaluates the XPath and stores updateContext's result back
     * into the node.
     */
    private static abstract class DriverContextHandler
    {
        private final String m_xPath;

        protected DriverContextHandler(String xpath)
        {
            m_xPath = xpath;
        }

        public abstract String updateContext(String value, String currentContext, String newContext);

        public String getXPath()
        {
            return m_xPath;
        }
    }

    /**
     * Handler for every driver other than the role driver. The value of the ApplicationContext
     * definition is replaced outright by the new context, whatever the old value was.
     */
    private static class UADriverHandler extends DriverContextHandler
    {
        UADriverHandler()
        {
            super(
                "/driver-config/" + "driver-options/" + "configuration-values/" + // NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    "definitions/definition[@name='ApplicationContext']/value/text()"); // NON-NLS-1$
        }

        public String updateContext(String value, String currentContext, String newContext)
        {
            return newContext;
        }
    }

    /**
     * Handler for the role driver, whose user-app-url value is parsed as a URI and whose first
     * path component is treated as the context.
     */
    private static class RoleDriverHandler extends DriverContextHandler
    {
        RoleDriverHandler()
        {
            super(
                "/driver-config/" + "driver-options/" + "configuration-values/" + // NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    "definitions/definition[@name='user-app-url']/value/text()"); // NON-NLS-1$
        }

        /**
         * Builds a new URI from the old one's scheme, host and port, plus its path with the first
         * component replaced. For example, path components [old, rest] become [new, rest], and an
         * empty path becomes [new]. Only these parts are copied, so anything else in the original
         * URI, such as a query, is not carried over.
         */
        public String updateContext(String value, String currentContext, String newContext)
        {
            final GenericURI parser = new GenericURI(value);
            final List<? extends String> path = parser.getPathComponents();

            final GenericURI newUri = new GenericURI();
            newUri.setScheme(parser.getScheme());
            newUri.setHost(parser.getHost());
            newUri.setPort(parser.getPort());

            final List<String> newPath = new ArrayList<>(path);
            if (!newPath.isEmpty())
            {
                newPath.set(0, newContext);
            }
            else
            {
                newPath.add(newContext);
            }

            newUri.appendPath(newPath);
            return newUri.toString();
        }
    }
}
