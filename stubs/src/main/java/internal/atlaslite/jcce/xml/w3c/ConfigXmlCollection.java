// Stand-in for the outside library internal.atlaslite.jcce.xml.w3c: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.xml.w3c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** An element holding a list of item elements, all read by the item factory. */
public abstract class ConfigXmlCollection<T extends XMLBase> extends XMLBase {
    private final List<T> m_values = new ArrayList<T>();

    protected ConfigXmlCollection(final Collection<? extends T> values, final String localName, final Namespace namespace) {
        super(localName, namespace);
        if (values != null) {
            m_values.addAll(values);
        }
    }

    /** Reads every child element that the item factory matches. */
    protected ConfigXmlCollection(final Element element) {
        super(element);
        m_values.addAll(newCollection(element, getItemFactory()));
    }

    /** A copy sharing source's items. */
    protected ConfigXmlCollection(final ConfigXmlCollection<T> source) {
        super(source);
        m_values.addAll(source.m_values);
    }

    /** The factory that reads one item. */
    protected abstract XMLBaseFactory<T> getItemFactory();

    /** The items, in order; the live list. */
    public Collection<T> getValues() {
        return m_values;
    }

    public int size() {
        return m_values.size();
    }

    public void addValue(final T value) {
        m_values.add(value);
    }

    public void clear() {
        m_values.clear();
    }

    @Override
    public Element createElement(final Document document) {
        final Element element = super.createElement(document);
        append(element, m_values);
        return element;
    }

    @Override
    public int hashCode() {
        // Order-free, so lists that subclasses compare ignoring order hash alike.
        int code = super.hashCode();
        for (final T value : m_values) {
            code += (value == null) ? 0 : value.hashCode();
        }
        return code;
    }

    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj) && obj instanceof ConfigXmlCollection
            && m_values.equals(((ConfigXmlCollection<?>) obj).m_values);
    }

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        super.buildString(sb, iLevel);
        for (final T value : m_values) {
            value.buildString(sb, iLevel + 1);
        }
        return sb;
    }
}
