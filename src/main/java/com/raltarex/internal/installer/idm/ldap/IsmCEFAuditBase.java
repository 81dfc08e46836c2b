package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.def.executors.AppTruststorePostExecutor;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.syslog.SyslogProtocol;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.NumberUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;
import internal.atlaslite.jcce.xml.exception.XmlTransformException;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;
import internal.atlaslite.jcce.xml.w3c.XmlSerializationConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Moves CEF syslog audit settings between the logging XML files and the installer config in both
 * directions.
 */
public abstract class IsmCEFAuditBase
{
    private static final String XPATH_AUDIT = "/logging/audit/syslog";
    private static final String XPATH_AUDIT_ENABLED = "/logging/audit/syslog/enabled";
    private static final String XPATH_AUDIT_PROTOCOL = "/logging/audit/syslog/protocol";
    private static final String XPATH_AUDIT_HOST = "/logging/audit/syslog/host";
    private static final String XPATH_AUDIT_PORT = "/logging/audit/syslog/port";
    private static final String XPATH_AUDIT_CACHE_DIR = "/logging/audit/syslog/cache-dir";
    private static final String XPATH_AUDIT_KEYSTORE_FILE = "/logging/audit/syslog/keystore-file";
    private static final String XPATH_AUDIT_KEYSTORE_PASSWORD = "/logging/audit/syslog/keystore-password";
    private static final String XPATH_AUDIT_KEYSTORE_TYPE = "/logging/audit/syslog/keystore-type";

    private static final XPathExpression EXP_AUDIT;
    
    private static final XPathExpression EXP_AUDIT_ENABLED;
    private static final XPathExpression EXP_AUDIT_PROTOCOL;
    private static final XPathExpression EXP_AUDIT_HOST;
    private static final XPathExpression EXP_AUDIT_PORT;
    private static final XPathExpression EXP_AUDIT_CACHE_DIR;
    private static final XPathExpression EXP_AUDIT_KEYSTORE_FILE;
    private static final XPathExpression EXP_AUDIT_KEYSTORE_PASSWORD;
    private static final XPathExpression EXP_AUDIT_KEYSTORE_TYPE;

    private static final Collection<? extends XmlAuditSetting> AUDIT_SETTINGS;
    private static final XmlAuditSetting TRUSTSTORE_FILE; 
    private static final XmlAuditSetting TRUSTSTORE_PASSWORD;
    private static final XmlAuditSetting TRUSTSTORE_TYPE;

    /**
     * All XPath expressions are compiled once. A failure here makes the class unusable, because
     * the static initializer rethrows.
     */
    static
    {
        try
        {
            final XPath xpath = XPathFactory.newInstance().newXPath();
            
            EXP_AUDIT = xpath.compile(XPATH_AUDIT);
            
            EXP_AUDIT_ENABLED = xpath.compile(XPATH_AUDIT_ENABLED);
            EXP_AUDIT_PROTOCOL = xpath.compile(XPATH_AUDIT_PROTOCOL);
            EXP_AUDIT_HOST = xpath.compile(XPATH_AUDIT_HOST);
            EXP_AUDIT_PORT = xpath.compile(XPATH_AUDIT_PORT);
            EXP_AUDIT_CACHE_DIR = xpath.compile(XPATH_AUDIT_CACHE_DIR);
            EXP_AUDIT_KEYSTORE_FILE = xpath.compile(XPATH_AUDIT_KEYSTORE_FILE);
            EXP_AUDIT_KEYSTORE_PASSWORD = xpath.compile(XPATH_AUDIT_KEYSTORE_PASSWORD);
            EXP_AUDIT_KEYSTORE_TYPE = xpath.compile(XPATH_AUDIT_KEYSTORE_TYPE);
        }
        catch (final Throwable t)
        {
            throw new IllegalStateException("Error initializating XPATH expressions", t);
        }   
        
        // Only these settings are read from the files. The keystore settings below are never read,
        // only written or removed at commit time.
        AUDIT_SETTINGS = CollectionUtil.finalCollection(new XmlAuditSetting[] {
            new XmlAuditSetting("com.raltarex.ism.audit.cef.enabled", EXP_AUDIT_ENABLED, "enabled"),
            new XmlAuditSetting("com.raltarex.ism.audit.cef.protocol", EXP_AUDIT_PROTOCOL, "protocol"),
            new XmlAuditSetting("com.raltarex.ism.audit.cef.host", EXP_AUDIT_HOST, "host"),
            new XmlAuditSetting("com.raltarex.ism.audit.cef.port", EXP_AUDIT_PORT, "port"),
            new XmlAuditSetting("com.raltarex.ism.audit.cef.cache-file-dir", EXP_AUDIT_CACHE_DIR, "cache-dir"),
        });

        // The keystore elements use the app truststore property names, so they follow the same
        // values as that truststore.
        TRUSTSTORE_FILE = new XmlAuditSetting(OspAdapter.APP_TRUSTSTORE_PROPERTIES.getFileKey(), EXP_AUDIT_KEYSTORE_FILE, "keystore-file");
        TRUSTSTORE_PASSWORD = new XmlAuditSetting(OspAdapter.APP_TRUSTSTORE_PROPERTIES.getPasswordKey(), EXP_AUDIT_KEYSTORE_PASSWORD, "keystore-password");
        TRUSTSTORE_TYPE = new XmlAuditSetting(OspAdapter.APP_TRUSTSTORE_PROPERTIES.getTypeKey(), EXP_AUDIT_KEYSTORE_TYPE, "keystore-type");
    }
    
    /**
     * The whole document is serialized with its XML declaration and its namespace declarations
     * kept as they are.
     */
    private static final XmlSerializationConfig XML_CONFIG = new XmlSerializationConfig()
        .omitDeclaration(false)
        .cleanupNamespaceDecls(false)
        .startAtDocumentElement(false)
    ;
    
    private final ILogger m_logger;
    private final Collection<? extends String> m_loggingConfigFiles;
    private final Collection<AuditConfig> m_auditConfigs = new ArrayList<AuditConfig>();
    
    
    protected IsmCEFAuditBase(final ILogger logger, final Collection<? extends String> loggingConfigFiles)
    {
        m_logger = logger;
        m_loggingConfigFiles = loggingConfigFiles;
    }
    
    
    protected ILogger getLogger()
    {
        return m_logger;
    }
    
    
    protected Collection<? extends String> getLoggingConfigFiles()
    {
        return m_loggingConfigFiles;
    }
    
    
    protected Collection<AuditConfig> getAuditConfigs()
    {
        return m_auditConfigs;
    }
    
    
    /**
     * Reads audit settings from every logging config file and records the files that have a syslog
     * audit element. Each call appends to the recorded list without clearing it.
     */
    protected void initAuditSettings(final Config config)
    {
        final Map<String, String> auditSettings = new HashMap<>();
        for (final String filename : getLoggingConfigFiles())
        {
            // First loop through all of the config files and read the potential settings into auditSettings
            final AuditConfig auditConfig = getAuditSettings(auditSettings, filename);
            if (auditConfig != null)
                getAuditConfigs().add(auditConfig);
        }
        
        // Finally, iterate over the settings we've read and set them in the config.
        for (final Map.Entry<? extends String, ? extends String> entry : auditSettings.entrySet())
            // Of course, make sure that there is no existing setting by this name in the config
            if (config.getValue(entry.getKey()) == null)
                config.setValue(entry.getKey(), entry.getValue(), null);
    }
    
    /**
     * Attempt to read CEF audit settings from the given config file and put the read settings into the given map. Note
     * that the settings will not be put in to the map if the map already contains a setting with that key, so that
     * a setting defined in one file will be considered to have more relevance than a duplicate setting defined in another
     * file.
     * 
     * @param settings is the map in which CEF audit settings are stored
     * @param configFilename is the path to be examined within the conf directory
     * @return an <Code>AuditConfig</Code> instance if the given XML configuration file has CEF audit settings; otherwise <Code>null</Code>
     */
    protected AuditConfig getAuditSettings(final Map<String, String> settings, final String configFilename)
    {
        // File names are resolved against the conf directory. Missing or unreadable files yield
        // null.
        final File file = new File(LdapConfigInfo.getConfDir(), configFilename);
        
        AuditConfig auditConfig = null;
        if (file.isFile() && file.canRead())
        {
            Document doc = null;
            
            try (final InputStream is = new BufferedInputStream(new FileInputStream(file)))
            {
                doc = XMLUtil.documentFromInputStream(is);
                final Element auditElement = (Element)EXP_AUDIT.evaluate(doc, XPathConstants.NODE);
                if (auditElement != null)
                {
                    // Settings of this file are gathered apart and merged only once the whole file is read
                    final Map<String, String> fileSettings = new HashMap<>(settings);
                    // Read each setting of the CEF audit element
                    for (final XmlAuditSetting setting : AUDIT_SETTINGS)
                    {
                        String value = (String)setting.getExp().evaluate(doc, XPathConstants.STRING);
                        // A value still holding a "${" placeholder means the file is unresolved,
                        // so the whole file is dropped, none of its settings reaching the map.
                        if (StringUtil.isDefined(value) && value.startsWith("${"))
                        {
                            // The unresolved value here is a variable, so give up on this file
                            return null;
                        }
                        
                        if ("com.raltarex.ism.audit.cef.protocol".equals(setting.getPropertyName()))
                        {
                            // A TLS protocol is kept as TLS: CommonAdapter, initialized after this
                            // adapter, turns it into TCP with use-tls=true.
                            final SyslogProtocol protocol = SyslogProtocol.INVALID.fromXml(value);
                            boolean useTls = false;
                            if (protocol == SyslogProtocol.TLS)
                            {
                                useTls = true;
                            }
                            // But only use-tls if someone else didn't already set it.
                            if (!fileSettings.containsKey("com.raltarex.ism.audit.cef.use-tls"))
                                fileSettings.put("com.raltarex.ism.audit.cef.use-tls", Boolean.toString(useTls));
                        }
                        // The first file that supplies a key wins. The order of
                        // getLoggingConfigFiles therefore sets precedence. A missing element
                        // evaluates to "" as an XPath string and claims no key.
                        if (StringUtil.isDefined(value) && !fileSettings.containsKey(setting.getPropertyName()))
                            fileSettings.put(setting.getPropertyName(), value);
                    }
                    settings.putAll(fileSettings);

                    // The parsed document is kept so the same file can be rewritten later by
                    // commitAuditSettings.
                    auditConfig = new AuditConfig(file, doc);
                }
            }
            catch (final Throwable t)
            {
                // Any parse or XPath failure skips this file with only a debug log. Settings read
                // before the failure are not merged into the map.
                getLogger().debug("Unexpected error attempting to examine audit settings in " + file, t);
                auditConfig = null;
            }
        }
        
        return auditConfig;
    }
    
    /**
     * Decides whether TLS is in use from the merged config. It then rewrites every recorded file
     * with the same values.
     */
    protected void commitAuditSettings(final Config config) throws IOException
    {
        // I need to check to see if TLS will be used by the installer.
        // If so, I'll add the settings.
        // On the other hand, if I find that TLS was no longer used,
        // then I'll clear the settings.
        boolean auditTls = false;
        final String value = config.getValue("com.raltarex.ism.audit.cef.protocol");
        final SyslogProtocol protocol = SyslogProtocol.INVALID.fromXml(value);
        // use-tls is only consulted for TCP. Any other protocol leaves auditTls false and drops
        // the keystore elements.
        if (protocol == SyslogProtocol.TCP)
        {
            auditTls = Boolean.parseBoolean(config.getValue("com.raltarex.ism.audit.cef.use-tls"));

            if (auditTls)
            {
                final String host = config.getValue("com.raltarex.ism.audit.cef.host");
                // An unparseable or missing port is passed on as 0.
                final int port = NumberUtil.parseInt(config.getValue("com.raltarex.ism.audit.cef.port"), 0);
                final int sPort = TcpUtil.getPort("syslogs", port);
                final GenericURI builder = new GenericURI();
                builder.setScheme("https").setHost(host).setPort(sPort);
                // The TLS syslog endpoint is registered as an https target, so that the CEF server
                // certificate is handled by the app truststore post executor.
                AppTruststorePostExecutor.getInstance().addTarget(builder.toString(), LdapConfigxRsrc.CEF_SERVER_CERTIFICATE);
            }
        }
        
        final TruststoreDefinition tsDef;
        if (auditTls)
        {
            TruststoreDefinition def = new TruststoreDefinition(config,
                    OspAdapter.APP_TRUSTSTORE_PROPERTIES);
            // An invalid truststore definition counts as none, so the keystore elements are
            // removed rather than written.
            if (!def.isValid())
                def = null;
            tsDef = def;
        }
        else
            tsDef = null;
        
        for (final AuditConfig auditConfig : getAuditConfigs())
            commitAuditSettings(auditConfig, config, tsDef);
    }
    
    /**
     * Writes every audit setting from config into one file, sets or removes the keystore elements,
     * and saves the file.
     */
    protected void commitAuditSettings(final AuditConfig auditConfig, final Config config, final TruststoreDefinition truststore) throws IOException
    {
        for (final XmlAuditSetting setting : AUDIT_SETTINGS)
        {
            Element configNode = getConfigNode(auditConfig.getDocument(), setting);
            String value = config.getValue(setting.getPropertyName());
            
            if ("com.raltarex.ism.audit.cef.protocol".equals(setting.getPropertyName()))
            {
                // The reverse of the read-side mapping: TCP plus use-tls=true is written back as
                // TLS.
                final SyslogProtocol protocol = SyslogProtocol.INVALID.fromXml(value);
                if (protocol == SyslogProtocol.TCP)
                {
                    final boolean useTls = Boolean.parseBoolean(config.getValue("com.raltarex.ism.audit.cef.use-tls"));
                    if (useTls)
                        // TCP with use-tls is written as the TLS protocol
                        value = SyslogProtocol.TLS.toXml();
                }
            }
            // Existing children are cleared first so the new text replaces the old value instead
            // of being appended to it.
            XMLUtil.removeChildren(configNode);
            // A null setting is written as an empty element rather than being left out.
            XMLUtil.setText(configNode, value != null ? value : "");
        }
        
        if (truststore != null)
        {
            Element configNode = getConfigNode(auditConfig.getDocument(), TRUSTSTORE_FILE);
            XMLUtil.removeChildren(configNode);
            XMLUtil.setText(configNode, truststore.getFile() != null ? truststore.getFile() : "");
            configNode = getConfigNode(auditConfig.getDocument(), TRUSTSTORE_PASSWORD);
            XMLUtil.removeChildren(configNode);
            XMLUtil.setText(configNode, truststore.getPassword() != null ? truststore.getPassword() : "");
            configNode = getConfigNode(auditConfig.getDocument(), TRUSTSTORE_TYPE);
            XMLUtil.removeChildren(configNode);
            XMLUtil.setText(configNode, truststore.getType() != null ? truststore.getType() : "");
        }
        else
        {
            // With no usable truststore, the keystore elements are removed. getConfigNode creates
            // any that are missing first, so the removal never meets a null node.
            Element configNode = getConfigNode(auditConfig.getDocument(), TRUSTSTORE_FILE);
            configNode.getParentNode().removeChild(configNode);
            configNode = getConfigNode(auditConfig.getDocument(), TRUSTSTORE_PASSWORD);
            configNode.getParentNode().removeChild(configNode);
            configNode = getConfigNode(auditConfig.getDocument(), TRUSTSTORE_TYPE);
            configNode.getParentNode().removeChild(configNode);
        }
        
        try
        {
            XMLUtil.documentToFile(auditConfig.getDocument(), auditConfig.getFile(), XML_CONFIG);
        }
        catch (XmlTransformException e)
        {
            // Serialization failures surface as IOException, which is what callers of the commit
            // methods handle.
            throw new IOException("Error serializing XML to file " + auditConfig.getFile(), e);
        }
    }
    
    /**
     * Returns the element for a setting, creating it under the syslog element when it is missing.
     * XPath failures become IOException.
     */
    protected static Element getConfigNode(final Document document, final XmlAuditSetting setting) throws IOException
    {
        Element configNode;
        try
        {
            configNode = (Element)setting.getExp().evaluate(document, XPathConstants.NODE);
        }
        catch (XPathExpressionException e)
        {
            throw new IOException("Unexpected exception evaluating XPATH expression", e);
        }

        if (configNode == null)
        {
            // The desired element is not here, but it should be.
            // Let's add it.
            configNode = XMLUtil.createElementNS(document, Namespace.NULL, setting.getElementName());
            final Element settingsParent;
            try
            {
                // Documents kept in AuditConfig always had this syslog element when read, so the
                // parent is found for them.
                settingsParent = (Element)EXP_AUDIT.evaluate(document, XPathConstants.NODE);
            }
            catch (XPathExpressionException e)
            {
                throw new IOException("Unable to find audit settings parent node", e);
            }
            // Do some inelegant manipulation of whitespace
            settingsParent.appendChild(document.createTextNode("    "));
            settingsParent.appendChild(configNode);
            settingsParent.appendChild(document.createTextNode("\n        "));
        }
        return configNode;
    }
    
    /**
     * Links a config property name to the XPath used to read it and to the element name used when
     * creating it.
     */
    private static class XmlAuditSetting
    {
        private final String m_propertyName;
        private final XPathExpression m_exp;
        private final String m_elementName;
        
        XmlAuditSetting(final String propertyName, final XPathExpression exp, final String elementName)
        {
            m_propertyName = propertyName;
            m_exp = exp;
            m_elementName = elementName;
        }
        
        public String getPropertyName()
        {
            return m_propertyName;
        }
        
        public XPathExpression getExp()
        {
            return m_exp;
        }
        
        public String getElementName()
        {
            return m_elementName;
        }
    }
    
    /**
     * A logging config file paired with its parsed document, held between reading and committing.
     */
    private static class AuditConfig
    {
        private final File m_file;
        private final Document m_document;
        
        AuditConfig(final File file, final Document document)
        {
            m_file = file;
            m_document = document;
        }
        
        public File getFile()
        {
            return m_file;
        }
        
        public Document getDocument()
        {
            return m_document;
        }
    }
    
}
