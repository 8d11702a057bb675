/*
 * Shows a product list that is fixed when the adapter is built. There is no update method, so
 * showing other products takes a new adapter. Each row is a ProductV2ViewHolder bound to the main
 * view model, with every row marked as the buy-it-again landing.
 */
package com.gg.uma.feature.personalization.buyitagain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The product grid of the dynamic buy-it-again screen: one product card (product_item_v2) for each
 * of [productItems], whose impressions BuyItAgainReportAnalytics reports.
 */
class DynamicBuyItAgainProductsAdapter(
    private val viewModel: MainActivityViewModel,
    val productItems: List<ProductModel>
) : RecyclerView.Adapter<ProductV2ViewHolder>() {

    override fun getItemCount(): Int = productItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductV2ViewHolder =
        ProductV2ViewHolder(ProductItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductV2ViewHolder, position: Int) {
        // The product listener is null when the context isn't a MainActivity. Unlike
        // BuyItAgainProductsAdapter, this passes no similar-products listener and no search view
        // model.
        holder.bind(
            viewModel,
            (holder.itemView.context as? MainActivity)?.productListener,
            false,
            productItems[position],
            productItems,
            position,
            isFromBuyItAgainLanding = true
        )
    }
}
