package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.dornerel.mcommerce.android.repository.AisleRepository

/**
 * The deals of one category (or event) for the category details screen.
 */
class CategoryDetailsViewModel(
    private val context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase,
    aisleRepository: AisleRepository
) : DealsViewModel(dealsUseCase, clipOfferUseCase, aisleRepository) {

    fun getAllDealsDataForCategory(type: String, isEventsTab: Boolean, categoryId: String?) {
        fetchDealsForCategoryType(type, isEventsTab, categoryId)
    }
}
