/*
 * Lists the named slot categories, with a separate case for unavailable flash slots.
 */
package com.dornerel.mcommerce.android.model.slot

enum class EliteSlotType {
    FASTEST,
    BEST,
    PREMIUM,
    FLASH,
    FLASH_UNAVAILABLE
}
