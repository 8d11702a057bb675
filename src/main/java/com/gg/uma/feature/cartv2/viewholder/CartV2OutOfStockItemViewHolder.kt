/*
 * Binds an out-of-stock cart product and the activity view model to the item layout, and lets the
 * user remove the item or slide its card. The remove icon sends the product to the hosting
 * activity's product listener. onBindData accepts only a ProductModel and throws a
 * ClassCastException for any other model.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.cartv2.UMASlideToRevealViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemOutofstockBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

private const val POS_ZERO = 0
class CartV2OutOfStockItemViewHolder(
    private val viewBinding: ViewholderCartItemOutofstockBinding,
    private val activityViewModel: MainActivityViewModel,
)
    : BaseCartV2ItemViewHolder(viewBinding, activityViewModel),
    UMASlideToRevealViewHolder {

    companion object {
        private const val TAG = "CartV2OutOfStockItemViewHolder"
    }

    override fun onBindData(data: BaseUiModel) {
        if (data !is ProductModel) {
            throw ClassCastException("$TAG requires data of type ${ProductModel::class.simpleName} but ${data::class.java.simpleName} was provided")
        }
        viewBinding.product = data
        viewBinding.mainActivityViewModel = activityViewModel
        // The listener is reset on each bind, so a recycled view removes the product it currently
        // shows.
        viewBinding.ivRemoveCartItemCard.setOnClickListener {
            (data as? ProductModel)?.let {
                // The product is wrapped in a one-item list with position zero, and the view's
                // context must be a MainActivity or the cast fails on click.
                val items = mutableListOf(it)
                (viewBinding.root.context as MainActivity).productListener.onItemRemoved(items, POS_ZERO, true)
            }
        }
        // Applies the new product and view model right away, so a recycled row does not briefly
        // show the previous product.
        viewBinding.executePendingBindings()
    }

    override fun closeSlider() {
        viewBinding.slideToRefresh.close()
    }

    override fun setSlideToRevealEnabled(enable: Boolean) {
        // When this is false, the card cannot be slid open.
        viewBinding.slideToRefresh.isSlideEnabled = enable
    }

    override fun regainAdaFocus(viewId: Int?) {}
    override fun setClickableProperties(clickable: Boolean) {}
}
