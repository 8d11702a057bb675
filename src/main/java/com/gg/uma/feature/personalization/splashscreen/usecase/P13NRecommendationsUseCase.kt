/*
 * Declares the splash-screen use case: fetch decline-CLV deal recommendations, and read or write
 * the stored time and flag that decide whether the decline-CLV and birthday splashes should show.
 */
package com.gg.uma.feature.personalization.splashscreen.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse

interface P13NRecommendationsUseCase {
    suspend fun fetchDeclineCLVDealsRecommendations(orderId: String?, placement: String?, uiPageSize: Int?, excludeOrderItems: Boolean, excludeCartItems: Boolean):
            Resource<P13NRecommendationsResponse>

    fun setLastDeclineCLVSplashShowedTime(timestampInMillis: Long)
    fun getLastDeclineCLVSplashShowedTime(): Long
    fun shouldShowDeclineCLVSplash(): Boolean
    fun shouldShowBirthdaySplash(): Boolean
    fun setBirthdaySplashShown(shown: Boolean)
}
