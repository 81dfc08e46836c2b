package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;

import internal.atlaslite.jcce.syslog.SyslogProtocol;

/**
 * Translates between the stored CEF protocol, where TLS is its own value, and the TCP protocol
 * plus a separate "use TLS" flag.
 */
public class CommonAdapter implements PropertyAdapter {
    @Override
    public void initialize(Config config) {
        initCEF(config);
    }

                               /**
                                * Gets the "CEF use TLS" value from the selected CEF protocol.
                                */
                               protected void initCEF(Config config) {
	    SyslogProtocol protocol = SyslogProtocol.INVALID.fromXml(config.getValue("com.raltarex.ism.audit.cef.protocol"));
	    if (protocol == SyslogProtocol.TLS) {
	        // Stored TLS is shown as TCP with the flag set. commitCEF reverses this.
	        config.setValue("com.raltarex.ism.audit.cef.protocol", SyslogProtocol.TCP.toXml(), null);
	        config.setValue("com.raltarex.ism.audit.cef.use-tls", Boolean.TRUE.toString(), ConfigurationType.NODE);
	    }
	    else
	        config.setValue("com.raltarex.ism.audit.cef.use-tls", Boolean.FALSE.toString(), ConfigurationType.NODE);
	}

    @Override
    public void fixup(Config config) { /* NOOP */ }
    
    @Override
    public void commit(Config config) {
        commitCEF(config);
    }

                               /**
                                * Translates the value of the boolean "use TLS" to the CEF protocol.
                                */
                               protected void commitCEF(Config config) {
	    // Get the CEF values from config
	    boolean useTls = Boolean.parseBoolean(config.getValue("com.raltarex.ism.audit.cef.use-tls"));
	    SyslogProtocol protocol = SyslogProtocol.INVALID.fromXml(config.getValue("com.raltarex.ism.audit.cef.protocol"));
	
	    // Adjust the value as necessary -- the CEF protocol property should be
	    // TLS if "use TLS" is true (and TCP currently selected), otherwise it keeps
	    // its current value. Clear the "use TLS" property afterwards.
	    if (protocol == SyslogProtocol.TCP & useTls) {
	        config.setValue("com.raltarex.ism.audit.cef.protocol", SyslogProtocol.TLS.toXml(), null);
	    }
	    // The flag is cleared so it is never saved as a property of its own.
	    config.setValue("com.raltarex.ism.audit.cef.use-tls", null, null);
	}
}
