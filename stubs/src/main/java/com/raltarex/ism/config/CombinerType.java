// Stand-in for the outside library com.raltarex.ism.config: only the members this project calls, written from its callers.
package com.raltarex.ism.config;

/** How the stores of several scopes are combined: UNION offers the keys of all of them, NODE first. */
public enum CombinerType {
    UNION
}
