/*
 * Holds the ISM configuration payload that Gson maps from JSON and adds a completeness check for
 * awareness campaign entries. Every property is nullable and defaults to null, so a key missing
 * from the JSON leaves its property null and callers must handle that case.
 */
package com.gg.uma.feature.ism.configuration

import com.gg.uma.feature.ism.model.ServiceHubItem
import com.gg.uma.feature.locationbasedcommunication.data.LbcEligibleProduct
import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields by the SerializedName keys, not by property names, so properties can be
 * renamed freely but changing a key changes what is read. Two keys differ from their properties:
 * "pollingDuration" feeds pollingDurationInMinutes and "ismWelcomeUiContentList" feeds
 * ismWelcomeUiContent.
 */
data class IsmConfigurationResponse(
    @SerializedName("storeModeOnboarding") val storeModeOnboarding: StoreModeOnboarding? = null,
    @SerializedName("ismOnboarding") val ismOnboarding: IsmOnboardingData? = null,
    @SerializedName("locationOnboarding") val locationOnboarding: LocationOnboarding? = null,
    @SerializedName("backgroundLocationOnboarding") val backgroundLocationOnboarding: BackgroundLocationOnboarding? = null,
    @SerializedName("awarenessCampaignData") val awarenessCampaignData: List<AwarenessCampaignData>? = null,
    @SerializedName("backgroundLocationSkipModal") val backgroundLocationSkipModal: BackgroundLocationSkipModal? = null,
    @SerializedName("backgroundLocationLearnMore") val backgroundLocationLearnMore: ArrayList<BackgroundLocationLearnMore>? = null,
    @SerializedName("ismInfo") val ismInfo: IsmInfo? = null,
    @SerializedName("storeMapErrorData") val storeMapErrorData:  StoreMapErrorData?  =  null,
    @SerializedName("storeMapCalibrationData") val storeMapCalibrationData: StoreMapCalibrationData? = null,
    @SerializedName("walkToLockThreshold") val walkToLockThreshold: String? = null,
    @SerializedName("pollingDuration") val pollingDurationInMinutes: Int? = null,
    @SerializedName("storeMapPositioningNotificationContent") val storeMapPositioningNotificationContent: StoreMapPositioningNotificationContent? = null,
    @SerializedName("wayfinderDirectionCtaTooltipFrequency") val wayfinderDirectionCtaTooltipFrequency: Int? = null,
    @SerializedName("storeMapStickyBottomSheet") val storeMapStickyBottomSheet: StoreMapStickyBottomSheet? = null,
    @SerializedName("ismFreshpassUserRewardsInfo") val ismFreshpassUserRewardsInfo: String? = null,
    @SerializedName("ismDefaultHeroCarouselContent") val ismDefaultHeroCarouselContent: IsmDefaultHeroCarouselContent? = null,
    @SerializedName("ismWelcomeUiContentList") val ismWelcomeUiContent: List<IsmWelcomeUiData>? = null,
    @SerializedName("serviceHubDataV2") val serviceHubDataV2: List<ServiceHubItem>? = null,
    @SerializedName("locationBasedDealsData") val locationBasedDealsData: LocationBasedDealsData? = null,
    @SerializedName("lbcEligibleProducts") val lbcEligibleProducts:  List<LbcEligibleProduct>? = null,
    @SerializedName("lbdStoreMapping") val lbdStoreMapping: List<LbdStoreMapping>? = null,
    @SerializedName("ismWifiBottomSheetData") val ismWifiBottomSheetData: IsmWifiBottomSheetData? = null
)

/**
 * An entry counts as valid only when all six text fields have visible content; other fields of
 * AwarenessCampaignData are not checked.
 */
fun AwarenessCampaignData.isValid(): Boolean {
    // Null, empty and whitespace-only values all fail, and the chain stops at the first failure.
    // For example, subTitle1 = "  " makes the result false even when every other field is filled.
    return !headerTitle.isNullOrBlank() &&
            !subTitle1.isNullOrBlank() &&
            !imgUrl.isNullOrBlank() &&
            !primaryCta.isNullOrBlank() &&
            !secondaryCta.isNullOrBlank() &&
            !pushSection.isNullOrBlank()
}
