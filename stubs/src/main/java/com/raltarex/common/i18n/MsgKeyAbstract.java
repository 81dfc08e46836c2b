// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

/** A message key of a resource bundle; the subclass names how many arguments its text takes. */
public abstract class MsgKeyAbstract {
    private final String m_key;

    protected MsgKeyAbstract(final String key) {
        m_key = key;
    }

    public String getKey() {
        return m_key;
    }

    @Override
    public String toString() {
        return m_key;
    }
}
