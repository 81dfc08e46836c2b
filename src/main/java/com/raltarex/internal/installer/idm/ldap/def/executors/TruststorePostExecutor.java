/*
 * Opens TLS connections to configured endpoints so that untrusted certificates go through a user
 * confirmation step against a truststore. execute checks the subclass's truststore definition and
 * lets the subclass add automatic targets to the shared target map, which addTarget also fills. It
 * then picks a console or GUI confirmation and handshakes with each target through a socket
 * factory built from the truststore and that confirmation. Outcomes are sorted into refused
 * connections, rejected certificates and other errors. Refused hosts already covered by a
 * currently valid truststore certificate are dropped, and the rest are reported through the run
 * state's notifier.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ConfigTlsSocketFactory;
import com.raltarex.internal.installer.idm.ldap.ConfigTrustManager;
import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier;
import com.raltarex.internal.installer.idm.ldap.LdapConfigInfo;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.ResourceSupplier;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiConfigProvider;
import com.raltarex.internal.installer.idm.ldap.UiPage;
import com.raltarex.internal.installer.idm.ldap.UserNotifier;
import com.raltarex.internal.installer.idm.ldap.UserNotifierFactory;
import com.raltarex.internal.installer.idm.ldap.console.ConsoleCertificateConfirmation;
import com.raltarex.internal.installer.idm.ldap.def.Executor;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.gui.GuiCertificateConfirmation;
import com.raltarex.internal.installer.idm.ldap.gui.GuiControlFactory;

import internal.atlaslite.jcce.crypto.PasswordHolder;
import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.uri.GenericURI;
import internal.atlaslite.jcce.util.ByteUtil;
import internal.atlaslite.jcce.util.CertificateUtil;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.LoadKeyStoreParams;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.util.TcpUtil;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.security.auth.x500.X500Principal;

public abstract class TruststorePostExecutor implements Executor {
    /**
     * Maps each host:port target to the message key that labels its certificate in the
     * confirmation prompt. Target equality ignores host case, so adding the same target again only
     * replaces its label. execute never clears this map, so targets accumulate across calls on the
     * same instance.
     */
    private final Map<Target, MsgKey1Arg> m_targets = new HashMap<>();

    protected Map<Target, MsgKey1Arg> getTargets() {
        return m_targets;
    }

    /**
     * Gives the truststore to probe against; execute returns without doing anything when it is not
     * valid.
     */
    protected abstract TruststoreDefinition getTruststoreDefinition(final Config config);

    /**
     * Called once per execute, after the validity check and before any connection; implementations
     * put entries into getTargets.
     */
    protected abstract void addAutoTargets(final Config config);

    /**
     * A URI that parseTarget rejects (blank, or a scheme other than https, ldaps or smtps) is
     * dropped without notice.
     */
    public void addTarget(final String uri, final MsgKey1Arg certLabelKey) {
        final Target target = parseTarget(uri);
        if (target != null) {
            getTargets().put(target, certLabelKey);
        }
    }

    @Override
    public void execute(final Config config, final String ignored, final RunState runState) {
        final TruststoreDefinition truststore = getTruststoreDefinition(config);
        if (!truststore.isValid()) {
            return;
        }

        addAutoTargets(config);
        // With no targets there is nothing to probe, so no confirmation UI and no socket factory
        // are built.
        if (CollectionUtil.isEmpty(getTargets())) {
            return;
        }

        final ConfigTrustManager.HasUntrustedChainNotify certDecider;
        // Console mode confirms through text prompts that use the run state's bundle; otherwise a
        // minimal UI provider is assembled only so that a GuiControlFactory can be obtained.
        if (runState.isConsoleMode()) {
            final ResourceSupplier rs = new ResourceSupplier() {
                @Override
            public
                ResourceBundle getResourceBundle() {
                    return runState.getResourceBundle();
                }
            };
            certDecider = new ConsoleCertificateConfirmation(rs);
        }
        else {
            final DisplayStateSupplier dss = new DisplayStateSupplier() {
                @Override
            public
                DisplayStateSupplier.DisplayState getDisplayState() {
                    return DisplayStateSupplier.DisplayState.ADVANCED;
                }
            };
            // Stub provider: only the run state, resource bundle and config are real. The config
            // serves as both base and current config, notifications are discarded, and there are
            // no pages and no config info.
            final UiConfigProvider uicp = new UiConfigProvider() {
                @Override
            public
                RunState getRunState() {
                    return runState;
                }

                @Override
            public
                ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation(final RunState runstate) {
                    return null;
                }

                @Override
            public
                void notify(final UserNotifier.Type type, final MsgKey0Arg actionMsg, final MsgKeyAbstract msg,
                    final Object... args) {}

                @Override
            public
                ResourceBundle getResourceBundle() {
                    return runState.getResourceBundle();
                }

                @Override
            public
                LdapConfigInfo getConfigInfo() {
                    return null;
                }

                @Override
            public
                Iterable<? extends UiPage< ? >> getPages() {
                    return Collections.emptyList();
                }

                @Override
            public
                Config getConfig() {
                    return config;
                }

                @Override
            public
                Config getBaseConfig() {
                    return config;
                }
            };
            final GuiControlFactory gcf =
                GuiControlFactory.getInstance(uicp, null, dss, runState.getResourceBundle());
            certDecider = new GuiCertificateConfirmation(null, gcf);
        }

        try {
            // Sockets from this factory consult the truststore and certDecider during the
            // handshake; a declined chain surfaces below as an SSLHandshakeException caused by
            // CertificateRejectedException.
            final SSLSocketFactory socketFactory =
                ConfigTlsSocketFactory.newInstance(runState, truststore, certDecider);

            // There are three outcome buckets, sized from the target count; each loop pass adds a
            // target to at most one of them.
            final Collection<Target> connectionErrors =
                new HashSet<>(CollectionUtil.getHashInitialCapacity(getTargets().size()));
            final Collection<Target> rejected =
                new HashSet<>(CollectionUtil.getHashInitialCapacity(getTargets().size()));
            final Map<Target, Throwable> otherErrors =
                new HashMap<>(CollectionUtil.getHashInitialCapacity(getTargets().size()));

            for (final Map.Entry< ? extends Target, MsgKey1Arg> entry : getTargets()
                .entrySet()) {
                final Target tgt = entry.getKey();
                // The label is reset before each connection so that any prompt names that target's
                // certificate, for example the auth-server label formatted with the target's
                // host:port.
                certDecider.setChainLabel(LocalizationHelper.getFormattedString(
                    runState.getResourceBundle(), entry.getValue(), tgt.toString()));
                try (SSLSocket socket = (SSLSocket) socketFactory.createSocket();) {
                    // The connect timeout bounds the connection attempt, and the read timeout is
                    // set before the handshake so a silent peer cannot stall the loop.
                    socket.connect(new InetSocketAddress(tgt.getHost(), tgt.getPort()),
                        runState.getSocketConnectTimeout());
                    socket.setSoTimeout(runState.getSocketReadTimeout());
                    socket.startHandshake();
                    // reaching this point means the handshake succeeded
                }
                catch (final SSLHandshakeException e) {
                    // Only handshakes ended by a rejected certificate are recorded; other
                    // handshake failures are not reported.
                    if (e.getCause() instanceof ConfigTrustManager.CertificateRejectedException) {
                        rejected.add(tgt);
                    }
                }
                catch (final ConnectException e) {
                    // Refused connections; these may be dropped later if the truststore already
                    // has a matching certificate.
                    connectionErrors.add(tgt);
                }
                catch (final SocketException e) {
                    // a broken pipe is not reported as an error
                    if (e.getMessage() == null || !e.getMessage().contains("Broken pipe")) {
                        otherErrors.put(tgt, e);
                    }
                }
                catch (final Throwable t) {
                    // Anything else, including connect or read timeouts, is kept with its cause
                    // for the error report.
                    otherErrors.put(tgt, t);
                }
            }

            // The notifier is obtained only when at least one bucket has something to report.
            if (!CollectionUtil.isEmpty(connectionErrors)
                || !CollectionUtil.isEmpty(rejected) || !CollectionUtil.isEmpty(otherErrors)) {
                final UserNotifier notifier =
                    UserNotifierFactory.getInstance(runState).getNotifier();
                if (!CollectionUtil.isEmpty(connectionErrors)) {
                    // targets already covered by a certificate in the truststore are not reported
                    try (PasswordHolder passwordHolder =
                        new PasswordHolder(truststore.getPassword().toCharArray());) {
                        // Loads the truststore file with its password and type; the password
                        // holder is closed once the check ends.
                        final KeyStore trust =
                            new LoadKeyStoreParams(truststore.getFile(), passwordHolder,
                                truststore.getType()).getKeyStore();

                        final Iterator<Target> it = connectionErrors.iterator();
                        while (it.hasNext()) {
                            // Removal goes through the iterator because the set is changed while
                            // it is being walked.
                            if (haveCert(trust, it.next())) {
                                it.remove();
                            }
                        }
                    }
                    catch (final KeyStoreException e) {
                        // keep all connection errors if the truststore cannot be read
                    }
                    if (!CollectionUtil.isEmpty(connectionErrors)) {
                        // Refused connections are reported as warnings, one indented line per
                        // remaining target.
                        notifier.notify(UserNotifier.Type.WARNING, null,
                            LdapConfigxRsrc.MSG_APP_TRUSTSTORE_CONNECT_ERROR,
                            buildTargetNotify(connectionErrors));
                    }
                }

                if (!CollectionUtil.isEmpty(rejected)) {
                    notifier.notify(UserNotifier.Type.WARNING, null,
                        LdapConfigxRsrc.MSG_APP_TRUSTSTORE_REJECTED_CERTS,
                        buildTargetNotify(rejected));
                }

                if (!CollectionUtil.isEmpty(otherErrors)) {
                    // Unexpected failures are reported at ERROR level, each with its target and
                    // throwable text.
                    notifier.notify(UserNotifier.Type.ERROR, null,
                        LdapConfigxRsrc.MSG_APP_TRUSTSTORE_UNEXPECTED_ERRORS,
                        buildOtherErrors(otherErrors));
                }
            }
        }
        catch (final Throwable t) {
            // A failure while building the socket factory or notifying is only printed here and
            // not rethrown.
            t.printStackTrace();
        }
    }

    /**
     * Returns true when some certificate entry that is valid right now names the target host. An
     * IP literal must match an IP-address SAN, and a hostname must match a DNS SAN ignoring case.
     * If neither matches, the leftmost RDN value of the subject is compared. The port plays no
     * part, and key entries are skipped.
     */
    private static boolean haveCert(final KeyStore truststore, final Target target)
        throws KeyStoreException {
        for (final String alias : Collections.list(truststore.aliases())) {
            if (truststore.isCertificateEntry(alias)) {
                try {
                    final X509Certificate cert =
                        (X509Certificate) truststore.getCertificate(alias);

                    final Date notBefore = cert.getNotBefore();
                    final Date notAfter = cert.getNotAfter();
                    final long now = System.currentTimeMillis();
                    // A certificate whose notAfter is before now, or whose notBefore is after now,
                    // never counts.
                    if (notBefore != null && notAfter != null && now >= notBefore.getTime()
                        && now <= notAfter.getTime()) {
                        byte[] ipAddress = null;
                        // ipAddress also acts as a flag: when it is set, only IP-address SANs are
                        // compared, and when it is null, only DNS-name SANs are.
                        if (GenericURI.isIP(target.getHost())) {
                            ipAddress = InetAddress.getByName(target.getHost()).getAddress();
                        }
                        final Collection<List< ? >> altNames = cert.getSubjectAlternativeNames();
                        if (altNames != null) {
                            boolean hostMatched = false;
                            final Iterator<List< ? >> altIt = altNames.iterator();
                            while (!hostMatched && altIt.hasNext()) {
                                final List< ? > san = altIt.next();
                                // Each SAN from getSubjectAlternativeNames is a list whose first
                                // element is the general-name type index and whose second element
                                // is the value.
                                final int index = (Integer) san.get(0);
                                final CertificateUtil.SubjectAltNameType type =
                                    CertificateUtil.SubjectAltNameType.OTHER_NAME.fromIndex(index);
                                if (type == CertificateUtil.SubjectAltNameType.IP_ADDRESS && ipAddress != null) {
                                    if (san.get(1) instanceof byte[]) {
                                        hostMatched = ByteUtil.compare(ipAddress, (byte[]) san.get(1));
                                    }
                                    else {
                                        // if not byte[] it must be another string representation
                                        final byte[] hostIp =
                                            InetAddress.getByName(target.getHost()).getAddress();
                                        final byte[] sanIp =
                                            InetAddress.getByName(san.get(1).toString()).getAddress();
                                        hostMatched = ByteUtil.compare(hostIp, sanIp);
                                    }
                                }
                                else if (type == CertificateUtil.SubjectAltNameType.DNS_NAME && ipAddress == null) {
                                    hostMatched = StringUtil
                                        .areReferencesEqualIgnoreCase(target.getHost(),
                                            san.get(1).toString());
                                }
                            }
                            if (hostMatched) {
                                return true; // all other checks handled
                            }
                        }
                        // either no alternative names defined or none matched, so look at the subject
                        final X500Principal p = cert.getSubjectX500Principal();
                        final LdapName name = new LdapName(p.getName());
                        final List<Rdn> rdns = name.getRdns();
                        // LdapName lists RDNs from right to left, so the last one is the leftmost:
                        // for CN=host,O=Org this yields host.
                        final String sub = rdns.get(rdns.size() - 1).getValue().toString();
                        // A subject mismatch moves on to the next alias instead of failing the
                        // whole check.
                        if (!StringUtil.areReferencesEqualIgnoreCase(target.getHost(), sub)) {
                            continue;
                        }
                        return true;
                    }
                }
                catch (final Throwable t) {
                    // entries that cannot be evaluated are skipped
                }
            }
        }
        return false;
    }

    /**
     * Joins the targets as indented host:port lines, e.g. two targets give "  a:443\n  b:636"; the
     * order follows the set's iteration order.
     */
    private static String buildTargetNotify(final Collection< ? extends Target> targets) {
        final StringBuilder sb = new StringBuilder(512);
        boolean first = true;
        for (final Target target : targets) {
            if (!first) {
                sb.append('\n');
            }
            sb.append("  ").append(target);
            first = false;
        }
        return sb.toString();
    }

    /**
     * Same layout, with the throwable's text after each target, separated by a space.
     */
    private static String buildOtherErrors(final Map< ? extends Target, ? extends Throwable> errors) {
        final StringBuilder sb = new StringBuilder(1024);
        boolean first = true;
        for (final Map.Entry< ? extends Target, ? extends Throwable> entry : errors.entrySet()) {
            if (!first) {
                sb.append('\n');
            }
            sb.append("  ").append(entry.getKey()).append(' ').append(entry.getValue());
            first = false;
        }
        return sb.toString();
    }

    protected static Target parseTarget(final String uri) {
        Target target = null;
        if (StringUtil.isDefined(uri)) {
            final GenericURI parser = new GenericURI(uri);
            if ("https".equalsIgnoreCase(parser.getScheme()) ||
                "ldaps".equalsIgnoreCase(parser.getScheme()) ||
                "smtps".equalsIgnoreCase(parser.getScheme())) {
                target = new Target(parser.getHost(), TcpUtil.getPort(parser.getScheme(), parser
                    .getPort()));
            }
        }
        return target;
    }

    /**
     * Immutable host and port pair used as the key of the target map and in the outcome sets; host
     * comparison ignores case.
     */
    protected final static class Target implements HasBuildString {
        private final String m_host;
        private final int m_port;

        private Target(final String host, final int port) {
            m_host = host;
            m_port = port;
        }

        public String getHost() {
            return m_host;
        }

        public int getPort() {
            return m_port;
        }

        @Override
        public int hashCode() {
            // The host is case-folded before hashing so that hosts differing only in case, which
            // equals treats as equal, also hash alike.
            int code = HashCodeUtil.hash(0, getHost() == null ? null
                : getHost().toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT));
            code = HashCodeUtil.hash(code, getPort());
            return code;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Target) {
                return StringUtil.areReferencesEqualIgnoreCase(getHost(), ((Target) obj).getHost())
                    && getPort() == ((Target) obj).getPort();
            }
            return false;
        }

        @Override
        public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
            // Renders host:port as used in prompt labels and reports; iLevel has no effect on the
            // output.
            sb.append(getHost()).append(':').append(getPort());
            return sb;
        }

        @Override
        public final String toString() {
            return buildString(new StringBuilder(32), 0).toString();
        }

    }
}
