/*
 * Pair of hooks: one decides whether outside touches are detected, the other handles one.
 */
package com.dornerel.coreui.util

interface OnOutsideTouchViewListener {
    fun detectOutsideTouch(): Boolean
    fun onOutsideTouch()
}
