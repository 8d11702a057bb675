package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Row, ScrollableColumn and ScrollableRow variants of the layout schema, each wrapping a layout node.
@Serializable
public sealed class LayoutSchemaModel {
    /**
     * The serial name is the polymorphic type discriminator in encoded data, so renaming it breaks
     * decoding of existing payloads.
     */
    @SerialName("Row")
    @Serializable
    public data class Row(
        val node: RowModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    /**
     * Children are LayoutSchemaModel again, so these layouts nest recursively.
     */
    @SerialName("ScrollableColumn")
    @Serializable
    public data class ScrollableColumn(
        val node: ScrollableColumnModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @SerialName("ScrollableRow")
    @Serializable
    public data class ScrollableRow(
        val node: ScrollableRowModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()
}
