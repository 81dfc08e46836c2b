/*
 * Finds the ldapconfig_support jar in a directory and passes it to the MavenJarVersionGetter
 * constructor, which reads the version from it. Both constructors lead to findLdapConfig, which
 * checks the directory and then picks a jar whose name matches FILE_PATTERN.
 */
package com.raltarex.internal.installer.idm.ldap.util;

import internal.atlaslite.jcce.io.file.MavenJarVersionGetter;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.FileUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.regex.Pattern;

/**
 * <p>Utility to retrieve the version of the ldapconfig_support jar found in a directory</p>
 *
 */
public class LdapConfigVersionGetter extends MavenJarVersionGetter {

    public LdapConfigVersionGetter(final String dirPath) throws FileNotFoundException, IllegalArgumentException {
        // A null or undefined path becomes new File(""), which then goes through the same
        // directory checks.
        this(StringUtil.isDefined(dirPath) ? new File(dirPath) : new File(""));
    }

    public LdapConfigVersionGetter(final File dir) throws FileNotFoundException, IllegalArgumentException {
        super(findLdapConfig(dir));
    }

    private static File findLdapConfig(final File dir) throws FileNotFoundException, IllegalArgumentException {
        if (dir == null) throw new IllegalArgumentException("Directory argument may not be null");
        if (!dir.isDirectory()) throw new IllegalArgumentException(dir + ": not a directory");
        // Search (execute) permission is needed to list the directory's entries.
        if (!dir.canExecute()) throw new IllegalArgumentException(dir + ": cannot search");

        // Only the first matching file in the list is used; if nothing matches, a
        // FileNotFoundException is thrown.
        final File jarFile = CollectionUtil.getFirst(FileUtil.list(dir, FILE_FILTER));
        if (jarFile == null) throw new FileNotFoundException("No file named ldapconfig_support*.jar was found.");

        return jarFile;
    }

    /**
     * The version part is required: ldapconfig_support-4.1.0.jar and
     * ldapconfig_support-4.1.0-SNAPSHOT.jar match, but ldapconfig_support.jar does not.
     */
    private static final Pattern FILE_PATTERN = Pattern.compile("ldapconfig_support(?:-[0-9]+\\.[0-9]+\\.[0-9]+)(?:-SNAPSHOT)?\\.jar");

    private static final FileFilter FILE_FILTER = new FileFilter() {
        @Override
        public boolean accept(final File pathname) {
            // Only the bare file name is tested, and matches() needs the whole name to fit the
            // pattern.
            return FILE_PATTERN.matcher(pathname.getName()).matches();
        }
    };

}
