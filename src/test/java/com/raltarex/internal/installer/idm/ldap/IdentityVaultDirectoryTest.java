/*
 * Tests directory-backed behaviour against one directory that DirectoryStandIn starts for the
 * whole class and stops at the end. It covers validation of attribute definitions built from small
 * page XML, the report administrator role written by ReportAdminRoleAssigner, and the server index
 * definitions written by AppConfig's commit. params() gives the connection settings used
 * throughout. definition() turns a single attribute element into its ConfigPropertyDefinition
 * through ConfigDefinitionFactory. All tests share the one directory, so entries a test writes,
 * such as jdoe's changed object classes, stay in it for the tests after.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.ConfigDefinitionFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.unboundid.ldap.sdk.Entry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.directory.DirectoryStandIn;

/** Schema checks, report administrators and User App directory writes against the directory stand-in. */
public class IdentityVaultDirectoryTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    private static final String JDOE = "cn=jdoe," + DirectoryStandIn.USERS_DN;
    private static final String ASMITH = "cn=asmith," + DirectoryStandIn.USERS_DN;

    private static DirectoryStandIn dir;

    @BeforeClass
    public static void startDirectory() throws Exception {
        // Both properties are set before the directory starts, so the folders they name lie under
        // TMP.
        System.setProperty("standin.ldap.dir", TMP.newFolder("standin").getPath());
        System.setProperty("extend.local.config.dir", TMP.newFolder("config").getPath());
        dir = DirectoryStandIn.start(0, 0);
    }

    @AfterClass
    public static void stopDirectory() {
        dir.stop();
    }

    private static RunStateImpl runState(String... args) {
        return new RunStateImpl(args, null, null);
    }

    /** As the adapters build them: the LDAP truststore, untrusted chains refused. */
    private static LdapParameters params() {
        // Host, plain and secure ports, the admin DN and password, and the directory's PKCS12
        // truststore with its password.
        return new LdapParameters(dir.getHost(), dir.getLdapPort(), dir.getLdapsPort(), DirectoryStandIn.ADMIN_DN,
            DirectoryStandIn.ADMIN_PASSWORD, new TruststoreDefinition(dir.getTrustStoreFile().getPath(), "PKCS12",
                DirectoryStandIn.TRUSTSTORE_PASSWORD), ConfigTrustManager.REJECT_UNTRUSTED);
    }

    private static ConfigPropertyDefinition definition(RunStateImpl rs, LdapConnector ldap, String attribute)
        throws Exception {
        // Wraps the one attribute in a page element, parses it, and returns the first definition
        // built; the factory gets the connector through a supplier.
        String xml = "<page><attributes>" + attribute + "</attributes></page>";
        return ConfigDefinitionFactory.getInstance(null, () -> ldap, rs).constructDefinitions(DocumentBuilderFactory
            .newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
            .getDocumentElement()).iterator().next();
    }

    /** Properties as ua-defs.xml declares them: the admin credentials check and a container DN. */
    @Test
    public void definitionsAreValidatedAgainstTheDirectory() throws Exception {
        RunStateImpl rs = runState("-install");
        String tls = "<attribute key='DirectoryService/realms/jndi/params/MANDATORY_SECURE_ADMIN_CONNECTION' type='checkbox'"
            + " validator='com.raltarex.internal.installer.idm.ldap.def.validators.LdapTlsValidator'/>";
        LdapParameters p = params();
        // Same host, ports and truststore as params(), but the wrong password and a null trust
        // manager.
        try (LdapConnector wrong = new LdapConnector(new LdapParameters(p.getHost(), p.getPlainPort(), p.getSecurePort(),
            p.getUserDn(), "wrong", p.getTruststore(), null), rs)) {
            // a schema fetch that fails is not kept for the next connector to the same host and port
            IdentityVaultSchema.getInstance(wrong);
            // The TLS validator binds with the wrong password and fails with the generic
            // connection-parameter message; fail() is reached only if validation passes.
            definition(rs, wrong, tls).validateValue(null, "true");
            fail("wrong password accepted");
        } catch (PropertyValueException e) {
            assertEquals("Please enter or correct any missing or invalid Identity Vault connection parameters.", e.getMessage());
        }
        try (LdapConnector ldap = new LdapConnector(p, rs)) {
            // the install run checks the schema extensions on the first connector
            assertEquals("true", System.getProperty("com.raltarex.idm.valid-schema"));
            // The same validator now passes with the right credentials.
            definition(rs, ldap, tls).validateValue(null, "true");
            ConfigPropertyDefinition container = definition(rs, ldap,
                "<attribute key='DirectoryService/realms/jndi/params/USER_ROOT_CONTAINER' type='container'/>");
            // USERS_DN passes as a container, while a user entry and a DN with no entry each fail
            // with their own message.
            container.validateValue(null, DirectoryStandIn.USERS_DN);
            try {
                container.validateValue(null, JDOE);
                fail("a user accepted as container");
            } catch (PropertyValueException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("'" + JDOE + "' is not an LDAP container object."));
            }
            try {
                container.validateValue(null, "ou=none,o=data");
                fail("a missing object accepted");
            } catch (PropertyValueException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("does not reference a valid LDAP object."));
            }
        }
    }

    /** Name=value pairs given for every directory type (the match-values attribute) are checked. */
    @Test
    public void objectsAreCheckedAgainstMatchValuesForEveryDirectoryType() throws Exception {
        RunStateImpl rs = runState();
        try (LdapConnector ldap = new LdapConnector(params(), rs)) {
            // match-values names objectClass=organizationalUnit, so USERS_DN passes and jdoe, a
            // user, fails with the same message as a missing object.
            ConfigPropertyDefinition unit = definition(rs, ldap,
                "<attribute key='k' type='object' match-values='objectClass=organizationalUnit'/>");
            unit.validateValue(null, DirectoryStandIn.USERS_DN);
            try {
                unit.validateValue(null, JDOE);
                fail("an object without the match values accepted");
            } catch (PropertyValueException e) {
                assertTrue(e.getMessage(), e.getMessage().endsWith("does not reference a valid LDAP object."));
            }
        }
    }

    /** cn=reportAdmin created in the chosen container, administrators granted, found again and revoked. */
    @Test
    public void reportAdministratorsAreGrantedFoundAndRevoked() throws Exception {
        // STANDARD edition. With no role in the directory yet, initialize reports the
        // configuration as read, an empty users list and no container.
        RunStateImpl rs = runState("-edition", "STANDARD");
        ReportAdminRoleAssigner none = new ReportAdminRoleAssigner(params(), rs);
        none.initialize();
        assertEquals("true", none.getValue(ReportAdminRoleAssigner.PROP_RPT_CONFIG_PROPERTIES_READ));
        assertEquals("{\"users\":[]}", none.getValue(ReportAdminRoleAssigner.PROP_REPORT_ADMINS));
        assertNull(none.getValue(ReportAdminRoleAssigner.PROP_REPORT_ADMIN_CONTAINER));

        // Each step builds its own assigner: grant sets values without calling initialize, while
        // revoke initializes first so it reads back only what grant wrote.
        ReportAdminRoleAssigner grant = new ReportAdminRoleAssigner(params(), rs);
        grant.setValue(ReportAdminRoleAssigner.PROP_REPORT_ADMIN_CONTAINER, DirectoryStandIn.ROLES_DN, null);
        // The admins value is JSON with a users array of DNs, and equivalentToMe keeps their
        // order, asmith then jdoe.
        grant.setValue(ReportAdminRoleAssigner.PROP_REPORT_ADMINS, "{\"users\":[\"" + ASMITH + "\",\"" + JDOE + "\"]}", null);
        grant.commit();
        String role = "cn=reportAdmin," + DirectoryStandIn.ROLES_DN;
        assertArrayEquals(new String[] { ASMITH, JDOE }, dir.getServer().getEntry(role).getAttributeValues("equivalentToMe"));
        Entry jdoe = dir.getServer().getEntry(JDOE);
        // A granted user gains the nrfIdentity class, nrfMemberOf naming the role, and an
        // nrfAssignedRoles value made of the role DN, #0#, then an assignment with fourteen-digit
        // start and request times ending in Z, the admin DN as requester and a non-empty
        // description.
        assertTrue(jdoe.hasObjectClass("nrfIdentity"));
        assertEquals(role, jdoe.getAttributeValue("nrfMemberOf"));
        assertTrue(jdoe.getAttributeValue("nrfAssignedRoles").matches(role + "#0#<assignment><start_tm>\\d{14}Z</start_tm>"
            + "<req_tm>\\d{14}Z</req_tm><req>" + DirectoryStandIn.ADMIN_DN + "</req><req_desc>.+</req_desc></assignment>"));
        // the grant rewrote jdoe's object classes; the container check still refuses the user
        try (LdapConnector ldap = new LdapConnector(params(), rs)) {
            definition(rs, ldap, "<attribute key='DirectoryService/realms/jndi/params/USER_ROOT_CONTAINER' type='container'/>")
                .validateValue(null, JDOE);
            fail("a user accepted as container");
        } catch (PropertyValueException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("is not an LDAP container object."));
        }

        ReportAdminRoleAssigner revoke = new ReportAdminRoleAssigner(params(), rs);
        revoke.initialize();
        // initialize finds the container and both administrators from the directory alone.
        assertEquals(DirectoryStandIn.ROLES_DN, revoke.getValue(ReportAdminRoleAssigner.PROP_REPORT_ADMIN_CONTAINER));
        assertEquals("{\"users\":[\"" + ASMITH + "\",\"" + JDOE + "\"]}", revoke.getValue(ReportAdminRoleAssigner.PROP_REPORT_ADMINS));
        // Dropping asmith from the list removes it from equivalentToMe and strips its nrfMemberOf
        // and nrfAssignedRoles, while jdoe keeps its membership.
        revoke.setValue(ReportAdminRoleAssigner.PROP_REPORT_ADMINS, "{\"users\":[\"" + JDOE + "\"]}", null);
        revoke.commit();
        assertArrayEquals(new String[] { JDOE }, dir.getServer().getEntry(role).getAttributeValues("equivalentToMe"));
        Entry asmith = dir.getServer().getEntry(ASMITH);
        assertNull(asmith.getAttribute("nrfMemberOf"));
        assertNull(asmith.getAttribute("nrfAssignedRoles"));
        assertEquals(role, dir.getServer().getEntry(JDOE).getAttributeValue("nrfMemberOf"));
    }

    /** AppConfig's commit, as UserAppAdapter runs it, adds the server indexes and later removes them. */
    @Test
    public void serverIndexesAreAddedAndRemoved() throws Exception {
        // The order is create, create, delete. Five values after each create shows that a second
        // create adds none, and after the delete only the cn and uid definitions listed below
        // remain.
        for (String operation : new String[] { "create", "create", "delete" }) {
            // A fresh AppConfig is built per operation and initialized before the server DN and
            // the operation are set and committed.
            AppConfig appConfig = new AppConfig(runState("-edition", "ADVANCED"), DirectoryStandIn.UA_DRIVER_DN, params());
            appConfig.initialize();
            appConfig.setValue(AppConfig.PROP_EDIR_SERVER_DN, DirectoryStandIn.SERVER_DN, null);
            appConfig.setValue(AppConfig.PROP_CHANGE_EDIR_INDEX, operation, null);
            appConfig.commit();
            if (operation.equals("create")) {
                assertEquals(5, indexes().length);
            }
        }
        assertArrayEquals(new String[] { "0$cnIdx$2$0$0$1$cn", "0$uidIdx$2$0$0$1$uid" }, indexes());
    }

    private static String[] indexes() throws Exception {
        return dir.getServer().getEntry(DirectoryStandIn.SERVER_DN).getAttributeValues("indexDefinition");
    }
}
