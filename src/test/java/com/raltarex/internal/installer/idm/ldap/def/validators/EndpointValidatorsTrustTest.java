package com.raltarex.internal.installer.idm.ldap.def.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The CEF TLS check against a TLS listener on this machine, and the SMTP host check. */
public class EndpointValidatorsTrustTest {
    /**
     * Shared by both tests and removed after the class; it holds the config directory, the audit
     * key store and the LDAP truststore.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Prefix of the CEF keys; the use-tls check reads host, protocol and port under it from the
     * config it is given.
     */
    private static final String CEF = "com.raltarex.ism.audit.cef.";

    /**
     * Built once in setUp, after extend.local.config.dir points at the temporary folder.
     */
    private static RunStateImpl rs;
    /** Labels and chains offered to the user, who accepts them. */
    private static final List<String> offered = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        // Set before the RunStateImpl is created, so the run state is built with the temporary
        // config directory already in place.
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        // No arguments and English, so the messages can be compared with the English texts
        // asserted below.
        rs = new RunStateImpl(new String[0], null, Locale.ENGLISH);
    }

    private static ConfigPropertyDefinition definition(String attribute) throws Exception {
        return TrustTestSupport.definitions(rs, (label, chain) ->
            offered.add(label + " " + chain[0].getSubjectX500Principal().getName()), attribute).get(0);
    }

    /** use-tls as audit-defs.xml declares it; the server certificate is offered and kept in the LDAP truststore. */
    @Test
    public void cefServerCertificateIsOfferedOverTls() throws Exception {
        ConfigPropertyDefinition useTls = definition("<attribute key='" + CEF + "use-tls' type='checkbox'"
            + " validator='com.raltarex.internal.installer.idm.ldap.def.validators.CEFTlsValidator'/>");
        // Not created beforehand; after the TLS check it is read back below as PKCS12 with
        // password changeit.
        File ldapTrust = new File(TMP.getRoot(), "ldap-trust.p12");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        // The LDAP truststore path, password and type, which the check uses to keep the offered
        // certificate.
        config.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", ldapTrust.getPath(), null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", "changeit", null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
        config.setValue(CEF + "host", "127.0.0.1", null);
        config.setValue(CEF + "protocol", "tcp", null);
        // Key pair for the listener; its certificate subject CN=audit is the one that appears in
        // offered.
        File keys = TrustTestSupport.keyPair(new File(TMP.getRoot(), "audit.p12"), "PKCS12", "auditpw", "auditpw", "audit", "audit");
        // try-with-resources closes the listener before the unreachable-port checks, which run
        // after the block.
        try (TrustTestSupport.TlsListener audit = new TrustTestSupport.TlsListener(keys, "auditpw", "audit")) {
            // The port is only known once the listener is open.
            config.setValue(CEF + "port", Integer.toString(audit.getPort()), null);
            // Null means the value passed without an error.
            assertEquals(null, TrustTestSupport.message(useTls, config, "true"));
            assertEquals("[Audit server at 127.0.0.1:" + audit.getPort() + " CN=audit]", offered.toString());
            // The kept certificate is found under alias cn=audit and equals the one the listener
            // serves.
            assertEquals(audit.getCertificate(), TrustTestSupport.load(ldapTrust, "PKCS12", "changeit")
                .getCertificate("cn=audit"));
            // no TLS check over UDP, nor when TLS is off
            offered.clear();
            // With udp the check offers nothing even when use-tls is true.
            config.setValue(CEF + "protocol", "udp", null);
            assertEquals(null, TrustTestSupport.message(useTls, config, "true"));
            config.setValue(CEF + "protocol", "tcp", null);
            // With the value false nothing is offered on tcp either.
            assertEquals(null, TrustTestSupport.message(useTls, config, "false"));
            assertTrue(offered.isEmpty());
        }
        // a server that cannot be reached is no validation error (the post-executor reports it)
        config.setValue(CEF + "port", Integer.toString(TrustTestSupport.closedPort()), null);
        // A port nothing listens on still gives null.
        assertEquals(null, TrustTestSupport.message(useTls, config, "true"));
        config.setValue(CEF + "port", "x", null);
        // A port that is not a number is refused with this message, and nothing is offered.
        assertEquals("Secure port must be a numeric value.", TrustTestSupport.message(useTls, config, "true"));
        assertTrue(offered.isEmpty());
    }

    @Test
    public void smtpHostMustBeKnown() throws Exception {
        // Marked allow-empty, which is why the empty host below passes.
        ConfigPropertyDefinition host = definition("<attribute key='com.raltarex.idm.ua.notf.host' required='allow-empty'"
            + " validator='com.raltarex.internal.installer.idm.ldap.def.validators.SMTPHostValidator'/>");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        // A host name alone and one with a port both pass.
        assertEquals(null, TrustTestSupport.message(host, config, "localhost"));
        assertEquals(null, TrustTestSupport.message(host, config, "localhost:25"));
        assertEquals(null, TrustTestSupport.message(host, config, ""));
        // The .invalid top-level name is reserved and never resolves, so the check gives this
        // warning text as its message.
        assertEquals("Warning: The SMTP host entered is not reachable.", TrustTestSupport.message(host, config, "smtp.invalid"));
    }
}
