/*
 * Declares a handler type whose only contract is AutoCloseable's close method.
 */
package com.raltarex.internal.installer.idm.ldap.container;

public interface ContainerDeployerHandler
        extends AutoCloseable
{
}
