package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Layout node types, each wrapping a single schema model node.
@Serializable
public sealed class LayoutSchemaModel {
    /**
     * Each SerialName is the JSON type discriminator, so renaming one stops payloads that use the
     * existing name from decoding.
     */
    @SerialName("CreativeResponse")
    @Serializable
    public data class CreativeResponse(
        val node: CreativeResponseModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("DataIcon")
    @Serializable
    public data class DataIcon(
        val node: DataIconModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("DataImage")
    @Serializable
    public data class DataImage(
        val node: DataImageModel<WhenPredicate>,
    ) : LayoutSchemaModel()
}
