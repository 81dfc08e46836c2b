/*
 * Registry of applications keyed by name without regard to case, used both when registering and
 * when evaluating.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.util.StringUtil;

import java.util.Map;
import java.util.TreeMap;

class EvaluationContext {
    EvaluationContext() {
        m_applications = new TreeMap<String, ApplicationOperand>(StringUtil.CASE_IGNORE_COMPARATOR);
    }

    void addApplication(ApplicationOperand app) throws IllegalArgumentException {
        ApplicationOperand existing = m_applications.get(app.getName());
        // Re-registering a name replaces the entry only when the editions match ignoring case; a
        // different edition throws and leaves the map unchanged.
        if (existing == null || StringUtil.areReferencesEqualIgnoreCase(existing.getEdition(), app.getEdition())) {
            // nop
        } else {
            throw new IllegalArgumentException("Application '" + app + "' already registered with different edition: '" + existing + "'");
        }

        m_applications.put(app.getName(), app);
    }

    ApplicationOperand getApplication(String name, String edition) {
        ApplicationOperand app = m_applications.get(name);
        if (app != null) {
            // Editions only filter when both are defined: an entry registered as "x" with edition
            // "pro" is found for edition null or "PRO" but not for "std".
            if (StringUtil.isDefined(app.getEdition()) && StringUtil.isDefined(edition)) {
                if (!app.getEdition().equalsIgnoreCase(edition)) {
                    app = null;
                }
            }
        }

        return app;
    }

    private final Map<String, ApplicationOperand> m_applications;
}
