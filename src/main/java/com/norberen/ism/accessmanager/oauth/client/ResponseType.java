package com.norberen.ism.accessmanager.oauth.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

/**
 * Response types used in the client definition. Jackson writes and reads them by wire name, so
 * ID_TOKEN appears as "id_token".
 */
public enum ResponseType implements XMLEnum<ResponseType>
{
	/**
	 * Response type is the authorization code.
	 */
	CODE("code"),

	/**
	 * Response type is 'implicit' grant.
	 */
	TOKEN("token"),

	/**
	 * Response type is 'id_token'.
	 */
	ID_TOKEN("id_token");

	/**
	 * The name of the response type used in JSON marshalling.
	 */
	private final String m_xml;


	/**
	 * Constructs a new enumeration instance.
	 *
	 * @param xml The string used to represent the response type in JSON.
	 */
	private ResponseType(String xml)
	{
		m_xml = xml;
	}

	@Override
	public ResponseType fromXml(String xml)
	{
		return XMLEnumImpl.fromXml(xml, this);
	}

	@Override
	@JsonValue
	public String toXml()
	{
		return m_xml;
	}

	@Override
	public ResponseType[] enumValues()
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
	public static ResponseType JsonCreator(String xml)
	{
		// The first constant only serves as a receiver for fromXml. Lookup is by the wire name
		// passed in.
		return values()[0].fromXml(xml);
	}
}
