// Stand-in for the outside library internal.osp.oidp.configuration.auth: only the members this project calls, written from its callers.
package internal.osp.oidp.configuration.auth;

/** Login CAPTCHA settings; only the type enumeration is used here. */
public final class CFGCaptcha
{
    private CFGCaptcha()
    {
    }

    /** CAPTCHA type with its configuration (XML) value. */
    public enum CaptchaType
    {
        NONE("none"),
        RECAPTCHA2("recaptcha2");

        private final String m_xml;

        CaptchaType(String xml)
        {
            m_xml = xml;
        }

        public String toXml()
        {
            return m_xml;
        }

        /** The type whose value (or name) matches, ignoring case; the receiver when none does. */
        public CaptchaType fromXml(String xml)
        {
            for (CaptchaType type : values()) {
                if (type.m_xml.equalsIgnoreCase(xml) || type.name().equalsIgnoreCase(xml)) {
                    return type;
                }
            }
            return this;
        }
    }
}
