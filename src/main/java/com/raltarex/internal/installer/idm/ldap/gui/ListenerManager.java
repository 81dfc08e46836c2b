package com.raltarex.internal.installer.idm.ldap.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Add/ remove or fire listeners
 */
public abstract class ListenerManager<L, E> {
  /**
   * Guarded by this in addListener, removeListener and fireEvent's copy.
   */
  private final Collection<L> m_listeners = new ArrayList<L>();

  /**
   * Add the listener to the listener collection
   * 
   * @param listener the listener
   */
  public void addListener(L listener) {
    synchronized (this) {
      m_listeners.add(listener);
    }
  }

  /**
   * Remove the listener from the listener collection
   * 
   * @param listener the listener
   */
  public void removeListener(L listener) {
    synchronized (this) {
      for (Iterator<L> it = m_listeners.iterator(); it.hasNext();) {
        // Compares by identity, and removes every registration of this instance.
        if (it.next() == listener) {
          it.remove();
        }
      }
    }
  }

  /**
   * Get the collection of listeners and send the event to each listener
   * 
   * @param event the event
   */
  public void fireEvent(E event) {
    if (!m_listeners.isEmpty()) {
      Collection<L> listeners;
      // Copies the listeners so that dispatch runs without the lock, and a listener can add or
      // remove listeners while events are being delivered.
      synchronized (this) { // Event dispatching can take a lot of time. Give
                            // other threads a chance.
        listeners = new ArrayList<L>(m_listeners);
      }

      for (L listener : listeners) {
        fireEvent(listener, event);
      }
    }
  }

  /**
   * Subclasses deliver the event to one listener.
   */
  protected abstract void fireEvent(L listener, E event);
}
