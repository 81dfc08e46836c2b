package com.norberen.ism.accessmanager.oauth.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

/**
 * The grant types used in the client definition.
 */
public enum GrantType implements XMLEnum<GrantType>
{
	/**
	 * Authorization code grant type.
	 */
	AUTHORIZATION_CODE("authorization_code"),

	/**
	 * Implicit grant type.
	 */
	IMPLICIT("implicit"),

	/**
	 * Resource owner password based grant type.
	 */
	PASSWORD("password"),

	/**
	 * Client credentials grant type.
	 */
	CLIENT_CREDENTIALS("client_credentials"),

	/**
	 * Refresh token grant type.
	 */
	REFRESH_TOKEN("refresh_token");

	/**
	 * The name of the grant type used in JSON marshalling.
	 */
	private final String m_xml;


	/**
	 * Constructs a new enumeration instance.
	 *
	 * @param xml The string used to represent the grant type in JSON.
	 */
	private GrantType(String xml)
	{
		m_xml = xml;
	}

	@Override
	public GrantType fromXml(String xml)
	{
		return XMLEnumImpl.fromXml(xml, this);
	}

	@Override
	@JsonValue
	public String toXml()
	{
		// @JsonValue makes Jackson write the wire name, for example "authorization_code" for
		// AUTHORIZATION_CODE, rather than the constant name.
		return m_xml;
	}

	@Override
	public GrantType[] enumValues()
	{
		return values();
	}

	/**
	 * Creates the enum value from the string.
	 *
	 * @param xml The string to update the enum state from.
	 * @return The enum value, or throws an exception if the string is not a valid value.
	 */
	@JsonCreator
	public static GrantType JsonCreator(String xml)
	{
		// values()[0] only serves as a receiver for the instance method fromXml. The enum is never
		// empty, so index 0 always exists.
		return values()[0].fromXml(xml);
	}
}
