/*
 * Checks how ConfigPropertyPage.getUiDefs turns definition XML into pages, both from the shipped
 * definitions and from documents built in memory. setUp must run before any load. It points the
 * local config directory at a temporary folder, builds one RunState and a UiProvider around it,
 * and registers two applications in the ApplicationExpressionFactory singleton. Each page's and
 * attribute's app expression is evaluated against those registered applications. The load helper
 * and the first test index the returned pages by key in the order getUiDefs yields them, so the
 * tests can look pages up by key.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.PropertiesConfigImpl;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.RunStateImpl;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/** Definition pages parsed from the shipped and from inline XML by ConfigPropertyPage.getUiDefs. */
public class ConfigPropertyPageDefsTest {

    /**
     * Class-wide temporary folder: its root is the local config directory and holds the
     * certificate files that the save checks read.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();

    /**
     * Shared by every test and created once in setUp, before any page is loaded.
     */
    private static RunState rs;
    private static UiProvider ui;

    @BeforeClass
    public static void setUp() {
        // Set before anything is created that could read the local config directory, so that
        // nothing resolves outside the temporary folder.
        System.setProperty("extend.local.config.dir", TMP.getRoot().getPath());
        rs = new RunStateImpl();
        // Minimal provider: it returns no certificate confirmation (null) and drops every
        // notification, so loading never waits on a user.
        ui = new UiProvider() {
            @Override public RunState getRunState() { return rs; }
            @Override public ResourceBundle getResourceBundle() { return rs.getResourceBundle(); }
            @Override public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(RunState r) { return null; }
            @Override public void notify(UserNotifier.Type t, MsgKey0Arg a, MsgKeyAbstract m, Object... args) { }
        };
        // Only these two applications count as present: "ua" has edition "ae" and version 4.8.0,
        // and "osp" has no version. Expressions such as app='ua' or app='!ua' below are decided by
        // these registrations.
        ApplicationExpressionFactory.getInstance().registerApplication("ua", "ae", "4.8.0");
        ApplicationExpressionFactory.getInstance().registerApplication("osp", "ae", null);
    }

    /**
     * Loads pages from the given sources only, not the shipped ones, and indexes them by getKey in
     * iteration order. An unparsable source makes getUiDefs throw ConfigLoadException, as
     * badDefinitionsFailTheLoad checks.
     */
    private static Map<String, ConfigPropertyPage> load(Collection<? extends ConfigPropertyPage.DefSourceDescription> files)
            throws ConfigLoadException {
        Map<String, ConfigPropertyPage> pages = new LinkedHashMap<>();
        for (ConfigPropertyPage page : ConfigPropertyPage.getUiDefs(ui, () -> null, rs, files)) {
            pages.put(page.getKey(), page);
        }
        return pages;
    }

    /**
     * Parses the text as UTF-8 with a namespace-aware DOM builder into an in-memory definition
     * source, so the tests need no files. Malformed XML fails here rather than in load.
     */
    private static ConfigPropertyPage.DefDocumentDescription xml(String text) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        return new ConfigPropertyPage.DefDocumentDescription(doc);
    }

    @Test
    public void shippedDefinitionsGivePagesForTheRegisteredApps() throws Exception {
        Map<String, ConfigPropertyPage> pages = new LinkedHashMap<>();
        // The three-argument overload takes no source list and reads the shipped definitions.
        for (ConfigPropertyPage page : ConfigPropertyPage.getUiDefs(ui, () -> null, rs)) {
            pages.put(page.getKey(), page);
        }
        assertTrue(pages.containsKey("com.raltarex.user-application"));
        assertTrue(!pages.containsKey("com.raltarex.rpt.title"));
        // ua 4.8.0: sso-defs.xml, not sso-defs-pre480.xml
        assertTrue(pages.get("com.raltarex.clients").getPropertyDefinition("com.raltarex.idmdash.clientID") != null);
        assertNull(pages.get("com.raltarex.clients").getPropertyDefinition("com.raltarex.uadash.clientID"));

        // The NAAF page is used to check that attribute settings are carried into definitions:
        // type, encoding, scope, the definition class for the create flag, the default values map
        // and the group list.
        ConfigPropertyPage naaf = pages.get("com.raltarex.naaf");
        assertEquals("Second Factor", naaf.getDisplayName());
        ConfigPropertyDefinition secret = naaf.getPropertyDefinition("com.raltarex.idm.osp.naaf.endpoint-secret");
        assertEquals(ConfigPropertyDefinition.Type.PASSWORD, secret.getType());
        assertEquals(IConfiguration.ObscurityLevel.ENCRYPT, secret.getEncoding());
        assertEquals(ConfigurationType.GLOBAL, secret.getScope());
        ConfigPropertyDefinition create = naaf.getPropertyDefinition("com.raltarex.idm.osp.edit.naaf.create-endpoint");
        assertEquals(ConfigurationType.NODE, create.getScope());
        assertTrue(create instanceof CheckBoxGroupHead);
        assertEquals("false", naaf.getDefaultValues().get("com.raltarex.idm.osp.naaf.enabled"));
        assertEquals("com.raltarex.idm.osp.naaf.servers-group", naaf.getGroups().iterator().next().getKey());

        // the advanced edition's SSO certificate file: a missing file is refused, else its content is saved beside its path
        ConfigPropertyDefinition cert = pages.get("com.raltarex.user-application").getPropertyDefinition("com.novell.sso.signingcertfile.oauth");
        // An empty Properties-backed config collects whatever save writes. The value passed to
        // save is a file path, and what gets stored is the file's content under a different key.
        Config saved = new PropertiesConfigImpl(new Properties());
        try {
            // This file is never created, so save must throw PropertyValueException rather than
            // store anything.
            cert.save(saved, new File(TMP.getRoot(), "missing.pem").getPath());
            fail("saved a missing file");
        } catch (PropertyValueException expected) {
        }
        File pem = TMP.newFile("cert.pem");
        Files.write(pem.toPath(), "PEM".getBytes(StandardCharsets.UTF_8));
        cert.save(saved, pem.getPath());
        // The content "PEM" lands under the signingcert key, not under the signingcertfile key
        // whose definition was saved.
        assertEquals("PEM", saved.getValue("com.novell.sso.signingcert.oauth"));
    }

    @Test
    public void pagesOfOneKeyMergeAndPagesForAbsentAppsAreDropped() throws Exception {
        // Four pages. Two share key p1 and are gated on the registered "ua" and "osp". One is
        // gated on the unregistered "ewf". p3's only attribute carries app='!ua', which is false
        // here, so p3 ends up with no definitions. Only p1 is expected to survive.
        Map<String, ConfigPropertyPage> pages = load(Collections.singletonList(xml("<pages>"
                + "<page key='p1' app='ua'><attributes><attribute key='a' default-value='1'/>"
                + "<attribute key='n' type='integer' scope='node' required='false' read-only='have_value'/></attributes>"
                + "<group key='g' mode='advanced'><attributes><attribute key='adv'/></attributes></group></page>"
                + "<page key='p1' app='osp'><attributes><attribute key='a' default-value='2'/>"
                + "<attribute key='s' encoding='encrypt'/></attributes></page>"
                + "<page key='p2' app='ewf'><attributes><attribute key='e'/></attributes></page>"
                + "<page key='p3'><attributes><attribute key='h' app='!ua'/></attributes></page></pages>")));
        assertEquals(Collections.singleton("p1"), pages.keySet());
        ConfigPropertyPage p1 = pages.get("p1");
        // The first p1 page's default "1" stays. The second page's attribute "a" with default "2"
        // does not replace it.
        assertEquals("1", p1.getDefaultValues().get("a"));
        assertEquals(ConfigPropertyDefinition.Type.INTEGER, p1.getPropertyDefinition("n").getType());
        assertEquals(ConfigurationType.NODE, p1.getPropertyDefinition("n").getScope());
        assertTrue(!p1.getPropertyDefinition("n").isRequired());
        // The lower-case XML values for type, scope and read-only map to the enum constants
        // asserted here.
        assertEquals(ConfigPropertyPage.ReadOnlyCondition.HAVE_VALUE, p1.getPropertyDefinition("n").getReadOnlyCondition());
        // a definition without "required" in an advanced group is optional
        assertEquals(ConfigPropertyGroup.DisplayMode.ADVANCED, p1.getGroups().iterator().next().getDisplayMode());
        assertTrue(!p1.getPropertyDefinition("adv").isRequired());
        // "a" has no required attribute and sits outside any advanced group, so it is required by
        // default, unlike "adv".
        assertTrue(p1.getPropertyDefinition("a").isRequired());
        // the later page adds only its new definitions, as top-level ones
        Map<String, ConfigPropertyDefinition> top = new LinkedHashMap<>();
        for (ConfigPropertyDefinition def : p1.getTopLevelPropertyDefinitions()) {
            top.put(def.getKey(), def);
        }
        // The merge appends definitions: "a" and "n" come from the first p1 page, then "s" from
        // the second. "adv" is missing because it lives in group g, not at top level.
        assertEquals("[a, n, s]", top.keySet().toString());
        assertEquals(IConfiguration.ObscurityLevel.ENCRYPT, top.get("s").getEncoding());
    }

    /** Definitions that a later page of the same key adds are found by key, with their defaults, as the page's own are. */
    @Test
    public void definitionsMergedFromALaterPageAreFoundByKey() throws Exception {
        // The second page with key p adds "b" (top-level, optional, default 2) and a group holding
        // "c". The assertions check that both are reachable through the merged page.
        ConfigPropertyPage page = load(Collections.singletonList(xml("<pages>"
                + "<page key='p'><attributes><attribute key='a'/></attributes></page>"
                + "<page key='p'><attributes><attribute key='b' default-value='2' required='false'/></attributes>"
                + "<group key='g'><attributes><attribute key='c'/></attributes></group></page></pages>"))).get("p");
        // With no type attribute the definition is TEXT.
        assertEquals(ConfigPropertyDefinition.Type.TEXT, page.getPropertyDefinition("b").getType());
        assertEquals("c", page.getPropertyDefinition("c").getKey());
        assertEquals("2", page.getDefaultValues().get("b"));
        // True because "b" is declared required='false'.
        assertTrue(page.hasOptionalDefinitions());
    }

    @Test
    public void badDefinitionsFailTheLoad() throws Exception {
        try {
            // 'ua+' ends in an operator with no operand. The bad app expression surfaces as
            // IllegalStateException, not ConfigLoadException.
            load(Collections.singletonList(xml("<pages><page key='p' app='ua+'><attributes><attribute key='a'/></attributes></page></pages>")));
            fail("invalid app expression accepted");
        } catch (IllegalStateException expected) {
        }
        try {
            // The subgroup's subordinate-to names "missing", which no attribute in the page has,
            // so the load must fail.
            load(Collections.singletonList(xml("<pages><page key='p'><group key='g'><attributes><attribute key='a'/></attributes>"
                    + "<group key='s' subordinate-to='missing' value='x'><attributes><attribute key='b'/></attributes></group>"
                    + "</group></page></pages>")));
            fail("subgroup of a missing controlling attribute accepted");
        } catch (IllegalStateException expected) {
        }
        File broken = TMP.newFile("broken-defs.xml");
        // Truncated XML with unclosed elements, so parsing the file must fail.
        Files.write(broken.toPath(), "<pages><page key='p'>".getBytes(StandardCharsets.UTF_8));
        try {
            // A file-based source reads the path given. Its parse failure becomes a
            // ConfigLoadException whose message names the file, so a user can tell which
            // definition file is broken.
            load(Collections.singletonList(new ConfigPropertyPage.DefFileDescription(broken.getPath(), getClass())));
            fail("unparsable file accepted");
        } catch (ConfigLoadException expected) {
            assertTrue(expected.getMessage().contains("broken-defs.xml"));
        }
    }
}
