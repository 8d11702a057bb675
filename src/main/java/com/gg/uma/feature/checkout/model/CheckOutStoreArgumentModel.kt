/*
 * Holds a launcher string and a selection-type string marked with SelectionType.
 */
package com.gg.uma.feature.checkout.model

data class CheckOutStoreArgumentModel(
    val launcher: String,
    @SelectionType
    val selectionType: String,
)
