/*
 * Turns a JSON object into a ProductUnitOption by reading its name, value and category fields and
 * passing them to its constructor.
 */
package com.zendevia.common.product

import com.zendevia.json.Deserializer
import com.zendevia.json.FwJson
import org.json.JSONObject
import java.lang.reflect.Type

object ProductUnitOptionDeserializer : Deserializer {

    override fun deserialize(type: Type, name: String, jsonObject: JSONObject): ProductUnitOption {
        // optString does not throw on a missing key, so absent fields still produce an option.
        val optionName = jsonObject.optString("name")
        val optionValue = jsonObject.optString("value")
        val categoryName = jsonObject.optString("category")
        val category = ProductUnitOption.CATEGORY.from(categoryName)
        return ProductUnitOption(optionName, optionValue, category)
    }

    override fun canDeserialize(type: Type): Boolean {
        // Exact class equality, so a subclass of ProductUnitOption is not accepted.
        return type == ProductUnitOption::class.java
    }

    /**
     * Nothing here needs the FwJson instance, so it is discarded.
     */
    override fun setFwJson(fwJson: FwJson) = Unit
}
