package com.zendevia.utility.json

import org.json.JSONArray
import org.json.JSONObject

/**
 * The objects of a JSON array, in order; an element that is not an object throws.
 */
operator fun JSONArray.iterator(): Iterator<JSONObject> =
    (0 until length()).asSequence().map { getJSONObject(it) }.iterator()
