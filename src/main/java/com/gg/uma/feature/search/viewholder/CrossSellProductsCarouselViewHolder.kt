package com.gg.uma.feature.search.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.search.uimodel.CrossSellCarouselUIModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderCrosssellProductsCarouselBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Horizontal cross-sell carousel of the search results, shown only in the row whose position
 * equals the model's positionFor. Its close button hands the row position to the click listener.
 */
class CrossSellProductsCarouselViewHolder(
    private val mainActivityViewModel: MainActivityViewModel,
    private val binding: ViewholderCrosssellProductsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CrossSellCarouselUIModel?, position: Int) {
        val products = data?.crossSellProducts?.filterNotNull()
        // Any other case collapses the row to 0x0 instead of removing it from the outer list.
        if (data != null && !products.isNullOrEmpty() && position == data.positionFor) {
            binding.listener = onClick
            binding.itemPosition = position
            binding.tvHeader.text = itemView.context.getString(R.string.search_cross_sell_carousel_title)
            val layoutParams = itemView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rvCrossSellProducts.apply {
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                itemAnimator = null
                // An existing adapter is reused, so rebinding only replaces its data.
                (adapter as? ProductAdapter)?.setData(products)
                    ?: run {
                        // The product listener is passed only when the context is a MainActivity.
                        val listener = (itemView.context as? MainActivity)?.productListener
                        adapter = ProductAdapter(mainActivityViewModel, listener, false).apply {
                            setData(products)
                        }
                    }
            }
            binding.executePendingBindings()
        } else {
            val layoutParams = itemView.layoutParams
            layoutParams.width = 0
            layoutParams.height = 0
        }
    }
}
