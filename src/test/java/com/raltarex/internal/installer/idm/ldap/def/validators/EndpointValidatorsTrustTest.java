package com.raltarex.internal.installer.idm.ldap.def.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.def.ConfigDefinitionFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The CEF TLS check against a TLS listener on this machine, and the SMTP host check. */
public class EndpointValidatorsTrustTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static final String CEF = "com.raltarex.ism.audit.cef.";

    private static RunStateImpl rs;
    /** Labels and chains offered to the user, who accepts them. */
    private static final List<String> offered = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        rs = new RunStateImpl(new String[0], null, Locale.ENGLISH);
    }

    private static ConfigPropertyDefinition definition(String attribute) throws Exception {
        UiProvider ui = new UiProvider() {
            @Override public RunState getRunState() { return rs; }
            @Override public ResourceBundle getResourceBundle() { return rs.getResourceBundle(); }
            @Override public void notify(UserNotifier.Type t, MsgKey0Arg a, MsgKeyAbstract m, Object... args) { }
            @Override public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(RunState r) {
                return new ConfigTrustManager.HasUntrustedChainNotify() {
                    private String m_label;
                    @Override public void setChainLabel(String label) { m_label = label; }
                    @Override public boolean untrustedChainNotify(X509Certificate[] chain) {
                        offered.add(m_label + " " + chain[0].getSubjectX500Principal().getName());
                        return true;
                    }
                };
            }
        };
        String xml = "<page><attributes>" + attribute + "</attributes></page>";
        return ConfigDefinitionFactory.getInstance(ui, null, rs).constructDefinitions(DocumentBuilderFactory.newInstance()
            .newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
            .getDocumentElement()).iterator().next();
    }

    private static String message(ConfigPropertyDefinition def, PropertiesConfigImpl config, String value) {
        try {
            def.validateValue(config, value);
            return null;
        } catch (PropertyValueException e) {
            return e.getMessage();
        }
    }

    /** use-tls as audit-defs.xml declares it; the server certificate is offered and kept in the LDAP truststore. */
    @Test
    public void cefServerCertificateIsOfferedOverTls() throws Exception {
        ConfigPropertyDefinition useTls = definition("<attribute key='" + CEF + "use-tls' type='checkbox'"
            + " validator='com.raltarex.internal.installer.idm.ldap.def.validators.CEFTlsValidator'/>");
        File ldapTrust = new File(TMP.getRoot(), "ldap-trust.p12");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        config.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", ldapTrust.getPath(), null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", "changeit", null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
        config.setValue(CEF + "host", "127.0.0.1", null);
        config.setValue(CEF + "protocol", "tcp", null);
        File keys = TrustTestSupport.keyPair(new File(TMP.getRoot(), "audit.p12"), "PKCS12", "auditpw", "auditpw", "audit", "audit");
        try (TrustTestSupport.TlsListener audit = new TrustTestSupport.TlsListener(keys, "auditpw", "audit")) {
            config.setValue(CEF + "port", Integer.toString(audit.getPort()), null);
            assertEquals(null, message(useTls, config, "true"));
            assertEquals("[Audit server at 127.0.0.1:" + audit.getPort() + " CN=audit]", offered.toString());
            assertEquals(audit.getCertificate(), TrustTestSupport.load(ldapTrust, "PKCS12", "changeit")
                .getCertificate("cn=audit"));
            // no TLS check over UDP, nor when TLS is off
            offered.clear();
            config.setValue(CEF + "protocol", "udp", null);
            assertEquals(null, message(useTls, config, "true"));
            config.setValue(CEF + "protocol", "tcp", null);
            assertEquals(null, message(useTls, config, "false"));
            assertTrue(offered.isEmpty());
        }
        // a server that cannot be reached is no validation error (the post-executor reports it)
        config.setValue(CEF + "port", Integer.toString(TrustTestSupport.closedPort()), null);
        assertEquals(null, message(useTls, config, "true"));
        config.setValue(CEF + "port", "x", null);
        assertEquals("Secure port must be a numeric value.", message(useTls, config, "true"));
        assertTrue(offered.isEmpty());
    }

    @Test
    public void smtpHostMustBeKnown() throws Exception {
        ConfigPropertyDefinition host = definition("<attribute key='com.raltarex.idm.ua.notf.host' required='allow-empty'"
            + " validator='com.raltarex.internal.installer.idm.ldap.def.validators.SMTPHostValidator'/>");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        assertEquals(null, message(host, config, "localhost"));
        assertEquals(null, message(host, config, "localhost:25"));
        assertEquals(null, message(host, config, ""));
        assertEquals("Warning: The SMTP host entered is not reachable.", message(host, config, "smtp.invalid"));
    }
}
