package com.raltarex.internal.installer.idm.ldap.fips;

import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.ism.obfuscate.CryptoUtils;
import com.raltarex.ism.obfuscate.server.util.MasterKeyGen;

import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.util.ArrayUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Default uses PKCS12. FIPS mode overrides type to use BCFKS.
 */
public class MasterKeysLoader
{
	public static final String FIPS_KEYSTORE_TYPE = "BCFKS";


	/**
	 * Using the existing RunState, ascertain the Master keys location, prompting as necessary for the password, and
	 * loading the keys into memory for this JVM to use for obfuscation. If the keystore doesn't exist, create it.
	 */
	public static boolean loadKeys(RunState rs) throws FileNotFoundException, IOException, GeneralSecurityException
	{
		if ( !StringUtil.isDefined( rs.getMasterKeystore() ) )
		{
			throw new IllegalArgumentException("Missing master keystore path and filename.");
		}
		// The holder is closed when this block exits, whether it came from RunState or from a
		// prompt.
		try ( PasswordHolder password = getPassword( rs ) )
		{
			// An empty password comes from a cancelled prompt or from a stored password with no
			// characters.
			if ( ArrayUtil.isEmpty( password.getPassword() ) )
			{
				return false;
			}
			String type;
			// FIPS mode ignores any configured type.
			if ( rs.isForFips() )
			{
				type = FIPS_KEYSTORE_TYPE;
			}
			else
			{
				type = rs.getMasterKeystoreType();
				if ( !StringUtil.isDefined( type ) )
				{
					type = "PKCS12";
				}
			}
			File file = new File( rs.getMasterKeystore() );
			// exists() is tested, so an existing directory at the path is not regenerated and is
			// passed on to setEncryptionKeys.
			if ( !file.exists() )
			{
				Collection<String> clArgs = new ArrayList<>();
				clArgs.add( "-keystore" );
				clArgs.add( rs.getMasterKeystore() );
				clArgs.add( "-storetype" );
				clArgs.add( type );
				clArgs.add( "-storepass" );
				clArgs.add( new String( password.getPassword() ) );

				MasterKeyGen.main( clArgs.toArray( new String[clArgs.size()] ) );
			}
			CryptoUtils.setEncryptionKeys( rs.getMasterKeystore(),
					type,
					password.getPassword(),
					null );
			return true;
		}
	}


	/**
	 * Returns RunState's stored password if set; otherwise shows the dialog outside console mode
	 * or reads from the console in it, and turns a cancel into a holder with an empty array, which
	 * the caller reads as "stop".
	 */
	private static PasswordHolder getPassword(RunState rs)
	{
		PasswordHolder p = rs.getMasterKeystorePassword();
		if ( p != null )
		{
			return p;
		}
		if ( !rs.isConsoleMode() )
		{
			MasterPasswordDialog dialog = new MasterPasswordDialog( rs.getResourceBundle() );
			if ( !dialog.isCancel() )
			{
				return dialog.getPassword();
			}
			else
			{
				return new PasswordHolder( new char[0] );
			}
		}
		else
		{
			MasterPasswordConsole reader = new MasterPasswordConsole( rs.getResourceBundle() );
			if ( !reader.isCancel() )
			{
				return reader.getPassword();
			}
			else
			{
				return new PasswordHolder( new char[0] );
			}
		}
	}

}
