// Stand-in for the outside library internal.atlaslite.jcce.io.file: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.io.file;

import java.io.File;

/** The version getter of a Maven-built jar; this program only hands it the jar, through its constructor. */
public class MavenJarVersionGetter {
    public MavenJarVersionGetter(File jar) {
    }
}
