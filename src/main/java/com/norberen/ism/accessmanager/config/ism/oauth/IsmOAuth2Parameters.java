package com.norberen.ism.accessmanager.config.ism.oauth;

import com.norberen.ism.accessmanager.config.IdpConsoleParameters;

/**
 * OAuth 2.0 parameters for the Admin Console of the ISM application.
 */
public interface IsmOAuth2Parameters extends IdpConsoleParameters
{
	/**
	 * Gets the administrator username set for the OAuth 2.0 Admin Console.
	 * 
	 * @return The administrator username.
	 */
	String getOAuth2AdminName();

	/**
	 * Gets the administrator password set for the OAuth 2.0 Admin Console.
	 * 
	 * @return The administrator password.
	 */
	String getOAuth2AdminPassword();
}
