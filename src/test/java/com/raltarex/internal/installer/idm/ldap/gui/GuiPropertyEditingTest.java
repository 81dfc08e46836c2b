/*
 * Drives the configupdate window end to end, with a real directory from DirectoryStandIn, a local
 * HTTPS status server and a minimal WAR. Each test calls start, which sets up a User App
 * configuration, runs LdapConfig on a worker thread and waits for the window. The test thread then
 * works the Swing controls through edt and click, and polls for windows that open. Clicking OK or
 * Cancel ends the run, and finish joins the worker and rethrows any failure it recorded.
 * Afterwards the written ism-configuration.properties and configupdate.properties are read back
 * and checked, or checked to be untouched.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.StartupTestSupport;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.DefaultContainerHandlerFactory;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.uaconfig.UaConfigurationFactory;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/**
 * Editing properties of every kind in the configupdate window against the directory stand-in: values set in the
 * controls and saved by OK, subgroups following their combo or check box, the advanced toggle, the directory browser,
 * the action button, and the checks refusing bad values with the program's message.
 */
public class GuiPropertyEditingTest {
    /**
     * One temporary root is shared by every test in the class, so each test makes its own uniquely
     * named subfolders, such as "save" or "refuse", to keep its files apart.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Set once in setUpClass and shared by all tests: the directory, the WAR passed as -file, and
     * the HTTPS server whose port is read back for the server URLs.
     */
    private static DirectoryStandIn dir;
    private static File war;
    private static HttpsServer naaf;
    /**
     * The worker thread of the current test's configupdate run, which finish joins.
     */
    private Thread run;
    /**
     * Written by the worker thread and read by the test thread, so it is held in an
     * AtomicReference; finish rethrows whatever the worker caught.
     */
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    @BeforeClass
    public static void setUpClass() throws Exception {
        // The tests open real windows, so on a headless JVM the whole class is skipped instead of
        // failing.
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        // Temporary files that the program writes are redirected under the rule's folder and are
        // removed with it.
        System.setProperty("java.io.tmpdir", TMP.newFolder("tmp").getPath());
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        // Chooses the container handler implementation by system property before any run looks it
        // up through ContainerHandlerFactory.getInstance.
        System.setProperty(ContainerHandlerFactory.PROP_FACTORY_IMPL_CLASS, DefaultContainerHandlerFactory.class.getName());
        dir = DirectoryStandIn.start(0, 0);
        // an Advanced Authentication server answering its status, with its certificate in the LDAP truststore
        File keys = TrustTestSupport.keyPair(new File(TMP.getRoot(), "naaf.p12"), "PKCS12", "secret", "secret", "naaf", "127.0.0.1");
        // The key pair is loaded twice: once to copy its certificate into the directory's
        // truststore, and once as the server's key material.
        KeyStore store = TrustTestSupport.load(keys, "PKCS12", "secret");
        KeyStore trust = TrustTestSupport.load(dir.getTrustStoreFile(), "PKCS12", DirectoryStandIn.TRUSTSTORE_PASSWORD);
        // The server's certificate is added to the truststore file and written back, so the
        // program's TLS check of the server passes.
        trust.setCertificateEntry("naaf", store.getCertificate("naaf"));
        try (OutputStream out = new FileOutputStream(dir.getTrustStoreFile())) {
            trust.store(out, DirectoryStandIn.TRUSTSTORE_PASSWORD.toCharArray());
        }
        // The key managers carry the "naaf" key so the server presents that certificate; no trust
        // managers are needed because clients are not authenticated.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // Binding to port 0 on loopback takes a free port, read later with
        // naaf.getAddress().getPort().
        naaf = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        naaf.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Any request under /api/v1/status gets a 200 with a fixed JSON body; the length is sent
        // in advance so the response is not chunked.
        naaf.createContext("/api/v1/status", exchange -> {
            byte[] body = "{\"status\":\"OK\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        naaf.start();
        // A WAR holding only WEB-INF/web.xml is enough for the -file argument of every run.
        war = TMP.newFile("IDMProv.war");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war))) {
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write("<web-app><display-name>IDMProv</display-name></web-app>".getBytes(StandardCharsets.UTF_8));
        }
    }

    @AfterClass
    public static void tearDownClass() {
        // Both servers are stopped here only when the HTTPS server was created.
        if (naaf != null) {
            dir.stop();
            naaf.stop(0);
        }
    }

    /** The local configuration of a User App with Reporting; returns its folder. */
    private static File conf(String name) throws Exception {
        // Each call makes a new folder under TMP, so the name must differ between tests or
        // newFolder fails.
        return StartupTestSupport.userAppWithReporting(TMP.newFolder(name, "conf"), dir, TMP.getRoot(),
            DirectoryStandIn.ADMIN_PASSWORD, DirectoryStandIn.TRUSTSTORE_PASSWORD);
    }

    /** Starts configupdate with its window as LdapConfig.main does, and waits for the window. */
    private LdapConfigScreen start(File conf, File install) throws Exception {
        // The property must be set before reinitialize, so the configuration factory reloads from
        // this test's folder and not from an earlier test's.
        System.setProperty("extend.local.config.dir", conf.getPath());
        UaConfigurationFactory.reinitialize();
        // The run goes on its own thread because config and commit do not return until the window
        // closes, while the test thread must operate that window meanwhile.
        run = new Thread(() -> {
            try {
                RunStateImpl rs = new RunStateImpl(new String[] {"-file", war.getPath(), "-installDir", install.getPath(),
                    "-edition", "STANDARD", "-reporting-admins-app", "ua"}, LdapConfig.getLogger(), Locale.ENGLISH);
                rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
                LdapConfig lc = new LdapConfig(rs);
                lc.commit(lc.config());
            } catch (Throwable t) {
                // Throwable, not only Exception, is caught so assertion errors and other errors on
                // the worker also reach finish.
                failure.set(t);
            }
        });
        run.start();
        // the notice that the User App's directory values were not read comes first
        dismiss(window(JDialog.class, null));
        // Only valid after the window exists, which the preceding wait for the dialog ensures.
        LdapConfigScreen screen = LdapConfigScreen.getInstance();
        assertNotNull(screen);
        return screen;
    }

    private void finish() throws Exception {
        // Waits at most 60 seconds; if the run still lives, the assertion lists the showing
        // windows, whose open dialogs usually explain the hang.
        run.join(60_000);
        assertFalse("configupdate still runs: " + showing(), run.isAlive());
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }

    /**
     * Runs the call on the event dispatch thread, where Swing components must be read and changed,
     * and blocks until it ends; an exception thrown by the call comes back from task.get wrapped
     * in an ExecutionException.
     */
    private static <T> T edt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** The first showing window of the type whose title starts with the given text (any title for null). */
    private static <W extends Window> W window(Class<W> type, String title) throws Exception {
        // Polls every 100 ms for up to 60 seconds, because windows open asynchronously on the
        // event thread after a click.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                // Only dialogs and frames have their titles read; other windows count as "" and
                // match only a null title.
                String t = w instanceof JDialog ? ((JDialog) w).getTitle() : w instanceof JFrame ? ((JFrame) w).getTitle() : "";
                // A null title matches any showing window of the type; a window with a null title
                // never matches a given prefix.
                if (type.isInstance(w) && w.isShowing() && (title == null || t != null && t.startsWith(title))) {
                    return type.cast(w);
                }
            }
        }
        throw new AssertionError("no window " + title + " among " + showing());
    }

    /** The showing windows with their titles and messages, for failure reports. */
    private static String showing() {
        StringBuilder sb = new StringBuilder();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                sb.append(w.getClass().getSimpleName()).append(' ').append(w instanceof JDialog ? ((JDialog) w).getTitle()
                    : w instanceof JFrame ? ((JFrame) w).getTitle() : "");
                // An option pane's message is added, so the report shows what each open dialog
                // says.
                JOptionPane pane = find(w, JOptionPane.class, null);
                sb.append(pane != null ? ": " + pane.getMessage() : "").append("; ");
            }
        }
        return sb.toString();
    }

    private static void dismiss(Window w) throws Exception {
        edt(() -> {
            w.dispose();
            return null;
        });
    }

    /** The components under root, breadth first, so that a window's own buttons come before those of its controls. */
    private static List<Component> all(Container root) {
        // The list is traversed by index while children are appended, which makes it breadth
        // first: for a root holding panel P and button B, the list is [P, B], then P's children
        // follow B.
        List<Component> result = new ArrayList<>(Arrays.asList(root.getComponents()));
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i) instanceof Container) {
                result.addAll(Arrays.asList(((Container) result.get(i)).getComponents()));
            }
        }
        return result;
    }

    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : all(root)) {
            // Text is compared only for labels and buttons; any other component matches only when
            // text is null.
            if (type.isInstance(c) && (text == null || text.equals(c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null))) {
                return type.cast(c);
            }
        }
        return null;
    }

    /**
     * Throws an AssertionError naming the key when no page has that key.
     */
    private static GuiConfigPage page(LdapConfigScreen screen, String key) {
        for (GuiConfigPage page : screen.getPages()) {
            if (page.getPageDefinition().getKey().equals(key)) {
                return page;
            }
        }
        throw new AssertionError(key);
    }

    /** Whether the label of the property shows on its page. */
    private static boolean shows(LdapConfigScreen screen, String pageKey, String key) throws Exception {
        GuiConfigPage page = page(screen, pageKey);
        String label = page.getPageDefinition().getPropertyDefinition(key).getDisplayName();
        return edt(() -> {
            JLabel l = find(page.getPanel(), JLabel.class, label);
            // The parent's visibility is checked as well, since a group that is hidden may leave
            // its labels' own flags set.
            return l != null && l.isVisible() && l.getParent().isVisible();
        });
    }

    /** Sets values as the program's actions do, through the configuration that multiplexes the window's controls. */
    private static void set(LdapConfigScreen screen, String... keyValues) throws Exception {
        edt(() -> {
            // Arguments are read in pairs of key and value, so an odd count ends in an
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keyValues.length; i += 2) {
                screen.getConfig().setValue(keyValues[i], keyValues[i + 1], null);
            }
            return null;
        });
    }

    /** Clicks the button without waiting, for buttons that open modal dialogs. */
    private static void click(AbstractButton button) {
        assertNotNull(button);
        // doClick on a button that opens a modal dialog does not return until that dialog closes,
        // so it is queued with invokeLater and the test goes on to find the dialog with window.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks OK and returns the message of the error dialog that refuses it, closing the dialog. */
    private static String refusal(LdapConfigScreen screen) throws Exception {
        // The refusal shows up as a modal dialog titled "Error saving configuration"; its message
        // is read on the event thread and the dialog disposed so the window can be used again.
        click(find(screen.getFrame().getContentPane(), JButton.class, "OK"));
        JDialog dialog = window(JDialog.class, "Error saving configuration");
        // getMessage returns an Object, hence String.valueOf.
        String message = String.valueOf(edt(() -> find(dialog.getContentPane(), JOptionPane.class, null).getMessage()));
        dismiss(dialog);
        return message;
    }

    @Test
    public void windowEditsEveryKindOfPropertyAndOkSavesThem() throws Exception {
        File conf = conf("save");
        File install = TMP.newFolder("save", "install");
        File reports = TMP.newFolder("reports");
        LdapConfigScreen screen = start(conf, install);
        String auth = "com.raltarex.auth";
        String rpt = "com.raltarex.rpt.title";
        // Before any value is set, the proxy host is hidden and the captcha group shows; this is
        // the reverse of what the checks after setting values expect.
        assertFalse(shows(screen, rpt, "com.raltarex.rpt.proxy.host"));
        assertTrue(shows(screen, auth, "com.raltarex.idm.osp.login.captcha.edit.recaptcha-enabled"));
        set(screen, "DirectoryService/realms/jndi/params/LOGIN_ATTRIBUTE", "uid", "com.raltarex.idm.session-timeout", "45",
            "com.novell.idm.rpt.core.smtp.port", "2525", "com.novell.idm.rpt.core.smtp.auth", "true",
            "com.novell.idm.rpt.core.smtp.user", "mailer", "com.novell.idm.rpt.core.smtp.pass", "mailpw",
            "com.raltarex.rpt.edit.use-proxy", "true", "com.raltarex.rpt.proxy.host", "proxy.example.test",
            "com.novell.idm.ldap.guest.user", "cn=jdoe," + DirectoryStandIn.USERS_DN, "com.novell.idm.ldap.guest.pass",
            DirectoryStandIn.USER_PASSWORD, "com.raltarex.idm.osp.login.method", "saml2",
            "com.raltarex.idm.osp.login.saml2.edit.metadata-source", "cp", "com.raltarex.idm.osp.login.saml2.metadata",
            "<EntityDescriptor entityID=\"idp\"/>", "com.novell.idm.rpt.core.directory", reports.getPath(),
            "com.raltarex.idm.ua.role-driver-dn", DirectoryStandIn.ROLE_DRIVER_DN,
            "com.raltarex.rpt.report.admin.container", "ou=roles,o=data", "com.novell.idm.rpt.core.locale.SupportedLocales",
            "en,en,fr,fr", "com.raltarex.rbpm.landing.url", "https://portal.example.test/landing",
            "com.raltarex.rpt.role-config", "{\"auth-sources\":[{\"auth-source-id\":\"src1\",\"role-generators\":"
                + "[{\"type\":\"ldap\",\"role-map\":{\"role1\":\"rptrole1\"}}]}]}",
            "com.raltarex.rpt.report.admins", "{\"users\":[\"cn=jdoe," + DirectoryStandIn.USERS_DN + "\"]}",
            "com.raltarex.idm.osp.naaf.enabled", "true", "com.raltarex.idm.osp.naaf.servers",
            "[{\"url\":\"https://127.0.0.1:" + naaf.getAddress().getPort() + "\"}]", "com.raltarex.idm.osp.edit.naaf.create-endpoint",
            "false", "com.raltarex.idm.osp.naaf.endpoint-id", "ep1", "com.raltarex.idm.osp.naaf.endpoint-secret", "epsecret",
            "com.raltarex.idm.osp.edit.naaf.methods", "[{\"method\":\"TOTP\",\"enabled\":true,\"priority\":1},"
                + "{\"method\":\"SMARTPHONE\",\"enabled\":false,\"priority\":2,\"pollingInterval\":3}]",
            "com.raltarex.idm.osp.edit.naaf.hide-expression", "false", "com.raltarex.idm.osp.naaf.enable-expression",
            "exists target(\"mobile\")");
        // the check box and the combo show the groups subordinate to their values and hide the others
        assertTrue(shows(screen, rpt, "com.raltarex.rpt.proxy.host"));
        // Choosing saml2 as the login method shows the SAML metadata and hides the captcha group,
        // which belongs to another login method.
        assertTrue(shows(screen, auth, "com.raltarex.idm.osp.login.saml2.metadata"));
        assertFalse(shows(screen, auth, "com.raltarex.idm.osp.login.captcha.edit.recaptcha-enabled"));
        // the browse and delete buttons show blank placeholder icons, no black block
        List<String> icons = new ArrayList<>();
        for (Component c : edt(() -> all(screen.getFrame().getContentPane()))) {
            if (c instanceof JButton && ((JButton) c).getIcon() instanceof ImageIcon) {
                ImageIcon icon = (ImageIcon) ((JButton) c).getIcon();
                // Each button icon is drawn onto a transparent 16x16 image, and every pixel must
                // keep alpha 0, which means nothing opaque was painted: 0x00FFFFFF >>> 24 is 0,
                // while opaque black 0xFF000000 >>> 24 is 255.
                BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
                image.getGraphics().drawImage(icon.getImage(), 0, 0, null);
                for (int argb : image.getRGB(0, 0, 16, 16, null, 0, 16)) {
                    assertEquals(icon.getDescription(), 0, argb >>> 24);
                }
                // Keeps the file name after the last slash of the description, so "images/os.gif"
                // becomes "os.gif"; both the browse and the delete icon must have been seen.
                icons.add(icon.getDescription().substring(icon.getDescription().lastIndexOf('/') + 1));
            }
        }
        assertTrue(icons.toString(), icons.contains("os.gif") && icons.contains("delete.gif"));

        // the directory browser picks a user
        GuiConfigPage vault = page(screen, "com.raltarex.identity-vault-settings");
        String userLabel = vault.getPageDefinition().getPropertyDefinition("com.syrorio.fw.security.srvprv.Locksmith").getDisplayName();
        click(edt(() -> {
            List<Component> fields = all(vault.getPanel());
            // In breadth-first order the browse button for this property sits two components after
            // its label, so that entry is clicked; the cast fails if the layout places anything
            // else there.
            return (JButton) fields.get(fields.indexOf(find(vault.getPanel(), JLabel.class, userLabel)) + 2);
        }));
        JDialog browser = window(JDialog.class, "LDAP Object Selector");
        JTree tree = edt(() -> find(browser.getContentPane(), JTree.class, null));
        for (String dn : new String[] {"o=data", DirectoryStandIn.USERS_DN, "cn=asmith," + DirectoryStandIn.USERS_DN}) {
            edt(() -> {
                // Each pass selects one child of the node selected by the previous pass, starting
                // at the root, so the three DNs walk down to the user; if no child matches, the
                // selection stays where it was.
                TreePath path = tree.getSelectionPath() != null ? tree.getSelectionPath() : new TreePath(tree.getModel().getRoot());
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) path.getLastPathComponent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (dn.equalsIgnoreCase(parent.getChildAt(i).toString())) {
                        tree.setSelectionPath(path.pathByAddingChild(parent.getChildAt(i)));
                    }
                }
                return null;
            });
        }
        edt(() -> {
            find(browser.getContentPane(), JButton.class, "OK").doClick();
            return null;
        });
        // The browser's OK writes the chosen DN into the property the browse button belongs to.
        assertEquals("cn=asmith," + DirectoryStandIn.USERS_DN, edt(() -> screen.getConfig().getValue("com.syrorio.fw.security.srvprv.Locksmith")));

        // the action button opens the Access Manager page, cancelled here
        set(screen, "com.raltarex.idm.osp.edit.is-access-manager", "true");
        // The button is only sought after setting is-access-manager to true, which is what makes
        // it shown.
        click(edt(() -> find(page(screen, auth).getPanel(), JButton.class, "Configure Access Manager now")));
        JFrame am = window(JFrame.class, "Access Manager OAuth 2.0 Configuration");
        // Another dialog opens with the configuration frame and is closed first; Cancel then
        // closes the frame without changes.
        dismiss(window(JDialog.class, null));
        edt(() -> {
            find(am.getContentPane(), JButton.class, "Cancel").doClick();
            return null;
        });
        set(screen, "com.raltarex.idm.osp.edit.is-access-manager", "false");

        // the advanced toggle adds the advanced groups' controls, keeping the values entered
        assertFalse(vault.hasControl("DirectoryService/realms/jndi/params/KEYSTORE_PATH"));
        // The toggle is clicked later on the event thread and adds the controls from there, so the
        // loop polls for up to 30 seconds until the advanced keystore control appears.
        click(find(screen.getFrame().getContentPane(), AbstractButton.class, "Show Advanced Options"));
        for (long end = System.currentTimeMillis() + 30_000; !edt(() -> vault.hasControl("DirectoryService/realms/jndi/params/KEYSTORE_PATH"))
            && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
        }
        assertTrue(vault.hasControl("DirectoryService/realms/jndi/params/KEYSTORE_PATH"));
        // Rebuilding the controls for the advanced groups must keep the value typed before the
        // toggle.
        assertEquals("45", edt(() -> screen.getConfig().getValue("com.raltarex.idm.session-timeout")));

        click(find(screen.getFrame().getContentPane(), JButton.class, "OK"));
        finish();

        Properties ism = StartupTestSupport.load(new File(conf, "ism-configuration.properties"));
        assertEquals("uid", ism.getProperty("DirectoryService/realms/jndi/params/LOGIN_ATTRIBUTE"));
        assertEquals("45", ism.getProperty("com.raltarex.idm.session-timeout"));
        assertEquals("2525", ism.getProperty("com.novell.idm.rpt.core.smtp.port"));
        // Passwords are written enciphered, so they are checked by deciphering the bytes back to
        // the text set above.
        assertEquals("mailpw", new String(CryptoUtils.decipher(ism.getProperty("com.novell.idm.rpt.core.smtp.pass"))));
        assertEquals("proxy.example.test", ism.getProperty("com.raltarex.rpt.proxy.host"));
        assertEquals(DirectoryStandIn.USER_PASSWORD, new String(CryptoUtils.decipher(ism.getProperty("com.novell.idm.ldap.guest.pass"))));
        assertEquals("saml2", ism.getProperty("com.raltarex.idm.osp.login.method"));
        assertEquals(reports.getPath(), ism.getProperty("com.novell.idm.rpt.core.directory"));
        assertEquals(DirectoryStandIn.ROLE_DRIVER_DN, ism.getProperty("com.raltarex.idm.ua.role-driver-dn"));
        assertEquals("cn=asmith," + DirectoryStandIn.USERS_DN, ism.getProperty("com.syrorio.fw.security.srvprv.Locksmith"));
        assertEquals("https://portal.example.test/landing", ism.getProperty("com.raltarex.rbpm.landing.url"));
        assertTrue(ism.getProperty("com.raltarex.rpt.role-config").contains("\"role1\":\"rptrole1\""));
        // The raw text is read as ISO-8859-1, the encoding of properties files, and spaces are
        // removed so the check holds whatever spacing surrounds the equals sign.
        String text = new String(Files.readAllBytes(new File(conf, "ism-configuration.properties").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.replace(" ", "").contains("com.novell.idm.rpt.core.supported-locales=fr"));
        // Some values are written to configupdate.properties in the install folder and not to
        // ism-configuration.properties, so they are checked there.
        Properties silent = StartupTestSupport.load(new File(install, "configupdate.properties"));
        assertEquals("ou=roles,o=data", silent.getProperty("com.raltarex.rpt.report.admin.container"));
        assertEquals("{\"users\":[\"cn=jdoe,ou=users,o=data\"]}", silent.getProperty("com.raltarex.rpt.report.admins"));
        assertEquals("<EntityDescriptor entityID=\"idp\"/>", silent.getProperty("com.raltarex.idm.osp.login.saml2.metadata"));
        assertTrue(ism.getProperty("com.raltarex.idm.osp.naaf.servers").contains(":" + naaf.getAddress().getPort()));
        assertEquals("exists target(\"mobile\")", ism.getProperty("com.raltarex.idm.osp.naaf.enable-expression"));
        assertEquals("[{\"method\":\"TOTP\",\"enabled\":true,\"priority\":1},"
            + "{\"method\":\"SMARTPHONE\",\"enabled\":false,\"priority\":2,\"pollingInterval\":3}]",
            silent.getProperty("com.raltarex.idm.osp.edit.naaf.methods"));
    }

    /** The table of the window whose model is of the named class. */
    private static JTable table(LdapConfigScreen screen, String model) throws Exception {
        return edt(() -> {
            for (Component c : all(screen.getFrame().getContentPane())) {
                // Tables are told apart by the simple class name of their model.
                if (c instanceof JTable && ((JTable) c).getModel().getClass().getSimpleName().equals(model)) {
                    return (JTable) c;
                }
            }
            throw new AssertionError(model);
        });
    }

    /** Selects the row and clicks it with the left button, as a user does. */
    private static void clickRow(JTable table, int row) {
        // The selection is set first and a single left-button click is then sent at point (1,1),
        // so listeners that react to mouse clicks see the row as clicked.
        table.changeSelection(row, 0, false, false);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void tableButtonsActOnTheShownRows() throws Exception {
        LdapConfigScreen screen = start(conf("tables"), TMP.newFolder("tables", "install"));
        set(screen, "com.raltarex.rpt.role-config", "{\"auth-sources\":[{\"auth-source-id\":\"src1\",\"role-generators\":"
            + "[{\"type\":\"ldap\",\"role-map\":{\"a\":\"ra\",\"b\":\"rb\",\"c\":\"rc\"}}]}]}",
            "com.raltarex.idm.osp.naaf.servers", "");
        // a role row clicked, then another one highlighted with the arrow keys: Delete removes the highlighted one
        JTable roles = table(screen, "MappedRoleTableModel");
        // Clicking, highlighting, reading both rows and deleting are done in one event-thread
        // call, so no other event comes between them.
        String[] rows = edt(() -> {
            clickRow(roles, 0);
            roles.changeSelection(1, 0, false, false);
            String[] shown = {(String) roles.getValueAt(0, 0), (String) roles.getValueAt(1, 0)};
            // The table sits in a viewport inside a scroll pane, so three steps up reach the panel
            // that holds that table's buttons.
            find(roles.getParent().getParent().getParent(), JButton.class, "Delete").doClick();
            return shown;
        });
        String roleConfig = edt(() -> screen.getConfig().getValue("com.raltarex.rpt.role-config"));
        // Row 0 was clicked but row 1 was highlighted last, so only the second role name may be
        // gone from the saved JSON.
        assertTrue(roleConfig, roleConfig.contains("\"" + rows[0] + "\"") && !roleConfig.contains("\"" + rows[1] + "\""));
        // servers loaded after an empty list can be added to, and a reload with fewer rows ends the row selection
        JTable servers = table(screen, "ServerTableModel");
        set(screen, "com.raltarex.idm.osp.naaf.servers", "[{\"url\":\"https://a.example.test\"},{\"url\":\"https://b.example.test\"}]");
        JButton add = edt(() -> find(servers.getParent().getParent().getParent(), JButton.class, "Add"));
        // The servers list was emptied at the start of the test; after loading two servers, adding
        // must still be enabled.
        assertTrue(edt(add::isEnabled));
        edt(() -> {
            clickRow(servers, 1);
            return null;
        });
        set(screen, "com.raltarex.idm.osp.naaf.servers", "[{\"url\":\"https://a.example.test\"}]");
        // Row 1 was clicked and then the list was reloaded with one row, so that selection no
        // longer exists and Delete must leave the single remaining server in place.
        edt(() -> {
            find(servers.getParent().getParent().getParent(), JButton.class, "Delete").doClick();
            return null;
        });
        assertEquals(1, (int) edt(servers::getRowCount));

        click(find(screen.getFrame().getContentPane(), JButton.class, "Cancel"));
        finish();
    }

    @Test
    public void browserOkWithNothingPickedKeepsTheValue() throws Exception {
        LdapConfigScreen screen = start(conf("browse"), TMP.newFolder("browse", "install"));
        String key = "com.syrorio.fw.security.Locksmith";
        GuiConfigPage vault = page(screen, "com.raltarex.identity-vault-settings");
        String label = vault.getPageDefinition().getPropertyDefinition(key).getDisplayName();
        click(edt(() -> {
            List<Component> fields = all(vault.getPanel());
            return (JButton) fields.get(fields.indexOf(find(vault.getPanel(), JLabel.class, label)) + 2);
        }));
        JDialog browser = window(JDialog.class, "LDAP Object Selector");
        edt(() -> {
            find(browser.getContentPane(), JButton.class, "OK").doClick();
            // When OK with nothing picked leaves the browser open, Cancel closes it so the test
            // can go on.
            if (browser.isShowing()) {
                find(browser.getContentPane(), JButton.class, "Cancel").doClick();
            }
            return null;
        });
        // The value the configuration already held must remain after OK with nothing picked.
        assertEquals("cn=uaadmin," + DirectoryStandIn.USERS_DN, edt(() -> screen.getConfig().getValue(key)));
        click(find(screen.getFrame().getContentPane(), JButton.class, "Cancel"));
        finish();
    }

    @Test
    public void windowRefusesBadValuesWithTheProgramsMessage() throws Exception {
        File conf = conf("refuse");
        File install = TMP.newFolder("refuse", "install");
        byte[] before = Files.readAllBytes(new File(conf, "ism-configuration.properties").toPath());
        LdapConfigScreen screen = start(conf, install);
        String missing = new File(TMP.getRoot(), "missing").getPath();
        // Each row holds a key, a bad value, a good value to restore and a part of the expected
        // message; for example, port 70000 is above 65535, so OK is refused with the range
        // message.
        String[][] cases = {
            {"com.novell.idm.rpt.core.smtp.port", "70000", "25", "'SMTP Server Port' must be between 1 and 65535."},
            {"com.raltarex.rbpm.landing.url", "not a uri", "", "'URL link to landing page' must be an absolute URI."},
            {"com.syrorio.fw.security.Locksmith", "", "cn=uaadmin," + DirectoryStandIn.USERS_DN, "'User Application Administrator' cannot be empty."},
            {"com.novell.idm.rpt.core.directory", missing, TMP.getRoot().getPath(), "'Location of Reports'"},
            {"com.raltarex.idm.osp.login.saml2.metadata", "<not xml", "<x/>", "'IDP metadata'"}};
        set(screen, "com.raltarex.idm.osp.login.method", "saml2", "com.raltarex.idm.osp.login.saml2.edit.metadata-source", "cp",
            "com.raltarex.rpt.report.admin.container", "ou=roles,o=data", "com.raltarex.rpt.report.admins", "{\"users\":[\"cn=jdoe," + DirectoryStandIn.USERS_DN + "\"]}");
        for (String[] c : cases) {
            set(screen, c[0], c[1]);
            String message = refusal(screen);
            // Restoring the good value right after each refusal keeps exactly one bad value in
            // place for the next case.
            assertTrue(message, message.contains(c[3]));
            set(screen, c[0], c[2]);
        }
        // an Advanced Authentication server that does not answer
        set(screen, "com.raltarex.idm.osp.naaf.enabled", "true", "com.raltarex.idm.osp.naaf.servers",
            "[{\"url\":\"https://127.0.0.1:1\"}]");
        // Nothing answers on port 1, so the check of the server fails and the message must name
        // its URL.
        String message = refusal(screen);
        assertTrue(message, message.contains("https://127.0.0.1:1"));
        set(screen, "com.raltarex.idm.osp.naaf.enabled", "false");

        click(find(screen.getFrame().getContentPane(), JButton.class, "Cancel"));
        finish();
        // Every save was refused and the run ended with Cancel, so the configuration file must be
        // byte for byte as before and no configupdate.properties may exist.
        assertArrayEquals(before, Files.readAllBytes(new File(conf, "ism-configuration.properties").toPath()));
        assertFalse(new File(install, "configupdate.properties").exists());
    }
}
