// Stand-in for the outside library internal.atlaslite.jcce.json.tree: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.json.tree;

import internal.atlaslite.jcce.json.JSONHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a tree from JSON events: objects as Map (in member order), arrays as List, and String,
 * Number, Boolean or null leaves.
 */
public class DOMProducer implements JSONHandler {
    private final Deque<Object> m_containers = new ArrayDeque<>();
    private final Deque<String> m_names = new ArrayDeque<>();
    private Object m_result;

    public static DOMProducer newInstance() { return new DOMProducer(); }

    /** The top-level value of the last complete document. */
    public Object getJSONResult() { return m_result; }

    @SuppressWarnings("unchecked")
    private JSONHandler value(Object v) {
        Object top = m_containers.peek();
        if (top instanceof Map) ((Map<String, Object>) top).put(m_names.pop(), v);
        else if (top instanceof List) ((List<Object>) top).add(v);
        else m_result = v;
        return this;
    }

    private JSONHandler start(Object container) {
        value(container);
        m_containers.push(container);
        return this;
    }

    @Override
    public JSONHandler startObject() { return start(new LinkedHashMap<String, Object>()); }

    @Override
    public JSONHandler endObject() { m_containers.pop(); return this; }

    @Override
    public JSONHandler startArray() { return start(new ArrayList<Object>()); }

    @Override
    public JSONHandler endArray() { m_containers.pop(); return this; }

    @Override
    public JSONHandler name(String name) { m_names.push(name); return this; }

    @Override
    public JSONHandler stringValue(String value) { return value(value); }

    @Override
    public JSONHandler numberValue(Number value) { return value(value); }

    @Override
    public JSONHandler booleanValue(boolean value) { return value(value); }

    @Override
    public JSONHandler nullValue() { return value(null); }
}
