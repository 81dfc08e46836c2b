/*
 * Extends UiControl with Swing operations: attaching to a parent component from a given point,
 * switching enabled and visible state, and checking or requesting focus by label.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.UiControl;

import java.awt.Point;

import javax.swing.JComponent;

public interface GuiControl extends UiControl {
    /**
     * Receives the previous position as lastPos and returns a Point.
     */
    Point attach(final JComponent parent, final Point lastPos);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    boolean isFocusable(String label);

    void requestFocus(String label);
}
