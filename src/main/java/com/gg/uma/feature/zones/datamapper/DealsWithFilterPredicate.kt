/*
 * Filters companion offers by event and category read from mutable refs on every call, so values
 * changed after construction apply to later checks.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlin.jvm.internal.Ref

/**
 * Matches offers against the event and category held in the given refs.
 */
internal class DealsWithFilterPredicate(
    private val event: Ref.ObjectRef<String?>,
    private val category: Ref.ObjectRef<String?>
) : (CompanionOffer) -> Boolean {
    /**
     * With both set, an offer must match both; the category comparison is case-sensitive.
     */
    override fun invoke(it: CompanionOffer): Boolean = if (event.element.isNotNullOrEmpty() && category.element.isNotNullOrEmpty()) {
        it.events?.contains(event.element) == true && it.category.equals(category.element, ignoreCase = false)
    } else if (event.element.isNotNullOrEmpty()) {
        it.events?.contains(event.element) == true
    } else if (category.element.isNotNullOrEmpty()) {
        it.category.equals(category.element, ignoreCase = false)
    } else {
        // With neither set, every offer is rejected, unlike AlwaysTrueDealsFilter.
        false
    }
}
