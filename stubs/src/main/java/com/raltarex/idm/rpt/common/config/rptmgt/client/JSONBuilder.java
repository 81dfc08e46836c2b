// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

import java.util.Collection;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONStringer;

/**
 * Streaming JSON writer over Jettison's JSONStringer. Misplaced calls throw IllegalStateException.
 * Fields with a null value are left out, unless the array setters are asked to write the null.
 */
public class JSONBuilder
{
    private interface Step
    {
        void run() throws JSONException;
    }

    private final JSONStringer m_out = new JSONStringer();

    private JSONBuilder run(Step step)
    {
        try {
            step.run();
        }
        catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return this;
    }

    public JSONBuilder startObject()
    {
        return run(m_out::object);
    }

    public JSONBuilder endObject()
    {
        return run(m_out::endObject);
    }

    public JSONBuilder startArray()
    {
        return run(m_out::array);
    }

    public JSONBuilder endArray()
    {
        return run(m_out::endArray);
    }

    public JSONBuilder name(String name)
    {
        return run(() -> m_out.key(name));
    }

    public JSONBuilder stringValue(String value)
    {
        return run(() -> m_out.value(value));
    }

    public JSONBuilder setStringField(String name, String value)
    {
        return value == null ? this : name(name).stringValue(value);
    }

    public JSONBuilder setStringArrayField(String name, Collection<String> values, boolean writeNull)
    {
        if (values == null) {
            return writeNull ? name(name).stringValue(null) : this;
        }
        name(name).startArray();
        for (String value : values) {
            stringValue(value);
        }
        return endArray();
    }

    /** Each element writes itself through {@link JsonMarshaller#toJSON(JSONBuilder)}. */
    public JSONBuilder setObjectArrayField(String name, Collection<? extends JsonMarshaller> values, boolean writeNull)
    {
        if (values == null) {
            return writeNull ? name(name).stringValue(null) : this;
        }
        name(name).startArray();
        for (JsonMarshaller value : values) {
            value.toJSON(this);
        }
        return endArray();
    }

    /** The JSON text, or null while an object or array is still open. */
    public String build()
    {
        return m_out.toString();
    }
}
