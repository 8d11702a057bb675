package com.dornerel.authenticator.token.api

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.UserCredentials

interface OktaApiHandler {
    /**
     * Signs in with the credentials and fetches a token; failures come back in the result rather
     * than thrown.
     */
    suspend fun generateAndFetchOktaToken(credentials: UserCredentials): BaseNetworkResult<OktaTokenResponse>

    /**
     * Fetches a new token for the refresh token.
     */
    suspend fun renewAndFetchOktaToken(refreshToken: String): BaseNetworkResult<OktaTokenResponse>

    /**
     * Fetches a partner token for the given token.
     */
    suspend fun renewAndFetchPartnerToken(token: String): BaseNetworkResult<OktaTokenResponse>
}
