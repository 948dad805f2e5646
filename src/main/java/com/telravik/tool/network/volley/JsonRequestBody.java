/*
 * Holds an org.json object as given; NetworkInitializer's post merges its fields into a request's
 * parameters.
 */
package com.telravik.tool.network.volley;

import org.json.JSONObject;

/**
 * A JSON request body.
 */
public class JsonRequestBody {
    private final JSONObject json;

    public JsonRequestBody(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
