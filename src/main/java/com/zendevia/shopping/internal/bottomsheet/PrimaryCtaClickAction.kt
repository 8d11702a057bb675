/*
 * Click handler that passes every primary CTA click, whatever the view, to the view model's cta.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.view.View

internal class PrimaryCtaClickAction(private val bottomSheet: ShoppingBottomSheet) : (View) -> Unit {

    override fun invoke(v: View) {
        bottomSheet.viewModel.cta.onPrimaryCtaClicked()
    }
}
