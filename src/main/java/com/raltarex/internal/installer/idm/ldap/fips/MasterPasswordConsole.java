package com.raltarex.internal.installer.idm.ldap.fips;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.util.ArrayUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;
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
			try
			{
				// Bytes are read one at a time up to the end of the line, so the lines after it are
				// left in System.in for the prompts that follow.
				ByteArrayOutputStream line = new ByteArrayOutputStream();
				for ( int b = System.in.read(); b != -1 && b != '\n'; b = System.in.read() )
				{
					line.write( b );
				}
				String sInput = line.toString().replaceFirst( "\r$", "" );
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
