package com.norberen.ism.accessmanager.config;

import com.norberen.ism.accessmanager.adminconsole.AccessManagerVersion;
import com.norberen.ism.accessmanager.adminconsole.AdminConsole;
import com.norberen.ism.accessmanager.adminconsole.AdminConsoleOperation;
import com.norberen.ism.accessmanager.amsvc.AmSvcException;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.io.IOException;
import java.util.Collection;

/**
 * Class that provides simple console version checking.
 */
public class VersionChecker
{
    private final ConsoleParameters m_config;
    private final String m_consoleBaseUri;
    private final AdminConsoleOperation m_operation;

    /**
     * Constructs a version checker for a specified set of console parameters.
     *
     * @param config The console parameters used to contact the console. May not be null.
     */
    public VersionChecker (ConsoleParameters config)
    {
        // Rejecting null here keeps the constructor from failing later on getConsoleHost().
        if ( config == null ) {
            throw new IllegalArgumentException("Configuration may not be null");
        }
        m_config = config;

        // Base URI and operation are built once, so later changes to the parameters are not picked
        // up.
        GenericURI builder = new GenericURI();
        builder.setScheme("https");
        builder.setHost(config.getConsoleHost());
        builder.setPort(TcpUtil.getPort(builder.getScheme(), config.getConsolePort()));
        m_consoleBaseUri = builder.toString();

        // Reads getConsoleBaseUri(), so m_consoleBaseUri must be assigned before this line.
        m_operation = new AdminConsoleOperation(getConfig().getAdminName(),
                                                getConfig().getAdminPassword(),
                                                getConsoleBaseUri(),
                                                getConfig().getSocketFactory(),
                                                getConfig().getLogger());
    }

    protected ConsoleParameters getConfig ()
    {
        return m_config;
    }

    protected String getConsoleBaseUri ()
    {
        return m_consoleBaseUri;
    }

    protected AdminConsoleOperation getOperation ()
    {
        return m_operation;
    }

    /**
     * Tests if the console is at least the specified version.
     *
     * @param version The version to test against.
     * @return <code>true</code> if the version of the console is at least the specified version,
     * <code>false</code> if not.
     */
    public boolean isVersionAtLeast (String version)
        throws ConfiguratorException
    {
        // Null or empty versions are rejected before any console is contacted.
        if ( !StringUtil.isDefined(version) ) {
            throw new IllegalArgumentException("Version may not be null or empty");
        }

        return isVersionAtLeast(new AccessManagerVersion(version));
    }

    /**
     * Tests if the console is at least the specified version.
     *
     * @param version The version to test against.
     * @return <code>true</code> if the version of the console is at least the specified version,
     * <code>false</code> if not.
     */
    public boolean isVersionAtLeast (AccessManagerVersion version)
        throws ConfiguratorException
    {
        if ( version == null ) {
            throw new IllegalArgumentException("Version may not be null");
        }

        // Every call lists the consoles again; no result is cached.
        ConfigOpContext context = new ConfigOpContext();
        Collection<? extends AdminConsole> consoles;
        try {
            consoles = getOperation().list(context);
        }
        catch ( AmSvcException e ) {
            throw new ConfiguratorCommunicationException(e.getMessage());
        }
        catch ( IOException | HttpException e ) {
            throw new ConfiguratorCommunicationException("Error listing admin consoles", e);
        }
        finally {
            context.cleanup();
        }

        // Only the console flagged isMe with a known version decides. An empty list, or no such
        // console, yields false rather than an exception.
        if ( !CollectionUtil.isEmpty(consoles) ) {
            for ( AdminConsole console : consoles ) {
                if ( console.isMe() && !AdminConsole.EMPTY_VERSION.equals(console.getVersion()) ) {
                    // compareTo <= 0 means the requested version is not above the console's, so
                    // asking for exactly the console's own version returns true.
                    return (version.compareTo(console.getVersion()) <= 0);
                }
            }
        }

        return false;
    }
}
