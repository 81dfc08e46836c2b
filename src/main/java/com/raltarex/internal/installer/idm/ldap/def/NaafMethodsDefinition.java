/*
 * Converts the NAAF authentication-method list between a JSON array (plain or Base64-encoded) and
 * separate config properties for each method. A static table maps each NaafAuthMethod to a
 * definition that holds that method's defaults and config key names. Definitions create beans
 * either from JSON objects or from Config, and write beans back to Config. Each bean carries an
 * enabled flag, a priority and at most one extra value (a polling interval or an attribute name),
 * which generic extra-data accessors expose for editing. A round trip goes through
 * toJsonFromConfig, then edits, then fromJson or toConfigFromJson, and only values that differ
 * from the defaults are stored.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.ResourceSupplier;

import internal.atlaslite.jcce.json.JSONUtils;
import internal.atlaslite.jcce.util.Base64Util;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.osp.oidp.aa.configuration.NaafAuthMethod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Element;

public class NaafMethodsDefinition extends ConfigPropertyDefinition {
    /**
     * Config key for the saved method list. getMethodAssociatedAttrs passes its value through
     * fromJson, so the value may be plain JSON or Base64-encoded JSON.
     */
    public static final String PROP_OSP_NAAF_METHODS = "com.raltarex.idm.osp.edit.naaf.methods";

    /**
     * JSON key for the method name. fromJson reads it to choose the definition, MethodBean's JSON
     * constructor reads it again, and MethodBean.toJson writes it.
     */
    private static final String NAME_METHOD = "method";
    NaafAuthMethod m_naafAuthMethod;
    /**
     * Each entry's key is the method of its own definition. Defaults: SMARTPHONE and VOICE are
     * enabled with polling interval 3 at priorities 1 and 3. SMS_OTP and EMAIL_OTP are enabled
     * with attributes "mobile" and "mail" at priorities 4 and 6. TOTP (2) and HOTP (5) are
     * enabled. SECQUEST, PASSWORD and LDAP_PASSWORD are disabled at priorities 7 to 9. The
     * definition subclass decides which bean type is created and which extra keys are written.
     */
    private static final Map<? extends NaafAuthMethod, ? extends MethodDefinition> METHOD_DEFINITIONS = CollectionUtil
            .finalHashMap(CollectionUtil.newEntry(NaafAuthMethod.SMARTPHONE,
                            (MethodDefinition) new MethodWithPollingDefinition(NaafAuthMethod.SMARTPHONE, true, 1, 3)),
                    CollectionUtil.newEntry(NaafAuthMethod.TOTP, new MethodDefinition(NaafAuthMethod.TOTP, true, 2)),
                    CollectionUtil.newEntry(NaafAuthMethod.VOICE,
                            new MethodWithPollingDefinition(NaafAuthMethod.VOICE, true, 3, 3)),
                    CollectionUtil.newEntry(NaafAuthMethod.SMS_OTP,
                            new MethodWithAttrDefinition(NaafAuthMethod.SMS_OTP, true, 4, "mobile")),
                    CollectionUtil.newEntry(NaafAuthMethod.HOTP, new MethodDefinition(NaafAuthMethod.HOTP, true, 5)),
                    CollectionUtil.newEntry(NaafAuthMethod.EMAIL_OTP,
                            new MethodWithAttrDefinition(NaafAuthMethod.EMAIL_OTP, true, 6, "mail")),
                    CollectionUtil.newEntry(NaafAuthMethod.SECQUEST,
                            new MethodDefinition(NaafAuthMethod.SECQUEST, false, 7)),
                    CollectionUtil.newEntry(NaafAuthMethod.PASSWORD,
                            new MethodDefinition(NaafAuthMethod.PASSWORD, false, 8)),
                    CollectionUtil.newEntry(NaafAuthMethod.LDAP_PASSWORD,
                            new MethodDefinition(NaafAuthMethod.LDAP_PASSWORD, false, 9)));

    protected NaafMethodsDefinition(Element definition, ConfigDefinitionFactory parentFactory) {
        super(definition, parentFactory);
    }

    @Override
    public Type getType() {
        return Type.NAAF_METHODS;
    }

    /**
     * Attributes named by the saved methods, whether or not they are enabled. If the saved value
     * yields no methods (absent or empty), every definition's default attribute is
     * used instead. For example, with nothing saved this returns "mobile" and "mail" in map order.
     * Duplicates are not removed.
     */
    public static Collection<? extends String> getMethodAssociatedAttrs(Config config) {
        final Collection<String> attrNames = new ArrayList<>();
        final Collection<? extends MethodBean> methods = fromJson(config.getValue(PROP_OSP_NAAF_METHODS));
        // Only MethodWithAttrBean returns a non-empty getParamAttrs, so with a saved list only
        // SMS_OTP and EMAIL_OTP entries add names.
        if (!methods.isEmpty()) {
            for (MethodBean method : methods) {
                attrNames.addAll(method.getParamAttrs());
            }
        } else {
            for (MethodDefinition definition : METHOD_DEFINITIONS.values()) {
                attrNames.addAll(definition.getParamAttrDefaults());
            }
        }
        return attrNames;
    }

    /**
     * fromConfig builds one bean per definition from stored values, falling back to defaults, and
     * the bean subtype it picks includes the polling interval or attribute name. The array
     * therefore has one entry per definition in map order; an entry whose toJson throws is left
     * out.
     */
    public static String toJsonFromConfig(Config config) {
        final JSONArray array = new JSONArray();
        for (MethodDefinition definition : METHOD_DEFINITIONS.values()) {
            try {
                array.put(definition.fromConfig(config).toJson());
            } catch (JSONException ignore) {}
        }
        return array.toString();
    }

    /**
     * fromJson parses the whole list before the loop starts, so a malformed entry anywhere raises
     * IllegalArgumentException before any property changes. Methods missing from the value keep
     * their stored properties, and an empty value writes nothing.
     */
    public static void toConfigFromJson(Config config, String value) {
        for (MethodBean method : fromJson(value)) {
            final MethodDefinition definition = METHOD_DEFINITIONS.get(method.getMethod());
            if (definition == null) {
                throw new IllegalArgumentException("Invalid method");
            }

            // The definition that is looked up by the bean's method is the one that built the bean
            // in fromJson, so the subtype casts inside toConfig hold.
            definition.toConfig(config, method);
        }
    }

    /**
     * Array order is kept in the result, and each bean is built by the definition for its method,
     * so the bean has the matching subtype.
     */
    public static Collection<? extends MethodBean> fromJson(String value) {
        // Text that does not look like JSON is treated as Base64 and decoded as UTF-8. The decoded
        // text must itself be a JSON array.
        if (!JSONUtils.isLikelyJSON(value)) {
            // Base64-encoded value
            value = StringUtil.toUTF8String(Base64Util.decode(value));
        }

        final Collection<MethodBean> methods = new ArrayList<>();
        // A null or empty value at this point gives an empty collection instead of an error;
        // getMethodAssociatedAttrs takes that as the signal to use defaults.
        if ((value != null) && !value.isEmpty()) {
            // A JSONException (malformed text, missing key, wrong type) is rethrown as
            // IllegalArgumentException, as is an unknown method name.
            try {
                final JSONArray array = new JSONArray(value);
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject o = array.getJSONObject(i);
                    // The lookup uses the JSON method name as written by MethodBean.toJson, not
                    // the enum constant name that the config keys use.
                    final NaafAuthMethod method = NaafAuthMethod.fromMethodName(o.getString(NAME_METHOD));
                    final MethodDefinition definition = METHOD_DEFINITIONS.get(method);
                    if (definition == null) {
                        throw new IllegalArgumentException("Invalid method");
                    }

                    // Delegating to the definition lets subclasses read their extra key
                    // ("pollingInterval" or "attr"), so that key is mandatory for those methods.
                    methods.add(definition.fromJson(o));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid method list", e);
            }
        }
        return methods;
    }

    /**
     * Serializes only the beans supplied, in the order given, unlike toJsonFromConfig; a bean
     * whose toJson throws is dropped.
     */
    public static String toJson(Collection<? extends MethodBean> methods) {
        final JSONArray array = new JSONArray();
        for (MethodBean method : methods) {
            try {
                array.put(method.toJson());
            } catch (JSONException ignore) {}
        }
        return array.toString();
    }

    /**
     * Editable state of one method. The extra-data hooks and getParamAttrs are the points that
     * subclasses override; the base has no extra value and names no attributes.
     */
    public static class MethodBean {
        private static final String NAME_ENABLED = "enabled";
        private static final String NAME_PRIORITY = "priority";

        /**
         * The definition that built this bean; subclasses cast it to compare their extra value
         * against its default.
         */
        private final MethodDefinition m_definition;
        private final NaafAuthMethod m_method;
        private boolean m_enabled;
        private int m_priority;

        /**
         * Private, so beans come only from the JSON and Config constructors below.
         */
        private MethodBean(MethodDefinition definition, NaafAuthMethod method, boolean enabled, int priority) {
            m_definition = definition;
            m_method = method;
            m_enabled = enabled;
            m_priority = priority;
        }

        /**
         * Requires "method", "enabled" and "priority" keys. A missing key or wrong type raises
         * JSONException, which fromJson rethrows as IllegalArgumentException.
         */
        protected MethodBean(MethodDefinition definition, JSONObject o) throws JSONException {
            this(definition, NaafAuthMethod.fromMethodName(o.getString(NAME_METHOD)), o.getBoolean(NAME_ENABLED),
                    o.getInt(NAME_PRIORITY));
        }

        /**
         * Reads the stored enabled and priority values for the definition's method, falling back
         * to the definition's defaults.
         */
        protected MethodBean(final Config config, final MethodDefinition definition) {
            this(definition, definition.getMethod(), initEnabled(config, definition), initPriority(config, definition));
        }

        private static boolean initEnabled(final Config config, final MethodDefinition definition) {
            final String value = config.getValue(definition.getEnabledPropertyName());
            final boolean enabled;
            // Undefined text means the default applies. Any defined text other than "true" (in any
            // case) parses to false, so a stored "yes" disables the method.
            if (!StringUtil.isDefined(value)) {
                enabled = definition.getEnabledDefault();
            } else {
                enabled = Boolean.parseBoolean(value);
            }
            return enabled;
        }

        private static int initPriority(final Config config, final MethodDefinition definition) {
            final String value = config.getValue(definition.getPriorityPropertyName());
            int priority;
            // Priority falls back to the default both when the value is unset and when it cannot
            // be parsed, so TOTP with a stored "x" gets 2 rather than failing.
            if (!StringUtil.isDefined(value)) {
                priority = definition.getPriorityDefault();
            } else {
                try {
                    priority = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    priority = definition.getPriorityDefault();
                }
            }
            return priority;
        }

        protected MethodDefinition getDefinition() {
            return m_definition;
        }

        /**
         * Writes the JSON method name, which fromJson maps back through
         * NaafAuthMethod.fromMethodName.
         */
        protected JSONObject toJson() throws JSONException {
            final JSONObject o = new JSONObject();
            o.put(NAME_METHOD, getMethod().getMethodName());
            o.put(NAME_ENABLED, isEnabled());
            o.put(NAME_PRIORITY, getPriority());
            return o;
        }

        public NaafAuthMethod getMethod() {
            return m_method;
        }

        public boolean isEnabled() {
            return m_enabled;
        }

        public void setEnabled(boolean enabled) {
            m_enabled = enabled;
        }

        public int getPriority() {
            return m_priority;
        }

        public void setPriority(int priority) {
            m_priority = priority;
        }

        /**
         * Generic accessors let an editor handle the extra field the same way for every bean; the
         * base bean has none, so it returns null and setExtraData ignores its argument.
         */
        public Object getExtraData() {
            return null;
        }

        public void setExtraData(Object extraData) {}

        public String getFormattedExtraData(ResourceSupplier resources) {
            return null;
        }

        /**
         * Always true here, since there is no extra value that could differ from a default.
         */
        public boolean isExtraDataDefault() {
            return true;
        }

        public Collection<? extends String> getParamAttrs() {
            return Collections.emptyList();
        }
    }

    /**
     * Bean for methods with a polling interval; per the definition table these are SMARTPHONE and
     * VOICE.
     */
    private static class MethodWithPollingBean extends MethodBean {
        private static final String NAME_POLLING_INTERVAL = "pollingInterval";

        private int m_pollingInterval;

        protected MethodWithPollingBean(MethodDefinition definition, JSONObject o) throws JSONException {
            super(definition, o);
            // "pollingInterval" is required in JSON. Without it, JSONException reaches fromJson
            // and becomes IllegalArgumentException.
            m_pollingInterval = o.getInt(NAME_POLLING_INTERVAL);
        }

        protected MethodWithPollingBean(final Config config, final MethodWithPollingDefinition definition) {
            super(config, definition);

            // Same fallback as priority: a missing or unparseable stored interval gives the
            // definition default, which is 3 for both polling methods.
            final String value = config.getValue(definition.getPollingIntervalPropertyName());
            int pollingInterval;
            if (!StringUtil.isDefined(value)) {
                pollingInterval = definition.getPollingIntervalDefault();
            } else {
                try {
                    pollingInterval = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    pollingInterval = definition.getPollingIntervalDefault();
                }
            }
            m_pollingInterval = pollingInterval;
        }

        public int getPollingInterval() {
            return m_pollingInterval;
        }

        public void setPollingInterval(int pollingSeconds) {
            m_pollingInterval = pollingSeconds;
        }

        @Override
        public JSONObject toJson() throws JSONException {
            final JSONObject o = super.toJson();
            o.put(NAME_POLLING_INTERVAL, getPollingInterval());
            return o;
        }

        @Override
        public Object getExtraData() {
            // Returns the interval boxed as an Integer, which setExtraData takes back directly
            // without parsing.
            return getPollingInterval();
        }

        @Override
        public void setExtraData(Object extraData) {
            // null is ignored. An Integer is used directly and anything else is parsed from
            // toString, so "10" sets 10 while "abc" leaves the interval unchanged without error.
            if (extraData != null) {
                final int value;
                if (extraData instanceof Integer) {
                    value = (Integer) extraData;
                } else {
                    try {
                        value = Integer.parseInt(extraData.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                setPollingInterval(value);
            }
        }

        @Override
        public String getFormattedExtraData(ResourceSupplier resources) {
            // A positive interval fills the template, so 3 is formatted with "3"; zero or a
            // negative value shows the no-polling text.
            if (getPollingInterval() > 0) {
                return LocalizationHelper.getFormattedString(resources.getResourceBundle(),
                        LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_TEMPLATE,
                        Integer.toString(getPollingInterval()));
            } else {
                return resources.getString(LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_POLLING_INTERVAL_NO_POLLING);
            }
        }

        @Override
        public boolean isExtraDataDefault() {
            // Compares against the definition default: 3 counts as default and 5 does not. The
            // cast holds because only MethodWithPollingDefinition creates this bean.
            return ((MethodWithPollingDefinition) getDefinition()).getPollingIntervalDefault() == getPollingInterval();
        }
    }

    /**
     * Bean for methods that carry an attribute name; per the definition table these are SMS_OTP
     * and EMAIL_OTP.
     */
    private static class MethodWithAttrBean extends MethodBean {
        private static final String NAME_ATTR = "attr";

        private String m_attrName;

        protected MethodWithAttrBean(MethodDefinition definition, JSONObject o) throws JSONException {
            super(definition, o);
            // "attr" is required in JSON for these methods; when it is missing, fromJson raises
            // IllegalArgumentException.
            m_attrName = o.getString(NAME_ATTR);
        }

        protected MethodWithAttrBean(final Config config, final MethodWithAttrDefinition definition) {
            super(config, definition);

            final String value = config.getValue(definition.getAttrPropertyName());
            final String attrName;
            // Any defined stored value is used as it is, with no check against known attribute
            // names.
            if (!StringUtil.isDefined(value)) {
                attrName = definition.getAttrDefault();
            } else {
                attrName = value;
            }
            m_attrName = attrName;
        }

        public String getAttrName() {
            return m_attrName;
        }

        public void setAttrName(String attrName) {
            m_attrName = attrName;
        }

        @Override
        public JSONObject toJson() throws JSONException {
            final JSONObject o = super.toJson();
            o.put(NAME_ATTR, getAttrName());
            return o;
        }

        @Override
        public Object getExtraData() {
            return getAttrName();
        }

        @Override
        public void setExtraData(Object extraData) {
            // null leaves the name unchanged; any other object is stored through its toString.
            if (extraData != null) {
                setAttrName(extraData.toString());
            }
        }

        @Override
        public String getFormattedExtraData(ResourceSupplier resources) {
            return LocalizationHelper.getFormattedString(resources.getResourceBundle(),
                    LdapConfigxRsrc.COM_RALTAREX_IDM_OSP_NAAF_METHOD_ATTR_TEMPLATE, getAttrName());
        }

        @Override
        public boolean isExtraDataDefault() {
            // The default is the receiver of equals, so a name set to null through setAttrName
            // counts as non-default instead of throwing.
            return ((MethodWithAttrDefinition) getDefinition()).getAttrDefault().equals(getAttrName());
        }

        @Override
        public Collection<? extends String> getParamAttrs() {
            // Returns the current name rather than the default, so changing EMAIL_OTP from "mail"
            // to another name changes what getMethodAssociatedAttrs reports.
            return Collections.singleton(getAttrName());
        }
    }

    /**
     * Config keys are derived from the lower-cased enum constant name, not from the JSON method
     * name. For example, SMS_OTP gives "com.raltarex.idm.osp.naaf.method.sms_otp.enabled" and
     * "...sms_otp.priority".
     */
    private static class MethodDefinition {
        protected static final String PROP_METHOD_BASE = "com.raltarex.idm.osp.naaf.method.";
        private static final String PROP_ENABLED_SUFFIX = ".enabled";
        private static final String PROP_PRIORITY_SUFFIX = ".priority";

        private final NaafAuthMethod m_method;
        /**
         * The lower-cased enum name is computed once, and every config key for the method is built
         * from it.
         */
        private final String m_methodPropertyName;
        private final boolean m_enabledDefault;
        private final int m_priorityDefault;

        MethodDefinition(NaafAuthMethod method, boolean enabledDefault, int priorityDefault) {
            m_method = method;
            m_methodPropertyName = method.name().toLowerCase();
            m_enabledDefault = enabledDefault;
            m_priorityDefault = priorityDefault;
        }

        public NaafAuthMethod getMethod() {
            return m_method;
        }

        public String getMethodPropertyName() {
            return m_methodPropertyName;
        }

        public boolean getEnabledDefault() {
            return m_enabledDefault;
        }

        public int getPriorityDefault() {
            return m_priorityDefault;
        }

        public String getEnabledPropertyName() {
            return PROP_METHOD_BASE + getMethodPropertyName() + PROP_ENABLED_SUFFIX;
        }

        public String getPriorityPropertyName() {
            return PROP_METHOD_BASE + getMethodPropertyName() + PROP_PRIORITY_SUFFIX;
        }

        /**
         * Factory methods that subclasses override so each definition yields its own bean subtype
         * from JSON or from Config.
         */
        public MethodBean fromJson(JSONObject o) throws JSONException {
            return new MethodBean(this, o);
        }

        public MethodBean fromConfig(Config config) {
            return new MethodBean(config, this);
        }

        public void toConfig(Config config, MethodBean method) {
            // This "pre-delete" ensures that changes to defaults don't cause
            // the saved value for each method to be out of sync with the
            // defaults.
            config.setValue(getEnabledPropertyName(), null, null);
            config.setValue(getPriorityPropertyName(), null, null);

            // Only non-default values are stored. SMS_OTP left enabled at priority 4 leaves no
            // keys, while priority 1 writes "1" under
            // com.raltarex.idm.osp.naaf.method.sms_otp.priority.
            if (method.isEnabled() != getEnabledDefault()) {
                config.setValue(getEnabledPropertyName(), Boolean.toString(method.isEnabled()), null);
            }
            if (method.getPriority() != getPriorityDefault()) {
                config.setValue(getPriorityPropertyName(), Integer.toString(method.getPriority()), null);
            }
        }

        /**
         * Base definitions add nothing to the default-attribute fallback in
         * getMethodAssociatedAttrs.
         */
        public Collection<? extends String> getParamAttrDefaults() {
            return Collections.emptyList();
        }
    }

    /**
     * Adds a polling interval stored under the method key plus ".polling-interval", for example
     * com.raltarex.idm.osp.naaf.method.voice.polling-interval.
     */
    private static class MethodWithPollingDefinition extends MethodDefinition {
        private static final String PROP_POLLING_SUFFIX = ".polling-interval";

        private final int m_pollingIntervalDefault;

        MethodWithPollingDefinition(NaafAuthMethod method, boolean enabledDefault, int priorityDefault,
                int pollingIntervalDefault) {
            super(method, enabledDefault, priorityDefault);
            m_pollingIntervalDefault = pollingIntervalDefault;
        }

        public String getPollingIntervalPropertyName() {
            return PROP_METHOD_BASE + getMethodPropertyName() + PROP_POLLING_SUFFIX;
        }

        public int getPollingIntervalDefault() {
            return m_pollingIntervalDefault;
        }

        @Override
        public MethodBean fromJson(JSONObject o) throws JSONException {
            return new MethodWithPollingBean(this, o);
        }

        @Override
        public MethodBean fromConfig(Config config) {
            return new MethodWithPollingBean(config, this);
        }

        @Override
        public void toConfig(Config config, MethodBean method) {
            // Runs the base pre-delete and the enabled and priority writes first, then applies the
            // same rule to the interval: delete it, then write it only if it is not the default.
            super.toConfig(config, method);

            config.setValue(getPollingIntervalPropertyName(), null, null);
            // The cast depends on the bean having been built by this definition, which
            // toConfigFromJson ensures by looking the definition up by the bean's method.
            if (((MethodWithPollingBean) method).getPollingInterval() != getPollingIntervalDefault()) {
                config.setValue(getPollingIntervalPropertyName(),
                        Integer.toString(((MethodWithPollingBean) method).getPollingInterval()), null);
            }
        }
    }

    /**
     * Adds an attribute name stored under the method key plus ".auto-enroll.attr", for example
     * com.raltarex.idm.osp.naaf.method.email_otp.auto-enroll.attr.
     */
    private static class MethodWithAttrDefinition extends MethodDefinition {
        private static final String PROP_ATTR_SUFFIX = ".auto-enroll.attr";

        private final String m_attrDefault;

        MethodWithAttrDefinition(NaafAuthMethod method, boolean enabledDefault, int priorityDefault,
                String attrDefault) {
            super(method, enabledDefault, priorityDefault);
            m_attrDefault = attrDefault;
        }

        public String getAttrPropertyName() {
            return PROP_METHOD_BASE + getMethodPropertyName() + PROP_ATTR_SUFFIX;
        }

        public String getAttrDefault() {
            return m_attrDefault;
        }

        @Override
        public MethodBean fromJson(JSONObject o) throws JSONException {
            return new MethodWithAttrBean(this, o);
        }

        @Override
        public MethodBean fromConfig(Config config) {
            return new MethodWithAttrBean(config, this);
        }

        @Override
        public void toConfig(Config config, MethodBean method) {
            super.toConfig(config, method);

            config.setValue(getAttrPropertyName(), null, null);
            // EMAIL_OTP set to "mail" leaves the key deleted; any other name, including one from
            // setExtraData, is stored.
            if (!getAttrDefault().equals(((MethodWithAttrBean) method).getAttrName())) {
                config.setValue(getAttrPropertyName(), ((MethodWithAttrBean) method).getAttrName(), null);
            }
        }

        @Override
        public Collection<? extends String> getParamAttrDefaults() {
            // Supplies "mobile" or "mail" to getMethodAssociatedAttrs when the saved list yields
            // no methods.
            return Collections.singleton(getAttrDefault());
        }
    }
}
