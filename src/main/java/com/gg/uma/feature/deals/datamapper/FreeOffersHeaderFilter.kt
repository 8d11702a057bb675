/*
 * Predicate that keeps carousel entries whose header equals "Free Offers", ignoring letter case.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel

import kotlin.text.equals

val FreeOffersHeaderFilter: (EventCarouselUiModel) -> Boolean = {
    it.dataHeader.equals("Free Offers" , ignoreCase = true)
}
