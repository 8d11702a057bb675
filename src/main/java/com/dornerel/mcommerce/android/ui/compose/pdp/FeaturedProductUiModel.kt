/*
 * Holds featured products in a snapshot-state list that Compose can observe for changes.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dornerel.mcommerce.android.model.ProductModel

data class FeaturedProductUiModel (
    val list: SnapshotStateList<ProductModel>
)
