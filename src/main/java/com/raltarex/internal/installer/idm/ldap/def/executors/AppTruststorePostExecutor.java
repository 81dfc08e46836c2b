/*
 * Probes the application truststore. A shared, lazily created instance points the base class at
 * the application truststore properties. Before probing, it adds targets taken from configured
 * issuer URIs. The OAuth issuer is always parsed. The reverse-proxy issuer is added only when it
 * is set and no reverse-proxy auth URI is configured. Each target is keyed to the message that
 * labels its certificate.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.OspAdapter;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;

import internal.atlaslite.jcce.util.LazyAllocator;
import internal.atlaslite.jcce.util.StringUtil;

public class AppTruststorePostExecutor extends TruststorePostExecutor {
    private static final LazyAllocator<AppTruststorePostExecutor> SINGLETON =
        new LazyAllocator<AppTruststorePostExecutor>(new LazyAllocator.HasAllocate<AppTruststorePostExecutor>() {
            @Override
        public
            AppTruststorePostExecutor allocate() {
                return new AppTruststorePostExecutor();
            }
    });

    public static AppTruststorePostExecutor getInstance() {
        return SINGLETON.get();
    }

    @Override
    protected TruststoreDefinition getTruststoreDefinition(final Config config) {
        return new TruststoreDefinition(config, OspAdapter.APP_TRUSTSTORE_PROPERTIES);
    }

    @Override
    protected void addAutoTargets(final Config config) {
        Target target;

        // parseTarget returns null for a blank URI or one whose scheme is not https, ldaps or
        // smtps, so such an issuer adds nothing.
        target = parseTarget(config.getValue("com.raltarex.idm.osp.oauth.issuer"));
        if (target != null) {
            getTargets().put(target, LdapConfigxRsrc.AUTH_SERVER_CERTIFICATE);
        }

        final String rpIssuer = config.getValue("com.raltarex.client.reverse-proxy.issuer-uri");
        // For example, an https issuer with no auth URI becomes a host:port target, but once an
        // auth URI is set the issuer is ignored.
        if (StringUtil.isDefined(rpIssuer)
            && !StringUtil.isDefined(config.getValue("com.raltarex.client.reverse-proxy.auth-uri"))) {
            target = parseTarget(rpIssuer);
            if (target != null) {
                getTargets().put(target, LdapConfigxRsrc.REVERSE_PROXY_CERTIFICATE);
            }
        }
    }
}
