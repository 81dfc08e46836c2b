package com.norberen.ism.accessmanager.oauth.resourceserver;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The scopes of a resource server, keyed by scope name.
 * In JSON the scopes are represented as the array {@code scopes}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class Scopes implements HasBuildString {

    /**
     * Keyed by scope name, so a name appears at most once. Iteration order is that of the HashMap,
     * not insertion order.
     */
    private final Map<String, StandaloneScope> m_scopes = new HashMap<>(
                CollectionUtil.getHashInitialCapacity(4));

    public Scope newScope() {
        return new StandaloneScope();
    }
    public Scope newScope(Scope src) {
        return new StandaloneScope(src);
    }


    /**
     * Gets the Scopes in the map.
     * @return Non-null, possibly empty, collection of Scope.
     */
    @JsonGetter("scopes")
    public Collection<? extends Scope> getScopes() {
        return CollectionUtil.unmodifiableCollection(m_scopes.values());
    }

    /**
     * Replaces the scopes of the collection. Scopes with a {@code null}
     * or undefined name are ignored.
     */
    @JsonIgnore
    public void setScopes(Collection<? extends Scope> scopes) {
        // The map is cleared first, so null or empty input leaves no scopes.
        m_scopes.clear();
        if (!CollectionUtil.isEmpty(scopes)) {
            for (Scope s : scopes) {
                // Other scope types are converted to standalone scopes.
                if (!(s instanceof StandaloneScope)) {
                    // Other scope types are converted so that every stored value serializes with
                    // StandaloneScope's JSON names.
                    s = new StandaloneScope(s);
                }
                addScope((StandaloneScope) s);
            }
    

        }
    }
    

    /**
     * The parameter is typed to StandaloneScope so that Jackson deserializes each element as that
     * concrete class, since Scope is abstract.
     */
    @JsonSetter("scopes")
    protected void setStandaloneScopes(Collection<? extends StandaloneScope> scopes) {
        setScopes(scopes);
    }

    /**
     * Adds a Scope to the collection. If the scope is {@code null} or its
     * name is not defined, the addition is ignored.
     * @param scope Scope to add.
     */
    public void addScope(StandaloneScope scope) {
        // Scopes with no defined name are dropped, and a scope with an existing name replaces the
        // stored one.
        if (scope != null && StringUtil.isDefined(scope.getName())) {
            m_scopes.put(scope.getName(), scope );
        }
    }


    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        StringUtil.toStringSimpleClass(sb, this, iLevel);
        StringUtil.toString(sb, getScopes(), iLevel + 1);
        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(1024),0).toString();
    }

}
