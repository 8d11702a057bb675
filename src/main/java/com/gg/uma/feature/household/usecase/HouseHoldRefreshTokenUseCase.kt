/*
 * Declares a suspend contract for fetching an access token in a network result, optionally forcing
 * renewal for a chosen client map.
 */
package com.gg.uma.feature.household.usecase

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken

interface HouseHoldRefreshTokenUseCase {
    suspend fun getAccessToken(forceRenew: Boolean, clientMap: ClientMap? = null): BaseNetworkResult<OktaAccessToken>
}
