package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;

import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;

/**
 * This property adapter sets config properties related to SSPR and handles
 * un-mangling the SSPR URLs to a more user-friendly format (for the user edit
 * page).
 */
public class SsprAdapter implements PropertyAdapter
{
	private static final String PROP_SIGN_IN_HELP_URL = "com.raltarex.idm.osp.login.sign-in-help-url";

	/**
	 * SSPR forgot username URL property.
	 */
	private static final String PROP_SSPR_FORGOT_USERNAME_URL = "com.raltarex.idm.osp.login.sspr.forgotten-username-url";

	/**
	 * SSPR activate account URL property.
	 */
	private static final String PROP_SSPR_ACTIVATE_ACCOUNT_URL = "com.raltarex.idm.osp.login.sspr.activate-account-url";

	/**
	 * SSPR server URL. This is used to form the full URLs for SSPR service. The path to SSPR can be appended to this URL.
	 */
	private static final String PROP_SSPR_REDIRECT_URL = "com.raltarex.sspr.redirect.url";

	/**
	 * Property indicating whether to show the SSPR forgot password link. The actual URL is defined in the forgot password
	 * URL property.
	 */
	private static final String PROP_SSPR_SHOW_FORGOT_PASSWORD = "com.raltarex.idm.sspr.edit.show-forgotten-password";
	/**
	 * Property indicating whether to show the SSPR forgot username link. The actual URL is defined in the SSPR forgot
	 * username URL property.
	 */
	private static final String PROP_SSPR_SHOW_FORGOT_USERNAME = "com.raltarex.idm.sspr.edit.show-forgotten-username";

	/**
	 * Property indicating whether to show the SSPR activate account link. The actual URL is defined in the SSPR
	 * activate account URL property.
	 */
	private static final String PROP_SSPR_SHOW_ACTIVATE_ACCOUNT = "com.raltarex.idm.sspr.edit.show-activate-account";

	private static final String PROP_SSPR_LINK_TYPE = "com.raltarex.idm.sspr.edit.link-type";

	private static final String LINK_TYPE_SIGN_IN_HELP = "cant_signin";
	private static final String LINK_TYPE_OTHER = "other";
	private static final String LINK_TYPE_NONE = "none";

	public static final String PROP_PWDMGT_PROVIDER = "com.raltarex.idm.pwdmgt.provider";
	/**
	 * Public static final Web Tier SSPR Password Management provider type identifier.
	 */
	public static final String PROVIDER_SSPR = "sspr";

	/**
	 * Public static final UserApplication Password Management provider type identifier.
	 */
	public static final String PROVIDER_USERAPP = "userapp";

	/**
	 * Default web app name if the SSPR redirect URL property does not contain a path component.
	 */
	private static final String DEFAULT_WEBAPP_NAME = "sspr";

	/**
	 * URL path component for the "/public" resources.
	 */
	private static final String SSPR_PUBLIC = "public";

	private static final String SSPR_FORGOTTEN_PASSWORD = "ForgottenPassword";
	private static final String SSPR_FORGOTTEN_USERNAME = "ForgottenUsername";
	private static final String SSPR_ACTIVATE = "ActivateUser";

	private final RunState m_runState;

	public SsprAdapter(RunState runState)
	{
		m_runState = runState;
	}

	protected RunState getRunState()
	{
		return m_runState;
	}

	@Override
	public void initialize(Config config)
	{
		/*
			This does not do anything. If e.g. sign-in-help-url is set, in
			fixup() we will set link-type to cant_signin.
		 */
	}

	/**
	 * Runs in the STANDARD and ADVANCED editions. Where commit() builds the SSPR URLs (STANDARD, or
	 * SSPR as the provider), it derives the edit-page link type and show flags from the stored
	 * SSPR URLs, so that commit() can later rebuild those URLs from them.
	 */
	@Override
	public void fixup(Config config)
	{
		if (getRunState().getAppEdition() != RunState.AppEdition.NONE)
		{
			if (getRunState().getAppEdition() == RunState.AppEdition.STANDARD || PROVIDER_SSPR.equalsIgnoreCase(config.getValue(PROP_PWDMGT_PROVIDER)))
			{
				String type;
				// A defined sign-in-help URL takes precedence: the type is cant_signin even when
				// the other URLs are also set.
				if (StringUtil.isDefined(config.getValue(PROP_SIGN_IN_HELP_URL)))
				{
					type = LINK_TYPE_SIGN_IN_HELP;
				}
				else if (StringUtil.isDefined(config.getValue("com.raltarex.idm.forgot-pwd-url")) ||
					StringUtil.isDefined(config.getValue(PROP_SSPR_FORGOT_USERNAME_URL)) ||
					StringUtil.isDefined(config.getValue(PROP_SSPR_ACTIVATE_ACCOUNT_URL)))
				{
					type = LINK_TYPE_OTHER;
				}
				else
				{
					type = LINK_TYPE_NONE;
				}

				config.setValue(PROP_SSPR_LINK_TYPE, type, ConfigurationType.NODE);
				// Each show flag follows its own URL, whatever link type was chosen, so a flag can
				// be true while the type is cant_signin.
				config.setValue(PROP_SSPR_SHOW_FORGOT_PASSWORD,
					Boolean.toString(StringUtil.isDefined(config.getValue("com.raltarex.idm.forgot-pwd-url"))),
					ConfigurationType.NODE);
				config.setValue(PROP_SSPR_SHOW_FORGOT_USERNAME,
					Boolean.toString(StringUtil.isDefined(config.getValue(PROP_SSPR_FORGOT_USERNAME_URL))),
					ConfigurationType.NODE);
				config.setValue(PROP_SSPR_SHOW_ACTIVATE_ACCOUNT,
					Boolean.toString(StringUtil.isDefined(config.getValue(PROP_SSPR_ACTIVATE_ACCOUNT_URL))),
					ConfigurationType.NODE);
			}
			else
			{
				// sign-in-help means the user gets a sign-in-help link.
				config.setValue(PROP_SSPR_LINK_TYPE, LINK_TYPE_SIGN_IN_HELP, ConfigurationType.NODE);

				// Special migration corner case: if sspr-redirect-url is set, but the provider is not yet set,
				// automatically switch to using SSPR.
				if (!StringUtil.isDefined(config.getValue(PROP_PWDMGT_PROVIDER)) && StringUtil.isDefined(config.getValue(PROP_SSPR_REDIRECT_URL)))
				{
					// Written with a null scope. The show flags are left unset on this path.
					config.setValue(PROP_PWDMGT_PROVIDER, PROVIDER_SSPR, null);
				}
			}
		}
	}

	/**
	 * Turns the edit-page state back into stored URLs, then clears the edit-page properties
	 * whichever branch ran.
	 */
	@Override
	public void commit(Config config) throws IOException
	{
		// If SSPR is not the password management provider, clear the web tier IdP SSPR URLs.
		if (getRunState().getAppEdition() != RunState.AppEdition.STANDARD &&
			!PROVIDER_SSPR.equalsIgnoreCase(config.getValue(PROP_PWDMGT_PROVIDER)))
		{
			config.setValue(PROP_SIGN_IN_HELP_URL, null, null);
			config.setValue(PROP_SSPR_FORGOT_USERNAME_URL, null, null);
			config.setValue(PROP_SSPR_ACTIVATE_ACCOUNT_URL, null, null);
		}
		else
		{
			// Every URL not selected below stays null and is written as null, so a link type of
			// none, or no link type at all, clears all four.
			String signInHelpUrl = null;
			String forgotPasswordUrl = null;
			String forgotUsernameUrl = null;
			String activateAccountUrl = null;

			String linkType = config.getValue(PROP_SSPR_LINK_TYPE);
			if (LINK_TYPE_SIGN_IN_HELP.equals(linkType))
			{
				// Sign-in help points at the public root of the web app, with path components such
				// as sspr, public.
				signInHelpUrl = getSSPRUrl(config, SSPR_PUBLIC);
			}
			else if (LINK_TYPE_OTHER.equals(linkType))
			{
				// Any value other than "true" (ignoring case) parses as false, including a missing
				// flag.
				if (Boolean.parseBoolean(config.getValue(PROP_SSPR_SHOW_FORGOT_PASSWORD)))
				{
					forgotPasswordUrl = getSSPRUrl(config, SSPR_PUBLIC, SSPR_FORGOTTEN_PASSWORD);
				}
				if (Boolean.parseBoolean(config.getValue(PROP_SSPR_SHOW_FORGOT_USERNAME)))
				{
					forgotUsernameUrl = getSSPRUrl(config, SSPR_PUBLIC, SSPR_FORGOTTEN_USERNAME);
				}
				if (Boolean.parseBoolean(config.getValue(PROP_SSPR_SHOW_ACTIVATE_ACCOUNT)))
				{
					activateAccountUrl = getSSPRUrl(config, SSPR_PUBLIC, SSPR_ACTIVATE);
				}
			}
			config.setValue(PROP_SIGN_IN_HELP_URL, signInHelpUrl, null);
			config.setValue("com.raltarex.idm.forgot-pwd-url", forgotPasswordUrl, null);
			config.setValue(PROP_SSPR_FORGOT_USERNAME_URL, forgotUsernameUrl, null);
			config.setValue(PROP_SSPR_ACTIVATE_ACCOUNT_URL, activateAccountUrl, null);
		}

		// Clear the edit state attributes from config.
		config.setValue(PROP_SSPR_LINK_TYPE, null, null);
		config.setValue(PROP_SSPR_SHOW_FORGOT_PASSWORD, null, null);
		config.setValue(PROP_SSPR_SHOW_FORGOT_USERNAME, null, null);
		config.setValue(PROP_SSPR_SHOW_ACTIVATE_ACCOUNT, null, null);
	}

	/**
	 * Form a URL to the specified SSPR resource. If the SSPR server URL is not defined, then {@code null} is returned.
	 * <p>
	 * This method builds an SSPR resource URL by parsing out the hostname, port, and web app path, and then recreating
	 * the URL. The specified SSPR resource is then added to the new URL as path components.
	 *
	 * @param config config containing {@code PROP_SSPR_REDIRECT_URL}
	 * @param pathComponents path to append to the base SSPR URL
	 * @return The SSPR URL, if one can be formed from the SSPR redirect URL. Otherwise, {@code null} is returned.
	 */
	private String getSSPRUrl(Config config, String... pathComponents)
	{
		String result = null;
		String redirectUri = config.getValue(PROP_SSPR_REDIRECT_URL);
		// An undefined redirect URL yields null, which commit() stores and so clears that URL.
		if(StringUtil.isDefined(redirectUri))
		{
			// Only scheme, host, port and the first path component of the redirect URL are carried
			// over. For example, a redirect path of /pwm/private/login with public,
			// ForgottenPassword appended gives the path components pwm, public, ForgottenPassword.
			GenericURI parser = new GenericURI(redirectUri);
			GenericURI builder = new GenericURI();
			builder.setScheme(parser.getScheme());
			builder.setHost(parser.getHost());
			builder.setPort(parser.getPort());

			// get or use default webapp name, as expected
			String ssprWebAppName = CollectionUtil.getFirst(parser.getPathComponents());
			// A redirect URL without a path falls back to the sspr web app name.
			if (!StringUtil.isDefined(ssprWebAppName))
			{
				ssprWebAppName = DEFAULT_WEBAPP_NAME;
			}
			builder.appendPathComponent(ssprWebAppName);
			builder.appendPathComponents(pathComponents);
			result = builder.toString();
		}
		return result;
	}
}
