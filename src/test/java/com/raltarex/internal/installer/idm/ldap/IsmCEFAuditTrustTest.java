/*
 * Tests how IsmConfig, built with the common and Identity Governance adapters, reads the CEF audit
 * settings from the IG logging XML files in the local configuration folder and writes them back on
 * commit. syslog() wraps a body in the logging, audit and syslog structure these files share. The
 * test reads the values, then commits a new host and port and checks the key store elements copied
 * from the OSP keystore settings. It runs the truststore post-executor to see the audit server
 * listed among unreachable endpoints, and then drops TLS. Last, it rewrites the files and reads
 * them again to check which file supplies each setting.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.def.executors.AppTruststorePostExecutor;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CEF audit settings carried between the configuration and the IG logging files, as the IG adapter carries them. */
public class IsmCEFAuditTrustTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static final String CEF = "com.raltarex.ism.audit.cef.";

    private static String syslog(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<logging>\n    <audit>\n        <syslog>\n" + body
            + "        </syslog>\n    </audit>\n</logging>\n";
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void settingsAreReadFromAndWrittenToTheLoggingFiles() throws Exception {
        File conf = TMP.newFolder("conf");
        System.setProperty("extend.local.config.dir", conf.getPath());
        File trust = new File(TMP.getRoot(), "trust.p12");
        // Two ports from TrustTestSupport.closedPort serve as endpoints that refuse connections,
        // so the post-executor reports both as unreachable.
        int closed = TrustTestSupport.closedPort();
        int authPort = TrustTestSupport.closedPort();
        // the issuer as OspAdapter writes it, referring to the host setting
        Files.write(new File(conf, "ism-configuration.properties").toPath(), ("com.raltarex.iac.runtime.id=ig1\n"
            + "com.raltarex.idm.osp.url.host=https://127.0.0.2:" + authPort + "\n"
            + "com.raltarex.idm.osp.oauth.issuer=${com.raltarex.idm.osp.url.host}/osp/a/idm/auth/oauth2\n"
            + "com.raltarex.idm.osp.ssl-keystore.file=" + trust.getPath() + "\ncom.raltarex.idm.osp.ssl-keystore.pwd=trustpw\n"
            + "com.raltarex.idm.osp.ssl-keystore.type=PKCS12\n").getBytes(StandardCharsets.UTF_8));
        File server = new File(conf, "ig-server-logging.xml");
        Files.write(server.toPath(), syslog("<enabled>true</enabled><protocol>TLS</protocol><host>audit.example</host>"
            + "<port>6514</port><cache-dir>/var/cache</cache-dir>\n").getBytes(StandardCharsets.UTF_8));
        // a file still holding a variable is left as it is
        File dtp = new File(conf, "ig-dtp-logging.xml");
        String unresolved = syslog("<enabled>false</enabled><protocol>udp</protocol><host>${audit.host}</host>\n");
        Files.write(dtp.toPath(), unresolved.getBytes(StandardCharsets.UTF_8));

        RunStateImpl rs = new RunStateImpl(new String[] { "-use_console", "true" }, null, Locale.ENGLISH);
        IsmConfig config = new IsmConfig(rs, TMP.newFolder("tmp"), Arrays.asList(new CommonAdapter(),
            IdentityGovernanceAdapter.createInstance(rs)), null);
        // Read from ig-server-logging.xml: protocol TLS is reported as protocol tcp with use-tls
        // true, and cache-dir is reported as cache-file-dir.
        assertEquals("true|tcp|true|audit.example|6514|/var/cache", config.getValue(CEF + "enabled") + "|"
            + config.getValue(CEF + "protocol") + "|" + config.getValue(CEF + "use-tls") + "|" + config.getValue(CEF + "host")
            + "|" + config.getValue(CEF + "port") + "|" + config.getValue(CEF + "cache-file-dir"));

        config.setValue(CEF + "host", "127.0.0.1", null);
        config.setValue(CEF + "port", Integer.toString(closed), null);
        config.commit();
        String xml = read(server);
        // The protocol is matched case-insensitively; the keystore file, password and type come
        // from the com.raltarex.idm.osp.ssl-keystore entries.
        assertTrue(xml, xml.matches("(?s).*<protocol>(?i:tls)</protocol>\\s*<host>127.0.0.1</host>\\s*<port>" + closed
            + "</port>.*<keystore-file>" + trust.getPath() + "</keystore-file>\\s*<keystore-password>trustpw"
            + "</keystore-password>\\s*<keystore-type>PKCS12</keystore-type>.*"));
        assertEquals(unresolved, read(dtp));
        // the audit server is one of the endpoints checked after the save, beside the issuer
        String out = TrustTestSupport.console("\n", () -> AppTruststorePostExecutor.getInstance().execute(config, null, rs));
        // The output lists each endpoint as host:port indented by two spaces; the issuer's address
        // comes from expanding the host setting inside the issuer URL.
        assertTrue(out, out.contains("Unable to connect to the following servers:\n\n  127.0.0.")
            && out.contains("  127.0.0.1:" + closed + "\n") && out.contains("  127.0.0.2:" + authPort + "\n"));

        // without TLS the key store elements go
        config.setValue(CEF + "protocol", "udp", null);
        config.commit();
        xml = read(server);
        assertTrue(xml, xml.contains("<protocol>udp</protocol>"));
        assertFalse(xml, xml.contains("keystore"));

        // a file holding a variable, or lacking an element, claims no setting over the files after it
        Files.write(new File(conf, "ism-configuration.properties").toPath(),
            "com.raltarex.iac.runtime.id=ig1\n".getBytes(StandardCharsets.UTF_8));
        // Now the server file holds the unresolved variable, ig-dtp-logging.xml has only enabled
        // and protocol, and ig-wf-logging.xml has only host and port 1514.
        Files.write(server.toPath(), unresolved.getBytes(StandardCharsets.UTF_8));
        Files.write(dtp.toPath(), syslog("<enabled>true</enabled><protocol>tcp</protocol>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(conf, "ig-wf-logging.xml").toPath(),
            syslog("<host>audit.example</host><port>1514</port>\n").getBytes(StandardCharsets.UTF_8));
        // Called before the second IsmConfig is built, so that it works from the rewritten files
        // and not from values read earlier.
        UaConfigurationFactory.reinitialize();
        IsmConfig reread = new IsmConfig(rs, TMP.newFolder("tmp2"), Arrays.asList(new CommonAdapter(),
            IdentityGovernanceAdapter.createInstance(rs)), null);
        // Expected: true and tcp come from ig-dtp-logging.xml, audit.example and 1514 from
        // ig-wf-logging.xml, and the server file, which holds ${audit.host}, supplies nothing.
        assertEquals("true|tcp|audit.example|1514", reread.getValue(CEF + "enabled") + "|" + reread.getValue(CEF + "protocol")
            + "|" + reread.getValue(CEF + "host") + "|" + reread.getValue(CEF + "port"));
    }
}
