// Stand-in for the outside library internal.atlaslite.jcce.io.file: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.io.file;

import java.io.File;

/** Builds a file path one name at a time. */
public class FilePathBuilder {
    private File m_file;

    public FilePathBuilder(String base) { m_file = new File(base); }

    public FilePathBuilder append(String name) {
        m_file = new File(m_file, name);
        return this;
    }

    public File toAbsoluteFile() { return m_file.getAbsoluteFile(); }
}
