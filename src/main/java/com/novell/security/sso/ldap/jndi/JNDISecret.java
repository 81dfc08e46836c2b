/*
 * Secret that lives on the server and is reached through LDAP extended operations. create0,
 * delete0, read0 and write0 each build a request object from the ber package and wrap its OID and
 * bytes in JNDISecretStore.InternalRequest. Each sends it over the LdapContext shared with the
 * store and turns a nonzero response code into an SSException. Every request carries the DN in
 * name. read0 and write0 also copy the erPassword passphrase into a scratch char array, which is
 * wiped after the call. NamingExceptions are mapped through JNDISecretStore.checkException.
 */
package com.novell.security.sso.ldap.jndi;

import com.novell.security.sso.SSException;
import com.novell.security.sso.Secret;
import com.novell.security.sso.SecretStore;
import com.novell.security.sso.ldap.ber.AddRequest;
import com.novell.security.sso.ldap.ber.ReadRequest;
import com.novell.security.sso.ldap.ber.ReadResponse;
import com.novell.security.sso.ldap.ber.RemSecRequest;
import com.novell.security.sso.ldap.ber.SSResponse;
import com.novell.security.sso.ldap.ber.WriteRequest;

import java.util.Arrays;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

public final class JNDISecret extends Secret
{

	// ***************************************************************************
	// Private Instance Data
	// ***************************************************************************

	private transient LdapContext ctx;
	/**
	 * The DN sent as object DN in every request; getSecret0 passes the store's target DN here.
	 */
	private String name;

	// ***************************************************************************
	// Default Constructor
	// ***************************************************************************

	JNDISecret(String secretID, SecretStore secretStore, LdapContext ctx, String name)
	{
		super(secretID, secretStore);
		this.ctx = ctx;
		this.name = name;
		// An empty buffer makes read0 and write0 see length zero and clear the passphrase bits
		// from apiFlag.
		this.erPassword = new StringBuffer();
	}

	// ***************************************************************************
	// Constructor
	// ***************************************************************************

	JNDISecret(String secretID, SecretStore secretStore, LdapContext ctx, String name,
			StringBuffer erPassword)
	{
		super(secretID, secretStore);
		this.ctx = ctx;
		this.name = name;
		this.erPassword = erPassword;

		// Only this constructor, which receives the store's master password buffer, sets bits 1
		// and 0x20 in ssFlags.
		ssFlags |= 1;
		ssFlags |= 0x20;
	}

	// ***************************************************************************
	// Protected Overridden Methods
	// ***************************************************************************

	protected synchronized void create0(int apiFlag) throws SSException
	{
		try
		{
			AddRequest internal = new AddRequest(apiFlag, name, id);
			JNDISecretStore.InternalRequest req = new JNDISecretStore.InternalRequest(internal.getID(),
					internal.getEncodedValue());
			// The cast holds because InternalRequest.createExtendedResponse always returns an
			// InternalResponse.
			JNDISecretStore.InternalResponse tempResp = (JNDISecretStore.InternalResponse) ctx.extendedOperation(req);
			SSResponse resp = new SSResponse(tempResp.getID(), tempResp.getEncodedValue());
			// On a nonzero code isChanged keeps its old value, because the throw comes before the
			// assignment.
			if (resp.getErrorCode() != 0)
				throw new SSException(resp.getErrorCode());
			isChanged = true;
		} catch (NullPointerException e)
		{
			throw e;
		} catch (NamingException e)
		{
			throw new SSException(JNDISecretStore.checkException(e));
		}
	}

	protected synchronized void delete0(int apiFlag) throws SSException
	{
		try
		{
			RemSecRequest internal = new RemSecRequest(apiFlag, name, id);
			JNDISecretStore.InternalRequest req = new JNDISecretStore.InternalRequest(internal.getID(),
					internal.getEncodedValue());
			JNDISecretStore.InternalResponse tempResp = (JNDISecretStore.InternalResponse) ctx.extendedOperation(req);
			SSResponse resp = new SSResponse(tempResp.getID(), tempResp.getEncodedValue());
			if (resp.getErrorCode() != 0)
			{
				throw new SSException(resp.getErrorCode());
			}

			// At this point the return code indicates success
			// Set the isChanged flag to reflect that the server has been updated
			isChanged = true;
		} catch (NullPointerException e)
		{
			throw e;
		} catch (NamingException e)
		{
			throw new SSException(JNDISecretStore.checkException(e));
		}
	}

	protected synchronized void read0(int apiFlag) throws SSException
	{
		// Flag the secret as initialized
		isInitialized = true;
		char[] newBuf = new char[erPassword.length()];

		// Move the passphrase to a char[] for processing.
		if (newBuf.length > 0)
		{
			// An array is used so the copy can be overwritten in the finally block.
			erPassword.getChars(0, newBuf.length, newBuf, 0);
		} else
		{
			// With no passphrase, bits 0x40 and 0x20 are cleared so the request does not claim
			// one; for example 0x65 becomes 0x25 and then 0x05.
			apiFlag &= ~0x40;
			apiFlag &= ~0x20;
		}

		try
		{
			ReadRequest internal = new ReadRequest(apiFlag, name, id, newBuf);
			JNDISecretStore.InternalRequest req = new JNDISecretStore.InternalRequest(internal.getID(),
					internal.getEncodedValue());
			JNDISecretStore.InternalResponse tempResp = (JNDISecretStore.InternalResponse) ctx.extendedOperation(req);
			ReadResponse resp = new ReadResponse(tempResp.getEncodedValue());

			// Status and timestamps are copied before the error check, so they are updated even
			// when the code below throws.
			this.status = resp.getStatFlags();
			this.accTime = resp.getAccessedTime();
			this.crtTime = resp.getCreatedTime();
			this.modTime = resp.getModifiedTime();

			// A successful read means the local copy matches the server.
			isChanged = false;

			int err = resp.getErrorCode();
			if (err != 0)
			{
				// This means we had an error but might be able to obtain some valid information
				if ((err == -804) || (err == -832)
						|| (err == -806) || (err == -811))
				{
					// For these four codes the error is kept in getValueException and the method
					// goes on to replace the secret value. Any other nonzero code throws before
					// the value is touched.
					this.getValueException = new SSException(err);
				} else
				{
					throw new SSException(err);
				}
			}

			// Clean out the current instance data then pull a new copy.
			Arrays.fill(this.secret, (byte) 0);
			// The previous secret bytes were zeroed just above, so the old value does not stay in
			// memory once replaced.
			this.secret = resp.getSecretValue();
		} catch (NamingException e)
		{
			throw new SSException(JNDISecretStore.checkException(e));
		} finally
		{
			// Keep sensitive information in memory no longer than needed.
			Arrays.fill(newBuf, ' ');
		}
	}

	protected synchronized void write0(byte[] secretData, int apiFlag) throws SSException
	{
		// Same passphrase handling as read0: copy into a scratch array, or clear bits 0x40 and
		// 0x20 when the buffer is empty.
		char[] newBuf = new char[erPassword.length()];

		// Move the passphrase to a char[] for processing.
		if (newBuf.length > 0)
		{
			erPassword.getChars(0, newBuf.length, newBuf, 0);
		} else
		{
			apiFlag &= ~0x40;
			apiFlag &= ~0x20;
		}

		try
		{
			WriteRequest internal = new WriteRequest(apiFlag, this.name, this.id, secretData,
					newBuf);
			JNDISecretStore.InternalRequest req = new JNDISecretStore.InternalRequest(internal.getID(),
					internal.getEncodedValue());
			JNDISecretStore.InternalResponse tempResp = (JNDISecretStore.InternalResponse) ctx.extendedOperation(req);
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
			throw new SSException(JNDISecretStore.checkException(e));
		} finally
		{
			// Runs on success and failure. isChanged below is reached only when the request
			// returned code zero.
			Arrays.fill(newBuf, ' ');
		}

		// At this point the return code indicates success
		// Set the isChanged flag to reflect that the server has been updated
		isChanged = true;
	}
}
