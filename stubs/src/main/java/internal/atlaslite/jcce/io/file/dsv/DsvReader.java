// Stand-in for the outside library internal.atlaslite.jcce.io.file.dsv: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.io.file.dsv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads delimiter-separated values (UTF-8, comma, RFC 4180 quoting: a field in double quotes may
 * hold commas, line breaks and doubled quotes).
 */
public class DsvReader {
    private final BufferedReader m_in;

    public DsvReader(InputStream is) { m_in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8)); }

    /** The next record's fields; an empty list for a blank line, null at the end of input. */
    public List<String> getRecord() throws IOException {
        String line = m_in.readLine();
        if (line == null) return null;
        List<String> fields = new ArrayList<>();
        if (line.isEmpty()) return fields;
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0;; i++) {
            if (i == line.length()) {
                if (!quoted || (line = m_in.readLine()) == null) break;
                field.append('\n');
                i = -1;
                continue;
            }
            char c = line.charAt(i);
            if (quoted) {
                if (c != '"') field.append(c);
                else if (i + 1 < line.length() && line.charAt(i + 1) == '"') field.append(line.charAt(++i));
                else quoted = false;
            } else if (c == '"') {
                quoted = true;
            } else if (c == DsvWriter.DELIMITER) {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }
}
