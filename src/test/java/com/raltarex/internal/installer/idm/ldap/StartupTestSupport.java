package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.internal.installer.idm.ldap.container.DefaultContainerHandlerFactory;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * For the start-up tests: the steps LdapConfig.main takes after its options are parsed, without its
 * System.exit, and the files a run starts from.
 */
public final class StartupTestSupport {
    private StartupTestSupport() {
    }

    /** As LdapConfig.main: parse the options, then edit (or apply the silent file) and commit. */
    static RunStateImpl runAsMain(String... args) throws Exception {
        System.setProperty(ContainerHandlerFactory.PROP_FACTORY_IMPL_CLASS, DefaultContainerHandlerFactory.class.getName());
        UaConfigurationFactory.reinitialize();
        RunStateImpl rs = new RunStateImpl(args, LdapConfig.getLogger(), Locale.ENGLISH);
        rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
        if (!rs.isRptAvailable() && rs.isUaAvailable() && rs.getUserAppWar() == null) {
            LdapConfig lc = new LdapConfig(rs);
            lc.commit(lc.config());
        } else {
            Properties silent = rs.getSilentFile() != null ? LdapConfig.readSilent(rs.getSilentFile()) : null;
            LdapConfig lc = new LdapConfig(rs, silent);
            if (silent != null) {
                lc.commit(lc.config(silent));
            } else {
                LdapConfig.CommitOperation op = lc.config();
                try (ContainerDeployerHandler handler = rs.getContainerHandlerFactory().newDeployerHandler(op, lc.getConfig())) {
                    lc.commit(op);
                }
            }
        }
        return rs;
    }

    /** A User App WAR holding only WEB-INF/web.xml with the display name IDMProv. */
    static File war(File file) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<web-app version=\"3.1\">"
                + "<display-name>IDMProv</display-name></web-app>\n").getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    static File properties(File file, String... keyValues) throws Exception {
        Properties p = new Properties();
        for (int i = 0; i < keyValues.length; i += 2) {
            p.setProperty(keyValues[i], keyValues[i + 1]);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        }
        return file;
    }

    public static Properties load(File file) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }
}
