/*
 * Reacts to each cart counter update by ignoring the emitted string, refreshing the counter's
 * content description and then the fragment's adapter.
 */
package com.gg.uma.feature.marketplace.ui

import com.dornerel.mcommerce.android.databinding.FragmentSellerL3Binding

/**
 * Cart Counter data observer
 */
internal class CartCounterObserver(
    private val binding: FragmentSellerL3Binding,
    private val fragment: SellerL3Fragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        binding.setCounterContentDescription(fragment.mainActivityViewModel.cartItemContentDescription())
        fragment.refreshAdapter()
    }
}
