// Stand-in for the outside library internal.atlaslite.jcce.io.file.dsv: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.io.file.dsv;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/** Writes delimiter-separated values in the form DsvReader reads. */
public class DsvWriter implements AutoCloseable {
    static final char DELIMITER = ',';

    private final Writer m_out;

    public DsvWriter(OutputStream os) { m_out = new OutputStreamWriter(os, StandardCharsets.UTF_8); }

    /** Writes one line; fields holding the delimiter, quotes or line breaks are quoted. */
    public void appendRecord(Collection<? extends String> fields) throws IOException {
        boolean first = true;
        for (String f : fields) {
            if (!first) m_out.write(DELIMITER);
            first = false;
            String v = f == null ? "" : f;
            if (v.indexOf(DELIMITER) >= 0 || v.indexOf('"') >= 0 || v.indexOf('\n') >= 0 || v.indexOf('\r') >= 0)
                v = '"' + v.replace("\"", "\"\"") + '"';
            m_out.write(v);
        }
        m_out.write('\n');
    }

    @Override
    public void close() throws IOException { m_out.close(); }
}
