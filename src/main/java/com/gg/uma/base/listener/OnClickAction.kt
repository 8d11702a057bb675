package com.gg.uma.base.listener

/**
 * Action callback of the order and item details rows: the model acted on and a tag naming the
 * action. It only takes models in, so a view model acting on any model serves rows of a narrower
 * type (the generated bindings hand such view models to adapters that take base UI models).
 */
interface OnClickAction<in T> {
    fun onClickAction(model: T, tag: String? = null) {}
}
