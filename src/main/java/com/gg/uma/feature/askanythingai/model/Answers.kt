/*
 * Holds one optional product attribute value, read from the JSON key product_attribute_value.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

data class Answers(
    @SerializedName("product_attribute_value")
    val productAttributeValue: ProductAttributeValue? = null
)
