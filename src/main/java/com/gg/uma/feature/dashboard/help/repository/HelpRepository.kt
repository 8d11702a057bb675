/*
 * Declares a synchronous read of cached dashboard help cards and a suspending fetch of fresh ones.
 */
package com.gg.uma.feature.dashboard.help.repository

import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.common.Resource

interface HelpRepository {
    fun getSavedDashboardHelpData(): HelpCardResponse?
    suspend fun getHelpCards(): Resource<HelpCardResponse>
}
