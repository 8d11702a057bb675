/*
 * Forwards each BIAOnClickAction from the buy-it-again sheet to the activity's onClick, along with
 * the product wrapper captured at construction.
 */
package com.gg.uma.base.ui

import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.ui.compose.buyitagain.BIAOnClickAction

internal class BaseActivityMtoBiaItemClick(
    private val activity: BaseActivity,
    private val wrapper: BIACustomizableProductWrapper,
) : (BIAOnClickAction) -> Unit {
    override fun invoke(it: BIAOnClickAction) {
        activity.onClick(it, wrapper)
    }
}
