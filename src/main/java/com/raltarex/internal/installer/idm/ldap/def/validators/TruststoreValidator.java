/*
 * Checks a truststore's file, password and type fields as a group, keeping each validated field's
 * value in a static map until all needed values are present. Once path, password and type are all
 * defined (an "other" type is replaced by the free-form type field), it either creates an empty
 * store where the path is not a regular file or loads the existing file to test the password and
 * type. Each failure becomes a PropertyValueException aimed at the field definition that best
 * matches the cause. The remembered definitions and values are static, so every instance and
 * subclass shares them, and a call for the file key resets them.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreProperties;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base truststore validator class that contains the values and methods shared by truststore validators.
 *
 */
public abstract class TruststoreValidator implements
		Validator
{
	/**
	 * Definitions captured by earlier validate calls so that errors can name the right field; each
	 * stays null until its field has been validated since the last reset.
	 */
	private static ConfigPropertyDefinition g_fileDef;
	private static ConfigPropertyDefinition g_passwordDef;
	private static ConfigPropertyDefinition g_typeEnumDef;
	private static ConfigPropertyDefinition g_typeOtherDef;
	private final TruststoreProperties m_tsProps;
	/**
	 * Field key to latest value, shared by all instances; entries are replaced by later calls and
	 * wiped only when the file field is validated.
	 */
	private static final Map<String, String> g_values = new HashMap<>( CollectionUtil.getHashInitialCapacity( 4 ) );


	protected TruststoreValidator(TruststoreProperties tsProps)
	{
		m_tsProps = tsProps;
	}


	@Override
	public void validate(final ConfigPropertyDefinition attr, Config config, final String value )
			throws PropertyValueException
	{
		// Validating the file field starts a new round: the other three definitions and every
		// stored value are dropped, so values recorded before this call no longer count.
		if ( m_tsProps.getFileKey().equals( attr.getKey() ) )
		{
			g_fileDef = attr;
			g_passwordDef = null;
			g_typeEnumDef = null;
			g_typeOtherDef = null;
			g_values.clear();
		}
		else if ( m_tsProps.getPasswordKey().equals( attr.getKey() ) )
		{
			g_passwordDef = attr;
		}
		else if ( m_tsProps.getEditTypeKey().equals( attr.getKey() ) )
		{
			g_typeEnumDef = attr;
		}
		else if ( m_tsProps.getEditTypeOtherKey().equals( attr.getKey() ) )
		{
			g_typeOtherDef = attr;
		}
		// The value is stored under its key whether or not it matched one of the four truststore
		// keys.
		g_values.put( attr.getKey(),
				value );
		// Each value is checked separately to allow the user to do the fields in any order.
		String path = g_values.get( m_tsProps.getFileKey() );
		if ( !StringUtil.isDefined( path ) )
		{
			return;
		}
		String password = g_values.get( m_tsProps.getPasswordKey() );
		if ( !StringUtil.isDefined( password ) )
		{
			return;
		}
		String typeEnum =  g_values.get( m_tsProps.getEditTypeKey() );
		if ( !StringUtil.isDefined( typeEnum ) )
		{
			return;
		}
		String type = typeEnum;
		// Example: typeEnum "Other" matches case-insensitively, so the type is read from the
		// free-form field, and the check waits while that field is still empty.
		if ( "other".equalsIgnoreCase( typeEnum ) )
		{
			type = g_values.get( m_tsProps.getEditTypeOtherKey() );
			if ( !StringUtil.isDefined( type ) )
			{
				return;
			}
		}
		// We have enough data, perform the appropriate keystore validation actions.
		final File file = new File( path );
		// A missing path or one naming a directory is handed to createEmpty; a directory then
		// fails when opened for writing and is reported against the file field.
		if ( !file.isFile() )
		{
			createEmpty( path, password, type );
			return;
		}
		KeyStore truststore;
		try
		{
			truststore = KeyStore.getInstance( type );
		}
		catch ( KeyStoreException e )
		{
			// A NoSuchAlgorithmException cause means no provider knows the type name, so it is
			// blamed on the free-form type field when that has been seen, otherwise on the file
			// field.
			if ( e.getCause() instanceof NoSuchAlgorithmException &&
					g_typeOtherDef != null )
			{
				throw new PropertyValueException( g_typeOtherDef,
						LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
						e.toString() );
			}
			throw new PropertyValueException( g_fileDef,
					LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
					e.toString() );
		}
		try ( InputStream is = new BufferedInputStream( new FileInputStream( path ) ) )
		{
			truststore.load( is, password.toCharArray() );
		}
		catch (IOException e)
		{
			// An UnrecoverableKeyException cause is treated as a wrong password.
			if ( e.getCause() instanceof UnrecoverableKeyException )
			{
				throw new PropertyValueException( g_passwordDef,
						LdapConfigxRsrc.INVALID_PASSWORD_ERR );
			}
			// This matches the exact message text; the free-form type field is preferred over the
			// enum field, and if neither was seen the error drops to the generic file error below.
			if ("Invalid keystore format".equals( e.getMessage() ))
			{
				ConfigPropertyDefinition def = g_typeOtherDef;
				if (def == null)
				{
					def = g_typeEnumDef;
				}
				if (def != null)
				{
					throw new PropertyValueException( def,
							LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
							e.getMessage() );
				}
			}
			throw new PropertyValueException( g_fileDef,
					LdapConfigxRsrc.INVALID_FILE_ERROR );
		}
		catch (NoSuchAlgorithmException | CertificateException e)
		{
			throw new PropertyValueException( g_fileDef,
					LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
					e.toString() );
		}
	}


	/**
	 * Writes a new, empty keystore of the given type to path, protected by the password. Type
	 * lookup errors follow the same rule as in validate, failures while initialising the empty
	 * store are reported as a bad password, and any write or store failure is reported against the
	 * file field.
	 */
	private void createEmpty(String path, String password, String type) throws PropertyValueException
	{
		KeyStore truststore;
		try
		{
			truststore = KeyStore.getInstance( type );
		}
		catch ( KeyStoreException e )
		{
			if ( e.getCause() instanceof NoSuchAlgorithmException &&
					g_typeOtherDef != null )
			{
				throw new PropertyValueException( g_typeOtherDef,
						LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
						e.toString() );
			}
			throw new PropertyValueException( g_fileDef,
					LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
					e.toString() );
		}
		try
		{
			// A null stream makes load initialise an empty keystore instead of reading one.
			truststore.load( null, password.toCharArray() );
		} catch ( CertificateException | NoSuchAlgorithmException | IOException e )
		{
			throw new PropertyValueException( g_passwordDef,
					LdapConfigxRsrc.INVALID_PASSWORD_ERR );
		}
		// FileOutputStream creates the file or truncates an existing one.
		try ( OutputStream os = new BufferedOutputStream( new FileOutputStream( path ) ) )
		{
			truststore.store( os, password.toCharArray() );
		} catch ( IOException e )
		{
			throw new PropertyValueException( g_fileDef,
					LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
					e.toString() );
		} catch ( KeyStoreException | NoSuchAlgorithmException | CertificateException e )
		{
			throw new PropertyValueException( g_fileDef,
					LdapConfigxRsrc.INVALID_KEYSTORE_ERR,
					e.toString() );
		}
	}
}
