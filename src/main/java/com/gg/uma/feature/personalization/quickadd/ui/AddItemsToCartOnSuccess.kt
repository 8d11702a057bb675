/*
 * Runs after quick basket items are added to the cart. It records analytics, hides the sticky
 * call-to-action, shows a toast, clears the locally saved list, and refreshes the cart quantity
 * and the selection. It then builds one comma-joined Adobe products string from the selected
 * products, which is sent as a cart_add_all action only when the multi-list flag is on. When the
 * arguments mark the screen as opened from the omni quick start cart, it leaves the flow through
 * the parent container's back stack or the activity's back press.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import android.view.View
import com.gg.uma.api.util.Utils
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

internal fun QuickBasketFragment.addItemsToCartOnSuccess() {
    trackOmniQuickStartAddItemsToCart()
    itemsAddedToCart = true
    // Hiding the sticky call-to-action and zeroing the list's bottom margin lets the list extend
    // to the bottom of the layout.
    binding.qcsStickyCta.root.visibility = View.GONE
    (binding.qcsList.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
    // The omni flag only chooses the toast variant; in the else branch the same flag is passed
    // again and is always false there.
    if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
        Utils.displayToastForOmniCartAdd(
            quickBasketViewModel.itemsSelectedCount,
            requireActivity().findViewById(android.R.id.content),
        )
    } else {
        Utils.displayToastForCartAdd(
            quickBasketViewModel.itemsSelectedCount,
            requireActivity().findViewById(android.R.id.content), isFromCart,
            arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true,
        )
    }
    QuickBasketLocalStore.clearSavedList()
    (activity as? MainActivity)?.updateCartQuantityForUMA()
    refreshQuickBasketItemsSelectedList()
    // Comma-separated Adobe product entries for all items added to the cart
    val adobeProductsAddToCart = StringBuilder()
    // Null entries are dropped first, so both the index and the list passed to analytics refer to
    // the filtered list. If no selection list is returned, nothing is processed and the string
    // stays empty.
    quickBasketViewModel.getProductsSelected()?.filterNotNull()?.let { liveCartProducts ->
        liveCartProducts.forEachIndexed { index, product ->
            quickBasketViewModel.setEvar14ForAnalytics(product, liveCartProducts)
            mainActivityViewModel.updateCartAnalytics(liveCartProducts, product.qty, product.selectedWeight, index, false, DataWrapper(null, DataWrapper.STATUS.SUCCESS))
            // A comma precedes every entry except the first, so three products give "a,b,c".
            if (adobeProductsAddToCart.isNotEmpty()) {
                adobeProductsAddToCart.append(",")
            }
            // Only the first value of the action map built for this single product is appended.
            adobeProductsAddToCart.append(AdobeAnalytics.addProductToCartActionMap(hashMapOf<DataKeys, Any>(DataKeys.PRODUCT to product)).values.first())
        }
    }

    // The string is built whether or not the flag is on, but it is sent only when the flag is on,
    // even when it is empty.
    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
        AddToCartAdobeAnalytics.trackAction("cart_add_all", hashMapOf<DataKeys, Any>(DataKeys.PRODUCTS to adobeProductsAddToCart.toString()))
    }

    // When opened from the omni quick start cart, leave the quick basket flow
    if (arguments?.getBoolean("IS_FROM_OMNI_QUICK_START_CART", false) == true) {
        // The back stack is null when the parent is not a BaseContainerFragment, so the activity's
        // back press is used instead.
        val backStack = (this.parentFragment as? BaseContainerFragment)?.childFragmentManager
        if (backStack != null) {
            // An inclusive pop to the id of entry 0 removes every entry in the container's child
            // back stack, so the stack must hold at least one entry.
            backStack.popBackStackImmediate(
                backStack.getBackStackEntryAt(0).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        } else {
            (activity as? MainActivity)?.onBackPressed()
        }
    }
}
