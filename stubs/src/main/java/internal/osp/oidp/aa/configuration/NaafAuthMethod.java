// Stand-in for the outside library internal.osp.oidp.aa.configuration: only the members this project calls, written from its callers.
package internal.osp.oidp.aa.configuration;

import java.util.Locale;

/** The NAAF authentication methods; the method name is the constant's name. */
public enum NaafAuthMethod
{
    SMARTPHONE("Smartphone"),
    TOTP("TOTP"),
    VOICE("Voice call"),
    SMS_OTP("SMS OTP"),
    HOTP("HOTP"),
    EMAIL_OTP("Email OTP"),
    SECQUEST("Security questions"),
    PASSWORD("Password"),
    LDAP_PASSWORD("LDAP password");

    private final String m_displayName;

    NaafAuthMethod(String displayName)
    {
        m_displayName = displayName;
    }

    public String getMethodName()
    {
        return name();
    }

    /** Case-insensitive lookup; an unknown name throws IllegalArgumentException. */
    public static NaafAuthMethod fromMethodName(String methodName)
    {
        for (NaafAuthMethod method : values()) {
            if (method.name().equalsIgnoreCase(methodName)) {
                return method;
            }
        }
        throw new IllegalArgumentException("Unknown NAAF method: " + methodName);
    }

    /** Display name; only English names are available, so the locale is not consulted. */
    public String getLocalizedString(Locale locale)
    {
        return m_displayName;
    }
}
