/*
 * Builds container handlers for this container type. Deployer handlers come from a new
 * NullContainerHandlerFactory for each call. Context-name handlers are TomcatContextNameHandler
 * instances that share the RunState passed to the constructor.
 */
package com.raltarex.internal.installer.idm.ldap.container.tomcat;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.ContextNameHandler;
import com.raltarex.internal.installer.idm.ldap.container.NullContainerHandlerFactory;

public class TomcatHandlerFactory extends ContainerHandlerFactory {


   private final RunState m_runState;
   public TomcatHandlerFactory(RunState runState) {
      m_runState = runState;
   }

   @Override
   public ContainerDeployerHandler newDeployerHandler(LdapConfig.CommitOperation op,
         Config config) {
      // A new null factory is created on each call and handed the same operation and config.
      return new NullContainerHandlerFactory().newDeployerHandler(op, config);
   }

   @Override
   public ContextNameHandler newContextNameHandler(Config config) {
      // Each call returns a new handler bound to this factory's RunState and the given config.
      return new TomcatContextNameHandler(getRunState(), config);
   }

   protected RunState getRunState() {
      return m_runState;
   }
}
