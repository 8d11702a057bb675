/*
 * The banner model stores a constant by its name, so renaming one changes which parcelled values
 * can be read back.
 */
package com.dornerel.mcommerce.android.model.slot

enum class FlashMarketingBannerType {
    FLASH_DELIVERY, FLASH_DUG
}
