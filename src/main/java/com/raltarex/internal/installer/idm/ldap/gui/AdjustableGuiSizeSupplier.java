/*
 * Supplies the window size for an auto-configuration page. In GUI mode it returns the configured
 * width, with the configured height capped at the screen height. In console mode it returns a zero
 * size.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.auto.AutoConfigPage;

import java.awt.Dimension;
import java.awt.Toolkit;

public class AdjustableGuiSizeSupplier implements AutoConfigPage.GuiSizeSupplier {
    private int m_iWidth;
    private int m_iHeight;
    private RunState m_runState = null;

    public AdjustableGuiSizeSupplier(int p_iWidth, int p_iHeight, RunState runState) {
        m_iWidth = p_iWidth;
        m_iHeight = p_iHeight;
        m_runState = runState;
    }

    @Override
    public Dimension getUiSize() {
        Dimension oDimension = null;

        // Console mode has no window, so the screen toolkit is only queried in GUI mode and a 0x0
        // dimension is returned otherwise.
        if ( !m_runState.isConsoleMode() ) {
            Dimension oScreen = Toolkit.getDefaultToolkit().getScreenSize();
            int iWdith = m_iWidth;
            int iHeight = m_iHeight;

            // if screen is not tall enough, take all the height
            if ( m_iHeight > oScreen.height ) {
                iHeight = oScreen.height;
            }

            oDimension = new Dimension(iWdith, iHeight);
        }
        else {
            oDimension = new Dimension(0, 0);
        }

        return oDimension;
    }
}
