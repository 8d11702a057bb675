/*
 * Immutable snapshot of how the bottom sheet looks: title, background and colours as resource ids,
 * visibility flags for the cart icon, footer and both call-to-action buttons, and the states bound
 * to those buttons.
 */
package com.zendevia.shopping.internal.bottomsheet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zendevia.shopping.view.ShoppingCtaButton
import com.zendevia.shopping.view.ShoppingCtaSecondaryButton

internal data class BottomSheetState(
    val title: String?,
    val isCtaVisible: Boolean,
    val showShoppingCart: Boolean,
    val isShoppingCartEmpty: Boolean,
    @DrawableRes val backgroundDrawableRes: Int,
    @ColorRes val iconsColorRes: Int,
    @ColorRes val footerColorRes: Int,
    @ColorRes val footerDividerColorRes: Int,
    val shoppingCtaButtonState: ShoppingCtaButton.UiState,
    val shoppingCtaSecondaryButtonState: ShoppingCtaSecondaryButton.UiState,
    val isCtaPrimaryVisible: Boolean,
    val isCustomCtaPrimary: Boolean,
    val isCtaSecondaryVisible: Boolean,
    @ColorRes val secondaryButtonColorRes: Int
)
