package com.raltarex.internal.installer.idm.ldap.fips;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.util.ArrayUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

/**
 * Prompts from the constructor and blocks until a line is read. Empty input, an undefined line or
 * a read error leave cancel set and the password null.
 */
public class MasterPasswordConsole
{
	private boolean m_cancel = true;
	private PasswordHolder m_password;


	public MasterPasswordConsole(ResourceBundle resourceBundle)
	{
		System.out.println();
		System.out.print( LocalizationHelper.getString( resourceBundle,
				LdapConfigxRsrc.MASTER_PASSWORD_ENTER ) );
		System.out.print( ": " );

		// There is no console when no terminal is attached. The fallback reads standard input,
		// which is echoed.
		Console c = System.console();
		if ( c != null )
		{
			char[] password = c.readPassword();
			if ( !ArrayUtil.isEmpty( password ) )
			{
				m_password = new PasswordHolder( password );
				m_cancel = false;
			}
		}
		else
		{
			BufferedReader bfr = null;
			try
			{
				// The reader is never closed, because closing it would also close System.in.
				bfr = new BufferedReader( new InputStreamReader( System.in ) );

				String sInput = bfr.readLine();
				if ( StringUtil.isDefined( sInput ) )
				{
					m_password = new PasswordHolder( sInput.toCharArray() );
					m_cancel = false;
				}
			}
			catch ( IOException e )
			{
				// treat this as a cancel
			}
		}
	}


	public boolean isCancel()
	{
		return m_cancel;
	}


	public PasswordHolder getPassword()
	{
		return m_password;
	}

}
