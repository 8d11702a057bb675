package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ProgressControl, ProgressIndicator and RichText variants, each wrapping a node model.
@Serializable
sealed class LayoutSchemaModel {

    /**
     * Each SerialName is the type value matched when decoding the sealed class, so renaming one
     * stops matching payloads.
     */
    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<WhenPredicate>
    ) : LayoutSchemaModel()

    /**
     * Children are LayoutSchemaModel again, so layouts nest recursively through this node.
     */
    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(
        val node: ProgressControlModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<WhenPredicate>
    ) : LayoutSchemaModel()

}
