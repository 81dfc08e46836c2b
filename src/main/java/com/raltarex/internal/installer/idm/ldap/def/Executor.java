/*
 * Defines one operation that acts on a string value, given a configuration and run state.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.RunState;

public interface Executor
{
    void execute( Config config, String value, RunState runState );
}
