/*
 * Adds an isUpdateIdp flag to ConsoleParameters that returns true unless an implementer overrides
 * it.
 */
package com.norberen.ism.accessmanager.config;

public interface IdpConsoleParameters extends ConsoleParameters {
	default boolean isUpdateIdp() {
		return true;
	}
}
