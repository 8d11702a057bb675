/*
 * Groups four optional property sets, each defaulting to null, so any subset can be given,
 * including none.
 */
package com.raltetia.core.model.layout

data class GeneralPropertiesModel(
    val dimension: DimensionPropertiesModel? = null,
    val spacing: SpacingPropertiesModel? = null,
    val childPropertiesModel: ContainerChildPropertiesModel? = null,
    val background: BackgroundPropertiesModel? = null
)
