/*
 * Declares the data source for the decline-CLV deals splash: a stored time of the splash's last
 * display and a suspending fetch of deal recommendations.
 */
package com.gg.uma.feature.personalization.splashscreen.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse

interface P13NRecommendationsRepository {

    var lastDeclineCLVSplashShowedTime: Long

    suspend fun fetchDeclineCLVDealsRecommendations(
        orderId : String?,
        placement: String?,
        uiPageSize: Int?,
        sessionId: String?,
        marketingCloudVisitorId: String?,
        tntId: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean
    ): Resource<P13NRecommendationsResponse>
}
