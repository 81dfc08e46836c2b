/*
 * Defines a configuration property whose value is a JSON array of HTTPS server entries, possibly
 * Base64-encoded, and validates it by contacting each server. validateValue parses the value with
 * fromJson, requires at least one entry and a host on each, then builds one TLS socket factory
 * that every status request shares. Each server gets a status request with its effective timeouts;
 * an error reported by the server is only logged, while a connection failure stops validation with
 * a permanent or transient error. ServerBean holds one entry, and fromJson and toJson convert
 * between the stored string and beans.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import internal.atlaslite.jcce.json.JSONUtils;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.Base64Util;
import internal.atlaslite.jcce.util.HttpUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.osp.oidp.aa.configuration.rest.NaafRestException;
import internal.osp.oidp.aa.configuration.rest.Status;
import internal.osp.oidp.aa.configuration.rest.StatusRequest;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;

import javax.net.ssl.SSLSocketFactory;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.w3c.dom.Element;

public class NaafServersDefinition extends ConfigPropertyDefinition
{
	public static final String HTTPS_SCHEME = "https";
	public static final int DEFAULT_HTTPS_PORT = 443;
	/**
	 * Used when an entry has no positive connect timeout; see getEffectiveConnectTimeout.
	 */
	public static final int DEFAULT_CONNECT_TIMEOUT = 300;
	public static final int DEFAULT_READ_TIMEOUT = 5000;

	NaafServersDefinition(Element element, ConfigDefinitionFactory factory)
	{
		super(element, factory);
	}

	protected NaafServersDefinition(ConfigPropertyDefinition src)
	{
		super(src);
	}

	@Override
	public Type getType()
	{
		return Type.NAAF_SERVERS;
	}

	@Override
	public void validateValue(Config config, String value) throws PropertyValueException
	{
		// fromJson returns an empty list for malformed JSON or an entry without "url", so such
		// values fail below as empty rather than as a parse error.
		Collection<? extends ServerBean> servers = fromJson(value);

		if (servers.isEmpty())
		{
			throw new PropertyValueException(this, LdapConfigxRsrc.NAAF_SERVER_ERROR_EMPTY);
		}
		for (ServerBean server: servers)
		{
			// A host is null when the entry's URL parsed without one.
			if (server.getHost() == null || server.getHost().isEmpty())
			{
				throw new PropertyValueException(this, LdapConfigxRsrc.NAAF_SERVER_ERROR_MISSING_HOST);
			}
		}

		boolean ignoreCertSubject = Boolean.parseBoolean(config.getValue("com.raltarex.idm.osp.naaf.ignore-cert-subject"));
		// The same decider is handed to the socket factory and relabelled before each request, so
		// any certificate prompt names the server currently being contacted.
		ConfigTrustManager.HasUntrustedChainNotify certDecider = getFactory().getUiProvider().getCertificateConfirmation(getRunState());
		SSLSocketFactory socketFactory = null;

		try
		{
			socketFactory = ConfigTlsSocketFactory.newInstance(getRunState(), config, certDecider);
		}
		catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e)
		{
			// Wrapped as unchecked because validateValue may only throw PropertyValueException.
			throw new RuntimeException("Unable to create TLS socket factory.", e);
		}

		for (ServerBean server: servers)
		{
			// The URL is rebuilt from host and port, so it is always https; a port of -1 comes
			// from an entry URL that named no port.
			String serverUrl = server.getUrl();

			try
			{
				certDecider.setChainLabel(LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.NAAF_SERVER_CERTIFICATE, serverUrl));

				StatusRequest request = new StatusRequest(serverUrl);

				request.setSslSocketFactory(socketFactory);
				request.setIgnoreCertSubject(ignoreCertSubject);
				request.setConnectTimeout(server.getEffectiveConnectTimeout());
				request.setReadTimeout(server.getEffectiveReadTimeout());

				// The returned status is used only for debug logging; getting here means the
				// server answered.
				Status status = request.issueRequest();

				if (getRunState().isDebug())
				{
					getRunState().getLogger().debug("AAF server " + serverUrl + " status: " + status.getStatus());
				}
			}
			catch (NaafRestException e)
			{
				// AAF reported an error
				if (getRunState().isDebug())
				{
					// The server did respond, so this server does not fail validation and the loop
					// moves on.
					getRunState().getLogger().debug("Contacting AAF server resulted in: " + e.getMessage());
				}
			}
			catch (HttpException | IOException e)
			{
				// Either branch ends validation at the first unreachable server; later servers are
				// not contacted.
				if (!HttpUtil.isLikelyTransient(e))
				{
					throw new PropertyValueException(this, LdapConfigxRsrc.NAAF_SERVER_ERROR_CONNECTION_PERMANENT, serverUrl, e.toString());
				}
				else
				{
					throw new PropertyValueException(this, LdapConfigxRsrc.NAAF_SERVER_ERROR_CONNECTION_TRANSIENT, serverUrl, e.toString());
				}
			}
		}
	}

	/**
	 * A value that does not look like JSON is taken as Base64-encoded JSON. If an entry is
	 * malformed or has no "url", an empty list is returned.
	 */
	public static Collection<ServerBean> fromJson(String value)
	{
		if (!JSONUtils.isLikelyJSON(value))
		{
			// After decoding, the text goes through the same JSON parsing as plain input.
			value = StringUtil.toUTF8String(Base64Util.decode(value));
		}

		Collection<ServerBean> servers = new ArrayList<ServerBean>();

		// A null or empty value, before or after decoding, yields an empty list.
		if ((value != null) && !value.isEmpty())
		{
			try
			{
				JSONArray jsonArray = new JSONArray(value);

				for (int i = 0; i < jsonArray.length(); i++)
				{
					// A non-object element throws JSONException, which discards all entries parsed
					// so far.
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					servers.add(new ServerBean(jsonObject));
				}
			}
			catch (JSONException e)
			{
				// unexpected JSON format; return an empty list
				servers.clear();
			}
		}

		return servers;
	}

	public static String toJson(Collection<? extends ServerBean> servers)
	{
		JSONArray jsonArray = new JSONArray();

		for (ServerBean server: servers)
		{
			try
			{
				// An entry whose conversion throws is skipped, so the array can have fewer
				// elements than the input.
				jsonArray.put(server.toJson());
			}
			catch (JSONException e)
			{
			}
		}

		return jsonArray.toString();
	}

	/**
	 * One server entry, with 0 in a timeout or load field meaning "not set".
	 */
	public static class ServerBean
	{
		private static final String NAME_URL = "url";
		private static final String NAME_LOAD = "percentLoad";
		private static final String NAME_CONNECT = "connectTimeout";
		private static final String NAME_READ = "readTimeout";

		private final String m_host;
		private final int m_port;
		private final int m_connectTimeout;
		private final int m_readTimeout;
		private final int m_load;

		public ServerBean(JSONObject json) throws JSONException
		{
			String url = json.getString(NAME_URL);

			GenericURI parser = new GenericURI(url);

			m_host = parser.getHost();

			int port = parser.getPort();

			// A URL without a port stores -1, unlike the field constructor, which substitutes 443;
			// absent timeouts and load read as 0 through optInt.
			m_port = (port > 0)? port: -1;
			m_connectTimeout = json.optInt(NAME_CONNECT);
			m_readTimeout = json.optInt(NAME_READ);
			m_load = json.optInt(NAME_LOAD);
		}

		public ServerBean(String host, int port, int connectTimeout, int readTimeout, int load)
		{
			m_host = host;
			// Non-positive inputs are normalized: for example (host, 0, -5, 2000, 0) stores port
			// 443, connect 0, read 2000, load 0.
			m_port = (port < 1) ? DEFAULT_HTTPS_PORT : port;
			m_connectTimeout = (connectTimeout < 1)? 0: connectTimeout;
			m_readTimeout = (readTimeout < 1)? 0: readTimeout;
			m_load = (load < 1)? 0: load;
		}

		public ServerBean(ServerBean src)
		{
			// Goes through the normalizing constructor, so a source port of -1 becomes 443 in the
			// copy.
			this(src.getHost(), src.getPort(), src.getConnectTimeout(), src.getReadTimeout(), src.getLoad());
		}

		public JSONObject toJson() throws org.codehaus.jettison.json.JSONException
		{
			GenericURI builder = new GenericURI();

			builder.setScheme(HTTPS_SCHEME);
			builder.setHost(m_host);
			// Port 443 is left out of the URL and zero fields are left out of the object; parsing
			// reads the absent fields back as 0.
			if (m_port != DEFAULT_HTTPS_PORT)
			{
				builder.setPort(m_port);
			}

			JSONObject json = new JSONObject();

			json.put(NAME_URL, builder.toString());
			if (m_connectTimeout > 0)
			{
				json.put(NAME_CONNECT, m_connectTimeout);
			}
			if (m_readTimeout > 0)
			{
				json.put(NAME_READ, m_readTimeout);
			}
			if (m_load > 0)
			{
				json.put(NAME_LOAD, m_load);
			}

			return json;
		}

		public String getHost()
		{
			return m_host;
		}

		public int getPort()
		{
			return m_port;
		}

		public int getConnectTimeout()
		{
			return m_connectTimeout;
		}

		public int getReadTimeout()
		{
			return m_readTimeout;
		}

		public int getLoad()
		{
			return m_load;
		}

		public String getUrl()
		{
			String url = null;

			if (getHost() != null)
			{
				GenericURI builder = new GenericURI();

				builder.setScheme(HTTPS_SCHEME);
				builder.setHost(getHost());
				// Unlike toJson, the port is always set here, including 443.
				builder.setPort(getPort());

				url = builder.toString();
			}

			return url;
		}

		public int getEffectiveConnectTimeout()
		{
			// A connectTimeout of 0 gives 300; a positive value is returned as is.
			return (getConnectTimeout() > 0) ? getConnectTimeout() : DEFAULT_CONNECT_TIMEOUT;
		}

		public int getEffectiveReadTimeout()
		{
			return (getReadTimeout() > 0) ? getReadTimeout() : DEFAULT_READ_TIMEOUT;
		}
	}
}
