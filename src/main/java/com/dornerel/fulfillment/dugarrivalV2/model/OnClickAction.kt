/*
 * Click callback that receives an optional model and a tag naming the click.
 */
package com.dornerel.fulfillment.dugarrivalV2.model

interface OnClickAction {
    fun onClick(model: Any? = null, tag: String)
}
