package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.novell.ldap.LDAPException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Class to load and save an IdM User Application configuration.
 */
public abstract class AppConfigBase extends DirectoryConfigBase<AppConfigInfo> {
	// *********************************************************************************
    // Constants
    // *********************************************************************************

    // Property to read from directory
    public static final String PROP_APP_CONFIG_PROPERTIES_READ   = "com.raltarex.idm.appconfig.read";//NOI18N_INTERNAL
    
    // XML encoding
    private static final String TAG_PROPERTIES = "properties";//NOI18N_INTERNAL
    private static final String TAG_PROPERTY   = "property";//NOI18N_INTERNAL
    private static final String TAG_KEY        = "key";//NOI18N_INTERNAL
    private static final String TAG_VALUE      = "value";//NOI18N_INTERNAL
    
    // Where to search & store properties
    private static final String APP_CONFIG_RDN = "cn=configuration,cn=AppDefs,cn=AppConfig,";
    private static final String CONFIG_ATTR    = "XmlData";    

    // General XPath constants
    protected static final String VALUE_PATH_TEMPLATE    = "/properties/property[key[text()=''{0}'']]/value/text()";//NOI18N_INTERNAL
    protected static final String PROPERTY_PATH_TEMPLATE = "/properties/property[key[text()=''{0}'']]";//NOI18N_INTERNAL
    
 // The XPath expressions
    private static final String PROPERTY_VALUE_CHILD_PATH = "./value";//NOI18N_INTERNAL

    // The compiled XPath expressions
    private static final XPathExpression PROPERTY_VALUE_CHILD_EXP;

    static {
        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            // Compiled once when the class loads; a failure here aborts class initialization with
            // a RuntimeException.
            PROPERTY_VALUE_CHILD_EXP = xpath.compile(PROPERTY_VALUE_CHILD_PATH);
        }
        catch (Exception e) {
            throw new RuntimeException(AppConfig.class.getName() + ": Error configuring XPath", e);//NOI18N_INTERNAL
        }
    }

    // *********************************************************************************
    // Fields
    // *********************************************************************************

    private final Map<String,XPathExpression> m_propToValueExp = new HashMap<String,XPathExpression>();

    // *********************************************************************************
    // Constructors
    // *********************************************************************************

    protected AppConfigBase(RunState rs, String driverDN, LdapParameters ldap) {
        super(rs, new AppConfigInfo(driverDN, rs, ldap));
    }

    // *********************************************************************************
    // Custom methods
    // *********************************************************************************

    @Override
    public String getPropertiesReadKey() {
        return PROP_APP_CONFIG_PROPERTIES_READ;
    }

    /**
     * Keyed by property name. Each expression must select the value text node, because commit
     * casts its NODE result to Text.
     */
    protected Map<String,XPathExpression> getPropertyToValueXPath() {
        return m_propToValueExp;
    }

    /**
     * Registers the expression and the supported name together so the two stay in step; a repeated
     * name replaces the earlier expression.
     */
    protected void addPropertyToValueXPath(String propertyName, XPathExpression expression) {
        m_propToValueExp.put(propertyName, expression);
        addSupportedPropertyName(propertyName);
    }

    protected void addPropertiesToValueXPath(Map<String,XPathExpression> mapping) {
        m_propToValueExp.putAll(mapping);
        addSupportedPropertyNames(mapping.keySet());
    }

    @Override
    protected boolean canInitialize() {
        // Only the Advanced edition reads User Application settings from the directory.
        return (getRunState().getAppEdition() == RunState.AppEdition.ADVANCED);
    }
    
    @Override
    protected boolean initialize(LdapConnector connector) throws IOException {
        try {
            // Get AppConfig for this driver
            if (getLdapInfo().getDriverDN() != null) {
                // The entry DN is the fixed RDN chain prefixed to the driver DN. For example,
                // "cn=drv,o=x" gives "cn=configuration,cn=AppDefs,cn=AppConfig,cn=drv,o=x".
                String attrValue = connector.getAttrAsString(APP_CONFIG_RDN + getLdapInfo().getDriverDN(), CONFIG_ATTR);
                Document docSysConfig = LdapUtil.buildDOM(attrValue);

                // Get the properties
                for( Map.Entry<String,XPathExpression> entry : getPropertyToValueXPath().entrySet()) {
                    // A string evaluation yields an empty string when nothing matches, so
                    // properties absent from XmlData leave any current value unchanged.
                    String value = entry.getValue().evaluate(docSysConfig);
                    if (value!=null && !value.isEmpty())
                        putValue(entry.getKey(), value);
                }
            }
            // Runs even when there is no driver DN, so subclasses still get their extra read.
            readConfig(connector);
            return true;

        }
        catch (LDAPException | SAXException | XPathExpressionException e) {
            throw new IOException("Error initializing configuration values for IDM user application from directory", e);
        }
    }

    /**
     * Read any additional application config properties.
     * @param ldap connection
     * @throws IOException error accessing config
     */
    protected void readConfig(LdapConnector ldap) throws LDAPException, IOException {
        // Default to doing nothing.
    }
    
    @Override
    protected boolean canCommit() {
        // The target entry is derived from the driver DN, so there is nothing to write without
        // one.
        return (getRunState().getAppEdition() == RunState.AppEdition.ADVANCED) && (getLdapInfo().getDriverDN() != null);
    }

    @Override
    protected void commit(LdapConnector ldap) throws IOException {
        // Subclass writes happen first, and a failure there stops the commit before XmlData is
        // read or rewritten.
        try {
            // Add any additional commit changes.
            writeConfig(ldap);

            // Get AppConfig for this driver
            String attrValue = ldap.getAttrAsString(APP_CONFIG_RDN + getLdapInfo().getDriverDN(), CONFIG_ATTR);
            Document docSysConfig = LdapUtil.buildDOM(attrValue);

            // Set the properties into it
            for( Map.Entry<String,XPathExpression> entry : getPropertyToValueXPath().entrySet()) {
                // Get the value this entry
                String value = getValue(entry.getKey());

                // Update or create only if new non-null value
                Text textNode = (Text)entry.getValue().evaluate( docSysConfig, XPathConstants.NODE);
                // A null or empty value removes the old text; otherwise the text is updated in
                // place, or the property is created when it is missing.
                if (value != null && !value.isEmpty()) {
                    if (textNode != null) {
                        textNode.setData(value);
                    }
                    else {
                        createAppConfigValue(docSysConfig, entry.getKey(), value);
                    }
                }

                // Remove if there was a value before
                else
                if (textNode != null) {
                    // Only the text node goes; the property, key and empty value elements stay in
                    // the document.
                    textNode.getParentNode().removeChild(textNode);
                }
            }

            // Write it back out
            String serializedDoc = LdapUtil.serialize(docSysConfig, false);
            // The whole serialized document replaces the attribute. Any failure is rethrown as
            // IOException.
            ldap.updateAttr(APP_CONFIG_RDN + getLdapInfo().getDriverDN(), CONFIG_ATTR, serializedDoc);
        }
        catch (Exception e) {
            throw new IOException("Error saving configuration values for IDM user application to directory", e);
        }
    }

    /**
     * Write any additional application config properties.
     * @param ldap connection
     * @throws IOException error accessing config
     */
    protected void writeConfig(LdapConnector ldap) throws LDAPException, IOException {
        // Default to doing nothing.
    }

    /**
     * Finds or builds the property/key/value chain for the key, then leaves the value element
     * holding exactly one text node.
     */
    private static void createAppConfigValue(Document doc, String key, String value) throws XPathExpressionException {
        // Create an XPath to find this property
        XPath xpath = XPathFactory.newInstance().newXPath();
        String path = MessageFormat.format(PROPERTY_PATH_TEMPLATE, key);//NOI18N_INTERNAL
        
        // See if it exists
        Element propertyElement = (Element) xpath.evaluate(path, doc, XPathConstants.NODE);
        Element valueElement = null;

        // Create property if it doesn't exist
        if (propertyElement == null) {
            // Get the parent properties node
            Element propertiesElement = doc.getDocumentElement();
            
            // If root doesn't exist, create it
            if (propertiesElement == null) {
                // The root is created only when the document has no element at all; new elements
                // carry no namespace.
                propertiesElement = doc.createElementNS(null, TAG_PROPERTIES);
                doc.appendChild(propertiesElement);
            }
            
            // Create the new property
            propertyElement = doc.createElementNS(null, TAG_PROPERTY);
            propertiesElement.appendChild(propertyElement);
            
            // Create the key node of the property
            Element keyElement = doc.createElementNS(null, TAG_KEY);
            propertyElement.appendChild(keyElement);
            
            // Create the key value, since it doesn't exist
            keyElement.appendChild(doc.createTextNode(key));
        }
        
        // Use existing property
        else {
            // Get value node of the property
            valueElement = (Element) PROPERTY_VALUE_CHILD_EXP.evaluate(propertyElement, XPathConstants.NODE);
        }
        
        // Create value node of the property if it doesn't exist
        if (valueElement == null) {
            // Create the value node of the property
            valueElement = doc.createElementNS(null, TAG_VALUE);
            propertyElement.appendChild(valueElement);
        }

        // Remove existing text nodes - need to wipe any whitespace too
        for( Node childNode = valueElement.getFirstChild(); childNode != null; ) {
            // The next sibling must be captured before removal, because a detached node has no
            // siblings.
            Node next = childNode.getNextSibling();
            valueElement.removeChild( childNode);
            childNode = next;
        }
        
        // Set the new value text
        valueElement.appendChild(doc.createTextNode( value));
    }
}
