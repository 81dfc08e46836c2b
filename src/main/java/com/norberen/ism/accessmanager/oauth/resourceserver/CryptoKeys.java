/*
 * Carries a resource server's key settings: a JWKS URI, inline JWKS text, and the access token
 * encryption algorithm and encoding. The URI and key text map straight to JSON properties, while
 * the two encryption values are plain fields exchanged with JSON only through a nested object
 * named "jwtaccessTokenEncryptionAlgo".
 */
package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.StringUtil;

public class CryptoKeys implements HasBuildString
{
	private String m_jwksUri;
	private String m_jwks;
	private String m_encryptionAlg;
	private String m_encryptionEnc;


	public CryptoKeys()
	{
		// Going through the setters makes both JWKS fields start as empty strings, not null, while
		// the encryption fields stay null until set.
		setJwksUri(null);
		setJwks(null);
	}

	@JsonProperty("jwksUri")
	public String getJwksUri()
	{
		return m_jwksUri;
	}

	public void setJwksUri(String jwksUri)
	{
		// Null is stored as an empty string, so getJwksUri never returns null.
		m_jwksUri = jwksUri != null ? jwksUri : "";
	}

	@JsonProperty("jwks")
	public String getJwks()
	{
		return m_jwks;
	}

	public void setJwks(String jwks)
	{
		m_jwks = jwks != null ? jwks : "";
	}

	@JsonIgnore
	public String getEncryptionAlg()
	{
		return m_encryptionAlg;
	}

	@JsonIgnore
	public void setEncryptionAlg(String encryptionAlg)
	{
		m_encryptionAlg = StringUtil.notEmpty(encryptionAlg);
	}

	@JsonIgnore
	public String getEncryptionEnc()
	{
		return m_encryptionEnc;
	}

	@JsonIgnore
	public void setEncryptionEnc(String encryptionEnc)
	{
		// Unlike the algorithm, the encoding is stored exactly as given, with no
		// StringUtil.notEmpty step.
		m_encryptionEnc = encryptionEnc;
	}

	@JsonGetter("jwtaccessTokenEncryptionAlgo")
	protected JwtAccessTokenEncryptionAlgo getJwtAccessTokenEncryptionAlgo()
	{
		// A new nested object is built on each call, and its setters turn null into empty strings,
		// so unset encryption values are written as "" in JSON.
		final JwtAccessTokenEncryptionAlgo algo = new JwtAccessTokenEncryptionAlgo();
		algo.setEncryptionAlg(getEncryptionAlg());
		algo.setEncryptionEnc(getEncryptionEnc());
		return algo;
	}

	@JsonSetter("jwtaccessTokenEncryptionAlgo")
	protected void setJwtAccessTokenEncryptionAlgo(JwtAccessTokenEncryptionAlgo algo)
	{
		// A missing nested object passes null to both encryption setters.
		setEncryptionAlg(algo != null ? algo.getEncryptionAlg() : null);
		setEncryptionEnc(algo != null ? algo.getEncryptionEnc() : null);
	}


	@Override
	public StringBuilder buildString(StringBuilder sb, int iLevel)
	{
		StringUtil.label(sb, "Crypto keys", iLevel);
		StringUtil.toString(sb, "JKWS URI", getJwksUri(), iLevel + 1);
		StringUtil.toString(sb, "JKWS", getJwks(), iLevel + 1);
		StringUtil.toString(sb, "Encryption alg", getEncryptionAlg(), iLevel + 1);
		StringUtil.toString(sb, "Encryption enc", getEncryptionEnc(), iLevel + 1);
		return sb;
	}


	/**
	 * Mirrors the JSON shape of the encryption settings and only carries the two values between
	 * the outer object and JSON.
	 */
	private static class JwtAccessTokenEncryptionAlgo
	{
		private String m_encryptionAlg;
		private String m_encryptionEnc;

		@JsonProperty("encryptionAlg")
		public String getEncryptionAlg()
		{
			return m_encryptionAlg;
		}

		public void setEncryptionAlg(String encryptionAlg)
		{
			m_encryptionAlg = encryptionAlg != null ? encryptionAlg : "";
		}

		@JsonProperty("encryptionEnc")
		public String getEncryptionEnc()
		{
			return m_encryptionEnc;
		}

		public void setEncryptionEnc(String encryptionEnc)
		{
			m_encryptionEnc = encryptionEnc != null ? encryptionEnc : "";
		}
	}
}
