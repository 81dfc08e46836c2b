/*
 * Prints each progress message on its own line to standard output, adding a blank line once
 * progress reaches 100 or more.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.norberen.ism.accessmanager.config.HasProgressReporting;

public class ConsoleProgressReporter
    implements HasProgressReporting {

    @Override
    public void reportProgress(String msg, int progress) {
        System.out.println(msg);
        if (progress >= 100) {
            System.out.println();
        }
    }
}
