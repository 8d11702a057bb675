package com.dornerel.coreui.components.personalization.dpcat

/**
 * Enum representing the types of DPCAT that can be used.
 * `PRODUCT_CARD` - Represents a product card layout.
 * `PRODUCT_CAROUSEL` - Represents a product carousel layout.
 * `DEALS_CAROUSEL` - Represents a deals carousel layout.
 * `MEALS_CAROUSEL` - Represents a meals carousel layout.
 * `BANNER` - Represents a banner layout.
 */

enum class DPCATType {
    /**
     * getDPCATContentDescription builds a different description format for each of these types.
     */
    PRODUCT_CARD,
    PRODUCT_CAROUSEL,
    DEALS_CAROUSEL,
    MEALS_CAROUSEL,
    BANNER
}
