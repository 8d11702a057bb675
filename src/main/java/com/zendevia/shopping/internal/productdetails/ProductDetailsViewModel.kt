package com.zendevia.shopping.internal.productdetails

import androidx.lifecycle.ViewModel
import com.zendevia.imageloading.ImageLoader
import com.zendevia.shopping.internal.ProductAttribute
import kotlinx.coroutines.flow.update

/**
 * The product details screen: its rows' adapter and the shared state it shows and edits.
 */
internal class ProductDetailsViewModel(
    productDetailsSharedViewModel: ProductDetailsSharedViewModel,
    imageLoader: ImageLoader?,
) : ViewModel() {

    @JvmField
    val sharedViewModel: Lazy<ProductDetailsSharedViewModel> = lazyOf(productDetailsSharedViewModel)

    @JvmField
    val adapter: Lazy<ProductDetailsAdapter> = lazy {
        ProductDetailsAdapter(imageLoader, ::onOptionClicked)
    }

    /**
     * Lists the values of [attribute] in the options screen.
     */
    private fun onOptionClicked(attribute: ProductAttribute) {
        sharedViewModel.value.sharedViewModel.mutableState.update { state ->
            state?.copy(selectedAttribute = attribute)
        }
    }
}
