/*
 * Adds one entry point to the inherited DealsViewModel behaviour for loading event deals.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context

import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel

class EventsViewModel(
    val context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {
    /**
     * Forwards to the inherited fetchAllEventsData; callers pass true to force a refresh.
     */
    fun getEventDealsData(forceRefresh: Boolean = false) {
        fetchAllEventsData(forceRefresh)
    }
}
