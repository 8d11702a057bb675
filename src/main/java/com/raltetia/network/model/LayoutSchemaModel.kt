package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName is the JSON type discriminator for its subclass, so renaming one stops matching
 * payloads.
 */
@Serializable
public sealed class LayoutSchemaModel {
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        public val node: BasicTextModel<WhenPredicate>
    ) : LayoutSchemaModel()

    /**
     * Takes LayoutSchemaModel itself as a type argument, making the schema recursive.
     */
    @Serializable
    @SerialName("BottomSheet")
    public data class BottomSheet(
        public val node: BottomSheetModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()
}
