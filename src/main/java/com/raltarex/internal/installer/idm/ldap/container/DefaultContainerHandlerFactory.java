/*
 * Supplies handlers for containers that need no container-specific steps. The context name handler
 * runs the base class's WAR rename and configupdate.properties update but does nothing to the
 * container itself, and the deployer handler's close does nothing. The run state given at
 * construction is passed to each context name handler it creates.
 */
package com.raltarex.internal.installer.idm.ldap.container;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.RunState;

import java.io.IOException;

public class DefaultContainerHandlerFactory extends ContainerHandlerFactory
{
    /**
     * Creates a new instance for the specified run state
     * 
     * @param runState the run state that this instance is responsible for
     */
    public DefaultContainerHandlerFactory(RunState runState)
    {
        m_runState = runState;
    }

    @Override
    public ContextNameHandler newContextNameHandler(Config config)
    {
        return new DefaultContextNameHandler(getRunState(), config);
    }

    /**
     * Both arguments are ignored: every call returns a new handler whose close has no effect,
     * whatever the commit operation.
     */
    @Override
    public ContainerDeployerHandler newDeployerHandler(LdapConfig.CommitOperation op, Config config)
    {
        return new ContainerDeployerHandler()
        {
            @Override
            public void close() throws Exception
            {
                // empty
            }
        };
    }
    
    protected RunState getRunState()
    {
        return m_runState;
    }

    /**
     * With an empty handleContainer, changeContextName only renames the WAR, updates
     * configupdate.properties and notifies the user.
     */
    private static class DefaultContextNameHandler extends ContextNameHandlerBase
    {
        protected DefaultContextNameHandler(RunState rs, Config config)
        {
            super(rs, config);
        }

        @Override
        protected void handleContainer(String currentName, String newName) throws IOException
        {
            // does nothing
        }
    }
    
    private final RunState m_runState;
}
