/*
 * Asks for the master keystore password in a modal Swing dialog that the constructor builds,
 * places and shows. Since the dialog is modal, setVisible(true) blocks until dispose or close, so
 * isCancel and getPassword already hold the result when the constructor returns. OK stays disabled
 * until the field has text; OK or Enter accepts only a non-empty password, while Cancel or closing
 * the window leaves m_cancel true and m_password null.
 */
package com.raltarex.internal.installer.idm.ldap.fips;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.gui.LdapConfigScreen;

import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.util.ArrayUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class MasterPasswordDialog extends JDialog
{
	/**
	 * Becomes false only together with m_password being set to a non-empty password.
	 */
	private boolean m_cancel = true;
	PasswordHolder m_password;

	public MasterPasswordDialog(ResourceBundle resourceBundle)
	{
		// No owner, localized title, and modal set to true.
		super( (JDialog)null,
				LocalizationHelper.getString( resourceBundle,
						LdapConfigxRsrc.MASTER_PASSWORD_ENTER ),
				true );
		setIconImage( Toolkit.getDefaultToolkit().createImage( LdapConfigScreen.class.getResource( "raltarex_logo_small.png" ) ) );
		JPasswordField passwordField = new JPasswordField();
		final JButton okButton = new JButton( LocalizationHelper.getString( resourceBundle,
				LdapConfigxRsrc.OK ) );
		// Enabled only by the key listener below once the field is non-empty.
		okButton.setEnabled( false );
		final JButton cancelButton = new JButton( LocalizationHelper.getString( resourceBundle,
				LdapConfigxRsrc.CANCEL ) );
		okButton.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				// getPassword returns a copy of the field; an empty copy is closed and the dialog
				// stays open.
				PasswordHolder password = new PasswordHolder( passwordField.getPassword() );
				if ( !ArrayUtil.isEmpty( password.getPassword() ) )
				{
					m_cancel = false;
					m_password = password;
					dispose();
				}
				else
				{
					password.close();
				}
			}
		} );
		cancelButton.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				dispose();
			}
		} );
		// Enter in the password field fires this action, giving the same accept rule as the OK
		// button.
		passwordField.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				PasswordHolder password = new PasswordHolder( passwordField.getPassword() );
				if ( !ArrayUtil.isEmpty( password.getPassword() ) )
				{
					m_cancel = false;
					m_password = password;

					dispose();
				}
				else
				{
					password.close();
				}
			}
		} );
		// On each key release a temporary holder is made and closed at once, just to decide
		// whether OK should be enabled.
		passwordField.addKeyListener( new KeyAdapter()
		{
			@Override
			public void keyReleased( KeyEvent e )
			{
				try (PasswordHolder password = new PasswordHolder( passwordField.getPassword() ))
				{
					okButton.setEnabled( !ArrayUtil.isEmpty( password.getPassword() ) );
				}
			}
		} );
		// Width is at least 400; the height of 10 is overridden by pack below.
		setMinimumSize( new Dimension( 400,
				10 ) );

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout( new FlowLayout() );
		buttonPanel.add( okButton );
		buttonPanel.add( cancelButton );

		JPanel panel = new JPanel();
		panel.setLayout( new BorderLayout() );
		panel.setBorder( new EmptyBorder( 0,
				10,
				0,
				10 ) );
		panel.add( passwordField, BorderLayout.CENTER );
		panel.add( buttonPanel, BorderLayout.SOUTH );

		Container content = this.getContentPane();
		content.add( panel, BorderLayout.SOUTH );
		setBackground( UIManager.getColor( "control" ) );
		pack();

		// The dialog opens at the mouse pointer, moved back so it fits the default screen's
		// display size. Example: screen width 1920, dialog width 400, pointer x 1700 gives 2100 >
		// 1920, so x becomes 1520.
		Point mouse = MouseInfo.getPointerInfo().getLocation();
		GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gd = genv.getDefaultScreenDevice();
		int w = gd.getDisplayMode().getWidth();
		int h = gd.getDisplayMode().getHeight();
		int x = mouse.x;
		int y = mouse.y;
		if ( x + getSize().width > w )
		{
			// put dialog inside screen
			x = w - getSize().width;
		}
		if ( y + getSize().height > h )
		{
			// put dialog inside screen
			y = h - getSize().height;
		}
		setLocation( x,
				y );

		// Blocks here until the dialog is disposed or closed.
		this.setVisible( true );
	}


	public boolean isCancel()
	{
		return m_cancel;
	}


	public PasswordHolder getPassword()
	{
		return m_password;
	}

}
