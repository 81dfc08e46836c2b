package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.XPathCollections;
import com.raltarex.uaconfig.spi.IConfig;

import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Stack;

import javax.xml.xpath.XPathExpression;

import org.w3c.dom.Element;

/**
 * Builds property definitions and groups from XML. It also keeps a stack of display modes that
 * callers push and restore while nesting.
 */
public abstract class ConfigDefinitionFactory {
	
	/**
	 * Gets an instance of the ConfigDefinitionFactory, using the specified implementation.
	 */
	
	public static ConfigDefinitionFactory getInstance(UiProvider up, LdapProvider lp, RunState runState) {
		// Every call returns a new ConfigDefinitionFactoryImpl with its own display-mode stack.
		return new ConfigDefinitionFactoryImpl(up, lp, runState);
	}
	

	private final LdapProvider m_ldapProvider;
	private final UiProvider   m_uiProvider;
	private final RunState  m_runState;
	private final Stack<ConfigPropertyGroup.DisplayMode> m_displayMode;



	/**
	 * Creates a new ConfigDefinitionFactory.
	 */
	
	protected ConfigDefinitionFactory(UiProvider up, LdapProvider lp, RunState runState) {
		m_uiProvider = up;
		m_ldapProvider = lp;
		m_runState = runState;
		m_displayMode = new Stack<ConfigPropertyGroup.DisplayMode>();
		// ALL is the base entry and restoreDisplayMode never pops it. As a result, getDisplayMode
		// never peeks at an empty stack.
		m_displayMode.push(ConfigPropertyGroup.DisplayMode.ALL);
	}
	
	
	/**
	 * Gets the UiProvider that will be used to create control definitions
	 * produced by this factory.
	 */
	
	public UiProvider getUiProvider() {
		return m_uiProvider;
	}


	/**
	 * Gets the LdapProvider that will be used to create control definitions
	 * produced by this factory.
	 */
	
	public final LdapProvider getLdapProvider() {
		return m_ldapProvider;
	}

	public final ResourceBundle getResourceBundle() {
		return getRunState().getResourceBundle();
	}
	
	public final RunState getRunState() {
		return m_runState;
	}
	
	public ConfigPropertyGroup.DisplayMode getDisplayMode() {
		// The current mode is the most recently pushed one that has not been restored.
		return m_displayMode.peek();
	}
	
	
	public void newDisplayMode(ConfigPropertyGroup.DisplayMode mode) {
		// Each push should be paired with a later restoreDisplayMode call. Otherwise the mode
		// stays in effect for everything built afterwards.
		m_displayMode.push(mode);
	}
	
	
	public void restoreDisplayMode() {
		// Extra restore calls beyond the number of pushes are ignored, so ALL stays in effect.
		if (m_displayMode.size() > 1) {
			m_displayMode.pop();
		}
	}
	
	/**
	 * Constructs configuration attribute definitions from an XML element.
	 * If the XML element contains subordinate elements, sub definitions
	 * will be constructed.
	 * @param el The XML element.
	 */
	
	public abstract Collection<? extends ConfigPropertyDefinition> constructDefinitions(Element el);
	public abstract Collection<? extends ConfigPropertyGroup> constructGroups(Element el);



	/**
	 * Implementation for ConfigDefinitionFactory
	 */
	
	private static class ConfigDefinitionFactoryImpl
		extends ConfigDefinitionFactory {

	   /**
	    * The expressions are compiled once per class and shared by all factory instances.
	    */
	   private static final XPathExpression EXP_GET_ATTRIBUTES = 
   			ConfigPropertyPage.compileExpression("attributes/attribute");
	   
	   private static final XPathExpression EXP_GROUPS = 
	   			ConfigPropertyPage.compileExpression("group");

		
		
		/**
		 * Creates a new ConfigDefinitionFactory.
		 */
		
		ConfigDefinitionFactoryImpl(UiProvider up, LdapProvider lp, RunState runState) {
			super(up, lp, runState);
		}

		
		/**
		 * Constructs configuration attribute definitions from an XML element.
		 * If the XML element contains subordinate elements, sub definitions
		 * will be constructed.
		 * @param parent The XML element.
		 */
		
		public Collection<? extends ConfigPropertyDefinition> constructDefinitions(Element parent) {
			
			Collection<? extends Element> attrElements =
					XPathCollections.newCollection(parent,EXP_GET_ATTRIBUTES);
			
			Collection<ConfigPropertyDefinition> result;
			Element attrElement;
			ConfigPropertyDefinition candidate;
			ConfigPropertyDefinition.Type type;
			String encoding;
			
			
			if (!attrElements.isEmpty()) {
				
				result = new ArrayList<ConfigPropertyDefinition>(attrElements.size());
				
				for (Iterator<? extends Element> i=attrElements.iterator(); i.hasNext();) {
					
					attrElement = i.next();
					encoding = XMLUtil.getAttributeNS(attrElement,Namespace.NULL,"encoding");
					
					// note that the 'encrypt' encoding takes precedence above the type
					
					if (IConfig.Encoding.ENCRYPT.name().equalsIgnoreCase(encoding)) {
						// The match on "encrypt" ignores case, and the type attribute is never
						// read for such attributes.
						type = ConfigPropertyDefinition.Type.PASSWORD;
					}
					else {
						type = ConfigPropertyDefinition.Type.TEXT.fromXml(XMLUtil.getAttributeNS(attrElement,Namespace.NULL,"type"));
					}
					
					switch (type) {
						case TEXT: candidate = new TextDefinition(attrElement,this); break;
						case PASSWORD: candidate = new PasswordDefinition(attrElement,this); break;
						case LDAP_PASSWORD: candidate = new LdapPasswordDefinition(attrElement,this); break;
						case TEXT_AREA: candidate = new TextAreaDefinition(attrElement,this); break;
						case INTEGER: candidate = new IntegerDefinition(attrElement,this); break;
						case PORT: candidate = new PortDefinition(attrElement,this); break;
						case COMBO: candidate = new ComboBoxDefinition(attrElement,this); break;
						case CHECKBOX: candidate = new CheckBoxDefinition(attrElement,this); break;
						case FILE: candidate = new FileNameDefinition(attrElement,this); break;
						case FILE_CONTENT: candidate = new FileContentDefinition(attrElement,this); break;
						case OBJECT: candidate = new LdapObjectDefinition(attrElement,this); break;
						case USER: candidate = new LdapUserDefinition(attrElement,this); break;
						case CONTAINER: candidate = new LdapContainerDefinition(attrElement,this); break;
						case LOCALE: candidate = new LocaleDefinition(attrElement,this); break;
						case ROLE_CONFIG: candidate = new RoleConfigDefinition(attrElement,this); break;
						case USER_LIST: candidate = new UserListDefinition(attrElement,this); break;
						case URI: candidate = new UriDefinition(attrElement,this); break;
						case NAAF_SERVERS: candidate = new NaafServersDefinition(attrElement,this); break;
						case NAAF_EXPRESSION: candidate = new NaafExpressionDefinition(attrElement,this); break;
						case NAAF_METHODS: candidate = new NaafMethodsDefinition(attrElement,this); break;
						case ACTION: candidate = new ActionDefinition(attrElement,this); break;
						// A type with no definition class here aborts the whole call, and no
						// definitions are returned for the parent.
						default: throw new UnsupportedOperationException("not yet implemented");
					}
					// add attribute if it is displayed or if it has a value source
					if (candidate.display() || (candidate.getSource() != null)) {
						result.add(candidate);
					}
					
				}
			}
			else {
				// This immutable empty list is shared, so callers must not add to the result.
				result = Collections.emptyList();
			} 
			
			return result;
		}
		

		/**
		 * Constructs configuration property groups from an XML element.
		 * @param parent The XML element.
		 */
		
		public Collection<? extends ConfigPropertyGroup> constructGroups(Element parent) {
			
			Collection<? extends Element> groupElements =
					XPathCollections.newCollection(parent,EXP_GROUPS);
			
			Collection<ConfigPropertyGroup> result;
			Element groupElement;
			ConfigPropertyGroup candidate;
			
			
			if (!groupElements.isEmpty()) {
				
				result = new ArrayList<ConfigPropertyGroup>(groupElements.size());
				
				for (Iterator<? extends Element> i=groupElements.iterator(); i.hasNext();) {
					
					groupElement = i.next();
					// The group is built before its expression is checked, so construction errors
					// surface even for groups that end up excluded. The expression is evaluated
					// once, here.
					candidate = new ConfigPropertyGroup(groupElement,this);
					// only add this groups if its application expression is missing or evaluates to true
					if ((candidate.getApplicationExpression() == null) || candidate.getApplicationExpression().evaluate()) {
						result.add(candidate);
					}
				}
			}
			else {
				// This immutable empty list is shared, so callers must not add to the result.
				result = Collections.emptyList();
			} 
			
			return result;
		}
		
		
		
	}

}
