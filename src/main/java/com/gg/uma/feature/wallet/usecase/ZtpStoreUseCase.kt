/*
 * Implements the store fetch by delegating directly to the help repository's help-card call. It
 * returns that Resource unchanged to the caller.
 */
package com.gg.uma.feature.wallet.usecase

import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.help.repository.HelpRepository

class ZtpStoreUseCase(private val dataSource: HelpRepository) : IZtpStoreUserCase {
    override suspend fun fetchZtpStore(): Resource<HelpCardResponse> {
        return dataSource.getHelpCards()
    }
}
