/*
 * Support for the trust tests. definitions builds property definitions from an attributes
 * fragment, with a UI provider that hands each untrusted chain, with its label, to a callback and
 * accepts it. message turns a validation failure into its text. keyPair and load make and read key
 * stores, closedPort yields a port with no listener, and console swaps System.in and System.out
 * around an action. The static helpers keep no state. TlsListener owns a server socket and a
 * background accept thread until close.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.util.ssl.cert.ManageCertificates;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.BiConsumer;

import javax.net.ssl.KeyManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.def.ConfigDefinitionFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

/** Key stores made with the LDAP SDK's certificate tool, a loopback TLS listener and console capture, for the trust tests. */
public final class TrustTestSupport {
    private TrustTestSupport() {
    }

    /**
     * The definitions of a page's attributes, built as the definition files are read. Each
     * certificate chain shown to the user goes to offer with its label, and is accepted; with no
     * offer the definitions get no user interface.
     */
    public static List<ConfigPropertyDefinition> definitions(RunState rs, BiConsumer<String, X509Certificate[]> offer,
        String attributes) throws Exception {
        // With no offer there is no UiProvider, so ConfigDefinitionFactory receives null and the
        // definitions are built without a user interface.
        UiProvider ui = offer == null ? null : new UiProvider() {
            @Override public RunState getRunState() { return rs; }
            @Override public ResourceBundle getResourceBundle() { return rs.getResourceBundle(); }
            // Notifications are ignored; these tests only look at certificate confirmations.
            @Override public void notify(UserNotifier.Type t, MsgKey0Arg a, MsgKeyAbstract m, Object... args) { }
            @Override public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(RunState r) {
                // Each confirmation object pairs the label from its latest setChainLabel call with
                // the chain it is asked about, or null before any call, and returning true accepts
                // the chain.
                return new ConfigTrustManager.HasUntrustedChainNotify() {
                    private String m_label;
                    @Override public void setChainLabel(String label) { m_label = label; }
                    @Override public boolean untrustedChainNotify(X509Certificate[] chain) {
                        offer.accept(m_label, chain);
                        return true;
                    }
                };
            }
        };
        // Wraps the fragment in page and attributes elements; the parsed document element is what
        // constructDefinitions receives.
        String xml = "<page><attributes>" + attributes + "</attributes></page>";
        // Copied into a new ArrayList, so the caller gets a list of its own whatever collection
        // constructDefinitions returns.
        return new ArrayList<>(ConfigDefinitionFactory.getInstance(ui, null, rs).constructDefinitions(DocumentBuilderFactory
            .newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
            .getDocumentElement()));
    }

    /** The message the definition refuses the value with, or null. */
    public static String message(ConfigPropertyDefinition def, Config config, String value) {
        try {
            // validateValue refuses only by throwing PropertyValueException, so a normal return
            // means accepted and yields null.
            def.validateValue(config, value);
            return null;
        } catch (PropertyValueException e) {
            return e.getMessage();
        }
    }

    /** A key store holding a self-signed key pair for CN=name (names 127.0.0.1 and localhost). */
    public static File keyPair(File file, String type, String storePassword, String keyPassword, String alias,
        String name) throws Exception {
        // Collects the tool's error output, so a failed generation throws with the tool's own
        // text.
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Runs the LDAP SDK certificate tool in-process; the DNS and IP subject alternative names
        // make the certificate match loopback connections by either name.
        ResultCode rc = ManageCertificates.main(null, null, err, "generate-self-signed-certificate", "--keystore",
            file.getPath(), "--keystore-type", type, "--keystore-password", storePassword, "--private-key-password",
            keyPassword, "--alias", alias, "--subject-dn", "CN=" + name, "--subject-alternative-name-dns", "localhost",
            "--subject-alternative-name-ip-address", "127.0.0.1");
        if (rc != ResultCode.SUCCESS) {
            throw new IllegalStateException(err.toString());
        }
        return file;
    }

    public static KeyStore load(File file, String type, String password) throws Exception {
        KeyStore store = KeyStore.getInstance(type);
        try (InputStream in = new FileInputStream(file)) {
            // The password opens the store and is used for its integrity check.
            store.load(in, password.toCharArray());
        }
        return store;
    }

    /** A port of this machine that nothing listens on. */
    public static int closedPort() throws Exception {
        // Binding port 0 gets a free loopback port; the socket closes when the try ends, so
        // nothing listens on the returned port.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** Runs the action with the given console input and returns what it printed. */
    public static String console(String input, ThrowingRunnable action) throws Exception {
        // Both streams are saved and restored in finally, so the console is back even when the
        // action throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        // Autoflush and UTF-8, matching the UTF-8 decoding of the buffer on return.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Read after the streams are restored, once the action has finished printing.
        return buf.toString("UTF-8");
    }

    /**
     * Lets console take actions that throw checked exceptions, which Runnable does not allow.
     */
    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** A TLS listener on 127.0.0.1 that completes the handshake of each connection and closes it. */
    public static final class TlsListener implements AutoCloseable {
        /**
         * Bound to an ephemeral loopback port; closing it ends the accept loop below.
         */
        private final SSLServerSocket m_socket;
        /**
         * The certificate under the given alias, returned so tests can compare it with what a
         * client was shown.
         */
        private final Certificate m_certificate;

        public TlsListener(File keyStore, String password, String alias) throws Exception {
            // The same password opens the store and the keys, so the key store must have equal
            // store and key passwords, as keyPair can make.
            KeyStore keys = load(keyStore, "PKCS12", password);
            m_certificate = keys.getCertificate(alias);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            // Null trust managers and random source select the defaults; only the server side
            // presents a certificate.
            ctx.init(kmf.getKeyManagers(), null, null);
            // Port 0 picks a free port; 10 is the backlog of pending connections.
            m_socket = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(0, 10,
                InetAddress.getLoopbackAddress());
            // Each accepted socket handshakes once and closes through try-with-resources, and the
            // five-second timeout keeps a silent client from holding up the loop; after close,
            // accept throws and isClosed ends the loop.
            Thread t = new Thread(() -> {
                while (!m_socket.isClosed()) {
                    try (SSLSocket s = (SSLSocket) m_socket.accept()) {
                        s.setSoTimeout(5000);
                        s.startHandshake();
                    } catch (Exception e) {
                        // a client that refuses the certificate ends its handshake
                    }
                }
            }, "tls-listener");
            // A daemon thread, so a listener that is never closed does not keep the JVM running.
            t.setDaemon(true);
            t.start();
        }

        public int getPort() {
            return m_socket.getLocalPort();
        }

        public Certificate getCertificate() {
            return m_certificate;
        }

        @Override
        public void close() throws Exception {
            m_socket.close();
        }
    }
}
