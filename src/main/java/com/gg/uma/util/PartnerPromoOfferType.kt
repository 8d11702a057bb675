/*
 * Names three partner promotion offer types as enum constants.
 */
package com.gg.uma.util

enum class PartnerPromoOfferType {
    B4U_DEFAULT, B4U_FRESH_PASS, FRESH_PASS
}
