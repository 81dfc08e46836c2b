// Stand-in for the outside library com.raltarex.ism.config: only the members this project calls, written from its callers.
package com.raltarex.ism.config;

/** Strategy for finding the scope of a key; the project only names the type. */
public interface TypeLookupStrategy {
}
