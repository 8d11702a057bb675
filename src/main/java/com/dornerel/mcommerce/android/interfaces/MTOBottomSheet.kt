/*
 * Callback telling its implementer whether to open the MTO bottom sheet, and with what quantity.
 */
package com.dornerel.mcommerce.android.interfaces

interface MTOBottomSheet {

    fun openMTOBottomSheet(shouldOpenMTOBottomSheet: Boolean, quantity : Int)
}
