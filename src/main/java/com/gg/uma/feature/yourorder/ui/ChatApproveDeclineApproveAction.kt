/*
 * Wraps an Approve tap as a no-argument function that passes the substitution model to an optional
 * click listener.
 */
package com.gg.uma.feature.yourorder.ui

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel

/**
 * Named class — invoked when the Approve button is tapped.
 */
private class ChatApproveDeclineApproveAction(
    private val clickActionListener: OnClickAction<Any>?,
    private val model: SubstitutionItemModel,
) : () -> Unit {
    override fun invoke() {
        // A null listener makes the tap a no-op; the string key tells the listener which action
        // fired.
        clickActionListener?.onClickAction(model, "ITEM_DETAILS_SUB_APPROVE")
    }
}
