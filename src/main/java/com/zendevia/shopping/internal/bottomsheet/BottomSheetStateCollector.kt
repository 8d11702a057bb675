/*
 * Renders each emitted BottomSheetState onto the sheet's view binding, resolving colour and
 * drawable ids through the sheet's context. Every emission sets every bound property again, so the
 * views always match the latest state.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.zendevia.shopping.R
import com.zendevia.shopping.internal.setIconColor
import kotlinx.coroutines.flow.FlowCollector

internal class BottomSheetStateCollector(private val bottomSheet: ShoppingBottomSheet) :
    FlowCollector<BottomSheetState> {

    /**
     * Runs once per emission; each resource id must exist for the sheet's context, or the
     * ContextCompat lookups fail.
     */
    override suspend fun emit(state: BottomSheetState) {
        with(bottomSheet.binding) {
            // One icon colour drives the back arrow, the title text and the cart icon, so they
            // always match.
            ivNavigateBack.setIconColor(state.iconsColorRes)
            tvTitle.setTextColor(ContextCompat.getColor(bottomSheet.context, state.iconsColorRes))
            ivShoppingCart.setColor(state.iconsColorRes)
            bottomSheetLayout.background = ContextCompat.getDrawable(bottomSheet.context, state.backgroundDrawableRes)
            flFooterContainer.setBackgroundColor(ContextCompat.getColor(bottomSheet.context, state.footerColorRes))
            footerDivider.setBackgroundColor(ContextCompat.getColor(bottomSheet.context, state.footerDividerColorRes))
            ivShoppingCart.visibility = if (state.showShoppingCart) VISIBLE else GONE
            ivShoppingCart.setIsEmpty(state.isShoppingCartEmpty)
            // The footer and each button have separate flags, so the footer can show while either
            // button stays hidden.
            flFooterContainer.visibility = if (state.isCtaVisible) VISIBLE else GONE
            btnCta.visibility = if (state.isCtaPrimaryVisible) {
                VISIBLE
            } else {
                GONE
            }
            btnCtaSecondary.visibility = if (state.isCtaSecondaryVisible) VISIBLE else GONE
            // A null title falls back to the default shop string resource.
            tvTitle.text = state.title ?: bottomSheet.resources.getText(
                R.string.fw_shopping__shop
            )
            btnCta.bind(state.shoppingCtaButtonState)
            btnCtaSecondary.bind(state.shoppingCtaSecondaryButtonState)
            // The outline and label share one colour resource. They are set after bind, so they
            // replace any colour that bind applies.
            btnCtaSecondary.setStrokeColor(
                ContextCompat.getColor(bottomSheet.context, state.secondaryButtonColorRes)
            )
            btnCtaSecondary.setTextColor(
                ContextCompat.getColor(bottomSheet.context, state.secondaryButtonColorRes)
            )
        }
    }
}
