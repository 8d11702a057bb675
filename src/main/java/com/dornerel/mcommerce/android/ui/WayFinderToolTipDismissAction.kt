/*
 * On dismissal, turns off way-finder tutorials for this context and drops the fragment's tooltip
 * reference.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import com.gg.uma.util.UserUtils

class WayFinderToolTipDismissAction(private val context: Context, private val fragment: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        UserUtils.disableShowWayFinderTutorials(context)
        fragment.tooltip = null
    }
}
