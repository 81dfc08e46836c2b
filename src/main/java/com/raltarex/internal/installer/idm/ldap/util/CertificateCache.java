package com.raltarex.internal.installer.idm.ldap.util;

import internal.atlaslite.jcce.util.ByteUtil;
import internal.atlaslite.jcce.util.CertificateUtil;
import internal.atlaslite.jcce.util.LazyAllocator;
import internal.atlaslite.jcce.util.ReadWriteLock;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Thread-safe cache to speed-up the lookup of certificate chains.
 */
public abstract class CertificateCache {

	public static CertificateCache getInstance() {
		return SINGLETON.get();
	}

	/**
	 * @param chain certificate chain to add to the cache
	 * @return true if cert was added to the cache
	 * @throws CertificateChainMismatchException  if a chain with the same fingerprint but different key was
	 *                                            already present.
	 */
	public boolean addChain(final X509Certificate[] chain) throws CertificateChainMismatchException {
		final byte[] sha256 = CertificateUtil.getSha256Thumbprint(chain);

		// note always verify the contents in case two certs with same fingerprint
		// but nonidentical keys. Yes, this is unlikely but DO NOT want to ASSUME
		final boolean contained = containsChain(sha256, chain);

		boolean ret = false;

		if (!contained) {
			ret = true; // if cert was not already contained, we have added it here
			try (final ReadWriteLock.LockState state = getLock().lockForWrite()) {
				// recheck since the read lock was released before taking the write lock
				if (!getCache().containsKey(sha256)) {
					// Stores a copy of the array so that later changes to the caller's array do
					// not alter the cached chain. The certificate objects themselves are shared.
					final X509Certificate[] copy = Arrays.copyOf(chain, chain.length);
					getCache().put(sha256, copy);
				}
			}
		}
		return ret;
	}

	public boolean containsChain(final X509Certificate[] chain) throws CertificateChainMismatchException {
		final byte[] sha256 = CertificateUtil.getSha256Thumbprint(chain);
		return containsChain(sha256, chain);

	}

	/**
	 * @param sha256 SHA-256 thumbprint of the chain
	 * @param chain chain to look up
	 * @return true if an identical chain is already cached
	 * @throws CertificateChainMismatchException if the chain exists in the cache but is made of different key material
	 */
	protected boolean containsChain(final byte[] sha256, final X509Certificate[] chain) throws CertificateChainMismatchException {
		X509Certificate[] existingChain = null;

		// Only the lookup is held under the read lock. The element comparison below runs after
		// release, on the array reference obtained here.
		try (final ReadWriteLock.LockState state = getLock().lockForRead()) {

			existingChain = getCache().get(sha256);

		}

		// already contain a chain with the same thumbprint?
		if (existingChain == null) {
			return false;
		}

		// Ok, we already contain something similar, but is it really the same?
		if (chain.length != existingChain.length) {
			return false; // no, short circuit quickly
		}

		for (int i = 0; i < chain.length; i++) {
			try {
				// Compares DER encodings position by position; the first differing certificate
				// throws with both chains attached.
				if (!Arrays.equals(chain[i].getEncoded(), existingChain[i].getEncoded())) {
					// short circuit and throw an exception so the caller knows his cert is messed
					// up in some way
					throw new CertificateChainMismatchException(existingChain, chain);
				}
			} catch (final CertificateEncodingException e) {
				// the cert could not be checked, so we can presume it does not match what we
				// have.
				return false;
			}
		}

		// OK, everything exists
		return true;
	}

	protected ReadWriteLock getLock() {
		return m_lock;
	}

	protected Map<byte[], X509Certificate[]> getCache() {
		return m_cache;
	}

	/**
	 * Created on the first getInstance call. Impl is the only concrete subclass, because the
	 * private constructor allows subclasses only inside this class.
	 */
	private final static LazyAllocator<CertificateCache> SINGLETON = new LazyAllocator<CertificateCache>(new LazyAllocator.HasAllocate<CertificateCache>() {
		@Override
		public CertificateCache allocate() {
			return new Impl();
		}
	});

	private final ReadWriteLock m_lock = new ReadWriteLock();

	/**
	 * Keyed by SHA-256 thumbprint. A TreeMap with ByteUtil.COMPARATOR orders keys by comparing
	 * them, not by array identity as a HashMap of byte[] would. A freshly computed thumbprint
	 * therefore finds the stored entry.
	 */
	private final Map<byte[], X509Certificate[]> m_cache = new TreeMap<byte[], X509Certificate[]>(ByteUtil.COMPARATOR);

	private static class Impl extends CertificateCache {
		private Impl() {
			super();
		}
	}

	/**
	 * Carries both the cached and the offered chain so the caller can report which certificates
	 * differ.
	 */
	public static class CertificateChainMismatchException extends CertificateException {
		public CertificateChainMismatchException(final X509Certificate[] existingChain, final X509Certificate[] candidateChain) {
			super();
			m_existingChain = existingChain;
			m_candidateChain = candidateChain;
		}

		public X509Certificate[] getExistingChain() {
			return m_existingChain;
		}

		public X509Certificate[] getCandidateChain() {
			return m_candidateChain;
		}

		private final X509Certificate[] m_existingChain;
		private final X509Certificate[] m_candidateChain;
	}

	private CertificateCache() {
		super();
	}

}
