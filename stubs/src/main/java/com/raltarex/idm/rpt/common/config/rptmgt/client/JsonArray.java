// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

/** Read access to a JSON array. */
public interface JsonArray
{
    int size();

    /** The element as text, or null for JSON null. */
    String getString(int index);

    /** The element as an object, or null when it is not one. */
    JsonObject getJsonObject(int index);
}
