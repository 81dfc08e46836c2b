/*
 * Declares a one-method contract that returns the driver DN as a String.
 */
package com.raltarex.internal.installer.idm.ldap;

public interface DriverDnSupplier {

    String getDriverDn();
}
