// Stand-in for the outside library internal.osp.oidp.configuration.expression: only the members this project calls, written from its callers.
package internal.osp.oidp.configuration.expression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The attributes of an authentication request that an expression can test, in groups:
 * client (client.ip, client.user-agent), request (request.host, request.header.NAME,
 * request.param.NAME) and time (time.hour 0-23, time.day-of-week 1-7, Monday = 1).
 * An attribute with a name parameter is named "ROOT.NAME" and shown as "DISPLAYROOT.NAME".
 * Display names are English only.
 */
public class RequestSourceObjectAttrs
{
    private final List<SourceAttributeGroup> m_groups = new ArrayList<SourceAttributeGroup>();

    public static RequestSourceObjectAttrs getInstance(Locale locale)
    {
        return new RequestSourceObjectAttrs();
    }

    private RequestSourceObjectAttrs()
    {
        group("client", "Client",
            new SourceAttribute("client.ip", "IP address", false, "[0-9A-Fa-f.:/]+"),
            new SourceAttribute("client.user-agent", "User agent", false, null));
        group("request", "Request",
            new SourceAttribute("request.host", "Host name", false, null),
            new SourceAttribute("request.header", "Header", true, null),
            new SourceAttribute("request.param", "Parameter", true, null));
        group("time", "Time",
            new SourceAttribute("time.hour", "Hour of day", false, "[01]?[0-9]|2[0-3]"),
            new SourceAttribute("time.day-of-week", "Day of week", false, "[1-7]"));
    }

    private void group(String name, String displayName, SourceAttribute... attrs)
    {
        m_groups.add(new SourceAttributeGroup(name, displayName, List.of(attrs)));
    }

    public Collection<SourceAttributeGroup> getGroups()
    {
        return m_groups;
    }

    public SourceAttributeGroup getGroupByDisplayName(String displayName)
    {
        for (SourceAttributeGroup group : m_groups) {
            if (group.getDisplayName().equals(displayName)) {
                return group;
            }
        }
        return null;
    }

    public SourceAttributeGroup getGroupFromAttrName(String attrName)
    {
        for (SourceAttributeGroup group : m_groups) {
            if (group.getAttrFromName(attrName) != null) {
                return group;
            }
        }
        return null;
    }

    public SourceAttribute getAttrFromName(String attrName)
    {
        SourceAttributeGroup group = getGroupFromAttrName(attrName);
        return group == null ? null : group.getAttrFromName(attrName);
    }

    public static class SourceAttributeGroup
    {
        private final String m_name;
        private final String m_displayName;
        private final List<SourceAttribute> m_attrs;

        SourceAttributeGroup(String name, String displayName, List<SourceAttribute> attrs)
        {
            m_name = name;
            m_displayName = displayName;
            m_attrs = attrs;
        }

        public String getName()
        {
            return m_name;
        }

        public String getDisplayName()
        {
            return m_displayName;
        }

        public Collection<SourceAttribute> getAttributes()
        {
            return m_attrs;
        }

        SourceAttribute getAttrFromName(String attrName)
        {
            for (SourceAttribute attr : m_attrs) {
                if (attr.matches(attr.m_name, attrName)) {
                    return attr;
                }
            }
            return null;
        }

        /** Also finds a parameterized attribute by a display name carrying a parameter. */
        public SourceAttribute getAttrByDisplayName(String displayName)
        {
            for (SourceAttribute attr : m_attrs) {
                if (attr.matches(attr.m_displayRoot, displayName)) {
                    return attr;
                }
            }
            return null;
        }
    }

    public static class SourceAttribute
    {
        private final String m_name;
        private final String m_displayRoot;
        private final boolean m_nameParameter;
        private final Pattern m_constantPattern;

        SourceAttribute(String name, String displayRoot, boolean nameParameter, String constantPattern)
        {
            m_name = name;
            m_displayRoot = displayRoot;
            m_nameParameter = nameParameter;
            m_constantPattern = constantPattern == null ? null : Pattern.compile(constantPattern);
        }

        boolean matches(String root, String text)
        {
            return text != null && (m_nameParameter ? text.startsWith(root + ".") || text.equals(root) : text.equals(root));
        }

        private static String parameter(String root, String text)
        {
            return text.startsWith(root + ".") ? text.substring(root.length() + 1) : "";
        }

        /** The listed name; a parameterized attribute shows "ROOT.name" for the user to replace. */
        public String getDisplayName()
        {
            return m_nameParameter ? m_displayRoot + ".name" : m_displayRoot;
        }

        public String getDisplayNameRoot()
        {
            return m_displayRoot;
        }

        public boolean hasNameParameter()
        {
            return m_nameParameter;
        }

        public String getDisplayNameFromAttrName(String attrName)
        {
            return m_nameParameter ? m_displayRoot + "." + parameter(m_name, attrName) : m_displayRoot;
        }

        public String getNameFromDisplayName(String displayName)
        {
            return m_nameParameter ? m_name + "." + parameter(m_displayRoot, displayName) : m_name;
        }

        /** Whether a constant compared with this attribute has the attribute's form. */
        public boolean validateConstant(String value)
        {
            return value != null && (m_constantPattern == null || m_constantPattern.matcher(value.trim()).matches());
        }
    }
}
