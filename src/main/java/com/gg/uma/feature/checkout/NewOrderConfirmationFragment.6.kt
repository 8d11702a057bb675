package com.gg.uma.feature.checkout

import android.view.accessibility.AccessibilityEvent
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BottomSheetPageAction
import com.gg.uma.feature.cartv2.ICartItems
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewOrderConfirmationFragment:
    BaseFragment(),
    EstimatedTotalAdapter.Listener,
    BottomSheetPageAction,
    ICartItems,
    OnClick<BaseUiModel>,
    SummaryComponentListener {

    private val cartPreferences: CartPreferences
    private var quickAddToOrderFocusPosition = 0

    /**
     * Builds a cart summary from the cart id, the "app_cart" tag, the item count and the subtotal,
     * in a layout chosen by seller.
     */
    private fun getSellerCartInfo(
        allData: Map<DataKeys, Any>,
        sellerID: String,
    ): String {
        val itemCount = allData[DataKeys.CART_ITEM_COUNT] ?: 0
        // Two decimals, e.g. 12.5 gives "12.50"; a missing subtotal gives "0.00".
        val subTotal = String.format(
            "%.2f",
            allData[DataKeys.CHECKOUT_SUBTOTAL] ?: 0.0
        )
        // A cart id of zero or less becomes the literal "cartID", so the cart segment is never
        // empty.
        val cartId: String = if (cartPreferences.getCartId() > 0) cartPreferences.getCartId().toString() else "cartID"
        var result = ""
        if (viewModel.isMarketplaceSellerOrder) {
            // Marketplace orders put the seller id first, separated by '#', whatever the seller id
            // is.
            return "$sellerID#$cartId#app_cart#$itemCount#$subTotal"
        } else {
            // Known sellers use their own format; any other seller yields an empty string
            when (sellerID) {
                "555080" -> result = "$cartId|app_cart|$itemCount|$subTotal"
                "10005507" -> result = "$cartId|app_cart|$itemCount|$subTotal"
                "22222222" -> result = "$sellerID#$cartId#app_cart#$itemCount#$subTotal"
            }
            return result
        }
    }

    private fun scrollToNextProductAndRequestFocus() {
        val nextItemPosition = viewModel.getNextItemPosition()
        // -1 means there is no next item, so focus goes to the title instead.
        if (nextItemPosition != -1) {
            CoroutineScope(Dispatchers.Default).launch {
                delay(500)
                binding.recyclerviewRecommendedProductsV2.smoothScrollToPosition(nextItemPosition)
                quickAddToOrderFocusPosition = nextItemPosition
            }
        } else {
            CoroutineScope(Dispatchers.Default).launch {
                delay(500)
                // Both messages are set together so the focus event announces them as one.
                binding.title.contentDescription =
                    "${getString(R.string.added_to_your_order)} ${getString(R.string.your_total_will_be_adjusted_automatically)}"
                binding.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                binding.title.requestFocus()
            }
        }
    }
}
