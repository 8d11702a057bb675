/*
 * Hides the paperless tooltip through UserUtils with the given context, then clears the fragment's
 * paperLessTooltip reference.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Context

import com.gg.uma.util.UserUtils

internal class HidePaperLessTooltipAction(
    private val context: Context,
    private val fragment: MemberFragmentV2,
) : () -> Unit {
    override fun invoke() {
        UserUtils.hidePaperLessTooltip(context)
        fragment.paperLessTooltip = null
    }
}
