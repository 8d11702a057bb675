/*
 * Suspend contract that fetches onboarding content from a base URL, wrapped in a network result.
 */
package com.dornerel.authenticator.tkrefresh.api

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo

interface OnBoardingApiHandler {
    suspend fun fetchOnBoardingJson(baseUrl: String?): BaseNetworkResult<OnBoardingInfo>
}
