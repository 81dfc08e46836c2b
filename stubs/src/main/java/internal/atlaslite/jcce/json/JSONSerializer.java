// Stand-in for the outside library internal.atlaslite.jcce.json: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;

/** Writes the events it receives as JSON text to a Writer (over Jackson's generator). */
public class JSONSerializer implements JSONHandler {
    private final JsonGenerator m_gen;

    public JSONSerializer(Writer writer) throws IOException {
        m_gen = new JsonFactory().createGenerator(writer).disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET);
    }

    @Override
    public JSONHandler startObject() throws IOException { m_gen.writeStartObject(); return this; }

    @Override
    public JSONHandler endObject() throws IOException { m_gen.writeEndObject(); m_gen.flush(); return this; }

    @Override
    public JSONHandler startArray() throws IOException { m_gen.writeStartArray(); return this; }

    @Override
    public JSONHandler endArray() throws IOException { m_gen.writeEndArray(); m_gen.flush(); return this; }

    @Override
    public JSONHandler name(String name) throws IOException { m_gen.writeFieldName(name); return this; }

    @Override
    public JSONHandler stringValue(String value) throws IOException { m_gen.writeString(value); return this; }

    @Override
    public JSONHandler numberValue(Number value) throws IOException {
        if (value instanceof BigDecimal) m_gen.writeNumber((BigDecimal) value);
        else if (value instanceof BigInteger) m_gen.writeNumber((BigInteger) value);
        else if (value instanceof Double || value instanceof Float) m_gen.writeNumber(value.doubleValue());
        else m_gen.writeNumber(value.longValue());
        return this;
    }

    @Override
    public JSONHandler booleanValue(boolean value) throws IOException { m_gen.writeBoolean(value); return this; }

    @Override
    public JSONHandler nullValue() throws IOException { m_gen.writeNull(); return this; }
}
