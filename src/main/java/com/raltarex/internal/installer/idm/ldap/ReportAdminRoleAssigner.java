/*
 * Reads and writes the set of users holding the report administrator role in an LDAP directory.
 * initialize locates the single organizationalRole entry named cn=reportAdmin and collects the
 * inetOrgPerson entries whose nrfMemberOf names it. It stores their DNs as a JSON object with a
 * "users" array, and stores the role's parent DN as the container property. commit works the other
 * way: it creates the role under the stored container if none exists, parses the JSON list and
 * compares it with the directory, revoking users dropped from the list and granting users added to
 * it. The role DN is cached in m_reportAdminRoleDN after the first successful lookup or creation,
 * and every later method reuses it. ObjectMods buffers attribute values read from one entry and
 * writes each changed attribute back as a whole-value replacement.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.novell.ldap.LDAPAttribute;
import com.novell.ldap.LDAPAttributeSet;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPEntry;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPModification;
import com.novell.ldap.LDAPSearchConstraints;
import com.novell.ldap.LDAPSearchResults;

import internal.atlaslite.jcce.json.JSONSerializer;
import internal.atlaslite.jcce.util.ArrayUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ReportAdminRoleAssigner extends DirectoryConfigBase<DirectoryConfigInfo>
{
    /**
     * Result codes of verifyUserDN: 1 when the read returns no entry, 2 when objectClass is
     * present but lacks inetOrgPerson, 3 otherwise.
     */
    public static final int USER_DN_NOT_FOUND = 1;
    public static final int DN_NOT_INET_ORG_PERSON = 2;
    public static final int USER_DN_FOUND = 3;

    public static final String PROP_RPT_CONFIG_PROPERTIES_READ = "com.raltarex.rpt.dirconfig.read";

    /**
     * Parent DN of the role entry; initialize fills it from the found role, and commit does
     * nothing at all unless it is defined, creating a missing role beneath it.
     */
    public static final String PROP_REPORT_ADMIN_CONTAINER = "com.raltarex.rpt.report.admin.container";
    
    /**
     * JSON object of the form {"users":[dn,...]}; initialize writes it from the directory and
     * commit treats it as the wanted membership.
     */
    public static final String PROP_REPORT_ADMINS = "com.raltarex.rpt.report.admins";

    /**
     * User attribute listing role DNs; the member search filters on it and grant and revoke add or
     * remove the role DN here.
     */
    private static final String NRF_MEMBEROF_ATTR = "nrfMemberOf";    
    
    /**
     * User attribute whose values start with the role DN followed by the text built in
     * getNrfAssignedRoleValue, so grant and revoke match it by role DN prefix.
     */
    private static final String NRF_ASSIGNED_ROLES_ATTR = "nrfAssignedRoles";

    /**
     * Role attribute listing the DNs of users granted the role.
     */
    private static final String EQUIVALENT_TO_ME_ATTR= "equivalentToMe";

    private static final String OBJECT_CLASS_ATTR = "objectClass";

    private static final String CN_ATTR = "cn";

    private static final String REPORT_ADMIN_NAME = "reportAdmin";

    private static final String ROLE_CLASS_NAME = "organizationalRole";
    
    private static final String INET_ORG_PERSON_CLASS_NAME = "inetOrgPerson";
    
    /**
     * Element names nested inside an nrfAssignedRoles value.
     */
    private static final String TAG_ASSIGNMENT = "assignment";
 
    private static final String TAG_START_TM = "start_tm";
    
    private static final String TAG_REQ_TM = "req_tm";
    
    private static final String TAG_REQ = "req";
    
    private static final String TAG_REQ_DESC = "req_desc";
    
    /**
     * Timestamps are always formatted in UTC, independent of the JVM default zone.
     */
    private static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
    
    /**
     * Locale of the run state's bundle, or the JVM default when that bundle has none; it selects
     * the bundle used for the messages below.
     */
    private final Locale m_locale;
    
    private final ResourceBundle m_resourceBundle;
    
    // Data
    private String m_reportAdminRoleDN;

    // Constructor
    public ReportAdminRoleAssigner(LdapParameters ldapParams, RunState runState)
    {
        // The connection settings travel to the base class inside a DirectoryConfigInfo built from
        // the same run state.
        super(runState, new DirectoryConfigInfo(runState, ldapParams));
        
        m_locale = runState.getResourceBundle().getLocale() != null ?
                runState.getResourceBundle().getLocale() : Locale.getDefault();
        m_resourceBundle = LocalizationHelper.getBundle(
                LdapConfigxRsrc.BUNDLE_ID, m_locale);
        
        // Only these two names are registered; the read key returned by getPropertiesReadKey is
        // not.
        addSupportedPropertyName(PROP_REPORT_ADMINS);
        addSupportedPropertyName(PROP_REPORT_ADMIN_CONTAINER);
    }
    
    // --------------------------------------------------------------
    // Abstract-method implementations
    

    
    @Override
    public String getPropertiesReadKey()
    {
        return PROP_RPT_CONFIG_PROPERTIES_READ;
    }
    
    @Override
    protected boolean canInitialize()
    {
        // Reading is limited to the standard application edition; canCommit applies the same test.
        return getRunState().getAppEdition() == RunState.AppEdition.STANDARD;
    }

    @Override
    protected boolean initialize(LdapConnector connector) throws IOException
    {
        try
        {
            // Users
            StringWriter writer = new StringWriter();
            JSONSerializer handler = new JSONSerializer(writer);
            // Users are read before serializing, so an LDAPException here escapes to the outer
            // catch and becomes an IOException, while serializer errors below are swallowed.
            Collection<? extends String> adminUsers = getReportAdminUsers(connector);
            // When no role exists, adminUsers is empty and an object with an empty users array is
            // stored.
            try {
                handler.startObject();
                handler.name("users").startArray();
                for (String adminUser : adminUsers)
                {
                    handler.stringValue(adminUser);
                }
                handler.endArray();
                handler.endObject();
            } catch (Throwable e) {
                // errors while serializing users are ignored
            }
            // If serialization failed part way, whatever text was already written is still stored
            // as the property.
            writer.flush();
            putValue(PROP_REPORT_ADMINS, writer.toString());

            // Container
            String adminRoleDN = getAdminRoleDN(connector);
            // The container is only derived when a role was found; otherwise the property keeps
            // its earlier value.
            if (StringUtil.isDefined(adminRoleDN))
            {
                try
                {
                    LdapName adminRoleDNName = new LdapName(adminRoleDN);
                    // LdapName numbers RDNs from the right, so index size()-1 is the leftmost one;
                    // cn=reportAdmin,ou=roles,o=org becomes ou=roles,o=org.
                    adminRoleDNName.remove(adminRoleDNName.size() - 1);
                    putValue(PROP_REPORT_ADMIN_CONTAINER,
                            adminRoleDNName.toString());
                }
                catch (InvalidNameException e)
                {
                    // Invalid DN error
                    System.err.println("Invalid report administrator DN: " + e.toString());
                }
            }

            // Returns true whenever no LDAPException occurred, including when no role exists.
            return true;
        }
        catch (LDAPException e)
        {
            throw new IOException(
                    "Error reading configuration values for reporting application from directory",
                    e);
        }
    }
    
    @Override
    protected boolean canCommit()
    {
        return getRunState().getAppEdition() == RunState.AppEdition.STANDARD;
    }

    @Override
    protected void commit(LdapConnector connector) throws IOException
    {
        try
        {
            // An undefined container makes commit a no-op, so neither the role nor any membership
            // is touched.
            String adminContainerDN = getValue(PROP_REPORT_ADMIN_CONTAINER);
            if (StringUtil.isDefined(adminContainerDN))
            {
                // Create administrator role if it doesn't exist yet
                String adminRoleDN = getAdminRoleDN(connector);
                // The role is created before members are compared so that grantReportAdminRole
                // finds its DN through the cache set by createReportAdminRoleObject.
                if (!StringUtil.isDefined(adminRoleDN))
                {
                    createReportAdminRoleObject(connector, adminContainerDN);
                }
                
                // Collect new administrators
                Collection<String> newReportAdmins = Collections.emptyList();
                String reportAdminsJSONString = getValue(PROP_REPORT_ADMINS);
                if (StringUtil.isDefined(reportAdminsJSONString))
                {
                    // Malformed JSON throws JSONException, reported as IOException below;
                    // optJSONArray yields null when "users" is missing or not an array, which
                    // leaves the new list empty.
                    JSONObject adminsData = new JSONObject(reportAdminsJSONString);
                    JSONArray reportAdminUsers = adminsData.optJSONArray("users");
                    if (reportAdminUsers != null && reportAdminUsers.length() > 0)
                    {
                        newReportAdmins = new ArrayList<String>(reportAdminUsers.length());
                        for (int index = 0; index < reportAdminUsers.length(); index++)
                        {
                            // Entries for which optString gives an undefined string are skipped
                            // rather than treated as DNs.
                            String reportAdminUserDN = reportAdminUsers.optString(index);
                            if (StringUtil.isDefined(reportAdminUserDN))
                            {
                                newReportAdmins.add(reportAdminUserDN);
                            }
                        }
                    }
                }

                // Current members are read after any role creation, so a newly created role starts
                // empty and every listed DN is granted.
                Collection<? extends String> oldReportAdmins = getReportAdminUsers(connector);
                // Remove any missing administrators
                for (String oldAdminDN : oldReportAdmins)
                {
                    // DNs are compared as exact strings; revocations run before grants. With old
                    // [A,B] and new [B,C], A is revoked, C is granted and B is left alone.
                    if (!newReportAdmins.contains(oldAdminDN))
                    {
                        revokeReportAdminRole(connector, oldAdminDN);
                    }
                }
                
                // Add any new administrators
                for (String newAdminDN : newReportAdmins)
                {
                    if (!oldReportAdmins.contains(newAdminDN))
                    {
                        grantReportAdminRole(connector, newAdminDN);
                    }
                }
            }
        }
        catch (LDAPException | JSONException e)
        {
            throw new IOException(
                    "Error storing report administrator data to directory", e);
        }
    }
    
    // --------------------------------------------------------------
    // Report administrator management methods

    private void grantReportAdminRole(LdapConnector connector, String userDN) throws LDAPException
    {
        // Without a role entry, or if either entry below is missing, the grant silently does
        // nothing.
        String reportAdminRoleDN = getAdminRoleDN(connector);
        if (reportAdminRoleDN == null)
        {
            return;
        }
        // Only the attributes listed here are read and can later be written back for each entry.
        ObjectMods userObject = new ObjectMods(connector, userDN,
                new String[] { OBJECT_CLASS_ATTR, NRF_MEMBEROF_ATTR, NRF_ASSIGNED_ROLES_ATTR });
        ObjectMods roleObject = new ObjectMods(connector, reportAdminRoleDN,
                new String[] { EQUIVALENT_TO_ME_ATTR });
        if (!userObject.objectExists())
        {
            return;
        }
        if (!roleObject.objectExists())
        {
            return;
        }

        // Add nrfIdentity class to user if missing
        userObject.addAttrValue(OBJECT_CLASS_ATTR, "nrfidentity", null);
        // objectClass goes out in its own modify request, ahead of the request that writes the two
        // role attributes; nothing is sent when a case-insensitive match already exists.
        userObject.commitChanges();
        
        // Add memberOf for user
        userObject.addAttrValue(NRF_MEMBEROF_ATTR, reportAdminRoleDN, null);
        
        // Add assignedRoles for user
        userObject.addAttrValue(NRF_ASSIGNED_ROLES_ATTR, 
                getNrfAssignedRoleValue(reportAdminRoleDN, getLdapInfo().getLdapParams().getUserDn()),
                reportAdminRoleDN);
        // Both role attributes are replaced in one modify request.
        userObject.commitChanges();
        
        // Add to equivalent-to-me of report administrator role
        roleObject.addAttrValue(EQUIVALENT_TO_ME_ATTR, userDN, null);
        // The user DN is added to the role only if no case-insensitive equal value is present.
        roleObject.commitChanges();
    }

    private void revokeReportAdminRole(LdapConnector connector, String userDN) throws LDAPException
    {
        String reportAdminRoleDN = getAdminRoleDN(connector);
        if (reportAdminRoleDN == null)
        {
            return;
        }
        ObjectMods userObject = new ObjectMods(connector, userDN, 
                new String[] { NRF_MEMBEROF_ATTR, NRF_ASSIGNED_ROLES_ATTR });
        ObjectMods roleObject = new ObjectMods(connector, reportAdminRoleDN,
                new String[] { EQUIVALENT_TO_ME_ATTR });
        if (!userObject.objectExists())
        {
            return;
        }
        if (!roleObject.objectExists())
        {
            return;
        }

        // Remove nrfMemberOf attribute
        userObject.removeAttrValue(NRF_MEMBEROF_ATTR, m_reportAdminRoleDN, null);

        // Remove nrfAssignedRoles attribute
        userObject.removeAttrValue(NRF_ASSIGNED_ROLES_ATTR, 
                getNrfAssignedRoleValue(reportAdminRoleDN, getLdapInfo().getLdapParams().getUserDn()),
                reportAdminRoleDN);
        // Because the assigned-roles removal uses the role DN as prefix, the freshly built value
        // is ignored and the first stored value starting with the role DN is removed; both
        // removals go out in one modify.
        userObject.commitChanges();

        // Remove equivalentToMe value 
        roleObject.removeAttrValue(EQUIVALENT_TO_ME_ATTR, userDN, null);
        // The role entry is modified separately, after the user entry succeeded.
        roleObject.commitChanges();
    }
    
    private static String formatTime(Date date)
    {
        // Produces four-digit year through seconds as fourteen digits followed by a literal Z.
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyyMMddHHmmss'Z'");
        dateFormat.setTimeZone(UTC_TIME_ZONE);
        return dateFormat.format(date);
    }
    
    private void appendStartTag(StringBuilder s, String tag)
    {
        s.append('<');
        s.append(tag);
        s.append('>');       
    }
    
    private void appendEndTag(StringBuilder s, String tag)
    {
        s.append("</");
        s.append(tag);
        s.append('>');       
    }
    
    /**
     * The value is inserted as given, between start and end tags.
     */
    private void appendElement(StringBuilder s, String tag, String value)
    {
        appendStartTag(s, tag);
        s.append(value);
        appendEndTag(s, tag);
    }
    
    /**
     * Builds a role DN, the literal #0#, then an assignment element whose start and request times
     * come from the same instant. The requester is the DN from the LDAP parameters, and the
     * description is a localized message.
     */
    private String getNrfAssignedRoleValue(String reportAdminRoleDN, String adminDN)
    {
        // Format:
        // <roleDN>#0#<assignment><start_tm>time</start_tm><req_tm>time</req_tm><req>requesterDN</req><req_desc>description</req_desc></assignment>

        StringBuilder s = new StringBuilder();
        s.append(reportAdminRoleDN);
        s.append("#0#");
        appendStartTag(s, TAG_ASSIGNMENT);
        Date now = new Date();
        appendElement(s, TAG_START_TM, formatTime(now));
        appendElement(s, TAG_REQ_TM, formatTime(now));
        appendElement(s, TAG_REQ, adminDN);
        appendElement(s, TAG_REQ_DESC, LocalizationHelper.getString(
                m_resourceBundle, LdapConfigxRsrc.REPORT_ADMIN_ASSIGN_REQUEST));
        appendEndTag(s, TAG_ASSIGNMENT);
        return s.toString();
    }

    // Escapes special characters of an LDAP filter assertion value (RFC 4515)
    private static String escapeFilterValue(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Each of the five characters becomes a backslash plus two hex digits, so a(b) becomes
        // a\28b\29; all other characters are copied unchanged, and null stays null.
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '\\':
                    escaped.append("\\5c");
                    break;
                case '*':
                    escaped.append("\\2a");
                    break;
                case '(':
                    escaped.append("\\28");
                    break;
                case ')':
                    escaped.append("\\29");
                    break;
                case '\0':
                    escaped.append("\\00");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Returns the DNs of inetOrgPerson entries whose nrfMemberOf holds the role DN, or an empty
     * list when no role exists.
     */
    private Collection<? extends String> getReportAdminUsers(LdapConnector connector) throws LDAPException
    {
        // Get members of cn=reportAdmin role identity
        String reportAdminRole = getAdminRoleDN(connector);
        if (reportAdminRole == null)
        {
            return Collections.emptyList();
        }

        LDAPSearchConstraints cons = new LDAPSearchConstraints();
        // In this library a maximum of 0 means no client-side limit on the number of results.
        cons.setMaxResults(0);
        
        // With role cn=reportAdmin,ou=roles,o=org the filter reads
        // (&(objectClass=inetOrgPerson)(nrfMemberOf=cn=reportAdmin,ou=roles,o=org)).
        StringBuilder searchFilter = new StringBuilder();
        searchFilter.append("(&(");
        searchFilter.append(OBJECT_CLASS_ATTR);
        searchFilter.append("=");
        searchFilter.append(INET_ORG_PERSON_CLASS_NAME);
        searchFilter.append(")(");
        searchFilter.append(NRF_MEMBEROF_ATTR);
        searchFilter.append('=');
        searchFilter.append(escapeFilterValue(m_reportAdminRoleDN));
        searchFilter.append("))");
        // Subtree search from the empty base; the attribute list "1.1" requests no attributes,
        // since only entry DNs are used.
        LDAPSearchResults searchResults = connector.getLdapConnection().search("", 
                LDAPConnection.SCOPE_SUB, searchFilter.toString(), new String[] { "1.1" }, 
                true, cons);
        
        // The list is created lazily; with no hits the shared empty list is returned instead.
        Collection<String> reportAdminUserDNs = null;
        while (searchResults.hasMore())
        {
            LDAPEntry nextEntry = searchResults.next();
            if (reportAdminUserDNs == null)
            {
                reportAdminUserDNs = new ArrayList<String>();
            }
            reportAdminUserDNs.add(nextEntry.getDN());
        }
        return reportAdminUserDNs != null ? reportAdminUserDNs : Collections.<String>emptyList();
    }
    
    /**
     * Searches the whole tree for organizationalRole entries named reportAdmin while the cache is
     * not defined. One match is cached and reused by every later call, and two or more matches
     * throw. With none, the cache stays unset and is returned, so the search repeats on the next
     * call.
     */
    private String getAdminRoleDN(LdapConnector connector) throws LDAPException
    {
        if (!StringUtil.isDefined(m_reportAdminRoleDN))
        {
            LDAPSearchConstraints cons = new LDAPSearchConstraints();
            cons.setMaxResults(0);
            LDAPSearchResults searchResults = connector.getLdapConnection().search("", 
                    LDAPConnection.SCOPE_SUB, "(&(objectClass=" + ROLE_CLASS_NAME + ")(cn=" + REPORT_ADMIN_NAME + "))", 
                    new String[] { "1.1" }, true, cons);
            if (searchResults.hasMore())
            {
                // First entry
                String firstReportAdminRoleDN = searchResults.next().getDN();
                if (searchResults.hasMore())
                {
                    // Error: Multiple matching entries
                    throw new LDAPException(LocalizationHelper.getString(m_resourceBundle, 
                            LdapConfigxRsrc.MULTIPLE_REPORT_ADMIN_ROLES), 
                            LDAPException.OTHER, null);
                }
                m_reportAdminRoleDN = firstReportAdminRoleDN;
            }
        }
        return m_reportAdminRoleDN;
    }
    
    /**
     * Refuses to run when a role is already found. Otherwise it adds an entry with only cn and
     * objectClass; container ou=roles,o=org yields cn=reportAdmin,ou=roles,o=org, which is cached
     * so later lookups skip the search.
     */
    private String createReportAdminRoleObject(LdapConnector connector, String reportAdminRoleContainerDN) throws LDAPException
    {
        // Check for existing entry
        String existingDN = getAdminRoleDN(connector);
        if (existingDN != null)
        {
            throw new LDAPException(LocalizationHelper.getString(m_resourceBundle, 
                    LdapConfigxRsrc.REPORT_ADMIN_ROLE_OBJECT_EXISTS), LDAPException.OTHER, null);
        }
        // Create entry
        String reportAdminRoleDN = CN_ATTR + "=" + REPORT_ADMIN_NAME + "," + reportAdminRoleContainerDN;
        LDAPAttributeSet attrs = new LDAPAttributeSet();
        attrs.add(new LDAPAttribute(CN_ATTR, REPORT_ADMIN_NAME));
        attrs.add(new LDAPAttribute(OBJECT_CLASS_ATTR, ROLE_CLASS_NAME));
        connector.getLdapConnection().add(new LDAPEntry(reportAdminRoleDN, attrs));

        m_reportAdminRoleDN = reportAdminRoleDN;
        return m_reportAdminRoleDN;
    }
    
    // --------------------------------------------------------------
    // Public methods

    /**
     * Checks whether the identified user dn exists and is an inetOrgPerson.
     * 
     * @param connector      LDAP connector
     * @param userDN         user DN to test
     * @return               result code (see USER_DN_* and DN_NOT_INET_ORG_PERSON constants)
     * @throws LDAPException if reading the user entry fails
     */
    public static int verifyUserDN(LdapConnector connector, String userDN) throws LDAPException
    {
        // Reads only objectClass and cn of the given entry.
        LDAPEntry userEntry = connector.getLdapConnection().read(userDN,
                new String[] {
                    OBJECT_CLASS_ATTR, CN_ATTR });
        if (userEntry != null)
        {
            // Check class membership
            LDAPAttributeSet attrSet = userEntry.getAttributeSet();
            LDAPAttribute classAttr = attrSet.getAttribute(OBJECT_CLASS_ATTR);
            // An entry with no objectClass attribute returned still counts as found; only an
            // objectClass lacking inetOrgPerson, compared case-insensitively, yields
            // DN_NOT_INET_ORG_PERSON.
            if (classAttr != null)
            {
                String[] classValues = classAttr.getStringValueArray();
                boolean userClassFound = false;
                if (!ArrayUtil.isEmpty(classValues))
                {
                    for (String classValue : classValues)
                    {
                        if (classValue.equalsIgnoreCase(INET_ORG_PERSON_CLASS_NAME))
                        {
                            userClassFound = true;
                            break;
                        }
                    }
                }
                if (!userClassFound)
                {
                    return DN_NOT_INET_ORG_PERSON;
                }
            }
            return USER_DN_FOUND;
        }
        else
        {
            return USER_DN_NOT_FOUND;
        }
    }
    
    // --------------------------------------------------------------

    private static class ObjectMods
    {
        // Data
        private final LdapConnector m_connector;
        /**
         * Null when the read returned no entry; objectExists and commitChanges depend on it.
         */
        private final LDAPEntry m_entry;
        private final String m_dn;

        /**
         * Keys are lower-cased attribute names; only attributes read with at least one value, or
         * touched by addOrRemoveAttr, appear.
         */
        private Map<String,List<String>> m_attrValues = new HashMap<String,List<String>>();
        /**
         * Lower-cased names of attributes changed since the last successful commit.
         */
        private Set<String> m_attrsChanged = new HashSet<String>();
        
        // Constructor
        public ObjectMods(LdapConnector connector, String dn, String[] attrsToRead) throws LDAPException {
            m_connector = connector;
            m_dn = dn;
            // Only the requested attributes are read, so a later REPLACE writes exactly what was
            // loaded plus the buffered changes.
            m_entry = getConnector().getLdapConnection().read(m_dn, attrsToRead);
            if (m_entry != null)
            {
                LDAPAttributeSet attrs = m_entry.getAttributeSet();
                for (String attrName : attrsToRead)
                {
                    LDAPAttribute attr = attrs.getAttribute(attrName);
                    if (attr != null)
                    {
                        String[] values = attr.getStringValueArray();
                        if (values != null && values.length > 0)
                        {
                            List<String> attrValues = new ArrayList<String>();
                            for (String value : values)
                            {
                                attrValues.add(value);
                            }
                            // Keys are lower-cased so lookups in addOrRemoveAttr match whatever
                            // case callers use.
                            m_attrValues.put(attrName.toLowerCase(), attrValues);
                        }
                    }
                }
            }
        }
        
        protected LdapConnector getConnector()
        {
            return m_connector;
        }
        
        public boolean objectExists()
        {
            return m_entry != null;
        }

        /**
         * Without a prefix a value matches an existing one case-insensitively; with a prefix, any
         * stored value whose lower-cased text starts with it matches. Adding only happens when
         * nothing matched and removing only when something did, so repeated calls change nothing.
         * Example: prefix cn=reportAdmin,o=org matches stored
         * cn=reportadmin,o=org#0#<assignment>...
         */
        private void addOrRemoveAttr(String attrName, String attrValue, String matchPrefix, boolean isAdd)
        {
            attrName = attrName.toLowerCase();
            List<String> attrValues = m_attrValues.get(attrName);
            if (attrValues == null)
            {
                // An attribute never read gets an empty list here so an added value can be written
                // at commit.
                attrValues = new ArrayList<String>();
                m_attrValues.put(attrName, attrValues);
            }
            
            boolean found = false;

            if (matchPrefix != null)
            {
                matchPrefix = matchPrefix.toLowerCase();
            }
            
            for (String oldAttrValue : attrValues)
            {
                if (matchPrefix == null)
                {
                    if (oldAttrValue.equalsIgnoreCase(attrValue))
                    {
                        found = true;
                        // The stored spelling replaces the argument so that remove below finds the
                        // element by equals.
                        attrValue = oldAttrValue;
                        break;
                    }
                }
                else
                {
                    if (oldAttrValue.toLowerCase().startsWith(matchPrefix))
                    {
                        found = true;
                        attrValue = oldAttrValue;
                        break;
                    }
                }
            }
            if (!found)
            {
                if (isAdd)
                {
                    attrValues.add(attrValue);
                    m_attrsChanged.add(attrName);
                }
            }
            else
            {
                if (!isAdd)
                {
                    // Removes the first equal element, which is the matched stored value.
                    attrValues.remove(attrValue);
                    m_attrsChanged.add(attrName);
                }
            }
        }
        
        public void addAttrValue(String attrName, String attrValue, String matchPrefix) 
        {
            addOrRemoveAttr(attrName, attrValue, matchPrefix, true);
        }

        public void removeAttrValue(String attrName, String attrValue, String matchPrefix) 
        {
            addOrRemoveAttr(attrName, attrValue, matchPrefix, false);
        }

        /**
         * Does nothing when the entry was not found or nothing changed since the last commit.
         */
        public void commitChanges() throws LDAPException
        {
            if (!objectExists())
            {
                return;
            }
            if (m_attrsChanged.size() == 0)
            {
                return;
            }

            // Create modifications
            LDAPModification[] modifications = new LDAPModification[m_attrsChanged.size()];
            int modificationIndex = 0;
            for (String changedAttr : m_attrsChanged)
            {
                // Each changed attribute is sent with its complete buffered value list as a
                // REPLACE; an empty list replaces with no values, which in LDAP deletes the
                // attribute.
                LDAPAttribute concreteAttr = new LDAPAttribute(changedAttr);
                List<String> attrValues = m_attrValues.get(changedAttr);
                if (attrValues.size() > 0)
                {
                    for (String oldAttrValue : attrValues)
                    {
                        concreteAttr.addValue(oldAttrValue);
                    }
                }
                modifications[modificationIndex] = new LDAPModification(LDAPModification.REPLACE, concreteAttr);
                modificationIndex++;
            }
            // Commit modifications
            getConnector().getLdapConnection().modify(m_dn, modifications);
            // The change set is cleared only after modify returns; if modify throws, the changes
            // stay pending.
            m_attrsChanged.clear();
        }
    }

}
