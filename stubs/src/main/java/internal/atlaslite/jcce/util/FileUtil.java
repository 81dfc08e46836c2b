// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class FileUtil {
    private FileUtil() {}

    /** Entries of dir accepted by filter, sorted by name; empty when dir cannot be listed. */
    public static Collection<File> list(File dir, FileFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        if (files == null) return Collections.emptyList();
        Arrays.sort(files);
        return Arrays.asList(files);
    }
}
