/*
 * Handles a cart count change: updates the counter's accessibility description, stores the count
 * on the view model, then refreshes the fragment's adapter.
 */
package com.gg.uma.feature.browsebyaisle.ui

import com.dornerel.mcommerce.android.databinding.FragmentProductListAisleL3Binding

/**
 * Function wrapper for observing cart count changes.
 */
class CartCountObserver(
    private val binding: FragmentProductListAisleL3Binding,
    private val fragment: ProductListForAisleL3Fragment,
) : (String?) -> Unit {
    override fun invoke(count: String?) {
        binding.counterContentDescription =
            fragment.activityViewModel.cartItemContentDescription()
        // A null count throws here, so the adapter refresh is skipped.
        fragment.aisleL3ViewModel.totalCartCount = count!!
        fragment.refreshAdapter()
    }
}
