/*
 * Declares a suspending fetch that returns help-card data wrapped in a Resource.
 */
package com.gg.uma.feature.wallet.usecase

import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.common.Resource

interface IZtpStoreUserCase {
    suspend fun fetchZtpStore(): Resource<HelpCardResponse>
}
