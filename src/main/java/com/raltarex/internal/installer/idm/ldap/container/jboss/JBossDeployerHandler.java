/*
 * Pauses the JBoss web deployment of the user application around a save and resumes it on close.
 * All stopping happens in the constructor, and only when the run state asks for it: it looks up
 * the JMX adaptor through JNDI at the run state's provider URL and invokes "stop" on the
 * deployment MBean named after the WAR's directory. close invokes "start" on that MBean only if
 * the stop succeeded. Failures of these JMX calls are logged or reported to the user rather than
 * propagated.
 */
package com.raltarex.internal.installer.idm.ldap.container.jboss;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;

import java.io.File;
import java.util.Properties;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.naming.InitialContext;

/**
 * <code>JBossDeployerHandler</code> stops the JBoss web deployment (if the run state asks for it) such that a save
 * can be performed. Then, on {@link #close()}, it starts the deployment again.
 */
class JBossDeployerHandler implements ContainerDeployerHandler
{
    JBossDeployerHandler(RunState runState)
    {
        m_runState = runState;

        MBeanServerConnection server = null;
        boolean stopped = false;

        // When the run state declines, m_server stays null and m_stopped false, so close does
        // nothing.
        if(getRunState().stopJBossDeployer())
        {
            try
            {
                // The MBean name uses the directory holding the WAR, not the WAR itself. For
                // example, /opt/jboss/server/rbpm/deploy/x.war gives
                // "jboss.web.deployment:war=//opt/jboss/server/rbpm/deploy".
                File context = getRunState().getUserAppWar().getParentFile();

                Properties props = new Properties();
                props.put("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
                props.put("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces");
                props.put("java.naming.provider.url", getRunState().getJnpProviderUrl());
                getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_STOPPING_JBOSS);

                InitialContext ctx = new InitialContext(props);
                server = (MBeanServerConnection)ctx.lookup("jmx/invoker/RMIAdaptor");
                server.invoke(new ObjectName("jboss.web.deployment:war=/" + context
                                                                                   .getAbsolutePath()),
                              "stop",
                              new Object[] {},
                              new String[] {});
                // This is set only after invoke returns, so a failed lookup or stop leaves close
                // with nothing to restart.
                stopped = true;
                getRunState().getLogger().info(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_RESTART_JBOSS);
            }
            catch(Throwable t)
            {
                getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_STOPPING_JBOSS);
                getRunState().getLogger().debug(t); 
                stopped = false;
            }
        }

        // The server may be non-null while stopped is false, if lookup succeeded but stop failed.
        m_server = server;
        m_stopped = stopped;
    }
    
    @Override
    public void close() 
                    throws Exception
    {
        if(isStopped())
        {
            getRunState().getLogger().debug("Starting JBoss Deployment Scanner");
            try
            {
                // The name is rebuilt from the run state's WAR at close time, so it must still
                // resolve to the directory that was stopped.
                File context = getRunState().getUserAppWar().getParentFile();
                getServer().invoke(new ObjectName("jboss.web.deployment:war=/" + context.getAbsolutePath()),
                                   "start",
                                   new Object[] {},
                                   new String[] {});
            }
            catch(Exception e)
            {
                // start failed
                UserNotifier un = UserNotifierFactory.getInstance(getRunState()).getNotifier();
                // A failed start is shown to the user with the exception's message and is not
                // rethrown.
                un.notify(UserNotifier.Type.ERROR,
                          LdapConfigxRsrc.LOG_STOP_RESTART_JBOSS,
                          LdapConfigxRsrc.LOG_ERROR_STARTING_JBOSS,
                          e.getLocalizedMessage());
                getRunState().getLogger().debug(e);
            }
        }
    }
    
    protected RunState getRunState()
    {
        return m_runState;
    }
    
    protected MBeanServerConnection getServer()
    {
        return m_server;
    }
    
    protected boolean isStopped()
    {
        return m_stopped;
    }
    
    private final RunState m_runState;
    private final MBeanServerConnection m_server;
    private final boolean m_stopped;
}
