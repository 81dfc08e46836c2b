package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.container.ContainerDeployerHandler;
import com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.uaconfig.UaConfigurationFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import standin.directory.DirectoryStandIn;

/** Files the container and WAR tests make, and LdapConfig.main's steps for a run that saves. */
final class ContainerTestSupport {
    private ContainerTestSupport() {
    }

    /** A WAR (zip) holding the given entry names and texts. */
    static File war(File file, String... namesAndTexts) throws Exception {
        // Missing parent folders are created so that a fresh temporary path works;
        // FileOutputStream fails without them.
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // Arguments come in pairs, a name and then its text. For example, war(f,
            // "WEB-INF/web.xml", webXml("ua")) makes one entry. An odd count reads namesAndTexts[i
            // + 1] past the end and throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    static String webXml(String displayName) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<web-app>\n  <display-name>" + displayName
            + "</display-name>\n</web-app>\n";
    }

    static String entry(File war, String name) throws Exception {
        // Both the zip and the entry stream are closed once the text is read. The bytes are
        // decoded as UTF-8, matching how war writes them.
        try (ZipFile zip = new ZipFile(war); InputStream in = zip.getInputStream(zip.getEntry(name))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The local ism-configuration.properties of an installed User App, with the directory's settings if one is given. */
    static File ismConfiguration(File confDir, DirectoryStandIn dir, String... more) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (dir == null) {
            sb.append("DirectoryService/realms/jndi/params/AUTHORITY=localhost\n");
        } else {
            sb.append("DirectoryService/realms/jndi/params/AUTHORITY=").append(dir.getHost()).append('\n')
                .append("DirectoryService/realms/jndi/params/PLAIN_PORT=").append(dir.getLdapPort()).append('\n')
                .append("DirectoryService/realms/jndi/params/SECURE_PORT=").append(dir.getLdapsPort()).append('\n')
                .append("DirectoryService/realms/jndi/params/KEYSTORE_PATH=").append(dir.getTrustStoreFile()).append('\n')
                .append("com.raltarex.idm.ua.ldap.keystore-pwd=").append(DirectoryStandIn.TRUSTSTORE_PASSWORD).append('\n')
                .append("com.novell.idm.ldap.admin.user=").append(DirectoryStandIn.ADMIN_DN).append('\n')
                .append("com.novell.idm.ldap.admin.pass=").append(DirectoryStandIn.ADMIN_PASSWORD).append('\n')
                .append("DirectoryService/realms/jndi/params/PROVISION_ROOT=").append(DirectoryStandIn.UA_DRIVER_DN).append('\n')
                .append("com.raltarex.idm.ua.role-driver-dn=").append(DirectoryStandIn.ROLE_DRIVER_DN).append('\n');
        }
        // Extra lines are appended as given, one per line, after the directory settings.
        for (String line : more) {
            sb.append(line).append('\n');
        }
        // The property is set before reinitialize so that the configuration factory takes confDir
        // as its local configuration folder. The properties file itself is written after that.
        System.setProperty("extend.local.config.dir", confDir.getPath());
        UaConfigurationFactory.reinitialize();
        return write(new File(confDir, "ism-configuration.properties"), sb.toString());
    }

    /**
     * LdapConfig.main up to the editor: the container handler factory chosen from the environment and the
     * configuration loaded. Notices wait for Enter on the console, which is given none.
     */
    static LdapConfig load(String... args) throws Exception {
        // With an empty standard input, every wait for Enter sees end of stream at once instead of
        // blocking the test.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        // initContainerHandling is not public, so it is reached by reflection. Invoking it with a
        // null receiver needs it to be static.
        Method init = LdapConfig.class.getDeclaredMethod("initContainerHandling");
        init.setAccessible(true);
        init.invoke(null);
        RunStateImpl rs = new RunStateImpl(args, null, Locale.ENGLISH);
        rs.setContainerHandlerFactory(ContainerHandlerFactory.getInstance(rs));
        // Outside JBoss, the run state is told not to stop the JBoss deployer.
        if (!rs.isJBoss()) {
            rs.setStopJBossDeployer(false);
        }
        return new LdapConfig(rs);
    }

    /** The values a user enters in the editor, then Save as LdapConfig.main commits it: inside the deployer handler. */
    static void save(LdapConfig lc, Map<String, String> edits, Runnable duringCommit) throws Exception {
        // Edits are stored as NODE values before the handler opens, as a user's entries would be.
        for (Map.Entry<String, String> e : edits.entrySet()) {
            lc.getConfig().setValue(e.getKey(), e.getValue(), ConfigurationType.NODE);
        }
        // duringCommit runs after the deployer handler is created and before commit, so a test can
        // act while the handler is open. The handler closes after commit, or when either call
        // throws.
        try (ContainerDeployerHandler handler = lc.getRunState().getContainerHandlerFactory()
            .newDeployerHandler(LdapConfig.CommitOperation.SAVE, lc.getConfig())) {
            duringCommit.run();
            lc.commit(LdapConfig.CommitOperation.SAVE);
        }
    }
}
