// Stand-in for the outside library internal.atlaslite.jcce.json: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** Reads one JSON document and reports it to the handler as events (over Jackson's parser). */
public class JSONParser {
    private final Reader m_reader;
    private JSONHandler m_handler;

    JSONParser(Reader reader) { m_reader = reader; }

    public void setHandler(JSONHandler handler) { m_handler = handler; }

    /** @throws IOException on malformed JSON or a read failure */
    public void parse() throws IOException {
        try (com.fasterxml.jackson.core.JsonParser p = new JsonFactory().createParser(m_reader)) {
            for (JsonToken t = p.nextToken(); t != null; t = p.nextToken()) {
                switch (t) {
                    case START_OBJECT: m_handler.startObject(); break;
                    case END_OBJECT: m_handler.endObject(); break;
                    case START_ARRAY: m_handler.startArray(); break;
                    case END_ARRAY: m_handler.endArray(); break;
                    case FIELD_NAME: m_handler.name(p.getCurrentName()); break;
                    case VALUE_STRING: m_handler.stringValue(p.getText()); break;
                    case VALUE_NUMBER_INT:
                    case VALUE_NUMBER_FLOAT: m_handler.numberValue(p.getNumberValue()); break;
                    case VALUE_TRUE: m_handler.booleanValue(true); break;
                    case VALUE_FALSE: m_handler.booleanValue(false); break;
                    case VALUE_NULL: m_handler.nullValue(); break;
                    default: break;
                }
            }
        }
    }
}
