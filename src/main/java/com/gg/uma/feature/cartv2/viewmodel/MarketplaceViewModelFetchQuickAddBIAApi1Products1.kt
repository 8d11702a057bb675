package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Fetches the BIA products for the quick add section.
 *
 * @return The BIA products for the quick add section.
 */
internal suspend fun MarketplaceViewModel.fetchQuickAddBIAProducts(): Resource<PersonalizationResponse> = orderRepository.fetchPersonalizationCarousel(
    null,
    PersonalizationPlacement.UMA_BIA_CART.value,
    false,
    true,
    UserPreferences(Settings.GetSingltone().appContext).storeId,
    14,
    Settings.GetSingltone().appBanner.hostName
)
