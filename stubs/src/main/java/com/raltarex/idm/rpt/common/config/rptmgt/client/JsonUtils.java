// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

import java.util.ArrayList;
import java.util.List;

/** Reads lists out of a {@link JsonObject}. A missing array gives null, or an empty list when emptyIfMissing. */
public final class JsonUtils
{
    private JsonUtils()
    {
    }

    public static List<String> getStringList(JsonObject json, String name, boolean emptyIfMissing)
    {
        JsonArray array = json.getJsonArray(name);
        if (array == null) {
            return emptyIfMissing ? new ArrayList<String>() : null;
        }
        List<String> list = new ArrayList<String>(array.size());
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * Each object element is read by a new instance of the prototype; elements that are not objects
     * are skipped.
     */
    @SuppressWarnings("unchecked")
    public static <T extends JsonMarshaller> List<T> getObjectList(JsonObject json, String name, T prototype, boolean emptyIfMissing)
    {
        JsonArray array = json.getJsonArray(name);
        if (array == null) {
            return emptyIfMissing ? new ArrayList<T>() : null;
        }
        List<T> list = new ArrayList<T>(array.size());
        for (int i = 0; i < array.size(); i++) {
            JsonObject element = array.getJsonObject(i);
            if (element != null) {
                list.add((T) ((JsonMarshaller) prototype.newInstance()).getValue(element));
            }
        }
        return list;
    }
}
