package com.norberen.ism.json;

import com.fasterxml.jackson.databind.ObjectWriter;

import internal.atlaslite.jcce.net.content.JsonContentWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

/**
 * Class that writes a JSON object to the output stream.
 */
public class ObjectWriterContent extends JsonContentWriter {
    private final Object m_object;
    private final ObjectWriter m_writer;

    /**
     * Create a new request object.
     * <p/>
     * A new {@link ObjectWriter} instance will be built to write to the request.
     *
     * @param object JSON object instance with which to build the request data stream.
     */
    public ObjectWriterContent(Object object) {
        // Uses a writer from the shared mapper, so output follows that mapper's configuration.
        this(object, ObjectMapperFactory.newWriterInstance());
    }

    /**
     * Create a new request object.
     * <p/>
     * The supplied {@link ObjectWriter} instance is used to write to the request.
     *
     * @param object JSON object instance with which to build the request data stream.
     * @param writer JSON object writer to write the request data stream.
     */
    public ObjectWriterContent(Object object, ObjectWriter writer) {
        super(null);
        m_object = object;
        m_writer = writer;
    }

    /**
     * Return the object that is used to write the request data stream.
     *
     * @return Object instance with which to build the request data stream.
     */
    protected Object getObject() {
        return m_object;
    }

    /**
     * Return the JSON object writer to write the request data stream.
     *
     * @return JSON object writer for the current class.
     */
    protected ObjectWriter getWriter() {
        return m_writer;
    }

    /**
     * Serializes the object again on every call, separately from writeContent.
     */
    protected String getDataString() {
        try {
            StringWriter sw = new StringWriter();
            getWriter().writeValue(sw, getObject());
            return sw.toString();
        } catch (IOException e) {
            // On failure the exception text is returned in place of the JSON, so callers always
            // receive a string.
            return e.toString();
        }
    }

    public void writeContent(OutputStream os) throws IOException {
        // The stream is encoded with getEncoding(). Under Jackson's default settings writeValue
        // closes this writer after writing, which flushes it and closes os too.
        getWriter().writeValue(new OutputStreamWriter(os, getEncoding()), getObject());
    }
}
