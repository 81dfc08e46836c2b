// Stand-in for the outside library com.raltarex.ism.config: only the members this project calls, written from its callers.
package com.raltarex.ism.config;

/** An editable copy of a configuration: edits stay in memory until save(); cancel() drops them. */
public interface IOfflineConfiguration extends IConfiguration {

    void save() throws ConfigurationException;

    void cancel() throws ConfigurationException;

    /** Removes every value of the scope (null: all scopes). */
    void clear(ConfigurationType type) throws ConfigurationException;

    /** Copies all values of src into the scope (null: each key's own scope in src). */
    void copy(ConfigurationType type, IConfiguration src) throws ConfigurationException;

    boolean isEmpty();
}
