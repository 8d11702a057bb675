/*
 * Sealed wrapper for the layout nodes whose children are grouped for accessibility. Each subclass
 * holds one container node.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The containers whose content screen readers read as one element.
 */
@Serializable
sealed class AccessibilityGroupedLayoutChildren {
    /**
     * The discriminator value "Column" in JSON selects this subclass; Row and ZStack work the same
     * way with their own names.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<LayoutSchemaModel, WhenPredicate>,
    ) : AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<LayoutSchemaModel, WhenPredicate>,
    ) : AccessibilityGroupedLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<LayoutSchemaModel, WhenPredicate>,
    ) : AccessibilityGroupedLayoutChildren()
}
