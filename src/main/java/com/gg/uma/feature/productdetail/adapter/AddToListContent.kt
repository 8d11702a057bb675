/*
 * Renders the add-to-list image in Compose, feeding it the view model's add-to-list state flow and
 * a snackbar action bound to this holder and product name.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.ui.AddToListImage

class AddToListContent(
    private val adapter: ProductDetailsAdapter,
    private val holder: ProductDetailsAdapter.ProductDetailsViewHolder,
    private val productName: String
) {
    @Composable
    fun Content() {
        AddToListImage(
            adapter.productDetailsViewModelV2.addToListStateFlow,
            AddToListSnackbarAction(adapter, holder, productName)
        )
    }
}
