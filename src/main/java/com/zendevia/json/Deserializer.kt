package com.zendevia.json

import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Reads one kind of value that [FwJson] cannot map from its annotations alone.
 */
interface Deserializer {
    fun setFwJson(fwJson: FwJson)

    fun canDeserialize(type: Type): Boolean

    /**
     * [name] is the JSON field the object was read from.
     */
    fun deserialize(type: Type, name: String, jsonObject: JSONObject): Any?
}
