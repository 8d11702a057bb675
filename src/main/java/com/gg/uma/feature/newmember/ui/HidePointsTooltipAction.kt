/*
 * Hides the points tooltip through UserUtils with the given context, then clears the fragment's
 * tooltip reference.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context

import com.gg.uma.util.UserUtils

internal class HidePointsTooltipAction(
    private val context: Context,
    private val fragment: MemberFragmentV2,
) : () -> Unit {
    override fun invoke() {
        UserUtils.hidePointsTooltip(context)
        fragment.tooltip = null
    }
}
