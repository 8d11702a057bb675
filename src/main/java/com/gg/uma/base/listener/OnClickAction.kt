package com.gg.uma.base.listener

/**
 * Action callback of the order and item details rows: the model acted on and a tag naming the
 * action.
 */
interface OnClickAction<in T> {
    fun onClickAction(model: T, tag: String? = null) {}
}
