/*
 * Supplies JBoss-specific handlers bound to the run state given at construction. Context name
 * changes go to JBossContextNameHandler. A deployer handler that pauses the JBoss web deployment
 * is returned only for a SAVE commit that requests a context name change; any other commit gets
 * the no-op handler of NullContainerHandlerFactory. Its public RunState constructor is the one
 * getInstance looks up when this class is named in PROP_FACTORY_IMPL_CLASS.
 */
package com.raltarex.internal.installer.idm.ldap.container.jboss;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.ContextNameHandler;
import com.raltarex.internal.installer.idm.ldap.container.NullContainerHandlerFactory;

public class JBossHandlerFactory extends ContainerHandlerFactory
{
    /**
     * Creates a new instance for the specified run state
     * 
     * @param runState the run state that this instance is responsible for
     */
    public JBossHandlerFactory(RunState runState)
    {
        m_runState = runState;
    }

    @Override
    public ContainerDeployerHandler newDeployerHandler(LdapConfig.CommitOperation op, Config config)
    {
        if(op == LdapConfig.CommitOperation.SAVE)
        {
            // parseBoolean is true only for "true" in any case; for example "TRUE" pauses the
            // deployment, while "yes", a missing value or null fall through to the no-op handler.
            boolean changeContext = Boolean.parseBoolean(config.getValue("com.raltarex.idm.ua.change-context-name"));
            if(changeContext)
            {
                return new JBossDeployerHandler(getRunState());
            }
        }
        
        // otherwise return "no operation"
        return new NullContainerHandlerFactory().newDeployerHandler(op, config);
    }

    @Override
    public ContextNameHandler newContextNameHandler(Config config)
    {
        return new JBossContextNameHandler(getRunState(), config);
    }
    
    protected RunState getRunState()
    {
        return m_runState;
    }
    
    private final RunState m_runState;
}
