/*
 * Tests the SAML2 metadata loader, the metadata URL field and the pasted metadata validator, each
 * through a one-attribute definition. setUp starts an HttpsStandIn server with its files in the
 * temporary folder and builds a console run state; tearDown stops the server. The loader test
 * gives the config an LDAP truststore and a metadata URL, then checks that loading with value true
 * offers the server's label and stores the fetched XML under the metadata key, and that a non-XML
 * body is an error for true but only a console warning for false, leaving the stored metadata
 * unchanged. The other tests check a URL whose port is not a number and pasted metadata that is
 * not well-formed XML.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.https.HttpsStandIn;

/** SAML2 metadata loaded from its URL (auth-defs.xml load-on-exit) and pasted metadata checked as XML. */
public class Saml2MetadataSaml2Test {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Prefix of the SAML2 keys; metadata-url and metadata under it are read and written through
     * the config.
     */
    private static final String SAML2 = "com.raltarex.idm.osp.login.saml2.";

    private static RunStateImpl rs;
    private static HttpsStandIn idp;
    /**
     * Labels passed to the certificate callback, in the order offered.
     */
    private static final List<String> offered = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        // Points standin.https.dir at its own temporary folder before the server starts.
        System.setProperty("standin.https.dir", TMP.newFolder("https").getPath());
        // Console mode: the warning path below prints to System.out and waits on System.in.
        rs = new RunStateImpl(new String[] {"-use_console", "true"}, null, Locale.ENGLISH);
        // Started with 0; the port is read back later through getPort().
        idp = HttpsStandIn.start(0);
    }

    @AfterClass
    public static void tearDown() {
        HttpsStandIn.stop();
    }

    private static ConfigPropertyDefinition definition(String attribute) throws Exception {
        return TrustTestSupport.definitions(rs, (label, chain) -> offered.add(label), attribute).get(0);
    }

    /** As auth-defs.xml wires it: the IdP metadata is fetched over TLS (certificate offered) and stored. */
    @Test
    public void metadataIsLoadedFromItsUrl() throws Exception {
        ConfigPropertyDefinition load = definition("<attribute key='" + SAML2 + "edit.metadata.load-on-exit' type='checkbox'"
            + " scope='node' validator='com.raltarex.internal.installer.idm.ldap.def.validators.Saml2MetadataLoader'/>");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        // LDAP truststore settings for the loader; the file does not exist beforehand.
        config.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", new File(TMP.getRoot(), "ldap-trust.p12").getPath(), null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", "changeit", null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
        // Metadata path under the server's IdP base URL.
        config.setValue(SAML2 + "metadata-url", idp.getIdpBaseUrl() + "/saml2/metadata", null);
        // The value true asks for the metadata to be loaded.
        assertEquals(null, TrustTestSupport.message(load, config, "true"));
        // Exactly one label is offered during the load.
        assertEquals("[SAML IDP at 127.0.0.1:" + idp.getPort() + "]", offered.toString());
        String metadata = config.getValue(SAML2 + "metadata");
        // The stored value starts with an XML declaration and holds an IDPSSODescriptor element.
        assertTrue(metadata, metadata.startsWith("<?xml") && metadata.contains("IDPSSODescriptor"));

        // a body that is not XML is an error when loading is asked for, and is never stored
        config.setValue(SAML2 + "metadata-url", idp.getBaseUrl() + "api/v1/status", null);
        // The same loader pointed at a path under the other base URL.
        String error = TrustTestSupport.message(load, config, "true");
        assertTrue(error, error != null && error.contains("Unable to load SAML 2.0 metadata from the IDP"));
        // only a warning otherwise (the console shows it and waits for Enter)
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        try {
            // One newline answers the wait for Enter.
            System.setIn(new ByteArrayInputStream("\n".getBytes(StandardCharsets.UTF_8)));
            // Console output is captured so the warning text can be checked.
            System.setOut(new PrintStream(shown, true, "UTF-8"));
            assertEquals(null, TrustTestSupport.message(load, config, "false"));
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertTrue(shown.toString("UTF-8"), shown.toString("UTF-8").contains("Metadata from URL does not parse as XML"));
        // The metadata stored by the first load is still there.
        assertEquals(metadata, config.getValue(SAML2 + "metadata"));
    }

    /** A metadata URL whose port is not a number is refused, by its own field and by the loader. */
    @Test
    public void malformedMetadataUrlIsRefused() throws Exception {
        // A uri field restricted to absolute URIs, with no validator class.
        ConfigPropertyDefinition url = definition("<attribute key='" + SAML2 + "metadata-url' type='uri' restriction='absolute'/>");
        ConfigPropertyDefinition load = definition("<attribute key='" + SAML2 + "edit.metadata.load-on-exit' type='checkbox'"
            + " scope='node' validator='com.raltarex.internal.installer.idm.ldap.def.validators.Saml2MetadataLoader'/>");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        // 84a3 is not a number, so the field refuses the URL as invalid.
        String error = TrustTestSupport.message(url, config, "https://idp.example:84a3/saml2/metadata");
        assertTrue(error, error != null && error.endsWith(" is invalid."));
        config.setValue(SAML2 + "metadata-url", "https://idp.example:84a3/saml2/metadata", null);
        // The loader, given the same URL, fails with its load error.
        error = TrustTestSupport.message(load, config, "true");
        assertTrue(error, error != null && error.contains("Unable to load SAML 2.0 metadata from the IDP"));
    }

    @Test
    public void pastedMetadataMustBeXml() throws Exception {
        ConfigPropertyDefinition pasted = definition("<attribute key='" + SAML2 + "metadata' type='text_area' lines='10'"
            + " scope='node' validator='com.raltarex.internal.installer.idm.ldap.def.validators.Saml2MetadataValidator'/>");
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        // A leading space and a trailing newline still pass; the element is well-formed.
        assertEquals(null, TrustTestSupport.message(pasted, config, " <md:EntityDescriptor xmlns:md='urn:oasis:names:tc:SAML:2.0:metadata'/>\n"));
        // IDPSSODescriptor is never closed, so the text is not well-formed and is refused.
        String error = TrustTestSupport.message(pasted, config, "<md:EntityDescriptor xmlns:md='urn:x'><md:IDPSSODescriptor></md:EntityDescriptor>");
        assertTrue(error, error != null && error.endsWith("must be an XML document."));
    }
}
