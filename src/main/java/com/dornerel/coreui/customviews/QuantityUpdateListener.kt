/*
 * Callback for a quantity change, flagging whether it was an increment.
 */
package com.dornerel.coreui.customviews

interface QuantityUpdateListener {
    fun onQuantityUpdate(isIncremented: Boolean)
}
