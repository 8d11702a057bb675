/*
 * Implements the splash-screen use case by delegating to a repository and to user preferences. The
 * decline-CLV timestamp is stored in the repository, and the 24-hour check reads that same stored
 * value. The birthday flag is stored in preferences. The recommendations call adds the current
 * Adobe visitor, target and session ids to the caller's arguments.
 */
package com.gg.uma.feature.personalization.splashscreen.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.splashscreen.repository.P13NRecommendationsRepository
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData

class P13NRecommendationsUseCaseImpl(private val p13NRecommendationsRepository: P13NRecommendationsRepository,
                                     private val userPreferences: UserPreferences) : P13NRecommendationsUseCase {

    override fun getLastDeclineCLVSplashShowedTime() = p13NRecommendationsRepository.lastDeclineCLVSplashShowedTime

    override fun setLastDeclineCLVSplashShowedTime(timestampInMillis: Long) {
        p13NRecommendationsRepository.lastDeclineCLVSplashShowedTime = timestampInMillis
    }

    override fun shouldShowDeclineCLVSplash(): Boolean {
        val lastShownTime = p13NRecommendationsRepository.lastDeclineCLVSplashShowedTime
        // The absolute difference means a stored time in the future also counts as recent. For
        // example, a time stored 90,000,000 ms ago gives 90,000,000 ≥ 86,400,000, so the splash
        // shows.
        val isElapsedTimeLessThan24h = Math.abs(System.currentTimeMillis() - lastShownTime) < 86_400_000L //24hrs
        return !isElapsedTimeLessThan24h
    }

    /**
     * The three Adobe ids are read at call time, and each comes from its own new AdobeRescData
     * instance.
     */
    override suspend fun fetchDeclineCLVDealsRecommendations(orderId: String?, placement: String?, uiPageSize: Int?, excludeOrderItems: Boolean, excludeCartItems: Boolean): Resource<P13NRecommendationsResponse> = p13NRecommendationsRepository.fetchDeclineCLVDealsRecommendations(
        orderId = orderId,
        placement = placement,
        uiPageSize = uiPageSize,
        excludeOrderItems = excludeOrderItems,
        excludeCartItems = excludeCartItems,
        marketingCloudVisitorId = AdobeRescData().adobeVisitorID(),
        tntId =  AdobeRescData().adobeTntID(),
        sessionId = AdobeRescData().adobeSessionID()

    )

    /**
     * This returns true until setBirthdaySplashShown(true) has been stored, and returns true again
     * after it is set back to false.
     */
    override fun shouldShowBirthdaySplash(): Boolean {
        return userPreferences.getBirthdaySplashShown().not()
    }

    override fun setBirthdaySplashShown(shown: Boolean) {
        userPreferences.setBirthdaySplashShown(shown)
    }

}
