package com.norberen.ism.json;

import com.fasterxml.jackson.databind.ObjectReader;

import internal.atlaslite.jcce.net.HasLoggingContentFormatter;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.net.ResponseReader;
import internal.atlaslite.jcce.net.content.ContentFormatterBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;

/**
 * Class that reads a JSON object from the content stream.
 *
 * @param <T> Type of the response object.
 */
public class ObjectReaderContent<T> extends ContentFormatterBase implements ResponseReader<T> {
    /**
     * Kept for subclasses through getObjectClass. Reading itself goes only through m_reader.
     */
    private final Class<? extends T> m_objectClass;
    private final ObjectReader m_reader;

    /**
     * Create a new response object.
     * <p>
     * The {@link ObjectMapperFactory} instance is used to reflect the supplied class to create a new
     * {@link ObjectReader}.
     *
     * @param objectClass The return class for the JSON object.
     */
    public ObjectReaderContent(Class<? extends T> objectClass) {
        this(objectClass, null, null);
    }

    /**
     * Create a new response object with a logging formatter.
     * <p>
     * The {@link ObjectMapperFactory} instance is used to reflect the supplied class to create a new
     * {@link ObjectReader}.
     *
     * @param objectClass The return class for the JSON object.
     * @param loggingFormatter Formatter to handle the logging of the data in the reader.
     */
    public ObjectReaderContent(Class<? extends T> objectClass, HasLoggingContentFormatter loggingFormatter) {
        this(objectClass, null, loggingFormatter);
    }

    /**
     * Create a new response object with a custom reader.
     *
     * @param objectClass The return class for the JSON object.
     * @param reader Reader used to read the JSON object.
     */
    public ObjectReaderContent(Class<? extends T> objectClass, ObjectReader reader) {
        this(objectClass, reader, null);
    }

    /**
     * Create a new response object with a custom reader and a logging formatter.
     *
     * @param objectClass The return class for the JSON object.
     * @param reader Reader used to read the JSON object.
     * @param loggingFormatter Formatter to handle the logging of the data in the reader.
     */
    public ObjectReaderContent(Class<? extends T> objectClass, ObjectReader reader, HasLoggingContentFormatter loggingFormatter) {
        super(loggingFormatter);
        m_objectClass = objectClass;
        // A null reader falls back to one built from the shared mapper for objectClass, which
        // ignores unknown properties. A supplied reader is used as is, and its target type governs
        // what is returned.
        m_reader = (reader != null) ? reader : ObjectMapperFactory.newReaderInstance(objectClass);
    }

    /**
     * Return the object class serialized from the JSON object stream.
     *
     * @return Object class for the JSON object stream.
     */
    protected Class<? extends T> getObjectClass() {
        return m_objectClass;
    }

    /**
     * Return the reader used to deserialize the JSON object stream.
     *
     * @return Reader for the JSON object stream.
     */
    protected ObjectReader getReader() {
        return m_reader;
    }

    /**
     * Only JSON content is advertised as readable.
     */
    public Collection<? extends MediaType> getSupportedMediaTypes() {
        return Collections.singleton(MediaType.APPLICATION_JSON);
    }

    @Override
    public T constructResponse(InputStream is, Charset encoding) throws IOException {
        // Reads a single JSON value, decoding the stream with the caller's charset. The result has
        // the reader's target type, which by default is objectClass.
        return getReader().readValue(new InputStreamReader(is, encoding));
    }
}
