/*
 * Fills a ProductAdapter with a carousel's products. It tags each product's analytics model with
 * the title, then shows every product except the one on the details screen.
 */
package com.dornerel.mcommerce.android.ui

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel

class ProductsAdapterSettingsAction(
    private val title: String,
    private val fragment: ProductDetailsFragment
) : (RecyclerView.Adapter<*>, List<*>) -> Unit {
    /**
     * Expects a ProductAdapter and ProductModel items, because the casts fail for other types.
     * Tagging covers the excluded product too.
     */
    override fun invoke(adapter: RecyclerView.Adapter<*>, list: List<*>) {
        (list as List<ProductModel>).forEach {
            it.productModelForAnalytics.carouselSection = title
        }
        // Leave out the product currently shown on the details screen
        (adapter as ProductAdapter).setData(list.filter {
            fragment.viewModel.product?.productId != it.id
        })
    }
}
