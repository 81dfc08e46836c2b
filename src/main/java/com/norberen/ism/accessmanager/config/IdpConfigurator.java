/*
 * Finds the IDP cluster whose base URL host matches a target host, lets a subclass apply its
 * changes to it, then optionally pushes an update and polls cluster health. The constructor builds
 * an https console base URI and a single IdpClusterOperation that every later call reuses.
 * configure() runs the sequence resolve, performConfiguration, then updateIdp when something
 * changed, using one ConfigOpContext that is cleaned up in a finally block. A progress step
 * counter is reset by configure(), advanced by incOperationStep() and read by reportProgress().
 */
package com.norberen.ism.accessmanager.config;

import com.norberen.ism.accessmanager.amsvc.AmSvcException;
import com.norberen.ism.accessmanager.amsvc.HealthStatus;
import com.norberen.ism.accessmanager.config.resources.IdpEndUserResDesc;
import com.norberen.ism.accessmanager.idpcluster.ClusterHealth;
import com.norberen.ism.accessmanager.idpcluster.IdpCluster;
import com.norberen.ism.accessmanager.idpcluster.IdpClusterOperation;
import com.norberen.ism.accessmanager.idpcluster.Update;
import com.norberen.ism.accessmanager.resources.IsmAmResourceKeyResolver;

import internal.atlaslite.jcce.i18n.resources.IResourceKeyResolver;
import internal.atlaslite.jcce.i18n.resources.ResourceManager;
import internal.atlaslite.jcce.logging.LogMessageBuilder;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.StackUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Base class for IDP configurators.
 * <p>
 * This class and its derivatives log through a JUL logger supplied by the parameters.
 *
 * @param <C> Parameters type used to drive the configuration.
 */
public abstract class IdpConfigurator<C extends IdpConsoleParameters> {

    /**
     * Steps the base class adds on top of the subclass count: one after resolving the cluster and
     * one after performConfiguration; the optional update step is counted separately.
     */
    private static final int BASE_PROGRESS_STEP_COUNT = 2;
    /**
     * Maximum time in milliseconds that configure() lets updateIdp poll for a green health status.
     */
    private static final long DEFAULT_MAX_UPDATE_WAIT = 5000;

    private final C m_config;
    private final String m_consoleBaseUri;
    private final IdpClusterOperation m_idpClusterOp;
    /**
     * Per-instance state shared by configure() and reportProgress(); it carries over between runs
     * until configure() resets it.
     */
    private int m_currentProgressStep;

    protected IdpConfigurator (C config)
    {
        m_config = config;

        GenericURI builder = new GenericURI();
        builder.setScheme("https");
        builder.setHost(config.getConsoleHost());
        builder.setPort(TcpUtil.getPort(builder.getScheme(), config.getConsolePort()));
        m_consoleBaseUri = builder.toString();
        
        // The base URI must already be assigned here, because getConsoleBaseUri() reads the field
        // set just above.
        m_idpClusterOp = new IdpClusterOperation(getConfig().getAdminName(),
                                                 getConfig().getAdminPassword(),
                                                 getConsoleBaseUri(),
                                                 getConfig().getSocketFactory(),
                                                 getConfig().getLogger());
    }

    protected C getConfig ()
    {
        return m_config;
    }

    protected IdpClusterOperation getIdpClusterOp ()
    {
        return m_idpClusterOp;
    }

    /**
     * When the name parses as an LDAP DN, returns the value of the last RDN in getRdns(), which
     * lists RDNs right to left, so "cn=admin,o=org" gives "admin"; a name that fails to parse is
     * returned unchanged.
     */
    protected static String getAdminName (String username)
    {
        try {
            LdapName dn = new LdapName(username);
            List<Rdn> rdns = dn.getRdns();
            username = rdns.get(rdns.size()-1).getValue().toString();
        }
        catch ( NamingException e ) { }
        return username;
    }

    protected String getConsoleBaseUri ()
    {
        return m_consoleBaseUri;
    }

    protected void reportProgress (IResourceKeyResolver keyResolver,
                                   String msgKey,
                                   String... parameters)
    {
        String msg = ResourceManager.getInstance().getString(keyResolver,
                                                             msgKey,
                                                             getConfig().getLocale(),
                                                             parameters);
        // The total is recomputed on each call, so with a subclass count of 3 and updates enabled
        // the reporter sees a total of 3 + 2 + 1 = 6.
        int totalSteps = getOperationStepCount() + BASE_PROGRESS_STEP_COUNT;
        if ( getConfig().isUpdateIdp() ) {
            totalSteps++;
        }
        getConfig().getProgressReporter().reportProgress(msg, m_currentProgressStep, totalSteps);
    }

    /**
     * Does nothing when updates are disabled; otherwise sends a full update and, for a
     * non-negative wait, polls health until it is GREEN or the wait runs out.
     */
    protected void updateIdp (ConfigOpContext context,
                              IdpCluster idp,
                              long wait)
        throws ConfiguratorException
    {
        if ( getConfig().isUpdateIdp() ) {
            try {
                reportProgress(IsmAmResourceKeyResolver.getInstance(),
                               IdpEndUserResDesc.UPDATING_IDP,
                               idp.getDisplayName());
                getIdpClusterOp().update(context, idp, Update.ALL);
            }
            catch ( AmSvcException e ) {
                // Only the service message is kept; the original exception is not attached as the
                // cause.
                throw new ConfiguratorCommunicationException(e.getMessage());
            }
            catch ( IOException | HttpException e ) {
                throw new ConfiguratorCommunicationException("Error attempting to update IDP " +
                                                             "cluster " + idp.getDisplayName(),
                                                             e);
            }
            // A negative wait skips polling, while a wait of zero still polls once because the
            // loop below is a do-while.
            if ( wait < 0 ) {
                return;
            }
            long start = System.currentTimeMillis();
            ClusterHealth health = null;
            // Sleeps 500 ms only after a non-GREEN reply; a null health result or a request error
            // retries immediately. The method returns normally even if GREEN is never seen before
            // the wait expires.
            do {
                // Each iteration's details go into one builder that is closed when the iteration
                // ends.
                try ( LogMessageBuilder sb
                            = new LogMessageBuilder(Level.FINER,
                                                    Level.FINEST,
                                                    getConfig().getLogger()) ) {
                    StringUtil.toStringTerse(sb, "Polling health for IDP cluster ", idp
                            .getDisplayName(), 0);
                    StringUtil.toStringPeriod(sb,
                            "Elapsed wait time",
                            System.currentTimeMillis() - start,
                            1);
                    try {
                        reportProgress(IsmAmResourceKeyResolver.getInstance(),
                                       IdpEndUserResDesc.READING_IDP_HEALTH,
                                       idp.getDisplayName());
                        health = getIdpClusterOp().getHealth(context, idp);
                        if ( health != null ) {
                            StringUtil.toStringTerse(sb, "Status", health.getStatus(), 1);
                            if ( health.getStatus() != HealthStatus.GREEN ) {
                                Thread.sleep(500);
                            }
                        }
                    }
                    catch ( IOException | HttpException | InterruptedException e ) {
                        // At the terse level only the error message is logged; the full stack is
                        // logged only when the verbose level is enabled.
                        if ( sb.isLoggableTerse() ) {
                            StringUtil.toStringTerse(sb, "Error issuing health request", e
                                    .getMessage(), 1);
                        } else if ( sb.isLoggableVerbose() ) {
                            StackUtil.logThrowable(sb, "Error issuing health request", e, 1);
                        }
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // and stops polling at once instead of retrying.
                        if ( e instanceof InterruptedException ) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            } while ( (System.currentTimeMillis() - start <= wait) &&
                    ((health == null) || (health.getStatus() != HealthStatus.GREEN)) );
        }
    }

    /**
     * Returns the subclass's report of whether anything changed; the update step runs only in that
     * case.
     */
    public boolean configure ()
        throws ConfiguratorException
    {
        // Reset so that a repeated call on the same instance starts counting from zero.
        m_currentProgressStep = 0;

        ConfigOpContext context = new ConfigOpContext();
        boolean changed;
        try {
            IdpCluster idp = resolveIdpCluster(context, getIdpHost());

            // Marks the cluster lookup step as done before the subclass reports its own steps.
            incOperationStep();
            changed = performConfiguration(context, idp);

            incOperationStep();
            if ( changed ) {
                updateIdp(context, idp, DEFAULT_MAX_UPDATE_WAIT);
            }

            if ( getConfig().isUpdateIdp() ) {
                incOperationStep();
            }
        }
        finally {
            // Runs even when resolution, configuration or the update throws, so context resources
            // are released on every path.
            context.cleanup();
        }

        // Reached only after the try block finishes, since exceptions from it propagate past this
        // call.
        getConfig().getProgressReporter().reportProgress(null, 101, 100);
        
        return changed;
    }

    protected abstract int getOperationStepCount ();

    protected void incOperationStep ()
    {
        m_currentProgressStep++;
    }

    protected abstract String getIdpHost ()
        throws ConfiguratorException;

    protected abstract boolean performConfiguration (ConfigOpContext context, IdpCluster idp)
        throws ConfiguratorException;

    /**
     * Lists the cluster references, then fetches each full definition one by one, because the base
     * URL is read from the fetched definition. The first cluster whose URL host equals idpHost
     * ignoring case is returned, so a match on the second of five clusters costs three requests.
     */
    protected IdpCluster resolveIdpCluster (ConfigOpContext context,
                                            String idpHost)
        throws ConfiguratorException
    {
        Collection<? extends IdpCluster> idpClusters;
        try {
            idpClusters = getIdpClusterOp().list(context);
        }
        catch ( AmSvcException e ) {
            throw new ConfiguratorCommunicationException(e.getMessage());
        }
        catch ( IOException | HttpException e ) {
            throw new ConfiguratorCommunicationException("Error listing IDP clusters", e);
        }

        for ( IdpCluster idpRef : idpClusters ) {
            IdpCluster idp;
            try {
                idp = getIdpClusterOp().get(context, idpRef);
            }
            catch ( AmSvcException e ) {
                throw new ConfiguratorCommunicationException(e.getMessage());
            }
            catch ( IOException | HttpException e ) {
                throw new ConfiguratorCommunicationException("Error get IDP definition: " +
                                                             idpRef.getDisplayName(),
                                                             e);
            }
            // Clusters without a defined base URL are skipped rather than treated as errors.
            if ( StringUtil.isDefined(idp.getBaseUrl()) ) {
                GenericURI parser = new GenericURI(idp.getBaseUrl());
                if ( parser.getHost().equalsIgnoreCase(idpHost) ) {
                    return idp;
                }
            }
        }

        // Reached when the list is empty or no cluster's host matches.
        throw new ConfiguratorException("Unable to resolve IDP cluster for host " + idpHost);
    }
}
