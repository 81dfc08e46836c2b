package com.norberen.ism.json;

import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.databind.ObjectReader;

import internal.atlaslite.jcce.net.HasLoggingContentFormatter;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.net.ResponseReader;
import internal.atlaslite.jcce.net.content.ContentFormatterBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Class that reads an array of JSON objects from the content stream.
 *
 * @param <T> Type of the response object.
 */
public class ArrayOfObjectsReader<T> extends ContentFormatterBase implements ResponseReader<Collection<? extends T>> {
    private final Class<? extends T> m_objectClass;
    private final ObjectReader m_reader;

    /**
     * Create a new response object.
     * <p>
     * The {@link ObjectMapperFactory} instance is used to reflect the supplied class to create a new
     * {@link ObjectReader}.
     *
     * @param objectClass The return class for an array of objects.
     */
    public ArrayOfObjectsReader(Class<? extends T> objectClass) {
        this(objectClass, null, null);
    }

    /**
     * Create a new response object with a logging formatter.
     * <p>
     * The {@link ObjectMapperFactory} instance is used to reflect the supplied class to create a new
     * {@link ObjectReader}.
     *
     * @param objectClass The return class for an array of objects.
     * @param loggingFormatter Formatter to handle the logging of the data in the reader.
     */
    public ArrayOfObjectsReader(Class<? extends T> objectClass, HasLoggingContentFormatter loggingFormatter) {
        this(objectClass, null, loggingFormatter);
    }

    /**
     * Create a new response object with a custom reader.
     *
     * @param objectClass The return class for an array of objects.
     * @param reader Reader used to read the JSON object.
     */
    public ArrayOfObjectsReader(Class<? extends T> objectClass, ObjectReader reader) {
        this(objectClass, reader, null);
    }

    /**
     * Create a new response object with a custom reader and a logging formatter.
     *
     * @param objectClass The return class for an array of objects.
     * @param reader Reader used to read the JSON object.
     * @param loggingFormatter Formatter to handle the logging of the data in the reader.
     */
    public ArrayOfObjectsReader(Class<? extends T> objectClass, ObjectReader reader, HasLoggingContentFormatter loggingFormatter) {
        super(loggingFormatter);
        m_objectClass = objectClass;
        // A null reader falls back to one built from the shared mapper for objectClass, which
        // ignores unknown properties. A supplied reader is used as is, and objectClass is then
        // only kept for getObjectClass.
        m_reader = (reader != null) ? reader : ObjectMapperFactory.newReaderInstance(objectClass);
    }

    /**
     * Return the object class serialized from the JSON object stream.
     *
     * @return Object class for an array of JSON objects stream.
     */
    protected Class<? extends T> getObjectClass() {
        return m_objectClass;
    }

    /**
     * Return the reader used to deserialize the array of JSON objects stream.
     *
     * @return Reader for the array of JSON objects stream.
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
    public Collection<? extends T> constructResponse(InputStream is, Charset encoding) throws IOException {
        // Bytes are decoded with the caller's charset. Per Jackson, a top-level JSON array is
        // iterated element by element; otherwise root-level values are read one after another.
        MappingIterator<T> objectItr = getReader().readValues(new InputStreamReader(is, encoding));
        // All objects are buffered before returning. An empty array yields an empty list, not
        // null.
        Collection<T> objects = new ArrayList<>();
        while (objectItr.hasNext()) {
            T object = objectItr.next();
            objects.add(object);
        }

        return objects;
    }
}
