/*
 * Copies the external workflow client ID and password between their own properties and the
 * workflow engine consumer properties of a Config. initialize fills the client pair from the
 * consumer pair when the client values are undefined, and commit writes the client pair back over
 * the consumer pair. The static helpers report whether the workflow datasource property is
 * configured, build an adapter only when the run state allows it, and map SSO app ID candidates to
 * the app ID.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.raltarex.logging.ILogger;
import com.raltarex.uaconfig.UaConfigurationFactory;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.util.Collection;

/**
 * Maps the external workflow client credentials to and from the workflow
 * engine consumer properties.
 */
public class ExternalWorkflowAdapter implements PropertyAdapter {

	private static final String PROP_EWF_DATASOURCE_JNDI_NAME = "workflow.global.config.datasource.jndi.name";

	private static final String PROP_EWF_CLIENT_ID = "com.raltarex.workflow.clientID";
	private static final String PROP_EWF_CLIENT_PASS = "com.raltarex.workflow.clientPass";

	private static final String PROP_WFE_CONSUMER_USER_ID = "com.norberen.wfe.consumer.userId";
	private static final String PROP_WFE_CONSUMER_PASSWORD = "com.norberen.wfe.consumer.password";

	private static final String APP_ID = "ewf";
	/**
	 * Sorted with StringUtil.CASE_IGNORE_COMPARATOR, and getSSOAppIds returns APP_ID when any
	 * candidate is found in this set.
	 */
	private static final Collection<? extends String> APP_ID_ALIASES = CollectionUtil.finalSortedSet(StringUtil.CASE_IGNORE_COMPARATOR, new String[]{APP_ID, "workflow"});

	private final ILogger m_logger;
	private final RunState m_runState;

	public static boolean isEwfInstalled() {
		boolean installed = false;
		// Any failure to reach the configuration, including errors as well as exceptions, yields
		// false.
		try {
			IConfiguration config = UaConfigurationFactory.getInstance();
			installed = (config.getString(PROP_EWF_DATASOURCE_JNDI_NAME) != null);
		} catch (Throwable t) {
			// Configuration not available; treat as not installed.
		}
		return installed;
	}

	public static ExternalWorkflowAdapter createInstance(RunState rs) {
		// Returns null when the run state reports workflow as unavailable, so callers must handle
		// a null result.
		if (rs.isEwfAvailable()) {
			return new ExternalWorkflowAdapter(rs);
		} else {
			return null;
		}
	}
	
	
	public static String getSSOAppIds( final Collection<? extends String> candidates ) {
		return CollectionUtil.isAnyObjectIn( candidates, APP_ID_ALIASES ) ? APP_ID : null;
	}

	private ExternalWorkflowAdapter(RunState runState) {
		m_logger = runState.getLogger();
		m_runState = runState;
	}

	protected ILogger getLogger() {
		return m_logger;
	}

	protected RunState getRunState() {
		return m_runState;
	}

	public void initialize(Config config) {
		String clientId = config.getValue(PROP_EWF_CLIENT_ID);
		String clientPass = config.getValue(PROP_EWF_CLIENT_PASS);
		// Only an undefined client value is replaced, and only by a defined consumer value, so a
		// value that is already set is kept.
		if (!StringUtil.isDefined(clientId)) {
			clientId = config.getValue(PROP_WFE_CONSUMER_USER_ID);
			if (StringUtil.isDefined(clientId)) {
				config.setValue(PROP_EWF_CLIENT_ID, clientId, ConfigurationType.GLOBAL);
			}
		}
		if (!StringUtil.isDefined(clientPass)) {
			clientPass = config.getValue(PROP_WFE_CONSUMER_PASSWORD);
			if (StringUtil.isDefined(clientPass)) {
				config.setValue(PROP_EWF_CLIENT_PASS, clientPass, ConfigurationType.GLOBAL, IConfiguration.ObscurityLevel.ENCRYPT, false);
			}
		}
	}

	public void fixup(Config config) {
	}

	public void commit(Config config) throws IOException {
		String clientId = config.getValue(PROP_EWF_CLIENT_ID);
		String clientPass = config.getValue(PROP_EWF_CLIENT_PASS);

		// Writes unconditionally, so an undefined client value is passed through to the consumer
		// property as null or empty.
		config.setValue(PROP_WFE_CONSUMER_USER_ID, clientId, ConfigurationType.GLOBAL);
		config.setValue(PROP_WFE_CONSUMER_PASSWORD, clientPass, ConfigurationType.GLOBAL, IConfiguration.ObscurityLevel.ENCRYPT, false);
	}

}
