// Stand-in for the outside library internal.atlaslite.jcce.json: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.json;

import java.io.IOException;

/** Receives a JSON document as a stream of events (written by JSONSerializer, built by DOMProducer). */
public interface JSONHandler {
    JSONHandler startObject() throws IOException;

    JSONHandler endObject() throws IOException;

    JSONHandler startArray() throws IOException;

    JSONHandler endArray() throws IOException;

    /** The name of the next member of the current object. */
    JSONHandler name(String name) throws IOException;

    JSONHandler stringValue(String value) throws IOException;

    JSONHandler numberValue(Number value) throws IOException;

    JSONHandler booleanValue(boolean value) throws IOException;

    JSONHandler nullValue() throws IOException;
}
