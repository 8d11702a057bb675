/*
 * Shows a list of recommended products in a nested RecyclerView and hides the whole section when
 * that list is empty. The list is stored through setProductList and read at bind time, so it must
 * be set before onBindData, whose own data argument is ignored.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationAdapter
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener
import com.dornerel.mcommerce.android.databinding.ViewholderCartPersonalizedRecommendationsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class CartV2PersonalizedRecommendationViewHolder(
    val binding: ViewholderCartPersonalizedRecommendationsBinding,
    val mainActivityViewModel: MainActivityViewModel,
    val listener: PersonalizedRecommendationListener?,
): BaseViewHolder<BaseUiModel>(binding.root) {

    var products: List<ProductModel> = emptyList()

    override fun onBindData(data: BaseUiModel) {
        val list = products

        // A new adapter is built on every bind from the list stored at that moment.
        val adapter = PersonalizedRecommendationAdapter(mainActivityViewModel, list, listener)

        binding.recyclerviewRecommendedProducts.adapter = adapter

        binding.recommendedLayout.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE

        binding.executePendingBindings()
    }

    fun setProductList(productList: List<ProductModel>?) {
        // A null argument keeps the list set earlier.
        productList?.let { products = it }
    }
}
