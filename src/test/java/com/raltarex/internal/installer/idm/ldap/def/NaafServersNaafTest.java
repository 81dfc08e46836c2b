package com.raltarex.internal.installer.idm.ldap.def;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.raltarex.internal.installer.idm.ldap.TrustTestSupport;
import com.raltarex.internal.installer.idm.ldap.OspAdapter;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.https.HttpsStandIn;

/** NAAF (naaf-defs.xml): the server list checked, an endpoint created on save, its info read on load. */
public class NaafServersNaafTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * NAAF prefixes the stored NAAF keys and EDIT the edit-page keys. CREATE is a validator class
     * name, put into the validator attribute of the XML.
     */
    private static final String NAAF = "com.raltarex.idm.osp.naaf.";
    private static final String EDIT = "com.raltarex.idm.osp.edit.naaf.";
    private static final String CREATE = "com.raltarex.internal.installer.idm.ldap.def.validators.AafNewEndpointValidator";

    private static RunStateImpl rs;
    private static HttpsStandIn naaf;
    /**
     * Filled by the chain callback and never cleared, so it accumulates across the tests of this
     * class.
     */
    private static final List<String> offered = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        System.setProperty("standin.https.dir", TMP.newFolder("https").getPath());
        // The English locale makes the messages match the English text compared below.
        rs = new RunStateImpl(new String[0], null, Locale.ENGLISH);
        naaf = HttpsStandIn.start(0);
    }

    @AfterClass
    public static void tearDown() {
        HttpsStandIn.stop();
    }

    private static List<ConfigPropertyDefinition> definitions(String attributes) throws Exception {
        return TrustTestSupport.definitions(rs, (label, chain) -> offered.add(label), attributes);
    }

    /**
     * Each call builds a fresh config. The server list is stored under NAAF + "servers" as the
     * JSON string given.
     */
    private static PropertiesConfigImpl config(String servers) {
        PropertiesConfigImpl config = new PropertiesConfigImpl(null);
        config.setValue("DirectoryService/realms/jndi/params/KEYSTORE_PATH", new File(TMP.getRoot(), "ldap-trust.p12").getPath(), null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-pwd", "changeit", null);
        config.setValue("com.raltarex.idm.ua.ldap.keystore-type", "PKCS12", null);
        config.setValue(NAAF + "servers", servers, null);
        return config;
    }

    private static String servers(int port) {
        return "[{\"url\":\"https://127.0.0.1:" + port + "\"}]";
    }

    @Test
    public void serverListIsChecked() throws Exception {
        ConfigPropertyDefinition list = definitions("<attribute key='" + NAAF + "servers' type='naaf_servers'/>").get(0);
        String servers = servers(naaf.getPort());
        PropertiesConfigImpl config = config(servers);
        // Checking the list contacts the server. Its chain is offered once, and the recorded label
        // names the server URL.
        assertEquals(null, TrustTestSupport.message(list, config, servers));
        assertEquals("[Advanced Authentication server at https://127.0.0.1:" + naaf.getPort() + "]", offered.toString());
        // An empty JSON array gets the same message as no server at all.
        assertEquals("At least one Advanced Authentication server must be specified.", TrustTestSupport.message(list, config, "[]"));
        // A port that was just bound and released, so the connection attempt fails and the message
        // names the server.
        String closed = servers(closedPort());
        String error = TrustTestSupport.message(list, config, closed);
        assertTrue(error, error != null && error.contains("attempting to connect to the Advanced Authentication server https://127.0.0.1:"));
    }

    /** A list whose later entry has no url is refused, not checked as far as it parses. */
    @Test
    public void serverListWithAnEntryWithoutUrlIsRefused() throws Exception {
        ConfigPropertyDefinition list = definitions("<attribute key='" + NAAF + "servers' type='naaf_servers'/>").get(0);
        // The first entry is valid, but the second has a host and no url, so the whole list is
        // refused with the empty-list message.
        String servers = "[{\"url\":\"https://127.0.0.1:" + naaf.getPort() + "\"},{\"host\":\"127.0.0.1\"}]";
        assertEquals("At least one Advanced Authentication server must be specified.",
            TrustTestSupport.message(list, config(servers), servers));
    }

    /** As naaf-defs.xml orders them: the name, then the description, whose check creates the endpoint. */
    @Test
    public void endpointIsCreatedOnSaveAndReadOnLoad() throws Exception {
        // Both definitions use the creating validator. Node scope and allow-empty copy
        // naaf-defs.xml.
        List<ConfigPropertyDefinition> defs = definitions("<attribute key='" + EDIT + "endpoint-name' scope='node' validator='" + CREATE + "'/>"
            + "<attribute key='" + EDIT + "endpoint-description' scope='node' required='allow-empty' validator='" + CREATE + "'/>");
        PropertiesConfigImpl config = config(servers(naaf.getPort()));
        config.setValue(EDIT + "create-endpoint", "true", null);
        // With create-endpoint true and no name stored, checking an empty name yields a message.
        assertTrue(TrustTestSupport.message(defs.get(0), config, "") != null);
        config.setValue(EDIT + "endpoint-name", "configupdate", null);
        assertEquals(null, TrustTestSupport.message(defs.get(0), config, "configupdate"));
        // Checking the description with an empty value creates the endpoint and stores its id and
        // secret in the config.
        assertEquals(null, TrustTestSupport.message(defs.get(1), config, ""));
        String id = config.getValue(NAAF + "endpoint-id");
        assertNotNull(config.getValue(NAAF + "endpoint-secret"));
        JsonNode endpoint = naaf.snapshot().get("naafEndpoints").get(0);
        assertEquals(id, endpoint.get("id").asText());
        assertEquals("configupdate", endpoint.get("description").asText());

        // the page loads: the stored endpoint is found (over the truststore the certificate was accepted into) and shown
        PropertiesConfigImpl loaded = config(servers(naaf.getPort()));
        loaded.setValue(NAAF + "endpoint-id", id, null);
        loaded.setValue(NAAF + "endpoint-secret", config.getValue(NAAF + "endpoint-secret"), null);
        // initialize fills the edit fields from the endpoint found by the stored id and secret,
        // and sets create-endpoint to "false".
        OspAdapter.newInstance(rs).initialize(loaded);
        assertEquals("configupdate", loaded.getValue(EDIT + "endpoint-name"));
        assertEquals("configupdate", loaded.getValue(EDIT + "endpoint-description"));
        assertEquals("false", loaded.getValue(EDIT + "create-endpoint"));
        // an endpoint the server no longer knows is created again
        loaded.setValue(NAAF + "endpoint-id", "gone", null);
        OspAdapter.newInstance(rs).initialize(loaded);
        assertEquals("true", loaded.getValue(EDIT + "create-endpoint"));

        // a server that fails is reported against the name
        config.setValue(NAAF + "servers", servers(closedPort()), null);
        // Now every server is unreachable, so the description check fails. The message names the
        // endpoint name held in the config, not the value "d".
        String error = TrustTestSupport.message(defs.get(1), config, "d");
        assertTrue(error, error != null && error.contains("create the new Advanced Authentication endpoint with name configupdate"));
    }

    /**
     * Binds a free port and closes the socket on return. Connections to that port are then
     * expected to fail.
     */
    private static int closedPort() throws Exception {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
