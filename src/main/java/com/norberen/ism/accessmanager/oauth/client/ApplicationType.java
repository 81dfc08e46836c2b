package com.norberen.ism.accessmanager.oauth.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

/**
 * The application_type of client registration request
 */
public enum ApplicationType implements XMLEnum<ApplicationType>
{
   /**
    * The web application type.
    */
   WEB("web"),
   /**
    * The native application type.
    */
   NATIVE("native");

   private final String m_xml;

   /**
    * Constructor.
    * 
    * @param xml the XML representation of this enum.
    */
   ApplicationType(String xml)
   {
      m_xml = xml;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ApplicationType fromXml(String value)
   {
      return (ApplicationType) XMLEnumImpl.fromXml(value, this);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @JsonValue
   public String toXml()
   {
      // @JsonValue makes this lowercase spelling the JSON form, e.g. NATIVE is written as
      // "native".
      return m_xml;
   }

   @Override
   public ApplicationType[] enumValues()
   {
      return values();
   }
   
   /**
    * Creates the application type from its JSON representation
    *
    * @param value the JSON value
    * @return the matching application type
    */
   @JsonCreator
   public static ApplicationType JsonCreator(String value)
   {
      // JSON values are matched through fromXml, so JSON and XML share the "web"/"native"
      // spellings. values()[0] only supplies an instance to call it on.
      return values()[0].fromXml(value);
   }
}
