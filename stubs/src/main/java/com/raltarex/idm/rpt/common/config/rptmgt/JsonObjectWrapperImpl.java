// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt;

import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonArray;
import com.raltarex.idm.rpt.common.config.rptmgt.client.JsonObject;

import java.util.Iterator;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

/** {@link JsonObject} over a Jettison JSONObject. */
public class JsonObjectWrapperImpl implements JsonObject
{
    private final JSONObject m_json;

    public JsonObjectWrapperImpl(JSONObject json)
    {
        m_json = json;
    }

    private static String text(Object value, String defaultValue)
    {
        return (value == null || value == JSONObject.NULL) ? defaultValue : value.toString();
    }

    @Override
    public String getString(String name, String defaultValue)
    {
        return text(m_json.opt(name), defaultValue);
    }

    @Override
    public JsonArray getJsonArray(String name)
    {
        Object value = m_json.opt(name);
        return value instanceof JSONArray ? new ArrayWrapper((JSONArray) value) : null;
    }

    @Override
    public JsonObject getJsonObject(String name)
    {
        Object value = m_json.opt(name);
        return value instanceof JSONObject ? new JsonObjectWrapperImpl((JSONObject) value) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<String> keys()
    {
        return m_json.keys();
    }

    private static final class ArrayWrapper implements JsonArray
    {
        private final JSONArray m_array;

        ArrayWrapper(JSONArray array)
        {
            m_array = array;
        }

        @Override
        public int size()
        {
            return m_array.length();
        }

        @Override
        public String getString(int index)
        {
            return text(m_array.opt(index), null);
        }

        @Override
        public JsonObject getJsonObject(int index)
        {
            Object value = m_array.opt(index);
            return value instanceof JSONObject ? new JsonObjectWrapperImpl((JSONObject) value) : null;
        }
    }
}
