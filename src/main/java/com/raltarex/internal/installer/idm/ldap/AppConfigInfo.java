/*
 * Adds the driver DN to the directory settings; AppConfigBase appends it to the AppConfig RDN to
 * find the stored configuration, and skips reading and committing when it is null.
 */
package com.raltarex.internal.installer.idm.ldap;

import internal.atlaslite.jcce.util.StringUtil;

public class AppConfigInfo extends DirectoryConfigInfo {
    private final String m_driverDN;

    AppConfigInfo(String driverDn, RunState runState, LdapParameters ldapParams) {
        super(runState, ldapParams);
        m_driverDN = StringUtil.notEmpty(driverDn);
    }

    public String getDriverDN() {
        return m_driverDN;
    }
}
