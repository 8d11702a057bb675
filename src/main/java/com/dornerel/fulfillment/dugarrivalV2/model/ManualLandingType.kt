package com.dornerel.fulfillment.dugarrivalV2.model

/**
 * Where the user opened the pickup check-in by hand: from home, from the order details, or from
 * elsewhere (the automatic, in-app flow counts as elsewhere).
 */
enum class ManualLandingType {
    HOME,
    ORDER_DETAILS,
    OTHERS
}
