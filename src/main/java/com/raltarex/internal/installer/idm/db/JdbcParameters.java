/*
 * Supplies the driver class name, URL, username and password for a JDBC connection.
 */
package com.raltarex.internal.installer.idm.db;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;

public interface JdbcParameters extends HasBuildString {

    String getDriverClassname();

    String getUrl();

    String getUsername();

    String getPassword();
}
