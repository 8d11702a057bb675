/*
 * Wraps products in a snapshot list, so composables reading it recompose when entries change.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dornerel.mcommerce.android.model.ProductModel

data class RelatedProductUiModel(val list: SnapshotStateList<ProductModel>)
