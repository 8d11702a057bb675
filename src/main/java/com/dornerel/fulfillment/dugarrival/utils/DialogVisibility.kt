package com.dornerel.fulfillment.dugarrival.utils

/**
 * Lets a caller ask an implementer whether its fragment is currently visible.
 */
interface DialogVisibility {
    fun isFragmentVisible(): Boolean
}
