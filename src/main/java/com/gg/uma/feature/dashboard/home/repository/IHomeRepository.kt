/*
 * Contract for home screen data: user ids, the selected store with its shopping mode, contactless
 * pay navigation data, a monopoly banner flag, payment setup status and a flash marketing banner
 * model.
 */
package com.gg.uma.feature.dashboard.home.repository

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject

interface IHomeRepository {
    fun getUserIds(): Pair<String, String>
    fun getUserStoreInfoShoppingMode(): SelectedStoreInfo?
    fun getUserAndStoreInfo(): ContactLessPayNavObject
    fun monopolyBannerLastSyncTime(bannerShown: Boolean)
    fun getMonopolyBannerLastSyncTime(): Boolean
    fun getZtpSetupStatus(): Boolean
    fun getClubCardNumber(): String
    fun getAemUiModelForFlashMarketingBanner(isDugSelected: Boolean): AEMZoneUiModel
}
