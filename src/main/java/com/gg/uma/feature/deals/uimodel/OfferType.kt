/*
 * Names two offer categories: offers new this week and limited-time offers.
 */
package com.gg.uma.feature.deals.uimodel

enum class OfferType {
    NEW_THIS_WEEK,
    LIMITED_TIME_OFFER
}
