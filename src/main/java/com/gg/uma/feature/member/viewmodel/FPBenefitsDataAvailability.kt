/*
 * Lists which parts of the FP benefits data were unavailable.
 */
package com.gg.uma.feature.member.viewmodel

enum class FPBenefitsDataAvailability {
    DATA_NOT_AVAILABLE,
    CARD_DATA_NOT_AVAILABLE,
    CAROUSEL_DATA_NOT_AVAILABLE,
    SAVINGS_DATA_NOT_AVAILABLE
}
