/*
 * Drives configupdate through its console and its Swing window against a DirectoryStandIn server
 * started once for the class, and checks what a save or a cancel leaves in the local file and in
 * configupdate.properties. setUpClass builds one configuration text that points at the server's
 * ports, truststore, administrator and containers. prepare writes that text into a new folder pair
 * for each run and repoints extend.local.config.dir there. Console runs read answers set on
 * System.in. Window runs start main on a thread of their own while the test thread closes notices
 * and presses buttons on the event thread, and they are skipped when there is no display.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.internal.installer.idm.ldap.connector.InvalidCredentialsException;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.gui.LdapConfigScreen;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/**
 * The console (-use_console true) and the Swing window editing an existing User App configuration: OK/Save writes
 * ism-configuration.properties and configupdate.properties, Cancel leaves both as they were.
 */
public class LdapConfigUiStartupTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static DirectoryStandIn dir;
    private static String config;
    private static File war;

    @BeforeClass
    public static void setUpClass() throws Exception {
        System.setProperty("java.io.tmpdir", TMP.newFolder("tmp").getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        dir = DirectoryStandIn.start(0, 0);
        // Binds a free port and closes it again, so the OSP host URL names a port that no socket
        // of this test holds.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        String p = "DirectoryService/realms/jndi/params/";
        // Backslashes in the truststore path become forward slashes because the properties format
        // reads a backslash as an escape.
        config = p + "AUTHORITY=127.0.0.1\n" + p + "PLAIN_PORT=" + dir.getLdapPort() + "\n" + p + "SECURE_PORT="
            + dir.getLdapsPort() + "\n" + p + "MANDATORY_SECURE_ADMIN_CONNECTION=true\n" + p + "KEYSTORE_PATH="
            + dir.getTrustStoreFile().getPath().replace("\\", "/") + "\ncom.raltarex.idm.ua.ldap.keystore-pwd="
            + DirectoryStandIn.TRUSTSTORE_PASSWORD + "\ncom.raltarex.idm.ua.ldap.keystore-type=PKCS12\n"
            + "com.novell.idm.ldap.admin.user=" + DirectoryStandIn.ADMIN_DN + "\ncom.novell.idm.ldap.admin.pass="
            + DirectoryStandIn.ADMIN_PASSWORD + "\n" + p + "PROVISION_ROOT=" + DirectoryStandIn.UA_DRIVER_DN + "\n" + p
            + "USER_ROOT_CONTAINER=" + DirectoryStandIn.USERS_DN + "\n" + p + "GROUP_ROOT_CONTAINER=o=data\n"
            + "com.syrorio.fw.security.Locksmith=cn=uaadmin," + DirectoryStandIn.USERS_DN + "\n"
            + "RbpmAuthService/rbpm-rbpm-cfg-admin-assigned-identity-dn=cn=uaadmin," + DirectoryStandIn.USERS_DN + "\n"
            + "com.raltarex.idm.osp.url.host=https://127.0.0.1:" + closedPort + "\n";
        war = StartupTestSupport.war(TMP.newFile("IDMProv.war"));
    }

    @AfterClass
    public static void tearDownClass() {
        dir.stop();
    }

    /** A fresh local configuration folder and install folder; returns the install folder. */
    private static File prepare(String name) throws Exception {
        // newFolder(name, "conf") makes name/conf, and the install folder is its sibling
        // name/install. That is how assertRun finds the local file from the install folder alone.
        File conf = TMP.newFolder(name, "conf");
        Files.write(new File(conf, "ism-configuration.properties").toPath(), config.getBytes(StandardCharsets.ISO_8859_1));
        System.setProperty("extend.local.config.dir", conf.getPath());
        return TMP.newFolder(name, "install");
    }

    /**
     * A save must change the local file and write configupdate.properties holding the
     * administrator DN. Otherwise the file must be unchanged byte for byte and no silent file may
     * exist.
     */
    private static void assertRun(File install, boolean saved, byte[] configBefore) throws Exception {
        byte[] after = Files.readAllBytes(new File(install.getParentFile(), "conf/ism-configuration.properties").toPath());
        File silent = new File(install, "configupdate.properties");
        if (saved) {
            assertFalse(Arrays.equals(configBefore, after));
            assertEquals(DirectoryStandIn.ADMIN_DN, StartupTestSupport.load(silent).getProperty("com.raltarex.idm.osp.ldap.admin-dn"));
        } else {
            assertArrayEquals(configBefore, after);
            assertFalse(silent.exists());
        }
    }

    /** Gives one line each read, as a terminal does. */
    private static InputStream answers(String... lines) {
        // Reads stop after a newline, so a buffered reader on top cannot take more than one answer
        // at once. For "88\n", a read asking for 8192 bytes gets 3, and the next read returns -1.
        return new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                int n = 0;
                int c;
                while (n < len && (c = read()) >= 0) {
                    b[off + n++] = (byte) c;
                    if (c == '\n') {
                        break;
                    }
                }
                // n stays 0 only when the first single-byte read already found the end of the
                // stream.
                return (n == 0) ? -1 : n;
            }
        };
    }

    @Test
    public void installConnectivityCheckDoesNotPassAfterAFailedBind() throws Exception {
        // Builds an install run state with a wrong password and the server's truststore, with
        // certificates not found there rejected.
        RunStateImpl rs = new RunStateImpl(new String[] {"-install"}, null, Locale.ENGLISH);
        LdapParameters params = new LdapParameters("127.0.0.1", dir.getLdapPort(), dir.getLdapsPort(), DirectoryStandIn.ADMIN_DN,
            "wrong", new TruststoreDefinition(dir.getTrustStoreFile().getPath(), "PKCS12", DirectoryStandIn.TRUSTSTORE_PASSWORD),
            ConfigTrustManager.REJECT_UNTRUSTED);
        // as the console's check: the connector of an install tries once itself, then the check asks again
        try (LdapConnector ldap = new LdapConnector(params, rs)) {
            // Must throw InvalidCredentialsException; a connection, or any other exception, fails
            // the test.
            ldap.getLdapConnection();
            fail("connected with a wrong password");
        } catch (InvalidCredentialsException expected) {
            // the console asks for the administrator and password again
        }
    }

    @Test
    public void consoleSavesWith99AndCancelsWith88() throws Exception {
        InputStream in = System.in;
        try {
            // 88 cancels and 99 saves, each in a fresh folder pair named after the answer.
            for (String answer : new String[] {"88", "99"}) {
                File install = prepare("console" + answer);
                // prepare wrote exactly these bytes, so they are the file as it was before the
                // run.
                byte[] before = config.getBytes(StandardCharsets.ISO_8859_1);
                System.setIn(answers(answer));
                StartupTestSupport.runAsMain("-use_console", "true", "-file", war.getPath(), "-installDir", install.getPath());
                assertRun(install, answer.equals("99"), before);
            }
        } finally {
            // System.in is restored even when a run fails, so later tests read the real input.
            System.setIn(in);
        }
    }

    /** Answers piped in all at once, as from a file, each reach their own prompt, menus and fields alike. */
    @Test
    public void consoleTakesAnswersPipedAllAtOnce() throws Exception {
        InputStream in = System.in;
        try {
            File install = prepare("piped");
            // User Application > Miscellaneous: session timeout 45, the rest as it was; Back; Save
            System.setIn(StartupTestSupport.pipedAnswers("2\n1\n45\n\n\n99\n99\n"));
            StartupTestSupport.runAsMain("-use_console", "true", "-file", war.getPath(), "-installDir", install.getPath());
            // The timeout reaching the saved file shows that each answer met its own prompt,
            // although all of them arrived in one stream.
            assertEquals("45", StartupTestSupport.load(new File(install, "configupdate.properties")).getProperty("com.raltarex.idm.session-timeout"));
        } finally {
            System.setIn(in);
        }
    }

    /** The button nearest to the top of the window's tree, i.e. the window's own OK or Cancel, not a control's. */
    static JButton button(Container root, String text) {
        // Breadth-first: the queue visits every component at one depth before any deeper one, so a
        // shallow match wins. Returns null when no button has that text.
        Deque<Component> queue = new ArrayDeque<>(Collections.singleton(root));
        while (!queue.isEmpty()) {
            Component c = queue.poll();
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                queue.addAll(Arrays.asList(((Container) c).getComponents()));
            }
        }
        return null;
    }

    /** True when the thread waits in GuiConfigScreen.execute for OK or Cancel (not in a dialog). */
    static boolean waitsForTheUser(Thread t) {
        StackTraceElement[] stack = t.getStackTrace();
        // Finds the first wait frame whose caller lies outside the java packages, so frames of
        // java classes between a wait and application code are passed over. Only when that caller
        // is GuiConfigScreen.execute is the thread waiting for OK or Cancel; a wait anywhere else,
        // as in a dialog, gives false.
        for (int i = 0; i + 1 < stack.length; i++) {
            if ("wait".equals(stack[i].getMethodName()) && !stack[i + 1].getClassName().startsWith("java.")) {
                return stack[i + 1].getClassName().endsWith("GuiConfigScreen") && stack[i + 1].getMethodName().equals("execute");
            }
        }
        return false;
    }

    /** Starts configupdate with the window on a thread of its own; what it throws goes to failure. */
    private static Thread startWindow(File install, AtomicReference<Throwable> failure) {
        // Anything the run throws, assertion errors included, is kept for the test thread, which
        // rethrows it after the run ends.
        Thread run = new Thread(() -> {
            try {
                StartupTestSupport.runAsMain("-file", war.getPath(), "-installDir", install.getPath());
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        run.start();
        return run;
    }

    /** Runs configupdate with the window, dismisses its notices and presses the button labelled by key. */
    private static void runWindow(File install, MsgKey0Arg key) throws Exception {
        // The label comes from the same resource bundle in English, so it matches the button's
        // text without being written out here.
        String label = LocalizationHelper.getString(LdapConfigxRsrc.BUNDLE_ID, key, Locale.ENGLISH);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread run = startWindow(install, failure);
        boolean pressed = false;
        // Polls for up to 120 seconds while the run is alive. Every showing dialog is disposed.
        // The button is pressed once, and only after the frame shows and the run already waits in
        // execute, so the click cannot come before the run waits for it.
        for (long end = System.currentTimeMillis() + 120_000; run.isAlive() && System.currentTimeMillis() < end;) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Disposing and clicking both go through invokeAndWait, so the Swing
                    // components are touched on the event thread.
                    SwingUtilities.invokeAndWait(w::dispose);
                } else if (!pressed && w instanceof JFrame && w.isShowing() && waitsForTheUser(run)) {
                    JButton b = button((JFrame) w, label);
                    assertNotNull(label, b);
                    SwingUtilities.invokeAndWait(b::doClick);
                    pressed = true;
                }
            }
            // Waits 200 ms between passes and returns early when the run ends.
            run.join(200);
        }
        // The run must have ended, must not have thrown, and the button must have been pressed.
        assertFalse("configupdate still runs", run.isAlive());
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        assertTrue(pressed);
    }

    @Test
    public void windowSavesWithOkAndCancelsWithCancel() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        byte[] before = config.getBytes(StandardCharsets.ISO_8859_1);
        // Cancel runs first, then OK, each in a fresh folder pair compared with the same starting
        // bytes.
        File install = prepare("cancel");
        runWindow(install, LdapConfigxRsrc.CANCEL);
        assertRun(install, false, before);
        install = prepare("ok");
        runWindow(install, LdapConfigxRsrc.OK);
        assertRun(install, true, before);
    }

    @Test
    public void windowCancelledBeforeTheRunWaitsForItEndsTheRun() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        File install = prepare("early");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread run = startWindow(install, failure);
        // Cancel is pressed while the notice shown first still keeps the run from its wait
        JDialog notice = null;
        // Polls every 100 ms for up to 60 seconds until a dialog shows; when several show in one
        // pass, the last one is kept.
        for (long end = System.currentTimeMillis() + 60_000; notice == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                notice = w instanceof JDialog && w.isShowing() ? (JDialog) w : notice;
            }
        }
        assertNotNull(notice);
        // Cancel is found by its English text on the screen instance's frame and clicked while the
        // notice still shows; only then is the notice closed.
        SwingUtilities.invokeAndWait(button(LdapConfigScreen.getInstance().getFrame(), "Cancel")::doClick);
        SwingUtilities.invokeAndWait(notice::dispose);
        // The run must end by itself once the notice closes, with no further click and with
        // nothing saved.
        run.join(60_000);
        assertFalse("configupdate still runs", run.isAlive());
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        assertRun(install, false, config.getBytes(StandardCharsets.ISO_8859_1));
    }
}
