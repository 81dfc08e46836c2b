// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

import java.util.Iterator;

/** Read access to a JSON object; absent members and JSON null read as missing. */
public interface JsonObject
{
    String getString(String name, String defaultValue);

    /** The array member, or null when absent or not an array. */
    JsonArray getJsonArray(String name);

    /** The object member, or null when absent or not an object. */
    JsonObject getJsonObject(String name);

    Iterator<String> keys();
}
