package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * JSON reads. Keys the target class lacks are ignored; a parse error is thrown as IOException.
 */
public final class JacksonUtil {
    /**
     * Shared by all calls. ObjectMapper is thread-safe once configured, and this one is never
     * reconfigured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JacksonUtil() {
    }

    public static <T> T getDTO(String json, Class<T> clazz) throws IOException {
        // The JSON null gives null here too, not an instance.
        return MAPPER.readValue(json, clazz);
    }

    /**
     * Reads a JSON array as a list of clazz; the JSON null gives null.
     */
    public static <T> List<T> getDTOList(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
    }
}
