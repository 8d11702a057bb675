/*
 * Shows the result count as a plural label.
 */
package com.gg.uma.feature.marketplace.ui

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSellerL3Binding
import com.dornerel.mcommerce.android.util.Settings

/**
 * Result count Data observer
 */
internal class ResultCountObserver(private val binding: FragmentSellerL3Binding) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // The result both picks the plural form and fills in its number, so 1 and 5 may read
        // differently.
        binding.tvResults.text = Settings.GetSingltone()
            .appContext.resources.getQuantityString(R.plurals.numberOfItems2, result, result)
    }
}
