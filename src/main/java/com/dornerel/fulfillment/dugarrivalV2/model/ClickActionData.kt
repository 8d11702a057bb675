package com.dornerel.fulfillment.dugarrivalV2.model

/**
 * One click from a screen: the tag that names the action and the model it was made on, if any.
 */
data class ClickActionData(
    val tag: String,
    val model: Any? = null
)
