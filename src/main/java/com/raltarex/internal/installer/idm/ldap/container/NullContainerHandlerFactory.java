/*
 * Both handlers returned here do nothing. Unlike ContextNameHandlerBase, this changeContextName
 * renames no WAR, edits no properties and sends no notification. getInstance returns this factory
 * when no factory class property is set, and JBossHandlerFactory reuses its deployer handler as
 * its no-op case.
 */
package com.raltarex.internal.installer.idm.ldap.container;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;

/**
 * Factory whose handlers do nothing; returned by default when no implementation is configured
 */
public class NullContainerHandlerFactory extends ContainerHandlerFactory
{
    @Override
    public ContainerDeployerHandler newDeployerHandler(LdapConfig.CommitOperation operation, Config config)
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

    @Override
    public ContextNameHandler newContextNameHandler(Config config)
    {
        return new ContextNameHandler()
        {
            @Override
            public void changeContextName(String currentName, String newName)
            {
                // empty
            }
        };
    }
}
