package com.zendevia.shopping.internal.bottomsheet

import android.view.View

/**
 * Click handler that passes every secondary CTA click, whatever the view, to the view model's cta.
 */
internal class SecondaryCtaClickAction(private val bottomSheet: ShoppingBottomSheet) : (View) -> Unit {

    override fun invoke(v: View) {
        bottomSheet.viewModel.cta.onSecondaryCtaClicked()
    }
}
