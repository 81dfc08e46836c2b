/*
 * Helpers for the start-up tests. runAsMain repeats the path LdapConfig.main takes after option
 * parsing, without exiting the JVM, and chooses between an interactive edit, a silent file and a
 * deployer handler. The other methods write the files a run starts from, which are a minimal WAR,
 * a properties file and an ism-configuration.properties pointing at a DirectoryStandIn directory,
 * or they read such files back. pipedAnswers supplies console input that throws once it is used up
 * instead of reporting end of input.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.DefaultContainerHandlerFactory;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.directory.DirectoryStandIn;

/**
 * For the start-up tests: the steps LdapConfig.main takes after its options are parsed, without its
 * System.exit, and the files a run starts from.
 */
public final class StartupTestSupport {
    private StartupTestSupport() {
    }

    /** As LdapConfig.main: parse the options, then edit (or apply the silent file) and commit. */
    static RunStateImpl runAsMain(String... args) throws Exception {
        // Sets the factory class by system property before ContainerHandlerFactory.getInstance is
        // called a few lines below.
        System.setProperty(ContainerHandlerFactory.PROP_FACTORY_IMPL_CLASS, DefaultContainerHandlerFactory.class.getName());
        UaConfigurationFactory.reinitialize();
        RunStateImpl rs = new RunStateImpl(args, LdapConfig.getLogger(), Locale.ENGLISH);
        rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
        // With User App available, Reporting unavailable and no WAR given, the run edits and
        // commits without a silent file or a deployer handler; every other combination takes the
        // else branch.
        if (!rs.isRptAvailable() && rs.isUaAvailable() && rs.getUserAppWar() == null) {
            LdapConfig lc = new LdapConfig(rs);
            lc.commit(lc.config());
        } else {
            // A silent file, when given, is read once and passed both to the constructor and to
            // config(silent), whose operation is committed directly.
            Properties silent = rs.getSilentFile() != null ? LdapConfig.readSilent(rs.getSilentFile()) : null;
            LdapConfig lc = new LdapConfig(rs, silent);
            if (silent != null) {
                lc.commit(lc.config(silent));
            } else {
                LdapConfig.CommitOperation op = lc.config();
                // Without a silent file, the commit runs inside a deployer handler made for the
                // chosen operation and configuration; try-with-resources closes it after commit,
                // also when commit throws.
                try (ContainerDeployerHandler handler = rs.getContainerHandlerFactory().newDeployerHandler(op, lc.getConfig())) {
                    lc.commit(op);
                }
            }
        }
        return rs;
    }

    /** A User App WAR holding only WEB-INF/web.xml with the display name IDMProv. */
    static File war(File file) throws Exception {
        // Closing the ZipOutputStream through try-with-resources finishes the archive, so the
        // single web.xml entry is readable afterwards.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<web-app version=\"3.1\">"
                + "<display-name>IDMProv</display-name></web-app>\n").getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Takes alternating keys and values; for example, ("a", "1", "b", "2") stores a=1 and b=2, and
     * an odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    static File properties(File file, String... keyValues) throws Exception {
        Properties p = new Properties();
        for (int i = 0; i < keyValues.length; i += 2) {
            p.setProperty(keyValues[i], keyValues[i + 1]);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Properties.store writes escaped ISO-8859-1 text; with a null comment only its
            // timestamp comment line precedes the entries.
            p.store(out, null);
        }
        return file;
    }

    /** ism-configuration.properties of a User App with Reporting on the directory stand-in, with the given admin and truststore passwords. */
    public static File userAppWithReporting(File conf, DirectoryStandIn dir, File reports, String adminPassword,
        String trustPassword) throws Exception {
        // Common key prefix of the directory connection parameters, reused for the host, ports,
        // truststore and containers.
        String p = "DirectoryService/realms/jndi/params/";
        // Backslashes in paths become forward slashes because the text is read as a properties
        // file, where a backslash starts an escape.
        String text = p + "AUTHORITY=127.0.0.1\n" + p + "PLAIN_PORT=" + dir.getLdapPort() + "\n" + p + "SECURE_PORT="
            + dir.getLdapsPort() + "\n" + p + "KEYSTORE_PATH=" + dir.getTrustStoreFile().getPath().replace('\\', '/')
            + "\ncom.raltarex.idm.ua.ldap.keystore-pwd=" + trustPassword + "\ncom.raltarex.idm.ua.ldap.keystore-type=PKCS12\n"
            + "com.novell.idm.ldap.admin.user=" + DirectoryStandIn.ADMIN_DN + "\ncom.novell.idm.ldap.admin.pass=" + adminPassword
            + "\n" + p + "PROVISION_ROOT=" + DirectoryStandIn.UA_DRIVER_DN + "\n" + p + "USER_ROOT_CONTAINER="
            + DirectoryStandIn.USERS_DN + "\ncom.syrorio.fw.security.Locksmith=cn=uaadmin," + DirectoryStandIn.USERS_DN
            + "\nRbpmAuthService/rbpm-rbpm-cfg-admin-assigned-identity-dn=cn=uaadmin," + DirectoryStandIn.USERS_DN
            + "\ncom.novell.idm.rpt.core.directory=" + reports.getPath().replace('\\', '/')
            + "\ncom.novell.idm.rpt.core.supported-locales=en\ncom.novell.idm.rpt.core.locale.default=en\n"
            + "com.raltarex.idm.osp.url.host=https://127.0.0.1:1\n";
        // Written as ISO-8859-1 to match how Properties.load decodes a byte stream.
        Files.write(new File(conf, "ism-configuration.properties").toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return conf;
    }

    /**
     * Reads with Properties.load from a byte stream, so the file is decoded as ISO-8859-1 with
     * escapes.
     */
    public static Properties load(File file) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }

    /** The answers as one piped input, given all at once as from a file; reading past them fails rather than loop on end of input. */
    public static InputStream pipedAnswers(String answers) {
        // All answers are in the buffer from the start, as when input is redirected from a file
        // rather than typed.
        return new ByteArrayInputStream(answers.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // available() is the count of unread bytes; at zero a read would return -1, so a
                // prompt that keeps asking fails at once with IllegalStateException instead of
                // looping.
                if (available() == 0) {
                    throw new IllegalStateException("no answer left");
                }
                return super.read(b, off, len);
            }
        };
    }
}
