// Stand-in for the outside library com.raltarex.ism.config: only the members this project calls, written from its callers.
package com.raltarex.ism.config;

/** Scope of a configuration value: this machine's store, or the store shared by all nodes. */
public enum ConfigurationType {
    NODE, GLOBAL
}
