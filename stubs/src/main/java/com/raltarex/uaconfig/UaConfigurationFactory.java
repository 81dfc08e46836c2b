// Stand-in for the outside library com.raltarex.uaconfig: only the members this project calls, written from its callers.
package com.raltarex.uaconfig;

import com.raltarex.ism.config.CombinerType;
import com.raltarex.ism.config.ConfigurationException;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.ism.config.impl.ConfigurationImpl;
import com.raltarex.ism.config.provider.PropertiesConfiguationProvider;

import java.io.File;

/**
 * The local configuration: ism-configuration.properties in the local configuration directory, which is
 * jboss.server.home.dir/conf, else extend.local.config.dir, else the folder of com.raltarex.ism.config,
 * else the working directory. com.raltarex.ism.config, when it names a file, is the file itself.
 */
public final class UaConfigurationFactory {

    private static final String FILE_NAME = "ism-configuration.properties";
    private static final String CONFIG_PROPERTY = "com.raltarex.ism.config";

    private static IConfiguration g_instance;

    private UaConfigurationFactory() {
    }

    private static boolean isDefined(String value) {
        return value != null && !value.isEmpty();
    }

    public static File getLocalConfigDir() {
        String home = System.getProperty("jboss.server.home.dir");
        if (isDefined(home)) return new File(home, "conf").getAbsoluteFile();
        String dir = System.getProperty("extend.local.config.dir");
        if (isDefined(dir)) return new File(dir).getAbsoluteFile();
        String config = System.getProperty(CONFIG_PROPERTY);
        if (isDefined(config)) {
            File file = new File(config).getAbsoluteFile();
            return file.isDirectory() ? file : file.getParentFile();
        }
        return new File(System.getProperty("user.dir"));
    }

    /** The local ism-configuration.properties (used by PropertiesConfiguationProvider too). */
    public static File getConfigFile() {
        String config = System.getProperty(CONFIG_PROPERTY);
        if (isDefined(config) && !new File(config).isDirectory()) return new File(config).getAbsoluteFile();
        return new File(getLocalConfigDir(), FILE_NAME);
    }

    public static boolean isAvailable() {
        return getConfigFile().isFile();
    }

    /**
     * The local configuration, NODE scope only.
     * @throws IllegalStateException there is none, or it cannot be read
     */
    public static synchronized IConfiguration getInstance() {
        if (g_instance == null) {
            if (!isAvailable()) throw new IllegalStateException("No local configuration: " + getConfigFile());
            g_instance = getInstance(getConfigFile().getPath());
        }
        return g_instance;
    }

    /**
     * The configuration kept in the given properties file (NODE scope), created by the first write.
     * @throws IllegalStateException the file cannot be read
     */
    public static IConfiguration getInstance(String fileName) {
        try {
            return new ConfigurationImpl(CombinerType.UNION).addConfiguration(ConfigurationType.NODE,
                    new PropertiesConfiguationProvider(fileName));
        } catch (ConfigurationException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Forgets the local configuration, so the next getInstance() reads it again (maybe from a new place). */
    public static synchronized void reinitialize() {
        g_instance = null;
    }
}
