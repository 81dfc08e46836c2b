/*
 * Defines a property whose value is an LDAP DN that must exist and match given criteria. The
 * constructor parses match attribute names and name=value match pairs into per-directory maps,
 * taking pairs from an attribute or from typed child elements. getMatchValues serves the maps by
 * directory type. validateValue checks credentials, then the attribute names, then the pairs for
 * the connected directory kind, and maps connection failures to a generic unable-to-validate
 * error.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.connector.LDAPCertRejectedException;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.novell.ldap.LDAPException;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Element;

public class LdapObjectDefinition extends ConfigPropertyDefinition implements HasLdapObjectParameters
{
   protected static final String OBJECT_CLASS_ATTR = "objectClass";
   private final Collection<? extends String> m_matchAttrs;
   /**
    * Pairs that apply to both directory types: they are merged into the AD and EDIR maps and are
    * served for either type when it has no pairs of its own.
    */
   private final Map<String, String> m_allMatchValues;
   private final Map<String, String> m_edirMatchValues;
   private final Map<String, String> m_adMatchValues;

   LdapObjectDefinition(Element element, ConfigDefinitionFactory factory)
   {
      super(element, factory);

      // The provider is checked up front because getLdapProvider, used during validation, reads it
      // from the factory on every call.
      if (factory.getLdapProvider() == null)
         throw new IllegalArgumentException("LDAP provider may not be null");

      final Collection<String> attrNames;
      {
         final String attrValue = element.getAttribute("match-attrs");
         // With no match-attrs, the object is checked for objectClass alone. A value of only
         // commas, such as ",,", yields no tokens and so an empty collection, and validateValue
         // then skips the attribute check.
         if (attrValue.isEmpty())
            attrNames = Collections.singletonList(OBJECT_CLASS_ATTR);
         else
         {
            attrNames = new ArrayList<>();
            final StringTokenizer st = new StringTokenizer(attrValue, ",");
            while (st.hasMoreTokens())
               attrNames.add(st.nextToken());
         }
      }
      m_matchAttrs = LdapConnector.newAttrCollection(attrNames);
      
      Map<String, String> allMatchValues = null;
      Map<String, String> edirMatchValues = null;
      Map<String, String> adMatchValues = null;
      {
         final String attrValue = XMLUtil.getAttributeNS(element, Namespace.NULL, "match-values");
         if (StringUtil.isDefined(attrValue))
         {
            // The match-values attribute lists comma-separated name=value pairs that all go into
            // the ALL map, so "a=1,b=2" gives ALL {a=1, b=2}.
            String[] pairs = attrValue.split(",");
            for (String pair : pairs)
               allMatchValues = putMatchValue(allMatchValues, pair);
         }
      }
      {
         final Element matchValuesElement = XMLUtil.getChildElementByTagNameNS(element, Namespace.NULL, "match-values");
         if (matchValuesElement != null)
         {
            final Collection<? extends Element> valueElements = XMLUtil.getChildElementsNS(matchValuesElement, Namespace.NULL, "value");
            if (!CollectionUtil.isEmpty(valueElements))
            {
               for (Element valueElement : valueElements)
               {
                  final String value = XMLUtil.getText(valueElement);
                  if (StringUtil.isDefined(value))
                  {
                     // Each value child carries one pair, and a missing dirType defaults to ALL.
                     // Pairs from the attribute and from ALL children share one map, so the later
                     // one wins on a repeated name.
                     final DirType dirType = XMLUtil.getEnumAttributeNS(valueElement, Namespace.NULL, "dirType",
                           DirType.ALL);
                     switch (dirType)
                     {
                        case ALL :
                           allMatchValues = putMatchValue(allMatchValues, value);
                           break;
                           
                        case AD :
                           adMatchValues = putMatchValue(adMatchValues, value);
                           break;

                        case EDIR :
                           edirMatchValues = putMatchValue(edirMatchValues, value);
                           break;

                        // Reached only by a DirType constant that has no case here.
                        default :
                           throw new IllegalStateException("Unhandled DirType value " + dirType);
                     }
                  }
               }
            }
         }
      }

      // ALL pairs are copied over the typed pairs, so they win on a shared name: ALL {a=1} and AD
      // {a=2, b=3} give AD {a=1, b=3}. The merge happens before wrapping, so the unmodifiable
      // views include the copied pairs.
      if (adMatchValues != null && allMatchValues != null)
         adMatchValues.putAll(allMatchValues);
      if (edirMatchValues != null && allMatchValues != null)
         edirMatchValues.putAll(allMatchValues);
      
      // A map that was never created becomes an empty immutable map, and a type without pairs of
      // its own takes the ALL pairs.
      m_allMatchValues = allMatchValues != null ? Collections.unmodifiableMap(allMatchValues) :
         Collections.emptyMap();
      m_adMatchValues = adMatchValues != null ? Collections.unmodifiableMap(adMatchValues) :
         m_allMatchValues;
      m_edirMatchValues = edirMatchValues != null ? Collections.unmodifiableMap(edirMatchValues) :
         m_allMatchValues;
   }
   
   /**
    * Creates the map lazily on the first well-formed pair and returns it, so callers must keep the
    * returned reference. Only text that splits into exactly two parts on "=" is kept: "a=b" adds
    * a→b, while "a", "a=" and "a=b=c" are dropped, and the map stays null if nothing is kept.
    */
   private static Map<String, String> putMatchValue(Map<String, String> map, String value)
   {
      final String[] nameValue = value.split("=");
      if (nameValue.length == 2)
      {
         if (map == null)
            map = new HashMap<>();
         map.put(nameValue[0], nameValue[1]);
      }
      return map;
   }

   /**
    * Shares the source's unmodifiable match maps and its attribute collection by reference.
    */
   protected LdapObjectDefinition(LdapObjectDefinition copyFrom)
   {
      super(copyFrom);

      this.m_matchAttrs = copyFrom.m_matchAttrs;
      this.m_allMatchValues = copyFrom.m_allMatchValues;
      this.m_adMatchValues = copyFrom.m_adMatchValues;
      this.m_edirMatchValues = copyFrom.m_edirMatchValues;
   }

   @Override
   public Collection<? extends String> getMatchAttrs()
   {
      return m_matchAttrs;
   }

   @Override
   public Map<? extends String, ? extends String> getMatchValues(DirType dirType)
   {
      if (dirType == null)
         dirType = DirType.ALL;
      
      switch (dirType)
      {
         case ALL :
            return m_allMatchValues;

         case AD :
            return m_adMatchValues;

         case EDIR :
            return m_edirMatchValues;
            
         default :
            throw new IllegalStateException("Unhandled DirType " + dirType);
      }
   }

   public LdapProvider getLdapProvider()
   {
      return getFactory().getLdapProvider();
   }

   @Override
   public Type getType()
   {
      return Type.OBJECT;
   }
   
   @Override
   public void validateValue(Config config, String value) throws PropertyValueException
   {
      super.validateValue(config, value);
      
      if (value != null && !value.isEmpty())
      {
         try
         {
            final LdapConnector ldapConnector = getLdapProvider().getLdapConnector();
            
            try
            {
               // A failed credential check becomes InvalidParameterException so that it lands in
               // the same catch as LDAPException and reports UNABLE_TO_VALIDATE. A rejected
               // certificate gets its own message instead.
               if (!ldapConnector.checkCredentials())
                  throw new InvalidParameterException();
            }
            catch (LDAPCertRejectedException e)
            {
               throw new PropertyValueException(this, LdapConfigxRsrc.ERROR_VALIDATION_CERTIFICATE_REJECTED);
            }

            // The trimmed DN is checked against the attribute names first; an empty name
            // collection skips this step.
            if (!getMatchAttrs().isEmpty() &&
                  !ldapConnector.validateObject(value.trim(), getMatchAttrs()))
               throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_OBJECT_ERROR);
            
            // Runs only when AD or EDIR pairs exist, which includes pairs given only for ALL.
            if (!CollectionUtil.isEmpty(getMatchValues(DirType.AD)) ||
                !CollectionUtil.isEmpty(getMatchValues(DirType.EDIR)))
            {
               // The connected directory decides which map applies: AD when isActiveDirectory is
               // true, otherwise EDIR. Each map already includes the ALL pairs.
               final Map<? extends String, ? extends String> matchValues = 
                     getMatchValues(ldapConnector.isActiveDirectory() ? DirType.AD : DirType.EDIR);
               if (!ldapConnector.validateObject(value.trim(), matchValues))
                  throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_OBJECT_ERROR);
            }
         }
         catch (InvalidParameterException | LDAPException ipe)
         {
            throw new PropertyValueException(this, LdapConfigxRsrc.UNABLE_TO_VALIDATE, LdapConfigxRsrc.LDAP_OBJ_START_ERR3);
         }
      }
   }
}
