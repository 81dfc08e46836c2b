package com.raltarex.internal.installer.idm.ldap;

/**
 * Interface for parameters which can be passed to initialize a GUI progress reporter.
 */
public interface ProgressReporterParameters {
}
