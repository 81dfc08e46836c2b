/*
 * Sends GET, POST and PUT requests for the auto SAML2 configuration steps and turns both their
 * results and their failures into forms callers can use. Every request helper ends up in
 * httpRequest. It sets the Accept, Accept-Charset and Authorization headers, issues the request
 * and guesses the response media type from Content-Type. It can then parse an XML body into a DOM
 * Document or a JSON body into a JSON tree. The AmServiceDocument variants map that Document onto
 * a CFGAmService and pull out its code and cause. Inside httpRequest every failure is rethrown as
 * a PropertyValueException, with a localized message picked from two-entry OSP/NAM arrays and
 * server details filled into a bracket-tag template by formatString.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey3Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGAmService;
import com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema.CFGAmServiceResponse;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.convenience.Duet;
import internal.atlaslite.jcce.convenience.Quartet;
import internal.atlaslite.jcce.convenience.Trio;
import internal.atlaslite.jcce.json.JSONParser;
import internal.atlaslite.jcce.json.JSONParserFactory;
import internal.atlaslite.jcce.json.tree.DOMProducer;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpExceptionWithContent;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.net.content.StringContentWriter;
import internal.atlaslite.jcce.net.content.StringResponseReader;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.HttpUtil;
import internal.atlaslite.jcce.util.HttpUtil.HttpMethod;
import internal.atlaslite.jcce.util.StackUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NAMAutoSaml2Util {

	/**
	 * Single-element Accept lists used by the Xml and Json helpers; httpRequest turns each
	 * MediaType into its string form with toXml before setting the header.
	 */
	public static final Collection<MediaType> ACCEPT_MEDIATYPE_XML = Collections.singleton( MediaType.APPLICATION_XML );
	public static final Collection<MediaType> ACCEPT_MEDIATYPE_JSON = Collections.singleton( MediaType.APPLICATION_JSON );
	/**
	 * Cap, in characters, on the server text embedded in user-facing errors; the final
	 * formatPropertyValueException shortens longer text with toStringEllipsis.
	 */
	public static final int USER_MESSAGE_MAXIMUM_LENGTH = 120;
	
	/**
	 * Accept-Charset values with quality weights: utf-8 with the implicit top weight, then
	 * iso-8859-1 at 0.8 and us-ascii at 0.5. The Xml and Json helpers share it, and httpRequest
	 * passes the whole collection as the header value.
	 */
	public static final Collection<String> ACCEPT_CHARSET_BASE = new ArrayList<>();
	static {
		ACCEPT_CHARSET_BASE.add( "utf-8" );
		ACCEPT_CHARSET_BASE.add( "iso-8859-1;q=0.8" );
		ACCEPT_CHARSET_BASE.add( "us-ascii;q=0.5" );
	}
	
	/**
	 * Values for the bReturnRawResponse flag. httpRequest compares the flag with
	 * RETURN_PARSED_RESPONSE, so passing false asks for a DOM or JSON tree whenever the detected
	 * media type allows it.
	 */
	public static final boolean RETURN_RAW_RESPONSE = true;
	public static final boolean RETURN_PARSED_RESPONSE = false;
	
	/**
	 * Each message array below holds exactly two keys: index 0 is the OSP wording and index 1 the
	 * NAM wording, chosen by the property-key prefix test in the array overload of
	 * formatPropertyValueException.
	 */
	private static final MsgKey3Arg[] CONNECTION_FAILURE_MESSAGES;
	private static final MsgKey3Arg[] UNKNOWN_HOST_MESSAGES;
	private static final MsgKey3Arg[] SSLHANDSHAKE_FAILURE_MESSAGES; 
	public static final MsgKey3Arg[] UNRECOGNIZED_REQUEST_MESSAGES; 
	private static final MsgKey3Arg[] FORBIDDEN_REQUEST_MESSAGES;
	private static final MsgKey3Arg[] INSUFFICIENT_PRIVILEDGE_REQUEST_MESSAGES; 

	static {
		CONNECTION_FAILURE_MESSAGES = new MsgKey3Arg[] {
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_OSP_FAILURE,
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_CONNECTION_NAM_FAILURE
		};
		UNKNOWN_HOST_MESSAGES = new MsgKey3Arg[] {
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_OSP_FAILURE,
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNKNOWNHOST_NAM_FAILURE
		};
		SSLHANDSHAKE_FAILURE_MESSAGES = new MsgKey3Arg[] {
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_OSP_FAILURE,
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_SSLHANDSHAKE_NAM_FAILURE
		};
		UNRECOGNIZED_REQUEST_MESSAGES = new MsgKey3Arg[] {
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_OSP_REQUEST_FAILURE,
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_UNRECOGNIZED_NAM_REQUEST_FAILURE
		};
		FORBIDDEN_REQUEST_MESSAGES = new MsgKey3Arg[] {
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_OSP_FAILURE,
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FORBIDDEN_NAM_FAILURE
		};
		INSUFFICIENT_PRIVILEDGE_REQUEST_MESSAGES = new MsgKey3Arg[] {
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_OSP_FAILURE,
			LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_INSUFFICIENT_PRIVILEGE_NAM_FAILURE
		};
		
	}
		
	/**
	 * Looks up the notifier for the given run state through UserNotifierFactory on each call and
	 * passes the type, action, message and arguments on unchanged.
	 */
	public static void notify(UserNotifier.Type type, RunState rs, MsgKey0Arg action, MsgKeyAbstract msg, String...args) {
		UserNotifier un = UserNotifierFactory.getInstance(rs).getNotifier();
		un.notify(type, action, msg, args);
	}

	/**
	 * Generic GET with caller-chosen Accept headers, no token and no payload. A null or empty
	 * accept collection leaves that header off.
	 */
	public static Trio<Object, MediaType, Integer> httpGet(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		Collection<String> acceptCharset, Collection<MediaType> acceptMediaType,
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		return  httpRequest(
			HttpMethod.GET, 
			strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
			acceptCharset, acceptMediaType, 
			null, null,
			socketFactory,
			activeProperties,
			bReturnRawResponse,
			logger
		);
	}
		
	/**
	 * GET asking for XML with the base charset list; with RETURN_PARSED_RESPONSE an XML reply
	 * comes back as a DOM Document in the Trio's first slot.
	 */
	public static Trio<Object, MediaType, Integer> httpGetXml(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		return  httpRequest(
			HttpMethod.GET, 
			strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
			ACCEPT_CHARSET_BASE, ACCEPT_MEDIATYPE_XML, 
			null, null,
			socketFactory,
			activeProperties,
			bReturnRawResponse,
			logger
		);
	}
	 
	/**
	 * Always asks for the parsed form, so parseAsAmServiceDoc receives a Document when the server
	 * answered with XML. Any other reply comes back as a FAILED quartet rather than as an
	 * exception.
	 */
	public static Quartet<CFGAmService, String, String, Integer> httpGetAmServiceDocument(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		ILogger logger
	) throws PropertyValueException {
		Trio<Object, MediaType, Integer> result = 
			httpGetXml(strUrl, strAuthorizationUsername, strAuthorizationPassword, socketFactory, activeProperties, RETURN_PARSED_RESPONSE, logger);
		return parseAsAmServiceDoc(result, activeProperties);
	}

	/**
	 * GET asking for JSON; when parsing is requested, the Trio's first slot holds the tree built
	 * by DOMProducer instead of a string.
	 */
	public static Trio<Object, MediaType, Integer> httpGetJson(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		return  httpRequest(
			HttpMethod.GET, 
			strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
			ACCEPT_CHARSET_BASE, ACCEPT_MEDIATYPE_JSON, 
			null, null,
			socketFactory,
			activeProperties,
			bReturnRawResponse,
			logger
		);
	}

	/**
	 * POST with caller-chosen Accept headers. The body is attached only when both strPayload and
	 * payloadMediaType are non-null, and it is encoded as UTF-8.
	 */
	public static Trio<Object, MediaType, Integer> httpPost(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		Collection<String> acceptCharset, Collection<MediaType> acceptMediaType,
		String strPayload, MediaType payloadMediaType, 
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		return  httpRequest(
			HttpMethod.POST, 
			strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
			acceptCharset, acceptMediaType,
			strPayload, payloadMediaType,
			socketFactory,
			activeProperties,
			bReturnRawResponse,
			logger
		);
	}

	/**
	 * POST with the XML Accept header and the base charset list; the payload rules of httpRequest
	 * apply.
	 */
	public static Trio<Object, MediaType, Integer> httpPostXml(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		String strPayload, MediaType payloadMediaType, 
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		return  httpRequest(
			HttpMethod.POST, 
			strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
			ACCEPT_CHARSET_BASE, ACCEPT_MEDIATYPE_XML,
			strPayload, payloadMediaType,
			socketFactory,
			activeProperties,
			bReturnRawResponse,
			logger
		);
	}
	
	/**
	 * PUT counterpart of httpPostXml, with the same headers and payload rules.
	 */
	public static Trio<Object, MediaType, Integer> httpPutXml(
			String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
			String strPayload, MediaType payloadMediaType, 
			SSLSocketFactory socketFactory,
			Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
			boolean bReturnRawResponse,
			ILogger logger
		) throws PropertyValueException {
			return  httpRequest(
				HttpMethod.PUT, 
				strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
				ACCEPT_CHARSET_BASE, ACCEPT_MEDIATYPE_XML,
				strPayload, payloadMediaType,
				socketFactory,
				activeProperties,
				bReturnRawResponse,
				logger
			);
		}

	/**
	 * Posts a payload and maps an XML reply onto CFGAmService, returning service document, code,
	 * cause and HTTP status.
	 */
	public static Quartet<CFGAmService, String, String, Integer> httpPostAmServiceDocument(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		String strPayload, MediaType payloadMediaType,
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		ILogger logger
	) throws PropertyValueException {
		Trio<Object, MediaType, Integer> result = 
			httpPostXml(strUrl, strAuthorizationUsername, strAuthorizationPassword, strPayload, payloadMediaType, socketFactory, activeProperties, RETURN_PARSED_RESPONSE, logger);
		return parseAsAmServiceDoc(result, activeProperties);
	}

	/**
	 * Same as httpPostAmServiceDocument but sends the payload with PUT.
	 */
	public static Quartet<CFGAmService, String, String, Integer> httpPutAmServiceDocument(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		String strPayload, MediaType payloadMediaType,
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		ILogger logger
	) throws PropertyValueException {
		Trio<Object, MediaType, Integer> result = 
			httpPutXml(strUrl, strAuthorizationUsername, strAuthorizationPassword, strPayload, payloadMediaType, socketFactory, activeProperties, RETURN_PARSED_RESPONSE, logger);
		return parseAsAmServiceDoc(result, activeProperties);
	}

	/**
	 * PUT with caller-chosen Accept headers; the body is attached only when both payload and media
	 * type are non-null.
	 */
	public static Trio<Object, MediaType, Integer> httpPut(
		String strUrl, String strAuthorizationUsername, String strAuthorizationPassword, 
		Collection<String> acceptCharset, Collection<MediaType> acceptMediaType,
		String strPayload, MediaType payloadMediaType, 
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		return  httpRequest(
			HttpMethod.PUT, 
			strUrl, strAuthorizationUsername, strAuthorizationPassword, null, 
			acceptCharset, acceptMediaType,
			strPayload, payloadMediaType,
			socketFactory,
			activeProperties,
			bReturnRawResponse,
			logger
		);
	}

	/**
	 * Returns a Trio of content, detected media type and HTTP status. The content is the raw
	 * string unless parsing was requested and the type was detected as XML or JSON. The media type
	 * is null when the body is undefined. Callers see either that result or a
	 * PropertyValueException. activeProperties must be non-null: its first entry is blamed for
	 * connection, parse and general failures, its second for credential and privilege failures.
	 */
	public static Trio<Object, MediaType, Integer> httpRequest(
		HttpMethod httpMethod,
		String strUrl, 
		String strAuthorizationUsername, String strAuthorizationPassword, 
		String strAuthorizationToken, 
		Collection<String> acceptCharset, Collection<MediaType> acceptMediaType,
		String strPayload, MediaType payloadMediaType,
		SSLSocketFactory socketFactory,
		Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties,
		boolean bReturnRawResponse,
		ILogger logger
	) throws PropertyValueException {
		
		// The debug trace reports the password and token only as null or exists, so their values
		// never reach this log entry.
		if ( logger.isDebugEnabled() ) {

			StringBuilder sb = new StringBuilder( 2048 );
			
			sb.append( "NAMAutoSaml2Util.httpRequest() Request\n" );
			sb.append( "  HTTP Method: " ).append( httpMethod.toString() ).append( "\n" );
			sb.append( "  Target URL: " ).append( strUrl ).append( "\n" );
			sb.append( "  HTTP Auth Header User Name: " ).append( strAuthorizationUsername ).append( "\n" );
			sb.append( "  HTTP Auth Header Password: " ).append( ( null == strAuthorizationPassword ? "null\n": "exists\n" ) );
			sb.append( "  HTTP Auth Header Token: " ).append( ( null == strAuthorizationToken  ? "null\n": "exists\n" ) );
			if ( null != acceptCharset ) {
				sb.append( "  HTTP Accept Charset Header: " ).append( StringUtil.toSingleString( acceptCharset ) ).append( "\n" );
			}
			if ( null != acceptMediaType ) {
				sb.append( "  HTTP Accept Media Type Header: " ).append( StringUtil.toSingleString( acceptMediaType ) ).append( "\n" );
			}
			// Only the payload length is logged, not its content.
			if ( StringUtil.isDefined( strPayload ) ) { 
				sb.append( "  HTTP Payload (Length): " ).append( strPayload.length() ).append( "\n" ); 
			}
			if ( null != payloadMediaType ) {
				sb.append( "  HTTP Payload Media Type: " ).append( payloadMediaType ).append( "\n" );
			}
			sb.append( "  Return RAW response: " ).append( bReturnRawResponse ).append( "\n" );

			logger.debug( sb.toString() );
			
		}

		try {

			// The StringResponseReader makes issue() return the body as a String. The socket
			// factory is handed through, so TLS behaviour comes from the caller.
			HttpRequest<String, HttpException> request = 
				new HttpRequest<String, HttpException>( httpMethod, strUrl, new StringResponseReader(), socketFactory );
			
			// Empty collections are treated like null, so no blank header is sent.
			if ( null != acceptCharset && 0 != acceptCharset.size() ) {
				request.setRequestHeader( "Accept-Charset", acceptCharset );
			}
			if ( null != acceptMediaType  &&  0 != acceptMediaType.size() ) {
				Collection<String> accepts = new ArrayList<>();
				for (MediaType current : acceptMediaType) {
					accepts.add( current.toXml() );
				}
				request.setRequestHeader( "Accept", accepts );
			}

			// A bearer token takes precedence over basic credentials. Basic auth is used when
			// either the user name or the password is defined, so one of them may be null. Every
			// helper in this class passes a null token, so only direct callers of httpRequest
			// reach the bearer branch.
			if ( StringUtil.isDefined( strAuthorizationToken ) ) {

				request.setRequestHeader( "Authorization", "Bearer " + strAuthorizationToken );

			} else if (
				StringUtil.isDefined( strAuthorizationUsername ) ||
				StringUtil.isDefined( strAuthorizationPassword )
			) {

				request.setRequestHeader(
					"Authorization",
					HttpUtil.newBasicAuthorization( strAuthorizationUsername, strAuthorizationPassword ).getCredentials()
				);

			}
			
			// A body is attached only for POST and PUT; a GET with a payload, or a payload without
			// a media type, sends no body.
			if (
				( httpMethod == HttpMethod.POST || httpMethod == HttpMethod.PUT ) &&
				null != strPayload &&
				null != payloadMediaType
			) {
				request.setContent(new StringContentWriter( strPayload, payloadMediaType, StandardCharsets.UTF_8 ) );
			}

			// Stays null when the reply has no defined content, which makes parseAsAmServiceDoc
			// skip its wrong-media-type branch for such replies.
			MediaType responseMediaType = null;
			// Sends the request; transport errors surface as IOException and rejected replies as
			// HttpException, both mapped in the catch blocks below.
			String strResponseContent = request.issue();

			if ( logger.isDebugEnabled() ) {
				
				StringBuilder sb = new StringBuilder();
				sb.append( "NAMAutoSaml2Util.httpRequest() Response:\n" );
				sb.append( "  HTTP Status Code: " ).append( request.getHttpStatus() ).append( "\n" );
				if ( null != strResponseContent ) {
					sb.append( "  HTTP Content Length: " ).append( strResponseContent.length() ).append( " characters.\n" );
				}
				// Dumps every response header name and each of its values when debug is on.
				Map<String, Collection<String>> headers = request.getResponseHeaders();
				Iterator<String> iterKeys = headers.keySet().iterator();
				while ( iterKeys.hasNext() ) {
					String strKey = iterKeys.next();
					Collection<String> values = headers.get( strKey );
					sb.append( "  HTTP Header: " ).append( strKey ).append( "\n" );
					Iterator<String> iterValues = values.iterator();
					while ( iterValues.hasNext() ) {
						sb.append( "    Value: " ).append( iterValues.next() ).append( "\n" );
					}
				}

				logger.debug( sb.toString() );
				
			}
		
			// Media type detection starts from TEXT_PLAIN and examines only the first Content-Type
			// value by substring search. A value such as the JSON type followed by a charset
			// parameter still matches, and TEXT_XML is folded into APPLICATION_XML.
			if ( StringUtil.isDefined( strResponseContent ) ) {
				
				responseMediaType = MediaType.TEXT_PLAIN;
				Collection<String> responseMediaTypeHeaderValue = request.getResponseHeaderValues( "Content-Type" );
				if ( null != responseMediaTypeHeaderValue && 1 <= responseMediaTypeHeaderValue.size() ) {
					String strFirst = responseMediaTypeHeaderValue.iterator().next();
					// JSON is tested first, so a Content-Type value containing both the JSON and
					// the XML type strings counts as JSON.
					if ( -1 != strFirst.indexOf( MediaType.APPLICATION_JSON.toXml() ) ) {
						responseMediaType = MediaType.APPLICATION_JSON;
					}
					else if ( -1 != strFirst.indexOf( MediaType.APPLICATION_XML.toXml() ) || -1 != strFirst.indexOf( MediaType.TEXT_XML.toXml() ) ) {
						responseMediaType = MediaType.APPLICATION_XML;
					}
				}
				
			}
			
			// In raw mode, or when the type stayed TEXT_PLAIN or null, the final return below
			// hands back the unparsed string.
			if ( RETURN_PARSED_RESPONSE == bReturnRawResponse ) {
				
				if ( MediaType.APPLICATION_XML ==  responseMediaType ) {
					Document doc = toDocument( strResponseContent );
					return new Trio<Object, MediaType, Integer>( doc, responseMediaType, request.getHttpStatus() );
				}
				else if ( MediaType.APPLICATION_JSON == responseMediaType ) {

					// The parser feeds its events to DOMProducer, which builds the tree returned
					// by getJSONResult; a parse failure is handled by one of the catch blocks
					// below.
					DOMProducer handler = DOMProducer.newInstance();
					JSONParser parser = JSONParserFactory.newInstance().newParser( new StringReader( strResponseContent ) );
					parser.setHandler( handler );
					parser.parse();
					
					return new Trio<Object, MediaType, Integer>( handler.getJSONResult(), responseMediaType, request.getHttpStatus() );
				}
				
			}
			
			return new Trio<Object, MediaType, Integer>( strResponseContent, responseMediaType, request.getHttpStatus() );
			
		} catch (IOException ioe) {

			// Connection refused, unknown host and TLS handshake failures get specific messages,
			// with HTTP code -1 and content type None because no reply was received.
			// formatPropertyValueException always throws, so the generic throw below runs only for
			// other IOExceptions.
			logException( logger, ioe, "NAMAutoSaml2Util.httpRequest() Response:" );

			if ( ioe instanceof ConnectException ) {
				formatPropertyValueException(
					ioe.getMessage(), 
					-1, 
					"None", 
					strUrl, activeProperties.first, 
					CONNECTION_FAILURE_MESSAGES
				);
			}
			else if ( ioe instanceof UnknownHostException ) {
				formatPropertyValueException(
					ioe.getMessage(), 
					-1, 
					"None", 
					strUrl, activeProperties.first, 
					UNKNOWN_HOST_MESSAGES
				);
			}
			else if ( ioe instanceof SSLHandshakeException ) {
				formatPropertyValueException(
					ioe.getMessage(), 
					-1, 
					"None", 
					strUrl, activeProperties.first, 
					SSLHANDSHAKE_FAILURE_MESSAGES
				);
			}

			// Fallback for any other I/O error; the text joins every message in the exception's
			// cause chain with newlines.
			throw new PropertyValueException(
				activeProperties.first,
				LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED,
				StackUtil.extractMessages( ioe, "\n" )
			);
			
		} catch (HttpException he) {
			
			// Logs the exception at debug level before classifying it by status and body.
			logException( logger, he, "NAMAutoSaml2Util.httpRequest() Response:" );
			
			// Only exceptions carrying a response body are examined; others go straight to the
			// generic failure at the end of this block.
			if ( he instanceof HttpExceptionWithContent ) {
					
				HttpExceptionWithContent hewc = (HttpExceptionWithContent) he;
		
				// Yields content type, server code, detail text and DOM; when the body is not XML,
				// or cannot be read as XML, the code and DOM are null and the detail is the
				// exception message.
				Quartet<MediaType, String, String, Object> details = parse( hewc );

				// Four shapes count as an unrecognized request: a 404 with an HTML page, a 404
				// whose detail names the non-existent-entity code and saml2, a 404 whose detail
				// says no handler is defined for the protocol, or a 500 with code
				// INTERNAL_SERVER_ERROR whose detail contains 404. For non-XML bodies the detail
				// is the exception message, so the substring tests run against that text.
				if ( 
					( 404 == hewc.getHttpStatus() && MediaType.TEXT_HTML == hewc.getContentType() ) ||
					( 404 == hewc.getHttpStatus() && null != details.third && details.third.contains( "XDAS_OUT_ENTITY_NON_EXISTANT" ) && details.third.contains( "saml2" ) ) ||
					( 404 == hewc.getHttpStatus() && null != details.third && details.third.contains( "XDAS_OUT_INVALID_INPUT" ) && details.third.contains( "No handler defined for protocol" ) ) ||
					( 500 == hewc.getHttpStatus() && "INTERNAL_SERVER_ERROR".equals(  details.second ) && null != details.third && ( details.third.contains( "404" ) )  ) 
				) {

					//none existant 404, Server Error,  i.e. nam, bad url mostly
					formatPropertyValueException(
						hewc, 
						details, 
						strUrl, activeProperties.first, 
						UNRECOGNIZED_REQUEST_MESSAGES
					);

				}
				else if ( 401 == hewc.getHttpStatus() && "FORBIDDEN".equals(  details.second ) ) {

					//incorrect credentials provided, i.e. NAM
					formatPropertyValueException(
						hewc, 
						details, 
						strUrl, activeProperties.second, 
						FORBIDDEN_REQUEST_MESSAGES
					);

				}			
				else if ( 403 == hewc.getHttpStatus()  ) {

					//insufficient privileges, i.e. OSP
					formatPropertyValueException(
						hewc, 
						details, 
						strUrl, activeProperties.second, 
						INSUFFICIENT_PRIVILEDGE_REQUEST_MESSAGES
					);

				}			
				else {

					//see if there is AM Service Document information to extract
					
					String strMessage = hewc.getMessage();
					// For the remaining statuses, the exception message is checked for an embedded
					// XML document carrying the service schema marker. If found, it is parsed to
					// surface the server's own code, cause and detail.
					if (
						null != strMessage && 
						-1 != strMessage.indexOf( "<?xml" ) && 
						-1 != strMessage.indexOf( "urn:novell:schema:am:service" )
					) {

						// Drops everything before the XML declaration so the parser sees a
						// document that starts at its prolog.
						strMessage = strMessage.substring( strMessage.indexOf( "<?xml" ) );
						try {
						
							Document doc = toDocument( strMessage );
							// The document element is mapped through the schema factory; a cast or
							// mapping failure lands in the catch below.
							CFGAmService amService = (CFGAmService)CFGAmService.getFactory().newInstance( doc.getDocumentElement() );
							// Only a response element with a defined code produces a specific
							// error; otherwise control falls through to the generic failure.
							if (
								null != amService.getAmServiceReponse() &&  
								StringUtil.isDefined( amService.getAmServiceReponse().getCode() ) 
							) {

								String strCause = null;
								if ( null != amService.getAmServiceReponse().getCause() ) {
									strCause = amService.getAmServiceReponse().getCause().getCause();
								}
								String strDetail = null;
								if ( null != amService.getAmServiceReponse().getDetail() ) {
									strDetail = amService.getAmServiceReponse().getDetail().getDetail();
								}
							
								// Cause and detail both defined gives the message with code,
								// cause, detail and status. Exactly one defined gives the shorter
								// message, with whichever is defined passed as the cause. Neither
								// defined falls through to the generic failure.
								if ( 
									StringUtil.isDefined( strCause ) && 
									StringUtil.isDefined( strDetail ) 
								) {

									throw new PropertyValueException(
										activeProperties.first, 
										LdapConfigxRsrc.ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE_DETAILS,
										amService.getAmServiceReponse().getCode(), 
										strCause, strDetail,
										hewc.getHttpStatus()

									);

								}
								else if ( 
									StringUtil.isDefined( strCause ) || 
									StringUtil.isDefined( strDetail ) 
								) {

									strCause = ( StringUtil.isDefined( strCause ) ? strCause : strDetail );
									throw new PropertyValueException(
										activeProperties.first, 
										LdapConfigxRsrc.ACCESSMANAGER_AMSERVICE_DOCUMENT_CAUSE,
										amService.getAmServiceReponse().getCode(), 
										strCause,
										hewc.getHttpStatus()
									);

								}
	
							}
							
						}
						catch ( Exception e ) {
							
							// This catch also receives the PropertyValueExceptions thrown just
							// above, so they are rethrown unchanged. Any other parse error is only
							// logged, and control moves to the generic failure.
							if ( e instanceof PropertyValueException ) {
								
								throw (PropertyValueException)e;
								
							} else {

								logException( logger, e, "NAMAutoSaml2Util.httpRequest() Response:" );
								
							}
							
						}
						
					}
					
				}
				
			}
			
			// Reached when no specific case threw; carries the HttpException message.
			throw new PropertyValueException(
				activeProperties.first,
				LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED,
				he.getMessage()
			);
			
		} catch (SAXException se) {
			
			logException( logger, se, "NAMAutoSaml2Util.httpRequest() Response:" );
			
			throw new PropertyValueException(
				activeProperties.first,
				LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED, 
				se.getMessage()
			);
			
		} catch (Exception e) {
			
			logException( logger, e, "NAMAutoSaml2Util.httpRequest() Response:" );
			
			throw new PropertyValueException(
				activeProperties.first, 
				LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_FAILED,
				e.getMessage()
			);
			
		}
		
	}
		
	/**
	 * Parses a string into a namespace-aware, non-validating DOM and throws SAXException on
	 * malformed input. JAXP's setFeature throws ParserConfigurationException when the
	 * implementation lacks a feature; httpRequest's catch-all turns that into a configuration
	 * failure.
	 */
	private static Document toDocument( String strXML ) throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware( true );
		factory.setValidating( false );
		// no external entities or DTDs from server responses
		factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
		factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
		factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.parse( new InputSource( new StringReader( strXML ) ) );
	}

	/**
	 * Turns a request Trio into service document, code, cause and status. A Document is mapped
	 * onto CFGAmService, and code and cause stay empty strings when the response element is
	 * absent. A non-XML media type yields FAILED with a localized expected/received message, and a
	 * bare string body yields FAILED with that body. Anything else, such as a null body, yields
	 * FAILED with an empty cause. The status is copied from the Trio's third slot in all four
	 * cases.
	 */
	private static Quartet<CFGAmService, String, String, Integer> parseAsAmServiceDoc(Trio<Object, MediaType, Integer> amServiceInfo, Duet<ConfigPropertyDefinition, ConfigPropertyDefinition> activeProperties) {
		if ( amServiceInfo.first instanceof Document ) {
			CFGAmService amServiceDocument = (CFGAmService)CFGAmService.getFactory().newInstance( ((Document)amServiceInfo.first).getDocumentElement() );
			String strCode = "";
			String strCause = "";
			if ( null != amServiceDocument.getAmServiceReponse() ) {
				strCode = amServiceDocument.getAmServiceReponse().getCode(); 
				if ( null != amServiceDocument.getAmServiceReponse().getCause()) {
					strCause = amServiceDocument.getAmServiceReponse().getCause().getCause(); 
				}
			}
			return new Quartet<CFGAmService, String, String, Integer>( 
				amServiceDocument,
				strCode,
				strCause,
				amServiceInfo.third
			);
		}
		else if ( null != amServiceInfo.second && amServiceInfo.second != MediaType.APPLICATION_XML ) {

			// Example: a parsed JSON reply arrives here with the XML type as expected and the JSON
			// type as received. A TEXT_PLAIN reply is also caught here, so the String branch below
			// only sees bodies for which no media type was set.
			String strMessage = LocalizationHelper.getFormattedString(
				activeProperties.first.getRunState().getResourceBundle(),
				LdapConfigxRsrc.EXPECTED_RECEIVED,  
				MediaType.APPLICATION_XML.toXml(), 
				amServiceInfo.second.toXml()
			);

			return new Quartet<CFGAmService, String, String, Integer>( 
				null,
				"FAILED",
				strMessage,
				amServiceInfo.third
			);
		}
		else if ( amServiceInfo.first instanceof String ) {

			return new Quartet<CFGAmService, String, String, Integer>( 
				null,
				"FAILED",
				(String) amServiceInfo.first,
				amServiceInfo.third
			);
		}
		
		return new Quartet<CFGAmService, String, String, Integer>( 
			null,
			"FAILED",
			"",
			amServiceInfo.third
		);
		
	}

	/**
	 * Reads an error body as a service document only when the exception reports APPLICATION_XML;
	 * TEXT_XML and any other type take the fallback. The detail prefers the Detail element and
	 * uses Cause when the detail is undefined. Any exception while decoding, parsing or mapping is
	 * caught, and the fallback below is returned.
	 */
	public static Quartet<MediaType, String, String, Object> parse(HttpExceptionWithContent hewc) {

		if  ( hewc.getContentType() == MediaType.APPLICATION_XML ) {
			
			try {

				String strResponseCode = null;
				String strDetails = null;
				CFGAmService amServiceDocument;

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware( true );
				factory.setValidating( false );
				// no external entities or DTDs from server responses
				factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
				factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
				factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
				DocumentBuilder builder = factory.newDocumentBuilder();
				// The raw content is decoded with the exception's reported encoding before
				// parsing.
				Document doc = builder.parse( new InputSource( new StringReader( StringUtil.toString( hewc.getContent(), hewc.getContentEncoding() ) ) ) );

				amServiceDocument = (CFGAmService)CFGAmService.getFactory().newInstance( doc.getDocumentElement() );
				CFGAmServiceResponse amServiceReponse = amServiceDocument.getAmServiceReponse();
				if ( null != amServiceReponse ) {

					strResponseCode = amServiceReponse.getCode();
					
					if ( null != amServiceReponse.getDetail() ) {
						strDetails = amServiceReponse.getDetail().getDetail();
					}
					if ( ! StringUtil.isDefined( strDetails ) && null != amServiceReponse.getCause() ) {
						strDetails = amServiceReponse.getCause().getCause();
					}
					
				}
	
				// The DOM is returned even when the response element is missing; code and details
				// then stay null.
				return new Quartet<MediaType, String, String, Object>( hewc.getContentType(), strResponseCode, strDetails, doc );
				
			} catch (Exception e) { }
	
		}
		
		// Fallback: no code and no DOM, and the exception message stands in as the detail text.
		return new Quartet<MediaType, String, String, Object>( hewc.getContentType(), null, hewc.getMessage(), null );
		
	}

	/**
	 * Picks the user-facing text: the parsed detail, else the server code, else the localized
	 * status-code label followed by the status, for example that label followed by 500. A missing
	 * content type is shown as the localized unknown text.
	 */
	private static void formatPropertyValueException( 
		HttpExceptionWithContent activeException, 
		Quartet<MediaType, String, String, Object> parsedDetails, 
		String strTargetUrl, ConfigPropertyDefinition activeProperty, 
		MsgKeyAbstract[] msgKeys
	) throws PropertyValueException {
			
		String strMessage = parsedDetails.third;
		if ( ! StringUtil.isDefined( strMessage ) ) {
			strMessage = parsedDetails.second;
			if ( ! StringUtil.isDefined( strMessage ) ) {
				String strLabel = LocalizationHelper.getString( activeProperty.getRunState().getResourceBundle(), LdapConfigxRsrc.HTTP_STATUS_CODE_LABEL );
				strMessage = strLabel + activeException.getHttpStatus();
			}
		}
		String strContentType = LocalizationHelper.getString( activeProperty.getRunState().getResourceBundle(), LdapConfigxRsrc.UNKNOWN );
		if ( null != activeException.getContentType() ) {
			strContentType = activeException.getContentType().toXml();
		}
			
		formatPropertyValueException(
			strMessage,
			activeException.getHttpStatus(),
			strContentType,
			strTargetUrl, activeProperty,
			msgKeys
		);

	}

	/**
	 * Chooses the OSP or NAM key from a two-entry array and delegates; like the overload it calls,
	 * it never returns normally.
	 */
	public static void formatPropertyValueException(
		String strMessage, 
		int iHttpCode, 
		String strContentType, 
		String strTargetUrl, 
		ConfigPropertyDefinition activeProperty, 
		MsgKeyAbstract[] msgKeys 
	) throws PropertyValueException {
			
		MsgKeyAbstract msgKey;

		msgKey = msgKeys[ 0 ];
		// The NAM properties (admin console URL and its credentials) select index 1 (the NAM
		// message); every other property gets index 0 (OSP). Every array passed here therefore
		// needs at least two entries.
		if ( activeProperty.getKey().startsWith( "com.raltarex.auth.nam.autosaml2.nam." ) ) {
			msgKey = msgKeys[ 1 ];
		}
		formatPropertyValueException( strMessage, iHttpCode, strContentType, strTargetUrl, activeProperty, msgKey );
		
	}
	
	/**
	 * Fills [$ZERO] with the content type, [$ONE] with the status code and [$TWO] with the message
	 * trimmed to USER_MESSAGE_MAXIMUM_LENGTH. Example: a connection failure gives None, -1 and the
	 * exception text. It then always throws, passing the target URL's host and that detail text as
	 * the message arguments.
	 */
	public static void formatPropertyValueException( 
		String strMessage, 
		int iHttpCode, 
		String strContentType, 
		String strTargetUrl, 
		ConfigPropertyDefinition activeProperty, 
		MsgKeyAbstract msgKey 
	) throws PropertyValueException {

		StringBuilder sb = new StringBuilder();
		StringUtil.toStringEllipsis( sb, strMessage, USER_MESSAGE_MAXIMUM_LENGTH );
		String strServerDetailsTemplate = LocalizationHelper.getString( activeProperty.getRunState().getResourceBundle(), LdapConfigxRsrc.ACCESSMANAGER_AUTO_SAML2_CONFIGURATION_GENERIC_SERVER_DETAILS );
		String strServerDetails = formatString( strServerDetailsTemplate,  strContentType, "" + iHttpCode, sb.toString() );

		throw new PropertyValueException(
			activeProperty,
			msgKey,
			new GenericURI( strTargetUrl ).getHost(),
			strServerDetails
		);
		
	}
		
	/**
	 * Writes only when debug is on: optional header, exception class name, a stack rendering from
	 * StackUtil, then the chained messages.
	 */
	private static void logException( ILogger logger, Throwable t, String strHeader ) {
		
        if ( logger.isDebugEnabled() ) {

        	StringBuilder sb = new StringBuilder();
        	if ( StringUtil.isDefined( strHeader ) ) {
        		sb.append( strHeader ).append( "\n" );
        	}
        	sb.append( "Exception: " ).append( t.getClass().getSimpleName() ).append( "\n" );
        	sb.append( StackUtil.toStringThrowable( t, "\n", 5 ) );
        	sb.append( StackUtil.extractMessages( t, "\n" ) );
        	logger.debug( sb.toString() );

        }
        
	}

	/**
	 * Template tags are filled in order ZERO, ONE, TWO and so on, each overload first calling the
	 * one with one argument fewer and then replacing its own tag. Example: template "[$ONE] at
	 * [$ZERO]" with "xml" and "404" gives "404 at xml".
	 */
	public static final String TAG_NON_STANDARD_ZERO = "[$ZERO]";
	public static String formatString( String strTemplate, String strZero ) {
		return StringUtil.replaceSubString( strTemplate, TAG_NON_STANDARD_ZERO, strZero );
	}

	/**
	 * Fills [$ZERO] through the one-argument overload, then [$ONE].
	 */
	public static final String TAG_NON_STANDARD_ONE = "[$ONE]";
	public static String formatString(String strTemplate, String strZero, String strOne) {
		String strResult = formatString( strTemplate, strZero );
		return StringUtil.replaceSubString( strResult, TAG_NON_STANDARD_ONE, strOne );
	}

	/**
	 * Fills [$ZERO] and [$ONE], then [$TWO]; the three-value server-details template uses this
	 * overload.
	 */
	public static final String TAG_NON_STANDARD_TWO = "[$TWO]";
	public static String formatString(String strTemplate, String strZero, String strOne, String strTwo) {
		String strResult = formatString( strTemplate, strZero, strOne );
		return StringUtil.replaceSubString( strResult, TAG_NON_STANDARD_TWO, strTwo );
	}

	/**
	 * Fills tags up to [$TWO], then [$THREE].
	 */
	public static final String TAG_NON_STANDARD_THREE = "[$THREE]";
	public static String formatString(String strTemplate, String strZero, String strOne, String strTwo, String strThree) {
		String strResult = formatString( strTemplate, strZero, strOne, strTwo );
		return StringUtil.replaceSubString( strResult, TAG_NON_STANDARD_THREE, strThree );
	}

	/**
	 * Fills tags up to [$THREE], then [$FOUR].
	 */
	public static final String TAG_NON_STANDARD_FOUR = "[$FOUR]";
	public static String formatString(String strTemplate, String strZero, String strOne, String strTwo, String strThree, String strFour) {
		String strResult = formatString( strTemplate, strZero, strOne, strTwo, strThree );
		return StringUtil.replaceSubString( strResult, TAG_NON_STANDARD_FOUR, strFour );
	}

	/**
	 * Fills tags up to [$FOUR], then [$FIVE], the highest tag defined.
	 */
	public static final String TAG_NON_STANDARD_FIVE = "[$FIVE]";
	public static String formatString(String strTemplate, String strZero, String strOne, String strTwo, String strThree, String strFour, String strFive) {
		String strResult = formatString( strTemplate, strZero, strOne, strTwo, strThree, strFour );
		return StringUtil.replaceSubString( strResult, TAG_NON_STANDARD_FIVE, strFive );
	}
	
}
