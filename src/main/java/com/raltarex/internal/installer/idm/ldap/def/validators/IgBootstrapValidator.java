/*
 * Validates the bootstrap admin's file path, name and password as a group and writes the admin
 * record into a delimiter-separated credentials file. Each call records its value in a static map;
 * validating the path key starts a new group by clearing the map and forgetting the name and
 * password definitions. Once path, name and password have all been seen, validateFile reads the
 * file and builds the record list to write, or returns null when the first record already matches,
 * and updateFile rewrites the whole file. The password is stored as a Base64 digest, SHA-512
 * unless the config names another algorithm.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.Validator;

import internal.atlaslite.jcce.crypto.HashAlgorithm;
import internal.atlaslite.jcce.encoding.HashDigests;
import internal.atlaslite.jcce.io.file.dsv.DsvReader;
import internal.atlaslite.jcce.io.file.dsv.DsvWriter;
import internal.atlaslite.jcce.util.Base64Util;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Validate bootstrap admin information.
 * <p/>
 * This validator ensures the bootstrap admin property values are consistent,
 * and updates the bootstrap admin file.
 */
public class IgBootstrapValidator implements Validator {

    /** Construct a new object. */
    public IgBootstrapValidator() {
    }

    /**
     * A record holds username, password hash, given name and surname in that order; any later
     * fields are kept as they are.
     */
    private static final int INDEX_SURNAME = 3;
    private static final int FIELD_COUNT = 4;
    private static final String DEFAULT_GIVEN_NAME = "Bootstrap";
    private static final String DEFAULT_SURNAME = "Admin";
    private static final HashAlgorithm DEFAULT_HASH_ALG = HashAlgorithm.SHA_512;
    /**
     * Static state shared by every instance and call: the three definitions seen in the current
     * group, plus their values keyed by property key.
     */
    private static ConfigPropertyDefinition g_fileDef;
    private static ConfigPropertyDefinition g_nameDef;
    private static ConfigPropertyDefinition g_passwordDef;
    private static Map<String,String> g_values;

    @Override
    public void validate( ConfigPropertyDefinition definition, Config config, String value ) throws PropertyValueException {
        // The definition's own value rules are checked before any group handling.
        definition.validateValue( config, value );

        if ("com.raltarex.idm.osp.fileauthsrc.path".equals( definition.getKey())) {
            if (!StringUtil.isDefined( value ))
                throw new PropertyValueException( definition, LdapConfigxRsrc.CANNOT_BE_EMPTY );
            g_fileDef = definition;
            g_nameDef = null;
            g_passwordDef = null;
            if (null == g_values)
                g_values = new HashMap<String,String>( CollectionUtil.getHashInitialCapacity( 3 ));
            g_values.clear();
        } else if ("com.raltarex.iac.bootstrapadmin".equals( definition.getKey())) {
            if (!StringUtil.isDefined( value ))
                throw new PropertyValueException( definition, LdapConfigxRsrc.CANNOT_BE_EMPTY );
            g_nameDef = definition;
        } else if ("com.raltarex.iac.edit.bootstrapadmin.password".equals( definition.getKey()))
            g_passwordDef = definition;
        g_values.put( definition.getKey(), value );
        if ((null != g_fileDef) && (null != g_nameDef) && (null != g_passwordDef)) {
            // all three values are known: validate them together, updating the file if needed...
            HashAlgorithm hashAlgorithm = DEFAULT_HASH_ALG.fromXml( config.getValue("com.raltarex.idm.osp.fileauthsrc.hash-algorithm") );
            final String path = g_values.get( g_fileDef.getKey());
            final String name = g_values.get( g_nameDef.getKey());
            final String password = g_values.get( g_passwordDef.getKey());
            Collection<? extends Collection<? extends String>> entries = validateFile( g_fileDef, path, name, password, hashAlgorithm );
            // A null result means the file already holds this admin, so a blank password is
            // accepted only in that case.
            if (null != entries) {
                if (!StringUtil.isDefined( password ))
                    throw new PropertyValueException( g_passwordDef, LdapConfigxRsrc.CANNOT_BE_EMPTY );
                updateFile( g_fileDef, path, entries );
            }
        }
    }

    private Collection<? extends Collection<? extends String>> validateFile( ConfigPropertyDefinition fileDef, String path, String username, String password, HashAlgorithm hashAlgorithm ) throws PropertyValueException {
        // Stays null for an empty password, which the match check below treats as "keep the stored
        // hash".
        String hashedPassword = null;
        if (StringUtil.isDefined( password ))
            try {
                hashedPassword = Base64Util.encode( HashDigests.digest( StringUtil.toUTF8Bytes( password ), hashAlgorithm ));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException( "Unexpected error calculating password digest", e );
            }
        List<Collection<? extends String>> result = null;
        File file = new File( path );
        if (file.exists()) {
            if (!file.isFile() || !file.canRead())
                throw new PropertyValueException( fileDef, LdapConfigxRsrc.INVALID_FILE_ERROR );
            try( InputStream is = new BufferedInputStream(new FileInputStream( file ))) {
                DsvReader parser = new DsvReader( is );
                result = new ArrayList<Collection<? extends String>>();
                Collection<? extends String> fields;
                // Reads records until the reader yields no fields.
                while (!CollectionUtil.isEmpty( fields = parser.getRecord()))
                    result.add( fields );
            } catch( IOException e ) {
                throw new PropertyValueException( fileDef, LdapConfigxRsrc.INVALID_FILE_ERROR );
            }
            if (!CollectionUtil.isEmpty( result )) {
                // if the first record already matches, don't re-write the file...
                Collection<? extends String> admin = CollectionUtil.getFirst( result );
                // For example, a first record of admin, hash, Bootstrap, Admin, checked against
                // the name admin with a matching or empty password, clears result so nothing is
                // written; a first record shorter than four fields, or an empty file, always goes
                // on to be rewritten.
                if (admin.size() >= FIELD_COUNT) {
                    Iterator<? extends String> it = admin.iterator();
                    String value = it.next();
                    if (StringUtil.areReferencesEqual( username, value ))
                        if (StringUtil.areReferencesEqual( hashedPassword, it.next() ) || (null == hashedPassword))
                            if (StringUtil.isDefined( it.next()))
                                if (StringUtil.isDefined( it.next()))
                                    result = null;
                }
            }
            if (null != result) {
                // Rewriting requires write access, so an existing read-only file is a validation
                // error.
                if (!file.canWrite())
                    throw new PropertyValueException( fileDef, LdapConfigxRsrc.INVALID_FILE_ERROR );
                Collection<? extends String> fields = CollectionUtil.getFirst( result );
                List<String> record = new ArrayList<String>( FIELD_COUNT );
                record.add( username );
                // A null hash is written only into a list that validate then rejects because the
                // password is empty.
                record.add( hashedPassword );
                // The given name and surname are kept from the old first record, with the defaults
                // filling blanks, and any extra fields are carried over; a short or absent first
                // record gets both defaults.
                if ((null != fields) && (fields.size() >= FIELD_COUNT)) {
                    Iterator<? extends String> it = fields.iterator();
                    it.next();
                    it.next();
                    String s = it.next();
                    if (!StringUtil.isDefined( s ))
                        s = DEFAULT_GIVEN_NAME;
                    record.add( s );
                    s = it.next();
                    if (!StringUtil.isDefined( s ))
                        s = DEFAULT_SURNAME;
                    record.add( s );
                    while( it.hasNext())
                        record.add( it.next());
                }  else {
                    record.add( DEFAULT_GIVEN_NAME );
                    record.add( DEFAULT_SURNAME );
                }
                // The new record replaces the first record and all later records are kept; for an
                // empty file the record is appended instead.
                ListIterator<Collection<? extends String>> it = result.listIterator();
                if (it.hasNext()) {
                    it.next();
                    it.set( record );
                }  else
                    result.add( record );
            }
        } else {
            // A missing file yields a single default record, for example name, hash, Bootstrap,
            // Admin.
            Collection<String> admin = new ArrayList<String>( FIELD_COUNT );
            admin.add( username );
            admin.add( hashedPassword );
            admin.add( DEFAULT_GIVEN_NAME );
            admin.add( DEFAULT_SURNAME );
            result = Collections.singletonList( admin );
        }
        return result;
    }

    /**
     * Creates any missing parent directories and the file itself, reporting failure as an invalid
     * file, then truncates the file and writes every record in order; I/O errors while writing
     * escape as IllegalStateException.
     */
    private void updateFile( ConfigPropertyDefinition fileDef, String path, Collection<? extends Collection<? extends String>> entries ) throws PropertyValueException {
        File file = new File( path );
        try {
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (!dir.exists())
                    if (!dir.mkdirs())
                        throw new PropertyValueException( fileDef, LdapConfigxRsrc.INVALID_FILE_ERROR );
                if (!file.createNewFile())
                    throw new PropertyValueException( fileDef, LdapConfigxRsrc.INVALID_FILE_ERROR );
            }
            try( DsvWriter w = new DsvWriter(new BufferedOutputStream(new FileOutputStream( path, false ))) ) {
                for( Collection<? extends String> item : entries )
                    w.appendRecord( item );
            }
        } catch( IOException e ) {
            throw new IllegalStateException( "Unexpected error updating bootstrap admin file", e );
        }
    }
}
