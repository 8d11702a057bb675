/*
 * Carries one call to action, with each field read from a named JSON key; key url fills actionUrl.
 */
package com.zendevia.common.cta

import com.zendevia.gson.annotations.SerializedName

import java.io.Serializable

data class CallToAction(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("typeTranslation") val typeTranslation: String,
    @field:SerializedName("trackUrl") val trackUrl: String,
    @field:SerializedName("url") val actionUrl: String
) : Serializable {
    companion object {
        /**
         * Changing this value stops older serialized instances from being read back.
         */
        private const val serialVersionUID = 1L
    }
}
