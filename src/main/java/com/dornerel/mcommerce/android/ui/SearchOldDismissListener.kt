/*
 * Clears the deals toggle tooltip's shown flag on the fragment's view model when the quick action
 * is dismissed.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.tips.QuickAction

class SearchOldDismissListener(private val fragment: SearchOldFragment) : QuickAction.OnDismissListener {

    override fun onDismiss() {
        fragment.mViewModel.setDealsToggleTooltipShown(false)
    }
}
