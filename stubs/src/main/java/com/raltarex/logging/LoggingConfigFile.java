// Stand-in for the outside library com.raltarex.logging: only the members this project calls, written from its callers.
package com.raltarex.logging;

import java.io.File;
import java.io.InputStream;

/**
 * A logging configuration in XML, read from a stream, e.g.
 * {@code <logging level="INFO"><logger name="a.b" level="DEBUG"/></logging>}.
 * The file is the place the stream came from, or would have come from.
 */
public class LoggingConfigFile {
    private final InputStream m_stream;
    private final File m_file;

    public LoggingConfigFile(final InputStream stream, final File file) {
        m_stream = stream;
        m_file = file;
    }

    public InputStream getStream() {
        return m_stream;
    }

    public File getFile() {
        return m_file;
    }
}
