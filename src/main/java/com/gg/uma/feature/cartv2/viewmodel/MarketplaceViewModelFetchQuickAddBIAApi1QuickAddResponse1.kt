package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches the quick add response products.
 *
 * @return A [Resource] wrapping the [PersonalizationResponse] for the quick add products.
 */
internal suspend fun MarketplaceViewModel.fetchQuickAddResponse(): Resource<PersonalizationResponse> = orderRepository.fetchPersonalizationCarousel(
    null,
    PersonalizationPlacement.UMA_QUICK_ADD_CART.value,
    false,
    true,
    UserPreferences(Settings.GetSingltone().appContext).storeId,
    14,
    Settings.GetSingltone().appBanner.hostName
)
