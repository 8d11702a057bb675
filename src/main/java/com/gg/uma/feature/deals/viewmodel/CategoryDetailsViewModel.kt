package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.dornerel.mcommerce.android.repository.AisleRepository
import kotlinx.coroutines.launch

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
        // The first commit's loader: the title (and the deals) of the link's aisle id, else type.
        viewModelScope.launch { fetchDealsForCategoryType(categoryId, type, isEventsTab) }
    }
}
