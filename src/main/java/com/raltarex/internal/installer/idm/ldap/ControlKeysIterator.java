/*
 * Walks a sequence of controls and yields every key from each control's getKeys() in order, as one
 * flat iterator. hasNext looks ahead and parks the next key in m_currentKey, and next hands that
 * key out and clears the slot, so repeated hasNext calls do not skip keys.
 */
package com.raltarex.internal.installer.idm.ldap;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ControlKeysIterator implements Iterator<String> {

    private final Iterator<? extends UiControl> m_controls;
    private Iterator<? extends String> m_controlKeys;
    /**
     * Look-ahead slot in which null means no key is buffered, so a null key from a control is
     * skipped rather than returned.
     */
    private String m_currentKey;

    public ControlKeysIterator(Iterable<? extends UiControl> controls) {
        Iterator<? extends String> controlKeys = null;
        if (controls != null) {
            m_controls = controls.iterator();
            if ( m_controls.hasNext() ) {
                controlKeys = m_controls.next().getKeys().iterator();
            }
        } else {
            m_controls = Collections.<UiControl>emptyList().iterator();
        }
        if ( controlKeys == null ) {
            controlKeys = Collections.<String>emptyList().iterator();
        }
        
        m_controlKeys = controlKeys;
    }
    
    @Override
    public boolean hasNext() {
        // Moves past controls whose key iterators are empty until a key is buffered or both
        // iterators run out.
        while ( (m_currentKey == null) && (m_controlKeys.hasNext() || m_controls.hasNext()) ) {
            if ( !m_controlKeys.hasNext() ) {
                m_controlKeys = m_controls.next().getKeys().iterator();
            }
            while ( (m_currentKey == null) && m_controlKeys.hasNext() ) {
                m_currentKey = m_controlKeys.next();
            }
        }
        return (m_currentKey != null);
    }

    @Override
    public String next() {
        if ( !hasNext() ) {
            throw new NoSuchElementException();
        }
        
        final String result = m_currentKey;
        m_currentKey = null;
        return result;
    }
    
}
