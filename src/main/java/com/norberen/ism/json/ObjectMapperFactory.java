package com.norberen.ism.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import internal.atlaslite.jcce.util.LazyAllocator;

/**
 * Factory for the Jackson Object Mapper.
 */
public abstract class ObjectMapperFactory {
    /**
     * Built on first request through newMapperInstance and then returned for every later
     * getMapperInstance call.
     */
    private static final LazyAllocator<ObjectMapper> OBJECT_MAPPER = new LazyAllocator<>(
            new LazyAllocator.HasAllocate<ObjectMapper>() {
                @Override
                public ObjectMapper allocate() {
                    return newMapperInstance();
                }
            });

    /**
     * Get the default {@link ObjectMapper} instance.
     * <p/>
     * The {@link ObjectMapper} is thread-safe and can be shared.
     *
     * @return Default {@link ObjectMapper} instance.
     */
    public static ObjectMapper getMapperInstance() {
        return OBJECT_MAPPER.get();
    }

    /**
     * Build a new {@link ObjectMapper} instance.
     * <p/>
     * The {@link ObjectMapper} is thread-safe and can be shared.
     *
     * @return New {@link ObjectMapper} instance.
     */
    public static ObjectMapper newMapperInstance() {
        // Returns a separate mapper on every call. Changing its configuration does not affect the
        // shared instance from getMapperInstance.
        ObjectMapper mapper = new ObjectMapper();

        // Ignore unknown properties when deserializing
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        return mapper;
    }

    /**
     * Build a new {@link ObjectReader} instance for the given Java object class.
     * <p/>
     * The {@link ObjectReader} is thread-safe and can be shared.
     *
     * @param objectClass Java object class for which to construct the {@link ObjectReader}.
     * @return {@link ObjectReader} for the given class.
     */
    public static ObjectReader newReaderInstance(Class<?> objectClass) {
        // The reader comes from the shared mapper, so it inherits the setting that ignores unknown
        // properties.
        return getMapperInstance().readerFor(objectClass);
    }

    /**
     * Build a new {@link ObjectWriter} instance.
     * <p/>
     * The {@link ObjectWriter} is thread-safe and can be shared.
     *
     * @return {@link ObjectWriter} for the default {@link ObjectMapper}.
     */
    public static ObjectWriter newWriterInstance() {
        // Writes with the shared mapper's default configuration.
        return getMapperInstance().writer();
    }
}
