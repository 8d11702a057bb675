/*
 * Each method builds a new FeaturesFlagRetriever on the app context held by Settings and returns
 * one of its properties unchanged. Nothing is cached here, so a caller sees the stored flags as
 * they are at the moment of the call.
 */
package com.dornerel.mcommerce.android.util

/**
 * The search screens' switches from the backend configuration, each read from the stored feature
 * flags when it is asked for.
 */
object BackendConfigHelper {

    /**
     * This is a getter, not a stored field: every access builds a fresh retriever, so a flag that
     * changes after start-up shows on the next call.
     */
    private val flags: FeaturesFlagRetriever
        get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext)

    @JvmStatic
    fun isDealsGlobalHubSearchEnabled(): Boolean = flags.isDealsGlobalSearchEnabled

    @JvmStatic
    fun isInDietaryPreferenceEnabled(): Boolean = flags.isMemberDietaryPreferencesEnabled

    @JvmStatic
    fun isNutritionFacetEnabled(): Boolean = flags.isNutritionFacetEnabled

    @JvmStatic
    fun isInternalSearchFeatureRelevancyEnabled(): Boolean = flags.isFeatureRelevancySearchItemEnabled

    @JvmStatic
    fun isInternalSearchFeatureRelevancyPdpPageLoadEnabled(): Boolean = flags.isFeatureRelevancyPDPPageLoadEnabled

    @JvmStatic
    fun isDynamicFilterTileEnabled(): Boolean = flags.isDynamicFilterTileEnabled

    @JvmStatic
    fun isDynamicFacetsEnabled(): Boolean = flags.isDynamicFacetsEnabled

    @JvmStatic
    fun isMerchBannerLookUpOnSearchEnabled(): Boolean = flags.isMerchBannerLookUpOnSearchEnabled

    @JvmStatic
    fun isMerchBannerOnSearchEnabled(): Boolean = flags.isMerchBannerOnSearchEnabled

    @JvmStatic
    fun isSearchSpotlightVideoBannerEnabled(): Boolean = flags.isSearchSpotlightVideoBannerEnabled

    @JvmStatic
    fun isCategoryAndBrandInAutoSuggestEnabled(): Boolean = flags.isCategoryAndBrandInAutoSuggestEnabled

    /**
     * Like every method here, it passes the retriever's value through without combining or
     * negating flags.
     */
    @JvmStatic
    fun isGlobalBeaconTrackerEnabled(): Boolean = flags.isGlobalBeaconTrackerEnabled
}
