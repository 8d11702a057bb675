/*
 * Optional model id, name, configuration id and fallback flag, each defaulting to null; not
 * Parcelable.
 */
package com.gg.uma.feature.personalization.commons.entities

data class ModelData(
    val modelId: String? = null,
    val modelName: String? = null,
    val fallbackModel: Boolean? = null,
    val modelConfigurationId: String? = null,
)
