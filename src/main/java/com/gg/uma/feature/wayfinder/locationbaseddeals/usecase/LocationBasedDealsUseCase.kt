package com.gg.uma.feature.wayfinder.locationbaseddeals.usecase

import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal

/**
 * Lets the view model be built with any source of plottable deals for a given aisle.
 */
interface LocationBasedDealsUseCase {

    /**
     * Fetches Location Based deals.
     * Should return data with its necessary details(x,y coordinates) required for plotting the deal on map
     *
     * @param aisleId
     * @return list of LocationBasedDeal data
     */
    suspend fun getPlottableDealsData(aisleId: String): List<LocationBasedDeal>

}
