/*
 * Declares three forgot-password link properties and, for each one, a compiled XPath expression
 * that reads its value from a properties document. The constructors register these keys as
 * supported property names and hand the key-to-expression map to addPropertiesToValueXPath.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

public class ForgotPasswordConfig extends AppConfigBase {

    public static final String FORGOT_PSWD_LINK_KEY = "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_LINK_KEY";
    public static final String FORGOT_PSWD_RETURN_LINK_KEY = "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_RETURN_LINK_KEY";
    public static final String FORGOT_PSWD_WEB_SERVICE_LINK_KEY = "com.novell.pwdmgmt.login.PREF_FORGOT_PSWD_WEB_SERVICE_LINK_KEY";

    /**
     * Doubled single quotes are MessageFormat's escape for one literal quote, so the path matches
     * a property whose key text equals the key exactly and selects that property's value text.
     */
    private static final String FORGOT_PSWD_LINK_PATH = MessageFormat.format("/properties/property[key[text()=''{0}'']]/value/text()", FORGOT_PSWD_LINK_KEY);
    private static final String FORGOT_PSWD_RETURN_LINK_PATH = MessageFormat.format("/properties/property[key[text()=''{0}'']]/value/text()", FORGOT_PSWD_RETURN_LINK_KEY);
    private static final String FORGOT_PSWD_WEB_SERVICE_LINK_PATH = MessageFormat.format("/properties/property[key[text()=''{0}'']]/value/text()", FORGOT_PSWD_WEB_SERVICE_LINK_KEY);

    private static final Map<String,XPathExpression> PROP_TO_VALUE_EXP;
    
    static {
        // The expressions are compiled once per class load, and a compile failure aborts class
        // initialization with a RuntimeException.
        try {
            final XPath xpath = XPathFactory.newInstance().newXPath();
            PROP_TO_VALUE_EXP = new HashMap<String, XPathExpression>();
            
            PROP_TO_VALUE_EXP.put(FORGOT_PSWD_LINK_KEY, xpath.compile(FORGOT_PSWD_LINK_PATH));
            PROP_TO_VALUE_EXP.put(FORGOT_PSWD_RETURN_LINK_KEY, xpath.compile(FORGOT_PSWD_RETURN_LINK_PATH));
            PROP_TO_VALUE_EXP.put(FORGOT_PSWD_WEB_SERVICE_LINK_KEY, xpath.compile(FORGOT_PSWD_WEB_SERVICE_LINK_PATH));
            
        } catch (Exception t) {
            throw new RuntimeException(AppConfig.class.getName() + ": Error configuring XPath", t);
        }
    }

    ForgotPasswordConfig( RunState rs, String driverDn, LdapConnector ldap ) {
        // Takes the LDAP parameters from the given connector, so ldap must not be null.
        this(rs, driverDn, ldap.getLdapParams());
    }

    ForgotPasswordConfig( final RunState rs, final String driverDn, final LdapParameters ldapParams ) {
        super(rs, driverDn, ldapParams);

        addSupportedPropertyNames(PROP_TO_VALUE_EXP.keySet());
        
        addPropertiesToValueXPath(PROP_TO_VALUE_EXP);
    }

}
