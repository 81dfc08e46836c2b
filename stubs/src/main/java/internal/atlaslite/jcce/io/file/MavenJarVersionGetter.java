// Stand-in for the outside library internal.atlaslite.jcce.io.file: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.io.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/** Reads the version of a Maven-built jar: its pom.properties, else the manifest's Implementation-Version. */
public class MavenJarVersionGetter {
    private final String m_version;

    public MavenJarVersionGetter(File jar) throws FileNotFoundException {
        if (jar == null || !jar.isFile()) throw new FileNotFoundException(String.valueOf(jar));
        String version = null;
        try (JarFile jf = new JarFile(jar)) {
            for (Enumeration<JarEntry> en = jf.entries(); version == null && en.hasMoreElements();) {
                JarEntry e = en.nextElement();
                if (e.getName().startsWith("META-INF/maven/") && e.getName().endsWith("/pom.properties"))
                    try (InputStream is = jf.getInputStream(e)) {
                        Properties p = new Properties();
                        p.load(is);
                        version = p.getProperty("version");
                    }
            }
            Manifest mf = jf.getManifest();
            if (version == null && mf != null) version = mf.getMainAttributes().getValue("Implementation-Version");
        } catch (IOException e) {
            throw new IllegalArgumentException(jar + ": not a readable jar", e);
        }
        m_version = version;
    }

    /** The version, or null when the jar records none. */
    public String getVersion() { return m_version; }
}
