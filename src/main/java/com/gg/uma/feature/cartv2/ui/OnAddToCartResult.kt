/*
 * Handles the result of adding a recommended product from the edit cart screen. On success with
 * data, it marks the cart as changed, drops the item from the personalized carousel and reloads
 * the cart. It then shows a check snackbar with the truncated product name and the cart total. Any
 * other result does nothing.
 */
package com.gg.uma.feature.cartv2.ui

import android.view.View

import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.databinding.CoreUiSnackbarCustomLayoutBinding
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

class OnAddToCartResult(
    private val fragment: EditCartFragment,
    private val position: Int,
    private val productModel: ProductModel
) : (com.dornerel.mcommerce.android.repository.DataWrapper<*>) -> Unit {

    override fun invoke(result: com.dornerel.mcommerce.android.repository.DataWrapper<*>) {
        val f = fragment
        // A successful status with null data is treated the same as a failure.
        if (result.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS && result.data != null) {
            f.editCartViewModel.isItemRemovedOrUpdated = true
            // Position is the index given at construction, so it must still point at the added
            // item.
            f.editCartViewModel.removeFromPersonalizedCarousel(position)
            f.fetchCartData()
            val screenWidth = f.resources.displayMetrics.widthPixels
            val scaledDensity = f.resources.displayMetrics.scaledDensity
            // Truncated for the screen width and scaled density; null when the product has no
            // name.
            val truncatedProductName = productModel.name?.let {
                f.editCartViewModel.truncateText(it, screenWidth, scaledDensity)
            }
            if (truncatedProductName != null) {
                // Adds the cart total on a new line, then a trailing newline.
                truncatedProductName.append("\n" + f.getString(R.string.total_items_in_cart, f.mainActivityViewModel.getTotalCartCount()))
                truncatedProductName.append('\n')
            }
            val checkoutButton = f.editCartFragmentBinding.checkoutButton
            var snackbar = CustomSnackbar.make(
                f.editCartFragmentBinding.root,
                truncatedProductName ?: android.text.SpannableStringBuilder(),
                type = CustomSnackbar.Type.CHECK,
                icon = R.drawable.icon_close,
                duration = 4,
                marginBottom = f.editCartFragmentBinding.root.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                contentDescription = truncatedProductName ?: android.text.SpannableStringBuilder(),
            )
            // Anchors the snackbar to the checkout button only while it is visible, so it sits
            // above it.
            if (checkoutButton.visibility == View.VISIBLE) {
                snackbar?.setAnchorView(checkoutButton)
            }
            snackbar?.let {
                // The message view's content description is set to the plain text, or empty when
                // there is no name.
                CoreUiSnackbarCustomLayoutBinding.bind(it.view).messageView.contentDescription = truncatedProductName?.toString().orEmpty()
                it.setAccessibilityFocus(2000L, false, true)
                it.show()
            }
        }
    }
}
