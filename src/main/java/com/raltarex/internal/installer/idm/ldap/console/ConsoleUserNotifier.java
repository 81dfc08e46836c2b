/*
 * Shows a notification on the console: the message, an optional action line, then a localized
 * press-Enter prompt. It then waits until a line is read from the shared standard-input reader
 * that ConsoleMenu provides.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierBase;

import java.io.IOException;

/**
 *
 *      This class implements an user notifier for console installer.
 *
 */
public class ConsoleUserNotifier extends UserNotifierBase implements UserNotifier {

    public ConsoleUserNotifier(RunState runState) {
        super(runState);
    }

    @Override
    protected void notify(Type type, String actionMsg, String msg) {
        System.out.println();
        System.out.println(msg);
        if (null != actionMsg) {
            System.out.println();
            System.out.println(actionMsg);
        }
        System.out.println();
        // print rather than println keeps the cursor on the prompt line.
        System.out.print(LocalizationHelper.getString(getRunState().getResourceBundle(), LdapConfigxRsrc.CONSOLE_PROMPT_PRESS_ENTER));
        try {
            // The line read is discarded, so this only pauses until the user answers; a read
            // failure ends the wait silently.
            ConsoleMenu.getStdinReader().readLine();
        } catch (IOException e) {
        }
    }

}
