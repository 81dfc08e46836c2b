/*
 * SecretStore that talks to the server through an LdapContext supplied by the caller. The
 * constructor checks the environment, clones it into env and works out the target DN from three
 * sources in turn: an explicit value, the context's own name, then its security principal. Every
 * later operation sends that DN in a BER request wrapped in InternalRequest through
 * ctx.extendedOperation. It reads the InternalResponse bytes into a typed response and throws
 * SSException on a nonzero code. getSecret0 hands out JNDISecret objects that share the same
 * context. checkException turns NamingExceptions into -8xx codes when the message carries one.
 */
package com.novell.security.sso.ldap.jndi;

import com.novell.security.sso.SSException;
import com.novell.security.sso.Secret;
import com.novell.security.sso.SecretStore;
import com.novell.security.sso.ldap.ber.EnumRequest;
import com.novell.security.sso.ldap.ber.EnumResponse;
import com.novell.security.sso.ldap.ber.GetInfoResponse;
import com.novell.security.sso.ldap.ber.SSRequest;
import com.novell.security.sso.ldap.ber.SSResponse;
import com.novell.security.sso.ldap.ber.SetMasterPassRequest;
import com.novell.security.sso.ldap.ber.UnlockRequest;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.ExtendedRequest;
import javax.naming.ldap.ExtendedResponse;
import javax.naming.ldap.LdapContext;

public final class JNDISecretStore extends SecretStore
{

	// ***************************************************************************
	// Private Instance Data
	// ***************************************************************************

	private transient LdapContext ctx;

	// ***************************************************************************
	// Constructor
	// ***************************************************************************

	public JNDISecretStore(Hashtable userEnv) throws java.lang.IllegalArgumentException,
			SSException
	{

		// Construction fails whenever the javax.net.debug property is set at all, whatever its
		// value.
		if (System.getProperty("javax.net.debug") != null)
		{
			throw new SecurityException(
					"javax.net.debug is turned on. Access to JNDISecretStore denied. Necessary to turn debugging off!");
		}
		try
		{
			// The handle entry is required and must hold an LdapContext; otherwise
			// IllegalArgumentException is thrown before any state is set.
			if (!userEnv.containsKey("com.novell.sso.handle"))
			{
				throw new java.lang.IllegalArgumentException(
						"\"com.novell.sso.context\" not specified");
			}

			Object context = userEnv.get("com.novell.sso.handle");
			if (!(context instanceof LdapContext))
			{
				throw new java.lang.IllegalArgumentException(
						"\"com.novell.sso.context\" is not a LdapContext object");
			}

			// Hashtable.clone is shallow, so entries put into env later do not change the caller's
			// table, though the values themselves are shared.
			env = (Hashtable) userEnv.clone();
			this.ctx = (LdapContext) context;

			// First fallback: an absent or empty target DN is taken from the context's own name.
			// Any exception there is ignored so the next fallback can still run.
			if ((!env.containsKey("com.novell.sso.targetdn"))
					|| (env.get("com.novell.sso.targetdn").toString().length() == 0))
			{
				try
				{
					String tempStr = ctx.getNameInNamespace();

					if (tempStr != null && tempStr.length() > 0)
					{
						env.put("com.novell.sso.targetdn", tempStr);
					}
				} catch (Exception e)
				{
				}

			}

			// Second fallback: the principal from the context environment is used when it is
			// present and non-empty.
			if (((!env.containsKey("com.novell.sso.targetdn"))
					|| (env.get("com.novell.sso.targetdn").toString().length() == 0))
					&& (ctx.getEnvironment().containsKey(Context.SECURITY_PRINCIPAL))
					&& (ctx.getEnvironment().get(Context.SECURITY_PRINCIPAL).toString().length() > 0))
			{
				env.put("com.novell.sso.targetdn", ctx.getEnvironment().get(Context.SECURITY_PRINCIPAL));
			}

			// The caller DN and server URL are recorded whenever the context has them, independent
			// of the target DN.
			if (ctx.getEnvironment().containsKey(Context.SECURITY_PRINCIPAL))
			{
				env.put("com.novell.sso.callerdn", ctx.getEnvironment().get(Context.SECURITY_PRINCIPAL));
			}

			if (ctx.getEnvironment().containsKey(Context.PROVIDER_URL))
			{
				env.put("com.novell.sso.serverdn", ctx.getEnvironment().get(Context.PROVIDER_URL));
			}

			// If userdn is still not found, it is an error
			if ((!env.containsKey("com.novell.sso.targetdn"))
					|| (env.get("com.novell.sso.targetdn").toString().length() <= 0))
			{
				// Reached only when the explicit value, the context name and the principal all
				// gave nothing or an empty string.
				throw new IllegalArgumentException(
						"not possible to obtain \"com.novell.sso.userdn\" from \"com.novell.sso.handle\" or environment");
			}
		} catch (NamingException e)
		{
			// NamingException from getEnvironment is wrapped directly, without code extraction.
			throw new SSException(e);
		}
	}

	// ***************************************************************************
	// Protected Overloaded Methods
	// ***************************************************************************

	public synchronized Secret getSecret0(String secretID, boolean sharedSecret)
	{
		// Pass the master password along as well when requested.
		if(sharedSecret)
		{
			// The secret gets the store's own masterPassword buffer, not a copy, so later changes
			// to that buffer are seen by the secret.
			return new JNDISecret(secretID, this, ctx, (String) env.get("com.novell.sso.targetdn"), (this.masterPassword));
		}
		
		return new JNDISecret(secretID, this, ctx, (String) env.get("com.novell.sso.targetdn"));
	}

	//
	// Loads the store's service information from the server
	//
	protected final synchronized void getServiceInfo0(int apiFlag) throws SSException
	{
		try
		{
			//Flag the StoreHandle as initialized 
			initialized = true;
			SSRequest internal = new SSRequest("2.16.840.1.113719.1.148.100.1", apiFlag,
					(String) env.get("com.novell.sso.targetdn"));
			InternalRequest req = new InternalRequest(internal.getID(), internal.getEncodedValue());
			InternalResponse tempResp = (InternalResponse) ctx.extendedOperation(req);
			GetInfoResponse resp = new GetInfoResponse(tempResp.getEncodedValue());
			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}

			this.serverVersion = resp.getServerVersion();
			// The client version and client crypto strength are fixed values, not taken from the
			// response.
			this.clientVersion = 772;
			this.lockCount = resp.getNumLockedSecrets();
			this.secretCount = resp.getNumSecrets();
			this.status = resp.getStatus();
			this.enumBuffLen = resp.getEnumBuffLen();
			this.clientCryptoStrength = 0;
			this.serverCryptoStrength = resp.getServerCryptoStrength();
			this.lastAdminUnlockDn = resp.getLastAdminUnlockDN();
			this.lastAdminUnlockTime = resp.getLastAdminUnlockTime();
			// The tree name goes into env, next to the DNs set by the constructor.
			env.put("com.novell.sso.tree", resp.getTreeName());

			// The old hint is blanked before being replaced by the server's copy.
			Arrays.fill(this.hint, ' ');
			this.hint = resp.getHint();
		} catch (NamingException e)
		{
			throw new SSException(checkException(e));
		}
	}

	protected final synchronized void commitMasterPasswordChange0(int apiFlag, char hint[])
			throws SSException
	{
		// A zero-length master password is refused before anything is sent.
		if (masterPassword.length() <= 0)
		{
			throw new IllegalArgumentException("Master Password length is zero");
		}

		// Move the Master Password to a char[] for processing.
		char[] newBuf = new char[masterPassword.length()];
		// Always true here, given the length check above.
		if (newBuf.length > 0)
		{
			masterPassword.getChars(0, newBuf.length, newBuf, 0);
		}

		try
		{
			SetMasterPassRequest internal = new SetMasterPassRequest(apiFlag,
					(String) env.get("com.novell.sso.targetdn"), newBuf, hint);
			InternalRequest req = new InternalRequest(internal.getID(), internal.getEncodedValue());
			InternalResponse tempResp = (InternalResponse) ctx.extendedOperation(req);
			SSResponse resp = new SSResponse(tempResp.getID(), tempResp.getEncodedValue());
			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}

			// Setting the saved hint to what is on the server.
			Arrays.fill(this.hint, ' ');

			synchronized (hint)
			{
				char[] hintbuf = new char[hint.length];
				System.arraycopy(hint, 0, hintbuf, 0, hint.length);
				this.hint = hintbuf;
			}
		} catch (NullPointerException e)
		{
			Arrays.fill(this.hint, ' ');
			synchronized (hint)
			{
				char[] hintbuf = new char[hint.length];
				System.arraycopy(hint, 0, hintbuf, 0, hint.length);
				this.hint = hintbuf;
			}
		} catch (NamingException e)
		{
			throw new SSException(checkException(e));
		} finally
		{
			// Keep sensitive information in memory no longer than needed.
			Arrays.fill(newBuf, ' ');
		}
	}

	//
	// Enumerates all secrets located in the secret store.
	//
	protected final synchronized StringTokenizer enumerateSecrets0(int apiFlag, String regex,
			int sortType) throws SSException
	{
		try
		{
			// The pattern and sort type go to the server unchanged; matching happens there.
			EnumRequest internal = new EnumRequest(apiFlag, (String) env.get("com.novell.sso.targetdn"),
					regex, sortType);
			InternalRequest req = new InternalRequest(internal.getID(), internal.getEncodedValue());
			InternalResponse tempResp = (InternalResponse) ctx.extendedOperation(req);
			EnumResponse resp = new EnumResponse(tempResp.getEncodedValue());

			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}

			// The result comes back as one string of IDs separated by '*'. For example "a*b*c"
			// gives three tokens, and empty pieces between adjacent '*' produce no token. The
			// bytes are decoded with the platform default charset.
			return new StringTokenizer((new String(resp.getEnumeration())), "*");
		} catch (NamingException e)
		{
			throw new SSException(checkException(e));
		}
	} // enumerateSecrets0()

	protected final synchronized void removeSecretStore0(int apiFlag) throws SSException
	{
		try
		{
			// Same request shape as getServiceInfo0, with a different OID and a plain SSResponse.
			SSRequest internal = new SSRequest("2.16.840.1.113719.1.148.100.11", apiFlag,
					(String) env.get("com.novell.sso.targetdn"));

			InternalRequest req = new InternalRequest(internal.getID(), internal.getEncodedValue());
			InternalResponse tempResp = (InternalResponse) ctx.extendedOperation(req);
			SSResponse resp = new SSResponse(tempResp.getID(), tempResp.getEncodedValue());

			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}

		} catch (NullPointerException e)
		{
			throw e;
		} catch (NamingException e)
		{
			throw new SSException(checkException(e));
		}
	} // removeSecretStore0()

	protected final synchronized void unlockSecretStore0(int apiId) throws SSException
	{
		char[] newBuf = null;
		// Flag 4 marks an administrator unlock, which needs no master password
		if ((apiId & 4) != 4)
		{
			// A null master password fails before any request is built.
			if (masterPassword == null)
				throw new IllegalArgumentException("master password is null");

			// Bit 0x20 is set only on the master password path. On the admin path newBuf stays
			// null and is passed as null.
			apiId |= 0x20;
			// Move the Master Password to a char[] for processing.

			newBuf = new char[masterPassword.length()];
			if (newBuf.length > 0)
			{
				masterPassword.getChars(0, newBuf.length, newBuf, 0);
			}
		}

		try
		{
			UnlockRequest internal = new UnlockRequest(apiId,
					(String) env.get("com.novell.sso.targetdn"), newBuf);

			InternalRequest req = new InternalRequest(internal.getID(), internal.getEncodedValue());
			InternalResponse tempResp = (InternalResponse) ctx.extendedOperation(req);
			SSResponse resp = new SSResponse(tempResp.getID(), tempResp.getEncodedValue());

			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}
		} catch (NullPointerException e)
		{

		} catch (NamingException e)
		{
			throw new SSException(checkException(e));
		} finally
		{
			if (newBuf != null)
				Arrays.fill(newBuf, ' ');
		}
	} // unlockSecretStore0()

	protected final synchronized void unlockSecretStore0(int apiId, char[] ndsPassword)
			throws SSException
	{
		char[] newBuf;
		// Outside the admin flag a null password is refused. With flag 4 a null becomes an empty
		// array, so the lock and copy below still work.
		if ((apiId & 4) != 4)
		{
			if (ndsPassword == null)
				throw new IllegalArgumentException("NDS Password is null");
		} else if (ndsPassword == null)
		{
			ndsPassword = new char[0];
		}

		// The copy is taken while holding the caller's array lock. Only the copy is zeroed
		// afterwards; the caller's array is left as given.
		synchronized (ndsPassword)
		{
			newBuf = new char[ndsPassword.length];
			System.arraycopy(ndsPassword, 0, newBuf, 0, ndsPassword.length);
		}

		try
		{
			UnlockRequest internal = new UnlockRequest(apiId,
					(String) env.get("com.novell.sso.targetdn"), newBuf);

			InternalRequest req = new InternalRequest(internal.getID(), internal.getEncodedValue());
			InternalResponse tempResp = (InternalResponse) ctx.extendedOperation(req);
			SSResponse resp = new SSResponse(tempResp.getID(), tempResp.getEncodedValue());

			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}
		} catch (NullPointerException e)
		{
			throw e;
		} catch (NamingException e)
		{
			throw new SSException(checkException(e));
		} finally
		{
			Arrays.fill(newBuf, (char) 0);
		}

	} // unlockSecretStore0()

	// ***************************************************************************
	// Internal methods
	// ***************************************************************************

	static int checkException(NamingException e) throws SSException
	{

		String str;
		// Extract a -8xx error code from the exception message, if present.

		try
		{
			str = e.getMessage();

			// Example: for the message "error code 80 -805 denied", indexOf finds the '8' in "80",
			// the search for "-8" resumes one character later and finds "-805", the four
			// characters parse to -805, and that value is returned.
			int offset = str.indexOf("8");
			if (offset != -1)
			{
				offset++; //Move from "8" char
				offset = str.indexOf("-8", offset); //Find  "-8"

				// If no "-8" follows, offset is -1 and substring throws. Fewer than three
				// characters after "-8" also throw. Both are caught below.
				String error = str.substring(offset, (offset + 4)); //Get the 4 byte error message.

				int err = Integer.parseInt(error);
				// Values outside -800 to -899 are not returned and fall through to the throw.
				if ((err <= -800) && (err >= -899))
				{
					return err;
				}
			}
		} catch (Exception exc)
		{
		}

		// Every path that does not return a code ends here. The method throws rather than
		// returning, so callers' new SSException(checkException(e)) wraps only codes that were
		// found.
		throw new SSException(e);
	}

	// ***************************************************************************
	// Internal classes
	// ***************************************************************************

	//
	// This class represents an extended request
	//
	static class InternalRequest implements ExtendedRequest
	{
		/**
		 * The OID sent as the extended operation name.
		 */
		private String id;

		/**
		 * The request bytes, held by reference as given.
		 */
		private byte[] value;

		//
		// Constructor
		//
		public InternalRequest(String id, byte[] value)
		{
			this.id = id;
			this.value = value;
		}

		//
		// Returns the BER encoding of this extended operation's request value
		//

		public byte[] getEncodedValue()
		{
			return value;
		}

		//
		// Gets the ID of the LDAP extended operation associated with this object
		//
		public String getID()
		{
			return id;
		}

		//
		// Creates an extended response for this extended operation from the provided 
		// ID and BER encoded value.
		//

		public ExtendedResponse createExtendedResponse(String id, byte[] BERValue, int offset,
				int length) throws NamingException
		{
			// The whole BERValue array is wrapped as given. The casts to InternalResponse
			// elsewhere in this file depend on this method returning that type.
			return new InternalResponse(id, BERValue);
		}
	}

	//
	// This class represents an extended response
	//

	static class InternalResponse implements ExtendedResponse
	{
		//
		// String with the OID of the extended response
		//
		private String id;

		//
		// Extended response BER encoded data
		//
		private byte[] value;

		//
		// Constructor
		//
		public InternalResponse(String id, byte[] value)
		{
			this.id = id;
			// Holds the array from createExtendedResponse; getEncodedValue hands that same
			// reference to the response parsers.
			this.value = value;
		}

		//
		// Returns the BER encoding of this extended response's value
		//
		public byte[] getEncodedValue()
		{
			return this.value;
		}

		//
		// Gets the ID of this extended response
		//
		public String getID()
		{
			return this.id;
		}
	}
}
