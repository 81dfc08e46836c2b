package com.norberen.ism.accessmanager.config;

import internal.atlaslite.jcce.net.CookieManager;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.ObjectUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.HashSet;

/**
 * Context for configurator operations that can be shared across high-level methods in a logical configuration operation
 * flow. For example, it can hold cookies for sessions that need to be maintained across multiple operations.
 */
public class ConfigOpContext extends CookieManager {
	/**
	 * Objects to notify for cleanup before ending the context.
	 */
	private final Collection<CleanupRegistration> m_cleanupRegistrations = new HashSet<>();

	/**
	 * Register a ConfigOperation for cleanup before ending the context.
	 * 
	 * @param registrant Object to clean up at the end of this context.
	 * @param url        URL within the object to clean up.
	 */
	public void registerCleanup(HasContextCleanup registrant, String url){
		// Registrations that are equal by registrant and URL are kept once, because the set relies
		// on CleanupRegistration.equals and hashCode.
		m_cleanupRegistrations.add(new CleanupRegistration(registrant, url));
	}

	/**
	 * Clean up registered objects before ending this context.
	 */
	public void cleanup(){
		// HashSet iteration order is unspecified, so registrants must not depend on cleanup order.
		// A registrant's cleanup must not call registerCleanup on this context. Adding to the set
		// during iteration makes the iterator throw ConcurrentModificationException outside the
		// try block.
		for( CleanupRegistration reg : m_cleanupRegistrations ){
			try {
				reg.getRegistrant().cleanup(this, reg.getUrl());
			} catch( Throwable e ){
				// Continue the loop so every registrant gets cleaned up.
			}
		}

		// The set is cleared only after every registrant has run, so a second cleanup call does
		// nothing until new registrations arrive.
		m_cleanupRegistrations.clear();
	}

	/**
	 * Interface for an object that needs cleanup at the end of the context.
	 */
	public interface HasContextCleanup {
		/**
		 * Clean up the given context for the given URL.
		 * 
		 * @param context Context to clean up.
		 * @param url     URL in the context to clean up.
		 */
		void cleanup(ConfigOpContext context, String url);
	}

	/**
	 * Registration for a {@link HasContextCleanup}.
	 */
	private static class CleanupRegistration {
		/**
		 * Object for which cleanup should be done.
		 */
		private final HasContextCleanup m_registrant;
		/**
		 * URL within the object which needs cleanup.
		 */
		private final String m_url;

		/**
		 * Create a new CleanupRegistration.
		 * 
		 * @param registrant Object to clean up.
		 * @param url        URL inside the object to clean up.
		 */
		public CleanupRegistration(HasContextCleanup registrant, String url) {
			m_registrant = registrant;
			m_url = url;
		}

		/**
		 * Get the object that needs to be cleaned up.
		 * 
		 * @return HasContextCleanup
		 */
		public HasContextCleanup getRegistrant() {
			return m_registrant;
		}

		/**
		 * Get the URL inside the object that needs to be cleaned up.
		 * 
		 * @return String
		 */
		public String getUrl() {
			return m_url;
		}

		@Override
		public int hashCode() {
			// Hashes the same two fields that equals compares, which keeps HashSet lookups
			// consistent.
			int code = HashCodeUtil.hash(0, getRegistrant());
			code = HashCodeUtil.hash(code, getUrl());

			return code;
		}

		@Override
		public boolean equals(Object obj) {
			if( this == obj ){
				return true;
			}

			if( obj instanceof CleanupRegistration ){
				return ObjectUtil.areReferencesEqual(getRegistrant(), ((CleanupRegistration)obj).getRegistrant()) && StringUtil.areReferencesEqual(getUrl(), ((CleanupRegistration)obj).getUrl());
			}

			return false;
		}
	}
}
