/*
 * Supplies a new, empty HashSet of strings each time it is invoked.
 */
package com.gg.uma.feature.search

internal object SearchResultsViewModelCriteoRelevancyAddToCartTrackerInitializer : () -> HashSet<String> {
    override fun invoke(): HashSet<String> = HashSet()
}
