/*
 * Supplies the email-signing private-key validator with the configuration keys of its key store
 * and with fallback store settings. When no store is configured, the JDK's own cacerts file under
 * java.home is used with that store's standard default password. The store type is JKS unless the
 * validator runs in FIPS mode, where the parent's default applies.
 */
package com.raltarex.internal.installer.idm.ldap.def.validators;

import com.raltarex.internal.installer.idm.ldap.def.KeystoreProperties;

import internal.atlaslite.jcce.io.file.FilePathBuilder;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.File;

public class EmailSignaturePrivateKeyValidator extends PrivateKeyValidator {

    /**
     * Construct a new object.
     */
    public EmailSignaturePrivateKeyValidator() {
        super( KEYSTORE_DEF );
    }

    private static final KeystoreProperties KEYSTORE_DEF = new KeystoreProperties(
            "com.syrorio.fw.security.sigcert.privatestore.path",
            null,
            "com.syrorio.fw.security.sigcert.privatestore.pass",
            "com.syrorio.fw.security.sigcert.privatekey.alias",
            "com.syrorio.fw.security.sigcert.privatekey.pass",
            null,
            null);

    @Override
    protected String getDefaultKeystorePath() {
        final String javaHome = System.getProperty("java.home");
        if (!StringUtil.isDefined(javaHome))
            throw new IllegalStateException("No java.home value");
        // Resolves to java.home/lib/security/cacerts; a result that is missing, not a file or
        // unreadable throws IllegalStateException rather than a validation error.
        FilePathBuilder builder = new FilePathBuilder(javaHome).append("lib").append("security").append("cacerts");
        final File result = builder.toAbsoluteFile();
        if (!result.isFile())
            throw new IllegalStateException("No cacerts file in " + result.getParent());
        if (!result.canRead())
            throw new IllegalStateException("Cannot read " + result);
        return result.getAbsolutePath();
    }

    @Override
    protected String getDefaultKeystorePassword() {
        return "changeit";
    }

    @Override
    protected String getDefaultKeystoreType() {
        if (isForFips())
            return super.getDefaultKeystoreType();
        else
            return "JKS";
    }

}
