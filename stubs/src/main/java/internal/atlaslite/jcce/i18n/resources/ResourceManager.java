// Stand-in for the outside library internal.atlaslite.jcce.i18n.resources: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.i18n.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/** Loads and caches bundle texts per group and formats messages with MessageFormat. */
public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    private static final Collection<ResLocaleType> STANDARD = Collections.unmodifiableList(Arrays.asList(ResLocaleType.values()));

    private final Map<String, Map<String, Properties>> m_cache = new ConcurrentHashMap<String, Map<String, Properties>>();

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /** Every fallback level, most specific first, as java.util.ResourceBundle looks them up. */
    public static Collection<ResLocaleType> getStandardLocaleType() {
        return STANDARD;
    }

    /** Drops the cached texts of the group. */
    public void unload(final String groupId) {
        m_cache.remove(groupId);
    }

    /**
     * The text of key for locale from the descriptor that keyResolver gives, with {0}, {1}, ...
     * replaced by parameters; the key itself when no bundle has it.
     */
    public String getString(final IResourceKeyResolver keyResolver, final String key, Locale locale,
        final String... parameters) {
        locale = (locale != null) ? locale : Locale.getDefault();
        final String pattern = keyResolver.resolve(key).lookup(key, locale);
        return (pattern == null) ? key : new MessageFormat(pattern, locale).format(parameters);
    }

    /** The texts of bundle for locale, each level overriding the less specific ones. */
    Properties load(final String groupId, final ResBundleDesc bundle, final Collection<ResLocaleType> types, final Locale locale) {
        final Map<String, Properties> group = m_cache.computeIfAbsent(groupId, g -> new ConcurrentHashMap<String, Properties>());
        return group.computeIfAbsent(bundle.m_location + '/' + bundle.m_basename + '|' + locale, k -> {
            final List<ResLocaleType> levels = new ArrayList<ResLocaleType>(types);
            levels.retainAll(bundle.m_localeTypes);
            Collections.reverse(levels);
            final Properties result = new Properties();
            for (final ResLocaleType level : levels) {
                final String suffix = level.suffix(locale);
                if (suffix != null) {
                    read(result, bundle.m_location, bundle.m_basename + suffix + ".properties");
                }
            }
            return result;
        });
    }

    private static void read(final Properties into, final String location, final String name) {
        final boolean classpath = location.startsWith(ResBundleDesc.CLASSPATH_MARKER);
        try {
            final InputStream is;
            if (classpath) {
                is = ResourceManager.class.getClassLoader()
                    .getResourceAsStream(location.substring(ResBundleDesc.CLASSPATH_MARKER.length()) + '/' + name);
            }
            else {
                final File file = new File(location, name);
                is = file.isFile() ? new FileInputStream(file) : null;
            }
            if (is != null) {
                try (InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
                    into.load(reader);
                }
            }
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
