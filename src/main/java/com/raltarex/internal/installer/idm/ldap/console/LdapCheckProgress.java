/*
 * Prints a localized message followed by one dot per second while an LDAP connection check runs,
 * using one shared timer task. getInstance creates the task and schedules it at once, but nothing
 * prints until start or resume clears the paused flag. pause stops output without stopping the
 * timer, and finish ends both the timer and the task.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

public final class LdapCheckProgress
    extends TimerTask
{
    private static final long LDAP_CHECK_INITIAL_WAIT = 250;
    private static final long LDAP_CHECK_DOT_SPACING = 1000;
    /**
     * Set only once; after finish, getInstance still returns the canceled instance and isActive
     * reports false.
     */
    private static LdapCheckProgress g_instance = null;

    public static LdapCheckProgress getInstance(ResourceBundle bundle) {
        if (null == g_instance) {
            g_instance = new LdapCheckProgress(bundle);
        }
        return g_instance;
    }

    public static boolean isActive() {
        return null != g_instance && !g_instance.m_canceled;
    }

    private final ResourceBundle m_bundle;
    private final Timer m_timer;
    private int m_count = 0;
    private boolean m_paused = true;
    private boolean m_canceled = false;

    private LdapCheckProgress(ResourceBundle bundle) {
        m_bundle = bundle;
        m_timer = new Timer("LdapConfig thread-check progress");
        // First tick after 250 ms, then every 1000 ms, on the timer's own thread.
        m_timer.schedule(this, LDAP_CHECK_INITIAL_WAIT, LDAP_CHECK_DOT_SPACING);
    }

    protected ResourceBundle getBundle() {
        return m_bundle;
    }

    protected synchronized boolean isPaused() {
        return m_paused;
    }

    @Override
    public void run() {
        if (!isPaused()) {
            // The first unpaused tick prints the message on a fresh line and later ticks append
            // dots, so three ticks give the message plus two dots.
            if (m_count++ == 0) {
                System.out.println();
                System.out.print(
                    LocalizationHelper.getString(getBundle(), LdapConfigxRsrc.VALIDATE_IDENTITY_VAULT_CONNECTION));
            } else {
                System.out.print(".");
            }
        }
    }

    public synchronized void start() {
        m_paused = false;
    }

    public synchronized void pause() {
        m_paused = true;
    }
    public synchronized void resume() {
        m_paused = false;
    }

    public synchronized void finish() {
        // Pausing first stops run from printing while the closing newline is written.
        m_paused = true;
        if (m_count > 0)
            System.out.println();
        m_count = 0;
        // Cancelling the task and then the timer stops further ticks and lets the timer thread
        // end.
        cancel();
        m_timer.cancel();
        m_canceled = true;
    }
}
