/*
 * Ends edit-order mode once a context is available. It opens the confirm-checkout web page, leaves
 * edit mode and republishes the stored global cart count. It then posts two fragment results, one
 * flagging cart-to-checkout and one asking for cart and product-detail refresh, and switches to
 * the home tab.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context
import androidx.core.os.bundleOf
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity

internal class EditOrderNavigationHandler(
    private val fragment: EditCartFragment
) : (Context) -> Unit {
    override fun invoke(availableContext: Context) {
        Util.openWebPage(availableContext, fragment.editCartViewModel.openConfirmCheckoutWebPageUrl())
        fragment.editCartViewModel.exitEditOrderMode()
        // Runs after exitEditOrderMode; this and the later steps use LiveData and activity calls,
        // and each activity step is skipped if the host is not a MainActivity.
        fragment.mainActivityViewModel.cartCountLiveData.value =
            fragment.editCartViewModel.orderRepository.orderPreferences().globalCartCount.toString()
        (fragment.activity as? MainActivity)?.fm?.setFragmentResult(
            "SCP_FLAG_CART_TO_CHECKOUT",
            bundleOf("SCP_FLAG_CART_TO_CHECKOUT" to true)
        )
        (fragment.activity as? MainActivity)?.fm?.setFragmentResult(
            "FLAG_SHOULD_REFRESH_CART",
            bundleOf(
                "shouldRefreshCart" to true,
                "shouldRefreshPDP" to true
            )
        )
        (fragment.activity as? MainActivity)?.launchUMAHomeSpecificTabFromShop(R.id.homeContainerFragment)
    }
}
