/*
 * Orders event carousel models by their data header in natural order, with null headers sorted
 * first.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel

import kotlin.comparisons.compareValues

class EventsOffersHeaderComparator : Comparator<EventCarouselUiModel> {
    override fun compare(a: EventCarouselUiModel, b: EventCarouselUiModel): Int =
        compareValues(a.dataHeader, b.dataHeader)
}
