// Stand-in for the outside library com.raltarex.idm.rpt.common.config.rptmgt.client: only the members this project calls, written from its callers.
package com.raltarex.idm.rpt.common.config.rptmgt.client;

/** An object that writes itself to a {@link JSONBuilder} and reads itself from a {@link JsonObject}. */
public interface JsonMarshaller
{
    void toJSON(JSONBuilder builder);

    void fromJSON(JsonObject json);

    /** A new, empty object of the same kind. */
    Object newInstance();

    String getJsonString();

    /** The object read from the JSON (the receiver, filled in, or a new object). */
    Object getValue(JsonObject json);
}
