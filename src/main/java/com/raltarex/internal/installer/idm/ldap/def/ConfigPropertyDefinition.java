/*
 * Turns one property element of the configuration XML into an immutable description of how a UI
 * field is shown, checked and stored. The XML constructor reads the storage keys, default value,
 * scope, encoding, required rule, application expression and read-only rule, and it loads optional
 * validator and post-executor classes by name. The copy constructor duplicates another definition
 * through its getters. Callers pass a value to save, which runs validateValue and then writes the
 * value to a Config under the definition's key, scope, encoding and renewable flag. Subclasses
 * supply getType and may override the subordinate-group hooks.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import internal.atlaslite.jcce.exception.CoreReflectionException;
import internal.atlaslite.jcce.util.ClassUtil;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Abstract base class for properties that are part of the UI.
 *
 */
public abstract class ConfigPropertyDefinition extends UiElement
{
    /**
     * Each constant is tied to the token used for it in the XML; fromXml looks a token up through
     * XMLEnumImpl, with this constant serving only as the prototype for the enum's values.
     */
    public enum Type implements XMLEnum<Type>
    {
        TEXT("text"), TEXT_AREA("text_area"), INTEGER("integer"), PORT("port"), PASSWORD("password"),
        LDAP_PASSWORD("ldap_password"), COMBO("combo"), CHECKBOX("checkbox"), 
        FILE("file"), FILE_CONTENT("file_content"), OBJECT("object"), USER("user"), CONTAINER("container"),
        LOCALE("locale"), URI("uri"), ROLE_CONFIG("role_config"), USER_LIST("user_list"),
        NAAF_SERVERS("naaf_servers"), NAAF_EXPRESSION("naaf_expression"), NAAF_METHODS("naaf_methods"),
        ACTION("action");

        private final String m_xml;

        Type(String xml)
        {
            m_xml = xml;
        }

        @Override
        public Type fromXml(String value)
        {
            return XMLEnumImpl.fromXml(value, this);
        }

        @Override
        public String toXml()
        {
            return m_xml;
        }

        @Override
        public Type[] enumValues()
        {
            return values();
        }
    }

    private final String                              m_defaultValue;
    private final String                              m_sourceKey;
    private final String                              m_syncKey;
    private final String                              m_installSourceKey;
    private final boolean                             m_renewable;
    private final boolean                             m_required;
    private final boolean                             m_allowEmpty;
    private final ConfigurationType                   m_scope;
    private final IConfiguration.ObscurityLevel       m_encoding;
    private final ApplicationExpression               m_appExp;
    private final ConfigPropertyPage.ReadOnlyCondition m_readOnlyCondition;
    private final ConfigDefinitionFactory             m_factory;

    /**
     * Not final, because validateValue clears this field for the duration of a validator call and
     * then puts it back.
     */
    private Validator m_validator;

    private final Executor                  m_postExecutor;
    /**
     * Holds the words taken from the space-separated post-execute-on attribute; it is an empty
     * list when the attribute is absent.
     */
    private final Collection<? extends String> m_postExecuteOn;
    
    /**
     * Copies through the source's getters, so a subclass override of getValidator, getScope and
     * similar getters decides what ends up in the copy; the post-execute-on names are copied into
     * a new list, so the two instances do not share that list object.
     */
    protected ConfigPropertyDefinition(ConfigPropertyDefinition src)
    {
        super(src);
        
        m_defaultValue = src.getDefaultValue();
        m_sourceKey = src.getSource();
        m_syncKey = src.getSyncKey();
        m_installSourceKey = src.getInstallSource();
        m_renewable = src.isRenewable();
        m_required = src.isRequired();
        m_allowEmpty = src.isAllowEmpty();
        m_scope = src.getScope();
        m_encoding = src.getEncoding();
        m_appExp = src.getApplicationExpression();
        m_readOnlyCondition = src.getReadOnlyCondition();
        m_factory = src.getFactory();
        m_validator = src.getValidator();
        m_postExecutor = src.getPostExecutor();
        if (CollectionUtil.isEmpty(src.getPostExecuteOn()))
        {
            m_postExecuteOn = Collections.emptyList();
        }
        else
        {
            m_postExecuteOn = new ArrayList<>(src.getPostExecuteOn());
        }
    }
    
    protected ConfigPropertyDefinition(Element element, ConfigDefinitionFactory factory)
    {
        super(element, factory.getRunState());
        // Assigned first, because the default for required and the warning logs for the validator
        // and executor call getFactory() and getRunState(), and both read this field.
        m_factory = factory;
        
        m_sourceKey = XMLUtil.getAttributeNS(element, Namespace.NULL, "source");
        m_syncKey = XMLUtil.getAttributeNS(element, Namespace.NULL, "sync-with");
        m_installSourceKey = XMLUtil.getAttributeNS(element, Namespace.NULL, "install-source");
        m_defaultValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "default-value");
        m_renewable = XMLUtil.getBooleanAttributeNS(element, Namespace.NULL, "renewable", false);
        
        String attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "scope");
        // The scope attribute is matched against the ConfigurationType constant names with case
        // ignored, so scope="global" selects GLOBAL; a missing or unmatched value keeps
        // getDefaultScope().
        ConfigurationType scope = getDefaultScope();
        if (StringUtil.isDefined(attrValue))
        {
            for(ConfigurationType candidate : ConfigurationType.values())
            {
                if (candidate.name().equalsIgnoreCase(attrValue))
                {
                    scope = candidate;
                    break;
                }
            }
        }
        m_scope = scope;
    
        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "encoding");
        // Same case-insensitive match against the ObscurityLevel names; an absent or unknown
        // encoding falls back to NONE.
        IConfiguration.ObscurityLevel encoding = IConfiguration.ObscurityLevel.NONE;
        for(IConfiguration.ObscurityLevel candidate: IConfiguration.ObscurityLevel.values())
        {
            if (candidate.name().equalsIgnoreCase(attrValue))
            {
                encoding = candidate;
                break;
            }
        }
        m_encoding = encoding;
        
        // "allow-empty" makes the property required but accepts an empty value. With no attribute,
        // the property is required unless the factory's current display mode is ADVANCED. Any
        // other text goes through Boolean.parseBoolean, so "yes" gives false.
        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "required");
        boolean allowEmpty = false;
        boolean required;
        if ("allow-empty".equalsIgnoreCase(attrValue)) {
            required = true;
            allowEmpty = true;
        } else if (!StringUtil.isDefined(attrValue))
        {
            required = getFactory().getDisplayMode() != ConfigPropertyGroup.DisplayMode.ADVANCED;
        }
        else 
        {
            required = Boolean.parseBoolean(attrValue);
        }

        m_required = required;
        m_allowEmpty = allowEmpty;
        
        String appExpValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "app");
        ApplicationExpression exp = null;
        // The expression is compiled whenever the attribute is present, even when it is empty; a
        // parse failure aborts construction with IllegalStateException.
        if (appExpValue != null)
        {
            try
            {
                exp = ApplicationExpressionFactory.getInstance().compile(appExpValue);
            }
            catch(ParseException e)
            {
                throw new IllegalStateException("Invalid application expression '" + appExpValue + "'", e);
            }
        }
        m_appExp = exp;

        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "read-only");
        m_readOnlyCondition = ConfigPropertyPage.getReadOnlyCondition(attrValue);

        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "validator");
        // The class is loaded by name and built with its no-argument constructor. The
        // IllegalArgumentException for a class that is not a Validator is caught by the same
        // handler, so every failure here only logs a warning and leaves the validator null.
        Validator validator = null;
        if (StringUtil.isDefined(attrValue)) {
            try {
                final Class<?> clazz = Class.forName(attrValue);
                if (!Validator.class.isAssignableFrom(clazz)) {
                    throw new IllegalArgumentException(clazz.getName() + " does not implement " + Validator.class.getName());
                }

                final Class<? extends Validator> validatorClass = (Class<? extends Validator>)clazz;
                validator = validatorClass.newInstance();

            } catch (ClassNotFoundException | IllegalArgumentException | InstantiationException | IllegalAccessException  e) {
                getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_INSTANTIATING_VALIDATOR, getDisplayName());
                getRunState().getLogger().debug(e);
            }
        }
        m_validator = validator;

        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "post-executor");
        Executor executor = null;
        if (StringUtil.isDefined(attrValue))
        {
            try
            {
                // Prefers a public no-argument getInstance(), called with a null receiver as a
                // static method, so a singleton executor can be shared. Without one, the public
                // default constructor is used. Listed reflection failures are logged and leave the
                // executor null.
                final Class<? extends Executor> clazz = ClassUtil.getClassFromName(attrValue, Executor.class);
                Method getInstance = null;
                try 
                {
                	getInstance = clazz.getMethod("getInstance", (Class[])null);
                }
                catch(NoSuchMethodException | SecurityException e)
                {
                	// No usable getInstance(); fall back to the default constructor
                }
                if (getInstance != null) {
                    executor = (Executor)getInstance.invoke(null, (Object[])null);
                } else {
                    executor = clazz.newInstance();
                }
            } catch (CoreReflectionException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                getRunState().getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_INSTANTIATING_EXECUTOR, getDisplayName());
                getRunState().getLogger().debug(e);
            }
        }
        m_postExecutor = executor;
        
        attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "post-execute-on");
        Collection<? extends String> executeOn = Collections.emptyList();
        if (StringUtil.isDefined(attrValue))
        {
        	executeOn = StringUtil.fromSingleString(attrValue, " ");
        }
        m_postExecuteOn = executeOn;
    }

    /**
     * Subclasses may override this to change the fallback scope; it runs inside the superclass
     * constructor, before any subclass field initializers, so an override must not rely on its own
     * instance state.
     */
    protected ConfigurationType getDefaultScope()
    {
        return ConfigurationType.GLOBAL;
    }

    /**
     * @return The default value of this attribute.
     */
    public final String getDefaultValue()
    {
        return m_defaultValue;
    }

    /**
     * @return Optional validator that may be defined to validate values entered in this definition
     */
    public Validator getValidator()
    {
        return m_validator;
    }
    
    public Executor getPostExecutor()
    {
    	return m_postExecutor;
    }
    
    public Collection<? extends String> getPostExecuteOn()
    {
    	return m_postExecuteOn;
    }
    /**
     * Gets all subordinate attributes.
     *
     * @param sink The collection to add definitions to.
     */
    public void getSubordinateAttributes(Map<String, ConfigPropertyDefinition> sink)
    {
        return;
    }

    /**
     * @return Gets the sub groups of this attribute if any.
     */
    public Collection<? extends ConfigPropertyGroup> getSubGroups()
    {
        return Collections.emptyList();
    }

    /**
     * @return true if any subordinate groups are defined.
     */
    public boolean hasSubordinateGroup()
    {
        return false;
    }

    /**
     * @return The source key for this property, or <code>null</code> if there is no such key defined.
     */
    public String getSource()
    {
        return m_sourceKey;
    }

    /**
     * @return The source key for this property (on install), or <code>null</code> if there is no such key defined.
     */
    public String getInstallSource()
    {
        return m_installSourceKey;
    }
    /**
     * @return The sync key for this property, or <code>null</code> if there is no such key defined.
     */
    public String getSyncKey()
    {
        return m_syncKey;
    }

    /**
     * @return The type of this attribute.
     */
    public abstract Type getType();

    /**
     * A property with a source key is not displayed at all; without one, it is shown when there is
     * no application expression or when the expression evaluates to true.
     */
    public boolean display()
    {
        return (getSource() == null) && ((getApplicationExpression() == null) || getApplicationExpression().evaluate());
    }

    @Override
    public ApplicationExpression getApplicationExpression()
    {
        return m_appExp;
    }

    /**
     * @return The rule specifying when this attribute is read-only
     */
    public ConfigPropertyPage.ReadOnlyCondition getReadOnlyCondition()
    {
        return m_readOnlyCondition;
    }

    /**
     * @return The scope of this attribute, defaults to <code>GLOBAL</code>
     */
    public ConfigurationType getScope()
    {
        return m_scope;
    }

    /**
     * @return The encoding to use when writing this attribute to the config store.
     */
    public IConfiguration.ObscurityLevel getEncoding()
    {
        return m_encoding;
    }

    /**
     * @return The renewable state of attribute.
     */
    public boolean isRenewable()
    {
        return m_renewable;
    }

    /**
     * @return Whether this attribute is required.
     */
    public boolean isRequired()
    {
        return m_required;
    }

    public boolean isAllowEmpty() { return m_allowEmpty; }
    /**
     * Validates value to be assigned to this config property.
     * @see #save(Config, String)
     *
     * @param config Target config
     * @param value Value to be stored
     * @throws PropertyValueException
     */
    public void validateValue(Config config, String value) throws PropertyValueException
    {
        // A configured validator replaces the built-in empty check completely.
        if (getValidator() != null)
        {
            // Disable validator while we validate the value
            final Validator save = getValidator();
            try
            {
                // Clearing the field means that if the validator calls back into validateValue or
                // save on this definition, the nested call runs the plain empty check instead of
                // recursing into the validator again; the finally block restores the validator
                // even when validation throws.
                m_validator = null;
                save.validate(this, config, value);
            }
            finally
            {
                m_validator = save;
            }
            return;
        }

        // During an install, a property with an install-source key skips this check. Otherwise an
        // undefined value is rejected only when the property is required and does not allow empty;
        // for example, required="allow-empty" accepts an empty value.
        if((!getRunState().isInstall() || getInstallSource() == null) &&
                !StringUtil.isDefined(value) && isRequired() && !isAllowEmpty())
        {
            throw new PropertyValueException(this, LdapConfigxRsrc.CANNOT_BE_EMPTY);
        }
    }
    /**
     * Validates value to be stored for this config property, and sets the value in config
     *
     * @param config config to which value is to be set.
     * @param value value to set.
     */
    public void save(Config config, String value) throws PropertyValueException
    {
        // Validation runs first, so a rejected value throws before anything is written to the
        // config.
        validateValue(config, value);
        config.setValue(getKey(), value, getScope(), getEncoding(), isRenewable());
    }

    /**
     * The base implementation returns an empty string; subclasses can override it to describe
     * their permitted values.
     */
    public String getAllowedValuesString()
    {
        return "";
    }

    public ConfigDefinitionFactory getFactory()
    {
        return m_factory;
    }

    /**
     * Goes through the factory on every call instead of keeping its own copy.
     */
    public RunState getRunState()
    {
        return getFactory().getRunState();
    }
}
