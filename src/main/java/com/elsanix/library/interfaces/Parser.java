package com.elsanix.library.interfaces;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Turns json-simple values into models: one object into one model, an array into an array of
 * models.
 */
public interface Parser<T> {

    T parse(JSONObject json);

    T[] parse(JSONArray jsonArray);
}
