/*
 * Forwards each filter chip click action, as a plain function value, to the fragment's
 * filterChipClickListener.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipClickAction

private class FilterChipClickForwarder(private val fragment: AllDealsFragment) : (DealsFilterChipClickAction) -> Unit {
    override fun invoke(action: DealsFilterChipClickAction) {
        fragment.filterChipClickListener(action)
    }
}
