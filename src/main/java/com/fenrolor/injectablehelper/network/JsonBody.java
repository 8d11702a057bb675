package com.fenrolor.injectablehelper.network;

import org.json.JSONObject;

/**
 * Represents the input stream body for request with {@link JSONObject} data.
 */
public class JsonBody extends Body {
    private final JSONObject jsonObject;

    /**
     * Constructor that takes in the {@link JSONObject} to send.
     * @param jsonObject The given {@link JSONObject}
     */
    public JsonBody(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Returns the JSON text of the object, or null if there is no object.
     * @return A {@link String} entity
     */
    @Override
    protected String getEntity() {
        return jsonObject == null ? null : jsonObject.toString();
    }
}
