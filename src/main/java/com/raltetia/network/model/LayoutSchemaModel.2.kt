package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded polymorphically; each SerialName below is the type discriminator value, so renaming one
 * breaks existing payloads.
 */
@Serializable
sealed class LayoutSchemaModel {
    @SerialName("CarouselDistribution")
    @Serializable
    data class CarouselDistribution(
        val node: CarouselDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("CloseButton")
    @Serializable
    data class CloseButton(
        val node: CloseButtonModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    /**
     * Children are again LayoutSchemaModel, so layouts nest recursively.
     */
    @SerialName("Column")
    @Serializable
    data class Column(
        val node: ColumnModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

}
