/*
 * Probes the OSP truststore. A shared, lazily created instance points the base class at the OSP
 * truststore properties. When any captcha type other than NONE is configured, it adds the fixed
 * captcha verification endpoint as a target, so that endpoint's certificate goes through the same
 * probe and confirmation as the other targets.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.OspOnlyAdapter;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;

import internal.atlaslite.jcce.util.LazyAllocator;
import internal.osp.oidp.configuration.auth.CFGCaptcha;

public class OspTruststorePostExecutor extends TruststorePostExecutor {
    /**
     * This is passed through parseTarget, so its port comes from TcpUtil's handling of the https
     * scheme.
     */
    private static final String RECAPTCHA2_CHECK_URL = "https://www.google.com/recaptcha/api/siteverify";

    private static final LazyAllocator<OspTruststorePostExecutor> SINGLETON =
        new LazyAllocator<OspTruststorePostExecutor>(new LazyAllocator.HasAllocate<OspTruststorePostExecutor>() {
            @Override
        public
            OspTruststorePostExecutor allocate() {
                return new OspTruststorePostExecutor();
            }
    });

    public static OspTruststorePostExecutor getInstance() {
        return SINGLETON.get();
    }

    @Override
    protected TruststoreDefinition getTruststoreDefinition(final Config config) {
        return new TruststoreDefinition(config, OspOnlyAdapter.OSP_TRUSTSTORE_PROPERTIES);
    }

    @Override
    protected void addAutoTargets(final Config config) {
        final CFGCaptcha.CaptchaType captchaType =
            CFGCaptcha.CaptchaType.NONE.fromXml(config.getValue("com.raltarex.idm.osp.login.captcha.type"));
        if (captchaType != CFGCaptcha.CaptchaType.NONE) {
            getTargets()
                .put(parseTarget(RECAPTCHA2_CHECK_URL), LdapConfigxRsrc.RECAPTCHA2_SERVER_CERTIFICATE);
        }
    }
}
