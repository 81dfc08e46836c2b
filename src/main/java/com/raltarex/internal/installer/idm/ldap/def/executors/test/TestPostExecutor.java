/*
 * Test executor that, when its value parses as true, shows a configuration page built from a
 * definition resource and prints what the user entered. It loads test-executors-def.xml from its
 * own package directory, passing a fragment of value elements as a load property, wraps the result
 * in a page definition, and runs an AutoConfigPage against a fresh EphemeralConfig. After the page
 * returns, unless it was cancelled, the nine properties in PROPERTY_NAMES are read back from that
 * config and printed.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.test;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiExecutor;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;
import com.raltarex.internal.installer.idm.ldap.auto.EphemeralConfig;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.Executor;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.xml.exception.XmlParseException;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

public class TestPostExecutor implements Executor {
    /**
     * Load property name under which the value fragment is supplied to XMLUtil.loadConfigStream.
     */
    private static final String PROP_VALUES = "com.raltarex.auth-test-executor.value9.values";

    /**
     * Key and display-name pairs; each becomes one value element in the fragment, with the display
     * name also as its text.
     */
    private static final Collection<? extends Map.Entry<String, String>> VALUES
        = CollectionUtil.finalCollection(CollectionUtil.newEntry("com.raltarex.auth.test-executor.value9.value1", "Value One"),
                                         CollectionUtil.newEntry("com.raltarex.auth.test-executor.value9.value2", "Value Two"),
                                         CollectionUtil.newEntry("com.raltarex.auth.test-executor.value9.value3", "Value Three"));

    private static final Collection<? extends String> PROPERTY_NAMES
        = CollectionUtil.finalCollection("com.raltarex.auth.test-executor.value1",
                                         "com.raltarex.auth.test-executor.value2",
                                         "com.raltarex.auth.test-executor.value3",
                                         "com.raltarex.auth.test-executor.value4",
                                         "com.raltarex.auth.test-executor.value5",
                                         "com.raltarex.auth.test-executor.value6",
                                         "com.raltarex.auth.test-executor.value7",
                                         "com.raltarex.auth.test-executor.value8",
                                         "com.raltarex.auth.test-executor.value9");

    @Override
    public void execute(Config config, String value, final RunState runState) {
        System.out.println("Test Post Executor: " + value);

        // Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
        // text skips the whole page, so only the line above is printed.
        if (Boolean.parseBoolean(value)) {

            final Config pageData = new EphemeralConfig();
            LdapConfigInfo configInfo = new LdapConfigInfo(pageData, null, runState);

            String resourceName = getClass().getPackage().getName();
            resourceName = resourceName.replace('.', '/');
            resourceName += "/test-executors-def.xml";
            // For this class's package the name resolves to
            // com/raltarex/internal/installer/idm/ldap/def/executors/test/test-executors-def.xml,
            // looked up through the class loader.
            InputStream defStream = getClass().getClassLoader().getResourceAsStream(resourceName);
            // This document only serves as the owner for the fragment's elements; the variable is
            // replaced by the loaded definition below.
            Document doc = XMLUtil.newDocument();
            DocumentFragment frag = doc.createDocumentFragment();
            for (Map.Entry<? extends String, ? extends String> entry : VALUES) {
                Element valueElement = XMLUtil.createElementNS(doc, Namespace.NULL, "value");
                XMLUtil.setAttributeNS(valueElement, Namespace.NULL, "key", entry.getKey());
                XMLUtil.setAttributeNS(valueElement, Namespace.NULL, "display-name", entry.getValue());
                // Yields e.g. <value key="com.raltarex.auth.test-executor.value9.value1"
                // display-name="Value One">Value One</value>.
                XMLUtil.setText(valueElement, entry.getValue());
                frag.appendChild(valueElement);
            }
            Properties properties = new Properties();
            properties.put(PROP_VALUES, frag);
            try {
                // A parse failure is rethrown unchecked, so execute ends with a RuntimeException
                // instead of showing a page.
                doc = XMLUtil.loadConfigStream(defStream, properties);
            } catch (XmlParseException e1) {
                throw new RuntimeException(e1);
            }
            final ConfigPropertyPage.DefDocumentDescription desc = new ConfigPropertyPage.DefDocumentDescription(doc);

            AutoConfigPage.PageLoader pageLoader = new AutoConfigPage.PageLoader() {
                @Override
                public Collection<? extends ConfigPropertyPage> loadPageDefs(UiProvider uiProvider,
                                                                             LdapProvider ldapProvider,
                                                                             RunState runState)
                        throws ConfigLoadException {
                    // Uses the runState parameter passed in by the page, which shadows the one
                    // given to execute; the single description yields the page definitions.
                    return ConfigPropertyPage.getUiDefs(uiProvider, ldapProvider, runState, Collections.singleton(desc));
                }
            };

            AutoConfigPage.GuiSizeSupplier sizeSupplier = new AutoConfigPage.GuiSizeSupplier() {
                @Override
                public Dimension getUiSize() {
                    final Dimension size;
                    if (!runState.isConsoleMode()) {
                        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                        // Width stays 600 in GUI mode; only height is capped, so a 768-pixel-high
                        // screen keeps 400 while a 300-pixel-high one gives 600 by 300.
                        int width = 600;
                        int height = 400;
                        if(height > screenSize.height){
                            height = screenSize.height;
                        }
                        size = new Dimension(width, height);
                    } else {
                        // Console mode reports a zero size.
                        size = new Dimension(0, 0);
                    }
                    return size;
                }
            };

            AutoConfigPage page = AutoConfigPage.newPage(configInfo, pageLoader, AutoConfigPage.ConfirmationType.OK, sizeSupplier);
            try {
                UiExecutor.Result result = page.execute();
                System.out.println("\tResult: " + result);
                // Any result other than CANCEL, including OK, prints the collected values.
                if (result != UiExecutor.Result.CANCEL) {
                    for (String propertyName : PROPERTY_NAMES) {
                        System.out.println("\tProperty " + propertyName + " = " + pageData.getValue(propertyName));
                    }
                }
            } catch (ConfigLoadException e) {
                // A page load failure is only printed; execute returns normally.
                e.printStackTrace();
            }
        }
    }
}
