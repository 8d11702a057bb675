/*
 * Turns the app's feature flags into static checks that Kotlin and Java code can call without
 * holding an instance. Except for three checks, each call fetches the application Context from the
 * Settings singleton, builds a new FeaturesFlagRetriever on it and returns one of its values, so
 * no flag is cached here and every call reports what the retriever gives at that moment. A few
 * checks add a second source: an A/B value kept in UserPreferences, the ISM switch in Util, or
 * another check in this object that must also be on. Some flags appear twice, as a function and as
 * a property with a renamed JVM getter. The last group reads flags by string key through a private
 * helper instead of a named retriever member.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * A Kotlin object, so there is one shared instance and no constructor. None of its properties has
 * a backing field, so it stores no state: every value is read at call time from Settings,
 * FeaturesFlagRetriever, UserPreferences or Util.
 */
object UtilFeatureFlagRetriever {
    @JvmStatic
    val isWaitingRoomEnabled: Boolean
        get() {
            // The Context is not kept after the call. The retriever built on the next line is
            // dropped once the flag is read, so referencing this object does not hold on to any
            // Context.
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isWaitingRoomEnabled
        }

    /**
     * This flag is exposed only as a function, so Kotlin callers must use parentheses. The
     * property-style checks above and below are read without them; switching a check between the
     * two forms changes every call site.
     */
    @JvmStatic
    fun isAppRatingsEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isAppRatingsEnabled
        }

    /**
     * The bare name isAllDealsGAMMediumBanners, written without parentheses, resolves to the
     * property below and not back to this function, so there is no recursion. Both forms run the
     * same getter and always return the same value.
     */
    @JvmStatic
    fun isAllDealsGAMMediumBanners(): Boolean = isAllDealsGAMMediumBanners

    @JvmStatic
    @get:JvmName("isAllDealsGAMMediumBannersValue")
    val isAllDealsGAMMediumBanners: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isAllDealsGAMMediumBanners
        }

    @JvmStatic
    fun isShopSponsoredIcon(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isShopSponsoredIcon
        }

    @JvmStatic
    fun isAppRatingsLoveDialogEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isAppRatingsLoveDialogEnabled
        }

    @JvmStatic
    val isMedalliaNavigationSurveyEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isMedalliaNavigationSurveyEnabled
        }

    @JvmStatic
    fun isHomeHeroUnitUpdatesEnabled(): Boolean = isHomeHeroUnitUpdatesEnabled

    @JvmStatic
    @get:JvmName("isHomeHeroUnitUpdatesEnabledValue")
    val isHomeHeroUnitUpdatesEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isHomeHeroUnitUpdatesEnabled
        }

    @JvmStatic
    fun isHomeHeroCardsEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isHomeHeroCardsEnabled
        }

    @JvmStatic
    fun isRemoveRecipeCardFieldsEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isRemoveRecipeCardFieldsEnabled
        }

    @JvmStatic
    fun isWeeklyAdPznEnabled(): Boolean = isWeeklyAdPznEnabled

    @JvmStatic
    @get:JvmName("isWeeklyAdPznEnabledValue")
    val isWeeklyAdPznEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isWeeklyAdPznEnabled
        }

    @JvmStatic
    fun isDealsAutoClipListEnabled(): Boolean = isDealsAutoClipListEnabled

    @JvmStatic
    @get:JvmName("isDealsAutoClipListEnabledValue")
    val isDealsAutoClipListEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isDealsAutoClipListEnabled
        }

    @JvmStatic
    fun isElevatedFirstTimeUser(): Boolean = isElevatedFirstTimeUser

    @JvmStatic
    @get:JvmName("isElevatedFirstTimeUserValue")
    val isElevatedFirstTimeUser: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isElevatedFirstTimeUser
        }

    @JvmStatic
    fun isElevatedGeoPhase2Enabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isElevatedGeoPhase2Enabled
        }

    @JvmStatic
    fun isMemberTabV2CodeCleanupEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isMemberTabV2CodeCleanupEnabled
        }

    @JvmStatic
    fun isInStoreFulfillmentPreferenceSignInResetEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isInStoreFulfillmentPreferenceSignInResetEnabled
        }

    @JvmStatic
    fun isRoomDbMigration2Enabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isRoomDbMigration2Enabled
        }

    @JvmStatic
    fun isReviewRatingByBPNEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isReviewRatingByBPNEnabled
        }

    @JvmStatic
    fun isNutritionFacetEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isNutritionFacetEnabled
        }

    @JvmStatic
    fun isTypeAheadEnabled(): Boolean {
            // The public name drops "Address": this check returns the retriever's
            // isTypeAheadAddressEnabled. Anyone looking for the backing flag must search for that
            // longer name.
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isTypeAheadAddressEnabled
        }

    @JvmStatic
    val isMkpGuestUserEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isMkpGuestUserEnabled
        }

    @JvmStatic
    fun isMkpSfCartTotalEnabled(): Boolean = isMkpSfCartTotalEnabled

    @JvmStatic
    @get:JvmName("isMkpSfCartTotalEnabledValue")
    val isMkpSfCartTotalEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isMkpSfCartTotalEnabled
        }

    @JvmStatic
    fun isMKPToastOutsideDisabled(): Boolean = isMKPToastOutsideDisabled

    @JvmStatic
    @get:JvmName("isMKPToastOutsideDisabledValue")
    val isMKPToastOutsideDisabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isMKPToastOutsideDisabled
        }

    @JvmStatic
    fun isInstabugTrackingEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isInstabugTrackingEnabled
        }

    @JvmStatic
    val isEmbraceTrackingEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isEmbraceTrackingEnabled
        }

    @JvmStatic
    val isMtoDugAndDeliveryEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isMtoDugAndDeliveryEnabled
        }

    @JvmStatic
    fun isCategoryNameEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isCategoryNameEnabled
        }

    @JvmStatic
    fun isServerSideTagEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isServerSideTagEnabled
        }

    @JvmStatic
    fun isCartAbandonedOneTagV2Enabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isCartAbandonedOneTagV2Enabled
        }

    @JvmStatic
    fun isDietRestSingleChoiceFilterEnabled(): Boolean = isDietRestSingleChoiceFilterEnabled

    @JvmStatic
    @get:JvmName("isDietRestSingleChoiceFilterEnabledValue")
    val isDietRestSingleChoiceFilterEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isDietRestSingleChoiceFilterEnabled
        }

    @JvmStatic
    fun isEnhancedCartSnsEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isEnhancedCartSnsEnabled
        }

    @JvmStatic
    fun isOrderAmendsPhaseZeroEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isOrderAmendsPhaseZeroEnabled
        }

    @JvmStatic
    fun snsPDSIntegration(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).snsPDSIntegration()
    }

    @JvmStatic
    fun ismWrapper(): Boolean {
        return Util.isIsmEnabled()
    }

    @JvmStatic
    fun marcommQrCode(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).marcommQrCode()
    }

    @JvmStatic
    fun isWifiEnabledIsm(): Boolean {
        // The explicit Context type only annotates what getAppContext returns. It behaves the same
        // as the inferred local variables elsewhere in this object.
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isWifiEnabledIsm
    }

    @JvmStatic
    fun isRemoveAutoSubstitutionApi(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isRemoveAutoSubstitutionApi
    }

    @JvmStatic
    fun isCustomerApprovedSubstitutionEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCustomerApprovedSubstitutionEnabled
    }

    @JvmStatic
    fun isCustomerApprovedPreferredSubEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCustomerApprovedPreferredSubEnabled()
    }

    @JvmStatic
    fun isCustomerProactiveSubstitutionEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCustomerProactiveSubstitutionEnabled
    }

    @JvmStatic
    fun isMarketingPushNotificationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMarketingPushNotificationEnabled
    }

    @JvmStatic
    fun isSelfMergeAccountEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSelfMergeAccountEnabled
    }

    @JvmStatic
    fun isHHReferralProgram(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isHHReferralProgram
    }

    @JvmStatic
    fun isPointsAllocationPhase2Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isPointsAllocationPhase2Enabled
    }

    @JvmStatic
    fun isAuthCorrelationIdEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAuthCorrelationIdEnabled
    }

    @JvmStatic
    fun isDigitalWallet(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isDigitalWallet
        }

    fun isFontScalingEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()

        return FeaturesFlagRetriever(context).fontScalingEnabled()
    }

    fun ismGeoLocationEnabled(): Boolean {
        return Util.isIsmEnabled()
    }

    @JvmStatic
    val isUcaProfilePatchV3: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isUcaProfilePatchV3
        }

    @JvmStatic
    fun isRemoveUcaRewardsApiEnabled(): Boolean {
            // The public name adds "Enabled": this check returns the retriever's
            // isRemoveUcaRewardsApi.
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isRemoveUcaRewardsApi
        }

    @JvmStatic
    fun isFpSnapV1(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isFpSnapV1
        }

    @JvmStatic
    fun isProfileCompletionBar(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isProfileCompletionBar
        }

    @JvmStatic
    fun isEmailFactorVerificationEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isEmailFactorVerificationEnabled
        }

    @JvmStatic
    fun isFpDug5(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isFpDug5
        }

    @JvmStatic
    fun enableInStoreReceipts(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableInStoreReceipts()
    }

    @JvmStatic
    fun isPointsForServiceEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isPointsForServiceEnabled
    }

    @JvmStatic
    fun enableBannerCashCheckout(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableBannerCashCheckout()
    }

    @JvmStatic
    fun isAutoAllocateEditOrderEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAutoAllocateEditOrderEnabled()
    }

    @JvmStatic
    fun isCheckoutPaymentComposeRedesignEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutPaymentComposeRedesignEnabled
    }

    @JvmStatic
    fun isCheckoutContactInfoComposeRedesignEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutContactInfoComposeRedesignEnabled
    }

    @JvmStatic
    fun isCheckoutCartComposeRedesignEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutCartComposeRedesignEnabled
    }

    @JvmStatic
    fun isEditSearchUpdateEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isEditSearchUpdateEnabled
    }

    @JvmStatic
    fun isGiftingEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isGiftingEnabled
    }

    @JvmStatic
    fun isGiftMessageNewLineEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isGiftMessageNewLineEnabled
    }

    @JvmStatic
    fun isGiftingPhase3Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isGiftingPhase3Enabled
    }

    @JvmStatic
    fun isSHOrderConfirmationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSHOrderConfirmationEnabled
    }

    @JvmStatic
    fun isOrderConfirmationROKTPlacementEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOrderConfirmationROKTPlacementEnabled
    }

    @JvmStatic
    fun isTipRoundedAmountEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTipRoundedAmountEnabled
    }

    @JvmStatic
    fun enableOrderConfirmRoktOffers(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableOrderConfirmRoktOffers()
    }

    @JvmStatic
    fun isFirstTimePromoBannerOfferV2Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFirstTimePromoBannerOfferV2Enabled
    }

    @JvmStatic
    fun isDigitalDeliEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDigitalDeliEnabled
    }

    @JvmStatic
    fun migrateFulfillmentAPI(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).migrateFulfillmentAPI()
    }

    @JvmStatic
    fun isNewPcVineCellarEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isNewPcVineCellarEnabled
    }

    @JvmStatic
    fun isSizeTagsPCEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSizeTagsPCEnabled
    }

    @JvmStatic
    fun isReviewCardComposeEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isReviewCardComposeEnabled
    }

    @JvmStatic
    fun isViewAllScreenUpdatesEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isViewAllScreenUpdatesEnabled()
    }

    @JvmStatic
    fun isMkpCarouselCardEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMkpCarouselCardEnabled
    }

    @JvmStatic
    fun isSnapAndPrepTagEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSnapAndPrepTagEnabled
    }

    @JvmStatic
    fun isDsSectionHeadersPart2Enabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDsSectionHeadersPart2Enabled
    }

    @JvmStatic
    fun isDsSectionHeadersPart3Enabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDsSectionHeadersPart3Enabled
    }

    @JvmStatic
    fun isDealsModuleCardEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDealsModuleCardEnabled
    }

    @JvmStatic
    fun isDsSheetHeadersDealsEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDsSheetHeadersDealsEnabled
    }

    @JvmStatic
    fun isFpMsgDeliveryEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFpMsgDeliveryEnabled
    }

    @JvmStatic
    fun isFpDug5V2(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFpDug5V2
    }

    @JvmStatic
    fun isFpCheckoutFlow2(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFpCheckoutFlow2
    }

    @JvmStatic
    fun isTransparentIsmIcon(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTransparentIsmIcon
    }

    @JvmStatic
    fun isOfferDetailsConversionEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOfferDetailsConversionEnabled
    }

    @JvmStatic
    fun isECommunityGuestModeEnabled(): Boolean {
        // The public name spells ECommunity with a capital C, but the retriever member read is
        // isEcommunityGuestModeEnabled with a lower-case c.
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isEcommunityGuestModeEnabled
    }

    @JvmStatic
    fun omniPickPathEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).omniPickPathEnabled()
    }

    @JvmStatic
    fun omniLpReentryCta(): Boolean {
        // The result is true only when the flag and the stored A/B value are both true. A flag
        // that is off gives false whatever the preference holds; a flag that is on gives exactly
        // the preference's value.
        val context: Context = Settings.GetSingltone().getAppContext()
        if (!FeaturesFlagRetriever(context).omniLpReentryCta()) {
            return false
        }
        // Util.userPreferences is reached only past the flag check above, so the preference
        // read happens only when the flag is on.
        return Util.userPreferences.getOmniLPReEntryCtaAbTestValue()
    }

    @JvmStatic
    fun omniAwarenessCampaignEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).omniAwarenessCampaignEnabled()
    }

    @JvmStatic
    fun isMockinatorDev(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMockinatorDev
    }

    @JvmStatic
    fun isAccountOptimizationSigninSignupEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAccountOptimizationSigninSignupEnabled
    }

    @JvmStatic
    fun handleMyListAPICall(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).handleMyListAPICall()
    }

    @JvmStatic
    fun isTwoWayCommunicationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTwoWayCommunicationEnabled
    }

    @JvmStatic
    fun isTwoWayCommunicationPostBetaEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTwoWayCommunicationPostBetaEnabled
    }

    @JvmStatic
    fun isTwoWayCommunicationPostBeta2Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTwoWayCommunicationPostBeta2Enabled
    }

    @JvmStatic
    fun isTwoWayCommunicationTooltipEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTwoWayCommunicationTooltipEnabled
    }

    @JvmStatic
    fun isTwoWayInteractiveChatEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTwoWayInteractiveChatEnabled
    }

    @JvmStatic
    fun isLightOrderHistoryWismoEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isLightOrderHistoryWismoEnabled
    }

    @JvmStatic
    fun isWismoComposeUIEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isWismoComposeUIEnabled
    }

    @JvmStatic
    fun isRealTimeLiveOrderUpdateEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isRealTimeLiveOrderUpdateEnabled
    }

    @JvmStatic
    fun isRealTimeLiveOrderUpdatePhase2Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isRealTimeLiveOrderUpdatePhase2Enabled
    }

    @JvmStatic
    fun isCasEnabledForAllDeliveryEvents(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCasEnabledForAllDeliveryEvents
    }

    @JvmStatic
    fun isShowPickerAwayEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isShowPickerAwayEnabled
    }

    @JvmStatic
    fun isLiveMapUpdateEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isLiveMapUpdateEnabled
    }

    @JvmStatic
    fun isSlotNotificationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSlotNotificationEnabled
    }

    @JvmStatic
    fun isSubstitutionInBIA(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSubstitutionInBIA
    }

    @JvmStatic
    fun oosInBIANewExperience(): Boolean {
        // The public name differs from the retriever member: this returns
        // isOOSInBIANewExperienceEnabled.
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOOSInBIANewExperienceEnabled
    }

    @JvmStatic
    fun areFeatureFlagsStale(currentStoreId: String): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).areFeatureFlagsStale(currentStoreId)
    }

    @JvmStatic
    fun isCartToListEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCartToListEnabled
    }

    @JvmStatic
    fun isCartProductSearchEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCartProductSearchEnabled
    }

    @JvmStatic
    fun isPreciseDateForVineAndCellarEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isPreciseDateForVineAndCellarEnabled
    }

    @JvmStatic
    fun isDefaultPickupFulfillment(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDefaultPickupFulfillment
    }

    @JvmStatic
    fun isOmniAutoPickPathEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniAutoPickPathEnabled
    }

    @JvmStatic
    fun isOmniIsmProductCardsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniIsmProductCardsEnabled
    }

    @JvmStatic
    fun isOmniLbcEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniLbcEnabled()
    }

    @JvmStatic
    fun isOmniStoreDetailsComposeEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniStoreDetailsComposeEnabled
    }

    @JvmStatic
    fun omniInStoreWifiAwareness(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).omniInStoreWifiAwareness()
    }

    @JvmStatic
    fun isOmniLocationBasedDeals(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniLocationBasedDeals()
    }

    @JvmStatic
    fun isOmniIsmForPremiumBanner(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniIsmForPremiumBanner()
    }

    @JvmStatic
    fun isOmniPolygonalRegionSupport(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniPolygonalRegionSupport()
    }

    @JvmStatic
    fun isUMARedirectToB2BWebEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isUMARedirectToB2BWebEnabled
    }

    @JvmStatic
    fun isOmniIsmLpVaccineSchedulerEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOmniIsmLpVaccineSchedulerEnabled()
    }

    @JvmStatic
    fun isAccountOptimizationInStoreSignIn(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAccountOptimizationInStoreSignIn()
    }

    @JvmStatic
    fun isManageHouseholdMembersEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isManageHouseholdMembersEnabled()
    }

    @JvmStatic
    fun isDeclineCLVSplashEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDeclineCLVSplashEnabled()
    }

    @JvmStatic
    fun isShopL2ZoneEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isShopL2ZoneEnabled()
    }

    @JvmStatic
    fun isAuthorShopByCategory(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAuthorShopByCategory()
    }

    @JvmStatic
    fun isRxDugMessagingEnabled(): Boolean {
        // The retriever is built inline instead of through a local variable. This is the same
        // single construction and single read as the longer form.
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isRxDugMessagingEnabled
    }

    @JvmStatic
    fun isFreshnessGuaranteePdpEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFreshnessGuaranteePdpEnabled
    }

    @JvmStatic
    fun isFreshnessGuaranteeShawsEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFreshnessGuaranteeShawsEnabled
    }

    @JvmStatic
    fun isBaseVariantTestEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isBaseVariantTestEnabled()
    }

    @JvmStatic
    fun isSelectWeightForBulkProductEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isSelectWeightForBulkProductEnabled()
    }

    @JvmStatic
    fun isEnhancedDealsRefreshInQaEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isEnhancedDealsRefreshInQaEnabled()
    }

    @JvmStatic
    fun isExpressCheckoutEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isExpressCheckoutEnabled
    }

    @JvmStatic
    fun isDugArrivalThanksGivingBannerV2Enabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugArrivalThanksGivingBannerV2Enabled
    }

    @JvmStatic
    fun isDugArrivalErrorHandlingEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugArrivalErrorHandlingEnabled
    }

    @JvmStatic
    fun isWineClickableCategoryPillsEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isWineClickableCategoryPillsEnabled
    }

    @JvmStatic
    fun isSheerIdUpdateURLSnapEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isSheerIdUpdateURLSnapEnabled
    }

    @JvmStatic
    fun isUcaApiBannerNameIssueFix(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isUcaApiBannerNameIssueFix
    }

    @JvmStatic
    fun isPDPVideoAdEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isPDPVideoAdEnabled
    }

    @JvmStatic
    fun isCiSecondaryUserLogoutFixEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isCiSecondaryUserLogoutFixEnabled
    }

    @JvmStatic
    fun isDeleteAccountPhase2Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDeleteAccountPhase2Enabled
    }

    @JvmStatic
    fun isEnableRefundMarketplaceUserTextEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isEnableRefundMarketplaceUserTextEnabled
    }

    @JvmStatic
    fun isMkpShippingReturnUpdateEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMkpShippingReturnUpdateEnabled
    }

    @JvmStatic
    fun isMtoPreferenceSectionEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMtoPreferenceSectionEnabled
    }

    @JvmStatic
    fun isEcom1PEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isEcom1PEnabled
    }

    @JvmStatic
    fun isMtoDealSupportEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMtoDealSupportEnabled
    }

    @JvmStatic
    fun isMemberDietaryPreferencesEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMemberDietaryPreferencesEnabled
    }

    @JvmStatic
    fun isEnableReferralProgram(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isEnableReferralProgram
    }

    @JvmStatic
    fun isCriteoAddToWishlistEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isCriteoAddToWishlistEnabled
    }

    @JvmStatic
    fun isCheckoutGeo2Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutGeo2Enabled()
    }

    @JvmStatic
    fun isTrackAppDCodeIssuesEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isTrackAppDCodeIssuesEnabled
    }

    @JvmStatic
    fun isSearchSpotlightVideoBannerEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSearchSpotlightVideoBannerEnabled
    }

    @JvmStatic
    fun isForceAddBackNavEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isForceAddBackNavEnabled
    }

    @JvmStatic
    fun isCartSlotSelectionEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCartSlotSelectionEnabled
    }

    @JvmStatic
    fun isUpdatedPaymentInfoEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isUpdatedPaymentInfoEnabled
    }

    @JvmStatic
    fun isAppDLogVerboseEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAppDLogVerboseEnabled()
    }

    @JvmStatic
    fun isFeatureRelevancyPDPPageLoadEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFeatureRelevancyPDPPageLoadEnabled()
    }

    @JvmStatic
    fun isFeatureRelevancySearchItemEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFeatureRelevancySearchItemEnabled()
    }

    @JvmStatic
    fun isOtpAdaErrorMessageFixEnable(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isOtpAdaErrorMessageFixEnable
    }

    @JvmStatic
    fun isVeracodeHashingIncreasedIterationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isVeracodeHashingIncreasedIterationEnabled
    }

    @JvmStatic
    fun isFilterProductsApiMigrationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFilterProductsApiMigrationEnabled()
    }

    @JvmStatic
    fun isDynamicFacetsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDynamicFacetsEnabled
    }

    @JvmStatic
    fun isCategoryAndBrandInAutoSuggestEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCategoryAndBrandInAutoSuggestEnabled
    }

    @JvmStatic
    fun isSearchOnComposeEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isSearchOnComposeEnabled()
    }

    @JvmStatic
    fun isAskAnythingAIEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAskAnythingAIEnabled
    }

    @JvmStatic
    fun isMerchBannerOnSearchEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMerchBannerOnSearchEnabled()
    }

    @JvmStatic
    fun isMerchBannerLookUpOnSearchEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMerchBannerLookUpOnSearchEnabled()
    }

    @JvmStatic
    fun isL2AuthorableCategoryTilesEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isL2AuthorableCategoryTilesEnabled
    }

    @JvmStatic
    fun isDynamicFilterTileEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDynamicFilterTileEnabled
    }

    @JvmStatic
    fun isL2DefaultContentEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isL2DefaultContentEnabled
    }

    @JvmStatic
    fun isDealsSortUpdatesEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDealsSortUpdatesEnabled
    }

    @JvmStatic
    fun isMkpEasyReturnsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMkpEasyReturnsEnabled
    }

    @JvmStatic
    fun isPickupFreeMessageEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isPickupFreeMessageEnabled
    }

    @JvmStatic
    fun enableV2ForMTO(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableV2ForMTO()
    }

    @JvmStatic
    fun isFixLocalUCAPrefs(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFixLocalUCAPrefs
    }

    @JvmStatic
    fun isOmniCartQuickStart(): Boolean = isOmniCartQuickStart

    @JvmStatic
    @get:JvmName("isOmniCartQuickStartValue")
    val isOmniCartQuickStart: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isOmniCartQuickStart
        }

    @JvmStatic
    fun isDisplayWeightedIncrement(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDisplayWeightedIncrement
    }

    @JvmStatic
    fun shouldShowQuickStartSelectAll(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).shouldShowQuickStartSelectAll()
    }

    @JvmStatic
    fun isSnsCartV3Enabled(): Boolean = isSnsCartV3Enabled

    @JvmStatic
    @get:JvmName("isSnsCartV3EnabledValue")
    val isSnsCartV3Enabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isSnsCartV3Enabled
        }

    @JvmStatic
    fun dealsFilterEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).dealsFilterEnabled()
    }

    @JvmStatic
    fun isMultiListFoundationWorkEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isMultiListFoundationWorkEnabled()
    }

    @JvmStatic
    fun isCheckoutAlcoholRestrictionEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutAlcoholRestrictionEnabled()
    }

    @JvmStatic
    fun enableMealsImpressionTracking(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableMealsImpressionTracking()
    }

    @JvmStatic
    fun isPaperlessReceiptsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isPaperlessReceiptsEnabled
    }

    @JvmStatic
    fun isNewClippedUiEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isNewClippedUiEnabled
    }

    @JvmStatic
    fun isCheckoutPageLoadTimeFixEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutPageLoadTimeFixEnabled
    }

    @JvmStatic
    fun isContextualTouchPointsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isContextualTouchPointsEnabled()
    }

    @JvmStatic
    fun isContextualPushNotificationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isContextualPushNotificationEnabled()
    }

    @JvmStatic
    fun isCheckoutSummaryComposeEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutSummaryComposeEnabled
    }

    @JvmStatic
    fun isGlobalBeaconTrackerEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isGlobalBeaconTrackerEnabled
    }

    @JvmStatic
    fun isWeeklyCarouselEnhanced(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isWeeklyCarouselEnhanced()
    }

    @JvmStatic
    fun isDealsGlobalSearchEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDealsGlobalSearchEnabled()
    }

    @JvmStatic
    fun isScanFoundationalFixEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isScanFoundationalFixEnabled()
    }

    @JvmStatic
    fun isDugArrivalLoginLessCheckIn(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDugArrivalLoginLessCheckIn()
    }

    @JvmStatic
    fun enablePastChoiceSubstitution(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enablePastChoiceSubstitution()
    }

    @JvmStatic
    fun enableAddToOrderFromEmail(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableAddToOrderFromEmail()
    }

    @JvmStatic
    fun enableECommerceInStoreWithoutMBox(): Boolean {
        // This reads the same retriever flag as enableECommerceInStore below but skips the
        // UserPreferences test. It is true whenever the flag is on, and enableECommerceInStore can
        // only be true when this check is also true.
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableECommerceInStore()
    }

    @JvmStatic
    fun enableECommerceInStore(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        // The stored A/B value is read before the flag. Because it sits in a local variable,
        // UserPreferences is consulted on every call, even when the flag is off. This differs from
        // omniLpReentryCta, which reads its preference only past the flag check.
        val ecomMboxInstoreValue = UserPreferences(context).getEcomMboxInstoreValue()
        val context2 = Settings.GetSingltone().getAppContext()
        // The check is true only for the exact string "b" with the flag on. For example, flag on
        // with "b" gives true; flag on with "a" or "B" gives false; flag off with "b" gives false.
        return FeaturesFlagRetriever(context2).enableECommerceInStore() && ecomMboxInstoreValue == "b"
    }

    @JvmStatic
    fun enableAutoClipSubstitution(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableAutoClipSubstitution()
    }

    @JvmStatic
    fun showCartOptionWithoutEllipses(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        // The && stops at the first false. When this check's own flag is off,
        // enablePastChoiceSubstitution() is never called and no second retriever is built. For
        // example, own flag on with past choice on gives true, and own flag on with past choice
        // off gives false.
        return FeaturesFlagRetriever(context).showCartOptionWithoutEllipses() && enablePastChoiceSubstitution()
    }

    @JvmStatic
    fun isSelectedStoreInfoOptimizationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        // This flag is read directly from the retriever, with no extra preference or flag test.
        return FeaturesFlagRetriever(context).isSelectedStoreInfoOptimizationEnabled
    }

    @JvmStatic
    fun isBirthdayCelebrationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isBirthdayCelebrationEnabled
    }

    @JvmStatic
    fun isWorkCelebrationEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isWorkCelebrationEnabled
    }

    @JvmStatic
    fun isClearChatBotCookieEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isClearChatBotCookieEnabled()
    }

    @JvmStatic
    fun isNetworkErrorTrackingAIEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isNetworkErrorTrackingAIEnabled()
    }

    @JvmStatic
    fun isAccountPasskeyEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isAccountPasskeyEnabled()
    }

    @JvmStatic
    fun isFlashSlotRedesignEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFlashSlotRedesignEnabled()
    }

    @JvmStatic
    fun isPdpxAPIDataMigrationEnabled(): Boolean {
        val context: Context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isPdpxAPIDataMigrationEnabled()
    }

    @JvmStatic
    fun isCheckoutSectionHeaderEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutSectionHeaderEnabled()
    }

    @JvmStatic
    fun isCustomListV1Enabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCustomListV1Enabled()
    }

    @JvmStatic
    fun isFlashRedesignOnHomePageEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isFlashRedesignOnHomePageEnabled
    }

    @JvmStatic
    fun isCheckoutFSAHSAEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        // The public name adds "Enabled": the retriever member read is isCheckoutFSAHSA.
        return FeaturesFlagRetriever(context).isCheckoutFSAHSA
    }

    @JvmStatic
    fun isInstoreReceiptCampaignEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isInstoreReceiptCampaignEnabled
    }

    @JvmStatic
    fun isDecoupledGoogleAdsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDecoupledGoogleAdsEnabled
    }

    @JvmStatic
    fun isHHOktaRefreshEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isHHOktaRefreshEnabled
    }

    @JvmStatic
    fun isDugLiveActivityEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isDugLiveActivityEnabled()
    }

    @JvmStatic
    fun isScanBreadcrumbsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isScanBreadcrumbsEnabled
    }

    @JvmStatic
    fun isCustomerCartBagPreferenceEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCustomerCartBagPreferenceEnabled()
    }

    @JvmStatic
    fun storeLocatorErrorAnalyticsEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).storeLocatorErrorAnalyticsEnabled()
    }

    @JvmStatic
    fun isSponsoredFeaturedCarouselEnabled(): Boolean = isSponsoredFeaturedCarouselEnabled

    @JvmStatic
    @get:JvmName("isSponsoredFeaturedCarouselEnabledValue")
    val isSponsoredFeaturedCarouselEnabled: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isSponsoredFeaturedCarouselEnabled()
        }

    @JvmStatic
    fun isPartnerOffersEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isPartnerOffersEnabled
        }

    @JvmStatic
    fun isPriceBugEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isPriceBugEnabled
        }

    @JvmStatic
    fun isDisableTrackingOnSearch(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isDisableTrackingOnSearch
        }

    @JvmStatic
    fun isFirstSlotEnhancementEnabled(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isFirstSlotEnhancementEnabled
        }

    @JvmStatic
    fun isP13nGridLandingPhase2(): Boolean {
            // The public name drops "Enabled": this returns the retriever's
            // isP13nGridLandingPhase2Enabled.
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isP13nGridLandingPhase2Enabled
        }

    @JvmStatic
    fun isDisableTrackingOnSearchBannerSpotlight(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isDisableTrackingOnSearchBannerSpotlight
        }

    @JvmStatic
    fun isCheckoutMHMDEnabled(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).isCheckoutMHMDEnabled
    }

    @JvmStatic
    val isEnableMSGcartFilter: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isEnableMSGcartFilter()
        }

    @JvmStatic
    fun isBackwardCompatibilityEnabledForCart(): Boolean {
            val context = Settings.GetSingltone().getAppContext()
            return FeaturesFlagRetriever(context).isBackwardCompatibilityEnabledForCart()
        }

    @JvmStatic
    fun enableFlashLandingAnalytics(): Boolean {
        val context = Settings.GetSingltone().getAppContext()
        return FeaturesFlagRetriever(context).enableFlashLandingAnalytics()
    }

    @JvmStatic
    fun isChatV2Enabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isChatV2Enabled
        }

    @JvmStatic
    fun isHHEnhancementEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isHHEnhancementEnabled
        }

    @JvmStatic
    fun isProfileOneEightyDaysEnabled(): Boolean = isProfileOneEightyDaysEnabled

    @JvmStatic
    @get:JvmName("isProfileOneEightyDaysEnabledValue")
    val isProfileOneEightyDaysEnabled: Boolean
        get() {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isProfileOneEightyDaysEnabled()
        }

    @JvmStatic
    fun isNativeSheerIdEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isNativeSheerIdEnabled()
        }

    @JvmStatic
    fun isSincerelyHealthUmaEnabled(): Boolean = isSincerelyHealthUmaEnabled

    @JvmStatic
    @get:JvmName("isSincerelyHealthUmaEnabledValue")
    val isSincerelyHealthUmaEnabled: Boolean
        get() {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isSincerelyHealthUmaEnabled
        }

    @JvmStatic
    fun isP13nSmartBasketEnabled(): Boolean {

        // The smart basket flag is read independently of isP13nSmartBasketOOSEnabled below. The
        // OOS check does not require this one here.
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isP13nSmartBasketEnabled
    }

    @JvmStatic
    fun isFlashOrderDetailsRedesignEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFlashOrderDetailsRedesignEnabled()
        }

    @JvmStatic
    val isDugCheckInComposeRedesignEnabled: Boolean
        get() {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugCheckInComposeRedesignEnabled()
        }

    @JvmStatic
    fun isEcomDbChunkEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isEcomDbChunkEnabled
        }

    @JvmStatic
    fun isCheckoutSlotAndAddressCardComposeEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isCheckoutSlotAndAddressCardComposeEnabled
        }

    @JvmStatic
    fun isScanQrCodeEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isScanQrCodeEnabled()
    }

    @JvmStatic
    fun isListPCRedesignEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isListPCRedesignEnabled()
    }

    @JvmStatic
    fun isTestReviewsEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isTestReviewsEnabled
    }

    /**
     * Returns true if List PDS component feature flag is enabled.
     */
    fun isListPdsComponentEnabled(): Boolean {
        // Without @JvmStatic, Java must call this through UtilFeatureFlagRetriever.INSTANCE.
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isListPdsComponentEnabled()
    }

    @JvmStatic
    fun isRewardsPointsOfServicesEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isRewardsPointsOfServicesEnabled
    }

    @JvmStatic
    fun isDugLiveActivityForOrderSummaryEnabled(): Boolean {
        // The order summary variant is true only when isDugLiveActivityEnabled() is also true.
        // Because of the &&, its own flag and second retriever are skipped when the live activity
        // flag is off. For example, live activity off with order summary on gives false.
        return isDugLiveActivityEnabled() && FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugLiveActivityForOrderSummaryEnabled
    }

    @JvmStatic
    fun enableOrderSavingsHighlight(): String? {
        val context = Settings.GetSingltone().getAppContext()
        // The stored A/B value and the flag on the next line are both read on every call, before
        // any test, so UserPreferences is consulted even when the feature is off.
        val value = UserPreferences(context).getOrderSavingMboxValue().value
        val feature = FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).enableOrderSavingsHighlight()
        // This returns the variant letter, not a Boolean, and null means "do not highlight." For
        // example, feature on with "b" returns "b"; feature on with "d" returns null; feature off
        // with "a" returns null. A null stored value fails all three comparisons and also returns
        // null.
        return if (feature && (value == "a" || value == "b" || value == "c")) value else null
    }

    @JvmStatic
    fun isP13nSmartBasketOOSEnabled(): Boolean = isP13nSmartBasketOOSEnabled

    @JvmStatic
    @get:JvmName("isP13nSmartBasketOOSEnabledValue")
    val isP13nSmartBasketOOSEnabled: Boolean
        get() {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isP13nSmartBasketOOSEnabled
        }

    @JvmStatic
    fun isUnifiedScannerEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isUnifiedScannerEnabled()
    }

    @JvmStatic
    fun isDisableRefundForSNSEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDisableRefundForSNSEnabled()
    }

    @JvmStatic
    fun isZoneComponentComposeMigrationEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isZoneComponentComposeMigrationEnabled
        }

    @JvmStatic
    val isHomeComposeMigrationEnabled: Boolean
        get() {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isHomeComposeMigrationEnabled
        }

    @JvmStatic
    val isHeroCarouselComponentComposeMigration: Boolean
        get() {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isHeroCarouselComponentComposeMigration
        }

    fun isHomeComponentComposeMigrationEnabled(): Boolean {

            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isHomeComponentComposeMigrationEnabled()
        }

    @JvmStatic
    fun isFpPreChurnEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFpPreChurnEnabled()
    }

    @JvmStatic
    fun isFpPreChurnV2Enabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFpPreChurnV2Enabled()
    }

    @JvmStatic
    fun isMtoPCRedesignEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isMtoPCRedesignEnabled()
    }

    @JvmStatic
    fun isUniversalBeaconsEnable(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isUniversalBeaconsEnable()
    }

    @JvmStatic
    fun isAcceptedPaymentsEnabled(): Boolean {
            return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isAcceptedPaymentsEnabled
        }

    @JvmStatic
    fun isOneHourDugEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isOneHourDugEnabled()
    }

    @JvmStatic
    fun isSpotlightBannerRedesignEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isSpotlightBannerRedesignEnabled()
    }

    @JvmStatic
    fun isDugArrivalNavigateToParkingSpotEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugArrivalNavigateToParkingSpotEnabled
    }

    @JvmStatic
    fun isOrderAmendsPhaseOneEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isOrderAmendsPhaseOneEnabled
    }

    @JvmStatic
    fun isP13nDynamicBuyItAgainEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isP13nDynamicBuyItAgainEnabled
    }

    @JvmStatic
    fun isBestSellerBadgeEnabled(): Boolean {

        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isBestSellerBadgeEnabled
    }

    @JvmStatic
    fun isPartnerOffersV2Enabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isPartnerOffersV2Enabled
    }

    @JvmStatic
    fun isFpExclusiveOffersEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFpExclusiveOffersEnabled
    }

    @JvmStatic
    fun isTopBottomSpaSplitEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isTopBottomSpaSplitEnabled
    }

    @JvmStatic
    fun isGAMHeroCardImprovementsEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isGAMHeroCardImprovementsEnabled
    }

    fun isOfferDetailsDisplayBannerEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isOfferDetailsDisplayBannerEnabled
    }

    @JvmStatic
    fun isDugArrivalInstorePickupTitleChangeEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugArrivalInstorePickupTitleChangeEnabled
    }

    @JvmStatic
    fun isAvailabilityLabelEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isAvailabilityLabelEnabled
    }

    @JvmStatic
    fun isFpAEMRefactorEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFpAEMRefactorEnabled
    }

    @JvmStatic
    fun isAislesFeaturedCarouselEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isAislesFeaturedCarouselEnabled
    }

    @JvmStatic
    fun isDealsFeaturedCarouselEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDealsFeaturedCarouselEnabled
    }

    @JvmStatic
    fun isScheduleAndSaveForWismoEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isScheduleAndSaveForWismoEnabled
    }

    @JvmStatic
    fun isDugArrivalPitStopEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isDugArrivalPitStopEnabled
    }

    @JvmStatic
    fun isOrderAmendsPhase2Enabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isOrderAmendsPhase2Enabled
    }

    @JvmStatic
    fun isFpSnapLTAEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFpSnapLTAEnabled
    }

    @JvmStatic
    fun isRedesignedPDPEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isRedesignedPDPEnabled()
    }

    @JvmStatic
    fun isGamesPrizeDetailEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isGamesPrizeDetailEnabled
    }

    @JvmStatic
    fun isFlexibleDiscountEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isFlexibleDiscountEnabled()
    }

    @JvmStatic
    fun isExxonExitEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isExxonExitEnabled()
    }

    @JvmStatic
    fun isApplePayEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isApplePayEnabled
    }

    @JvmStatic
    fun isUmaSpecialOccasionsEnabled(): Boolean {
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).isUmaSpecialOccasionsEnabled()
    }

    @JvmStatic
    fun listEnhancedSearchV2Enabled(): Boolean {
        // This returns a constant false without touching Settings or the retriever, so every
        // caller takes the off path whatever the remote flags say.
        return false
    }

    /**
     * Feature flags that are off unless the remote flags turn them on: the rewards flags the member
     * screens read (contingency mode, where the For U rewards pages give way to the app update
     * screen; the gas and grocery rewards history entry; the rewards education toast) and the
     * catering, custom cake, limited-time-offer and edit-order flags that OrderHelper reads when it
     * saves the order details.
     */
    private fun featureFlag(key: String): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).preference.featureEnabled(key, false)

    /**
     * Each check in this group passes a string key to the private featureFlag helper instead of
     * reading a named retriever member. The string is the lookup key, so editing it changes which
     * stored entry is read.
     */
    @JvmStatic
    fun isRsContingencyEnabled(): Boolean = featureFlag("rsContingency")

    @JvmStatic
    fun isGrHistoryEnabled(): Boolean = featureFlag("grHistory")

    @JvmStatic
    fun isRsEducationEnabled(): Boolean = featureFlag("rsEducation")

    /**
     * Catering and its BC variant use separate keys, "catering" and "cateringBC". This object
     * never combines them, so either can be on while the other is off.
     */
    @JvmStatic
    fun isCateringEnabled(): Boolean = featureFlag("catering")

    @JvmStatic
    fun isCateringBCEnabled(): Boolean = featureFlag("cateringBC")

    /**
     * Custom cakes and the BC variant below are separate keys; a caller wanting both must test
     * both checks.
     */
    @JvmStatic
    fun isCustomCakesEnabled(): Boolean = featureFlag("customCakes")

    @JvmStatic
    fun isCustomCakesBCEnabled(): Boolean = featureFlag("customCakesBC")

    /**
     * Only a BC variant exists for limited-time offers in this group; the "ltoBC" key is read like
     * the others.
     */
    @JvmStatic
    fun isLTOBCEnabled(): Boolean = featureFlag("ltoBC")

    /**
     * This key is read the same way as the others. The result is whatever the preference holds for
     * "editOrderWrongStoreIdFix", with no extra test here.
     */
    @JvmStatic
    fun isEditOrderWrongStoreIdFixEnabled(): Boolean = featureFlag("editOrderWrongStoreIdFix")

    /** Whether the deleted state of clipped deals is kept with the offers stored in the database. */
    @JvmStatic
    fun isClippedDealsToDBEnabled(): Boolean = featureFlag("clippedDealsToDB")

    /**
     * Loyalty partnership and partner hub improvements are separate keys. The improvements check
     * does not require loyaltyPartnership to be on.
     */
    @JvmStatic
    fun isLoyaltyPartnershipEnabled(): Boolean = featureFlag("loyaltyPartnership")

    @JvmStatic
    fun isPartnerHubImprovementsEnabled(): Boolean = featureFlag("partnerHubImprovements")

    /**
     * This student check reads the "sheerIdStudent" key. It is separate from
     * isNativeSheerIdEnabled and isSheerIdUpdateURLSnapEnabled, which read named retriever
     * members, so all three can differ.
     */
    @JvmStatic
    fun isSheerIdStudentEnabled(): Boolean = featureFlag("sheerIdStudent")

    /** Whether the made-to-order onboarding redesign is on; the product page then shows its item limit banner. */
    @JvmStatic
    fun isMtoOnBoardingRedesignEnable(): Boolean = featureFlag("mtoOnBoardingRedesign")

    /** Whether the home zones follow the customer's dietary profile; the zone config is then not refetched with the dietary preferences. */
    @JvmStatic
    fun isDFPersonalizationEnabled(): Boolean = featureFlag("dfPersonalization")
}
