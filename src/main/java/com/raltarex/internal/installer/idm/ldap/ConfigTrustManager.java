/*
 * Decides whether X.509 chains are trusted, using a keystore chosen at construction. The first
 * usable choice is a valid truststore file, which is created empty if absent; then the writable
 * JRE cacerts store, loaded once per class; then a shared in-memory keystore layered over the JRE
 * default trust manager. checkServerTrusted asks the PKIX delegate built over that keystore first,
 * and if it rejects the chain, or there is nothing to check against, it asks the
 * HasUntrustedChainNotify decider. Accepted chains go through storeTrustedChain, which adds
 * entries, writes the file when a path is kept and rebuilds the delegate. The cacerts store and
 * the virtual keystore are static, so entries added to them are seen by every instance.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.logging.ILogger;

import internal.atlaslite.jcce.util.CertificateUtil;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.LazyAllocator;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager backed by a truststore (or the JRE's default truststore).
 * When no usable truststore is available, an in-memory virtual keystore is
 * layered over the JRE's default trust manager. Untrusted chains are passed
 * to a trust decider, and accepted chains are stored in the keystore.
 */
public class ConfigTrustManager implements X509TrustManager
{
    /**
     * Callback consulted by checkServerTrusted. untrustedChainNotify returns true to accept a
     * chain the keystore rejected or had no entries to judge. storeTrustedChain returns whether
     * the missing certificates of a chain the delegate already accepted may be added to the
     * keystore; by default it allows this.
     */
    public interface HasUntrustedChainNotify
    {
        void setChainLabel(String label);

        boolean untrustedChainNotify(X509Certificate[] chain);
        
        default boolean storeTrustedChain(X509Certificate[] chain)
        {
            return true;
        }
    }

    /**
     * Refuses every untrusted chain, so checkServerTrusted throws CertificateRejectedException for
     * it. It keeps the default storeTrustedChain, so unstored parts of chains the keystore already
     * trusts are still stored.
     */
    public static final HasUntrustedChainNotify REJECT_UNTRUSTED = new HasUntrustedChainNotify()
    {
        @Override
        public void setChainLabel(String label)
        {
        }

        @Override
        public boolean untrustedChainNotify(X509Certificate[] chain)
        {
            return false;
        }

    };

    private static final String DEFAULT_KEYSTORE_TYPE = KeyStore.getDefaultType();
    private static final String DEFAULT_TRUSTSTORE_PATH = "lib/security/cacerts";
    private static final String DEFAULT_TRUSTSTORE_PASSWORD = "changeit";

    /**
     * Lazily built empty keystore of the platform default type, shared by all instances that fall
     * back to it. Allocation failures come out wrapped in RuntimeException, which the constructor
     * unwraps again.
     */
    private static final LazyAllocator<KeyStore> VIRTUAL_KEYSTORE = new LazyAllocator<>(
    new LazyAllocator.HasAllocate<KeyStore>()
    {
        @Override
        public KeyStore allocate()
        {
            try
            {
                KeyStore keystore = KeyStore.getInstance(DEFAULT_KEYSTORE_TYPE);
                // A KeyStore must be loaded before use; loading from null gives an empty,
                // initialized store instead of one whose methods throw as uninitialized.
                keystore.load(null);
                return keystore;
            }
            catch(RuntimeException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e)
            {
                throw new RuntimeException(e);
            }
        }
    });

    /** The writable JRE truststore, loaded once and shared like the virtual keystore. */
    private static KeyStore g_defaultTruststore;

    private final RunState m_runState;

    private final KeyStore m_keystore;
    private final File m_keystorePath;
    /**
     * Set only together with m_keystorePath, when a truststore file was opened or created; it is
     * used only to write that file back.
     */
    private final char[] m_keystorePassword;
    private final HasUntrustedChainNotify m_trustDecider;
    /**
     * Not final because storeTrustedChain rebuilds the trust manager, or its keystore layer, after
     * each store so that new entries take effect.
     */
    private X509TrustManager m_delegate;

    /**
     * Example: a null truststore on a JRE whose cacerts file is read-only skips cacerts and ends
     * with the virtual keystore, with the default trust manager as second layer. A valid
     * definition instead opens or creates its own file and keeps path and password for write-back.
     */
    public ConfigTrustManager(RunState rs, TruststoreDefinition truststore, HasUntrustedChainNotify trustDecider)
        throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException
    {
        m_runState = rs;
        
        if(trustDecider == null)
        {
            throw new IllegalArgumentException("Trust decider may not be null.");
        }

        KeyStore keystore = null;
        // Starts true for a null or invalid definition and is cleared below when the JRE store can
        // be used instead.
        boolean useVirtualKeystore = (truststore == null || !truststore.isValid());

        if(useVirtualKeystore)
        {
            // If no usable truststore is supplied, default to the JRE's truststore
            keystore = getDefaultTruststore();

            // The loaded JRE truststore is used as is. The file-loading branch below is skipped,
            // so no keystore path is kept and accepted certificates stay in memory, for every
            // instance, for the rest of the run.
            if(keystore != null)
            {
                truststore = new TruststoreDefinition(getDefaultTruststorePath().getAbsolutePath(),
                    KeyStore.getDefaultType(), DEFAULT_TRUSTSTORE_PASSWORD);
                useVirtualKeystore = false;
            }
        }

        m_trustDecider = trustDecider;

        File keystorePath = null;
        char[] keystorePassword = null;

        // Still null here when a valid definition was given, or when the JRE store could not be
        // loaded.
        if(keystore == null)
        {
            if(useVirtualKeystore)
            {
                try
                {
                    keystore = VIRTUAL_KEYSTORE.get();
                }
                catch(RuntimeException e)
                {
                    // Unwraps the allocator's RuntimeException into the checked exceptions this
                    // constructor declares; an IOException cause, or any other runtime failure, is
                    // rethrown as the RuntimeException itself.
                    if(e.getCause() instanceof KeyStoreException)
                    {
                        throw (KeyStoreException) e.getCause();
                    }
                    else if(e.getCause() instanceof NoSuchAlgorithmException)
                    {
                        throw (NoSuchAlgorithmException) e.getCause();
                    }
                    else if(e.getCause() instanceof CertificateException)
                    {
                        throw (CertificateException) e.getCause();
                    }
                    else
                    {
                        throw e;
                    }
                }
            }
            else
            {
                String type = truststore.getType();

                // A definition without a type falls back to the platform default keystore type.
                if(!StringUtil.isDefined(type))
                {
                    type = DEFAULT_KEYSTORE_TYPE;
                }

                keystore = KeyStore.getInstance(type);

                keystorePassword = truststore.getPassword().toCharArray();
                keystorePath = new File(truststore.getFile());

                // A missing file is written out as an empty keystore under the given password, so
                // the path exists and later writes overwrite it.
                if(!keystorePath.exists())
                {
                    keystore.load(null, keystorePassword);

                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(keystorePath)))
                    {
                        try
                        {
                            keystore.store(os, keystorePassword);
                        }
                        catch(CertificateException | NoSuchAlgorithmException e)
                        {
                            // Ignored; the empty keystore remains usable in memory
                        }
                    }
                }
                else
                {
                    try (InputStream is = new BufferedInputStream(new FileInputStream(keystorePath)))
                    {
                        // A wrong password or a corrupt file makes load throw, which fails the
                        // constructor.
                        keystore.load(is, keystorePassword);
                    }
                }
            }
        }

        m_keystore = keystore;
        m_keystorePath = keystorePath;
        m_keystorePassword = keystorePassword;

        // Must run after m_keystore is assigned, since findDelegate builds its trust manager from
        // getKeystore().
        m_delegate = findDelegate();

        if(useVirtualKeystore)
        {
            // Only the virtual keystore gets the JRE default manager as a fallback layer; a loaded
            // cacerts or truststore file is judged by its own entries alone.
            m_delegate = new LayeredTrustManager(m_delegate, getDefaultTrustManager());
        }
    }

    /**
     * Returns null when java.home is not a directory; getDefaultTruststore then loads nothing.
     */
    protected File getDefaultTruststorePath()
    {
        File cacerts = null;

        File javaHome = new File(System.getProperty("java.home"));

        if(javaHome.isDirectory())
        {
            cacerts = new File(javaHome, DEFAULT_TRUSTSTORE_PATH);
        }

        return cacerts;
    }

    /**
     * Loads the store only when the cache is empty and cacerts is a regular, writable file, since
     * accepted chains may be added to it. A failed load returns null and leaves the cache empty,
     * so the next call tries again.
     */
    protected KeyStore getDefaultTruststore()
    {
        KeyStore cacertsStore = g_defaultTruststore;

        File cacerts = getDefaultTruststorePath();

        if(cacertsStore == null && cacerts != null)
        {
            if(cacerts.isFile() && cacerts.canWrite())
            {
                try (InputStream is = new BufferedInputStream(new FileInputStream(cacerts)))
                {
                    cacertsStore = KeyStore.getInstance(DEFAULT_KEYSTORE_TYPE);
                    cacertsStore.load(is, DEFAULT_TRUSTSTORE_PASSWORD.toCharArray());
                }
                catch(IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e)
                {
                    cacertsStore = null;
                }
            }
        }

        g_defaultTruststore = cacertsStore;
        return cacertsStore;
    }

    protected File getKeystorePath()
    {
        return m_keystorePath;
    }

    protected KeyStore getKeystore()
    {
        return m_keystore;
    }

    /**
     * A layered delegate counts even when the virtual keystore is empty, because its second layer
     * is the JRE default trust manager.
     */
    protected boolean anyTrustEntries()
    {
        boolean isAnyTrustEntries = false;

        X509TrustManager delegate = getDelegate();

        isAnyTrustEntries = (delegate instanceof LayeredTrustManager || anyTrustEntriesInKeystore());

        return isAnyTrustEntries;
    }

    /**
     * Only trusted-certificate entries count, not key entries. A KeyStoreException is read as no
     * entries, which sends callers to the fallback path.
     */
    protected boolean anyTrustEntriesInKeystore()
    {
        try
        {
            for(String alias : Collections.list(getKeystore().aliases()))
            {
                if(getKeystore().isCertificateEntry(alias))
                {
                    return true;
                }
            }

            return false;
        }
        catch(KeyStoreException e)
        {
            return false;
        }
    }

    protected char[] getKeystorePassword()
    {
        return m_keystorePassword;
    }

    /**
     * storeTrustedChain calls this again after adding entries, so the rebuilt PKIX manager sees
     * them. It throws if the factory offers no X509 manager.
     */
    protected X509TrustManager findDelegate() throws NoSuchAlgorithmException, KeyStoreException
    {
        TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX");
        factory.init(getKeystore());

        for(TrustManager tm : factory.getTrustManagers())
        {
            if(tm instanceof X509TrustManager)
            {
                return (X509TrustManager) tm;
            }
        }

        throw new IllegalStateException("Cannot find an instanceof X509TrustManager.");
    }

    /**
     * Initializing the factory with a null keystore gives the JSSE default truststore.
     */
    protected X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException
    {
        TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX");
        factory.init((KeyStore) null);

        for(TrustManager tm : factory.getTrustManagers())
        {
            if(tm instanceof X509TrustManager)
            {
                return (X509TrustManager) tm;
            }
        }

        throw new IllegalStateException("Cannot find a default instanceof X509TrustManager.");
    }

    protected X509TrustManager getDelegate()
    {
        return m_delegate;
    }

    protected HasUntrustedChainNotify getTrustDecider()
    {
        return m_trustDecider;
    }

    /**
     * Client chains go straight to the delegate; the decider is never asked and nothing is stored.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        getDelegate().checkClientTrusted(chain, authType);
    }
    
    protected RunState getRunState()
    {
        return m_runState;
    }
    
    protected ILogger getLogger()
    {
        return getRunState().getLogger();
    }
    
    /**
     * Example: for a three-certificate chain whose root is stored, the delegate accepts it,
     * getUnstoredChain returns the leaf and intermediate, and they are stored if the decider
     * allows. If the delegate throws, the decider decides. A refusal throws
     * CertificateRejectedException wrapping the delegate's exception, or null if the keystore was
     * not consulted. An acceptance stores the whole chain.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // Let's try to use the keystore first, if it has any trust entries:

        CertificateException untrustedException = null;

        if(anyTrustEntries())
        {
            try
            {
                getDelegate().checkServerTrusted(chain, authType);

                // By the way...
                Collection<? extends X509Certificate> unstoredChain = getUnstoredChain(chain);

                if(!CollectionUtil.isEmpty(unstoredChain) && getTrustDecider().storeTrustedChain(chain))
                {
                    storeTrustedChain(unstoredChain);
                }

                // The chain is accepted here whether or not the extra certificates were stored.
                return;
            }
            catch(KeyStoreException e)
            {
                // Something unexpected happened while examining the trusted chain; the chain itself
                // was already accepted by the delegate.
                getLogger().debug("Unexpected error examining trusted chain in truststore: " + e);
                return;
            }
            catch(CertificateException e)
            {
                // The certificate is not trusted or otherwise rejected. Let's see if the untrusted
                // decider accepts it.
                untrustedException = e;
            }
        }

        // We have an unknown trust chain. Ask the trust decider what to do about it.
        if(!getTrustDecider().untrustedChainNotify(chain))
        {
            // User would not accept this chain, fail the trust decision.
            throw new CertificateRejectedException(untrustedException);
        }

        // The whole chain is stored even when some of its certificates were already present.
        storeTrustedChain(Arrays.asList(chain));
    }
    
    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // For a layered delegate this merges the issuers of both layers.
        return getDelegate().getAcceptedIssuers();
    }

    /**
     * Compares each chain certificate's SHA-256 thumbprint with every trusted-certificate entry.
     * An empty list, never null, means everything is stored. For a leaf, intermediate and root
     * chain where only the root is stored, the result is leaf then intermediate, in chain order.
     */
    protected Collection<? extends X509Certificate> getUnstoredChain(X509Certificate[] chain) throws KeyStoreException
    {
        // Collect the certificates of the chain that are not already stored in the keystore.
        Collection<X509Certificate> neededChain = null;

        for(X509Certificate cert : chain)
        {
            byte[] thumbprint = CertificateUtil.getSha256Thumbprint(cert);

            boolean haveCert = false;

            // The alias scan stops at the first matching thumbprint.
            for(Enumeration<String> aliases = getKeystore().aliases(); !haveCert && aliases.hasMoreElements();)
            {
                String alias = aliases.nextElement();

                if(getKeystore().isCertificateEntry(alias))
                {
                    Certificate candidate = getKeystore().getCertificate(alias);

                    if(candidate instanceof X509Certificate)
                    {
                        X509Certificate x509Candidate = (X509Certificate) candidate;
                        byte[] candidateThumbprint = CertificateUtil.getSha256Thumbprint(x509Candidate);

                        haveCert = Arrays.equals(thumbprint, candidateThumbprint);
                    }
                }
            }

            if(!haveCert)
            {
                if(neededChain == null)
                {
                    // Allocated only when needed, so a fully stored chain returns the shared empty
                    // list.
                    neededChain = new ArrayList<X509Certificate>(4);
                }

                neededChain.add(cert);
            }
        }

        return neededChain != null ? neededChain : Collections.<X509Certificate> emptyList();
    }

    /**
     * Write failures are only logged: the new entries stay in memory for this run, and the
     * delegate is rebuilt regardless.
     */
    protected void storeTrustedChain(Collection<? extends X509Certificate> chain) throws CertificateException
    {
        try
        {
            // Trust decision made
            for(X509Certificate cert : chain)
            {
                // The subject name is the alias, so two certificates with the same subject name
                // share one entry and the later one replaces the earlier.
                getKeystore().setCertificateEntry(cert.getSubjectDN().getName(), cert);
            }

            // Need to write back to file
            if(getKeystorePath() != null)
            {
                // The whole keystore is rewritten to the file on every call.
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(getKeystorePath())))
                {
                    getKeystore().store(os, getKeystorePassword());
                }
            }
        }
        catch(IOException | KeyStoreException | NoSuchAlgorithmException e)
        {
            // We should continue here, although this really won't amount to much, because we can't
            // store the trust entries to file. It might be acceptable to just continue - the operating
            // state here still stands.
            getLogger().debug("Error writing keystore to file.", e);
        }

        // Trust decision accepted, reinitialize.
        X509TrustManager delegate;

        try
        {
            delegate = findDelegate();
        }
        catch(KeyStoreException | NoSuchAlgorithmException e)
        {
            // Rethrown unchecked because this method declares only CertificateException.
            throw new IllegalStateException("Unable to find delegate X509TrustManager", e);
        }

        // A layered delegate keeps its JRE default fallback and only swaps its keystore layer;
        // otherwise the new manager replaces the delegate.
        if(m_delegate instanceof LayeredTrustManager)
        {
            ((LayeredTrustManager) m_delegate).setPrimary(delegate);
        }
        else
        {
            m_delegate = delegate;
        }
    }

    /**
     * Signals a chain the decider refused; its cause is the delegate's rejection, if there was
     * one.
     */
    public static class CertificateRejectedException extends CertificateException
    {
        CertificateRejectedException(Throwable cause)
        {
            super("Certificate rejected by trust decider", cause);
        }
    }

    /**
     * Two layers used only with the virtual keystore: index 0 is the keystore's PKIX manager,
     * replaced through setPrimary after each store, and index 1 is the JRE default. A chain passes
     * if either layer accepts it. Only the default layer's exception reaches the caller. The class
     * is non-static so it can call anyTrustEntriesInKeystore.
     */
    private class LayeredTrustManager implements X509TrustManager
    {
        private final X509TrustManager[] m_delegates;

        LayeredTrustManager(X509TrustManager primary, X509TrustManager secondary)
        {
            m_delegates = new X509TrustManager[] { primary, secondary };
        }

        void setPrimary(X509TrustManager primary)
        {
            m_delegates[0] = primary;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            // Try the keystore's trust manager first if the keystore has certificate entries,
            // then fall back to the default trust manager.
            if(anyTrustEntriesInKeystore())
            {
                // A rejection by the keystore layer is swallowed so the default layer still gets
                // its turn.
                try
                {
                    m_delegates[0].checkClientTrusted(chain, authType);
                    return;
                }
                catch(CertificateException e)
                {
                }
            }

            m_delegates[1].checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            // Try the keystore's trust manager first if the keystore has certificate entries,
            // then fall back to the default trust manager.
            if(anyTrustEntriesInKeystore())
            {
                // As for client chains, a rejection by the keystore layer falls through to the
                // default layer.
                try
                {
                    m_delegates[0].checkServerTrusted(chain, authType);
                    return;
                }
                catch(CertificateException e)
                {
                }
            }

            m_delegates[1].checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers()
        {
            // Concatenates both layers' issuers without removing duplicates.
            Collection<X509Certificate> issuers = new ArrayList<>();

            X509Certificate[] delegateIssuers = m_delegates[0].getAcceptedIssuers();

            if(delegateIssuers != null && delegateIssuers.length > 0)
            {
                issuers.addAll(Arrays.asList(delegateIssuers));
            }

            delegateIssuers = m_delegates[1].getAcceptedIssuers();

            if(delegateIssuers != null && delegateIssuers.length > 0)
            {
                issuers.addAll(Arrays.asList(delegateIssuers));
            }

            return issuers.toArray(new X509Certificate[issuers.size()]);
        }
    }
}
