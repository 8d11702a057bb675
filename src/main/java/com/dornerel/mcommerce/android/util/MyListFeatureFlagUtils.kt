package com.dornerel.mcommerce.android.util

/**
 * The feature flags of My List in one place. Each read asks UtilFeatureFlagRetriever, so it gives
 * the flag's value at the moment of the call.
 */
object MyListFeatureFlagUtils {

    @JvmStatic
    fun isCustomListV1Enabled(): Boolean = UtilFeatureFlagRetriever.isCustomListV1Enabled()

    /** Custom lists for the e-commerce first-party (1P) items: both flags must be on. */
    @JvmStatic
    fun isECom1pCustomListV1Enabled(): Boolean =
        UtilFeatureFlagRetriever.isEcom1PEnabled() && UtilFeatureFlagRetriever.isCustomListV1Enabled()

    @JvmStatic
    fun isMultiListFoundationWorkEnabled(): Boolean = UtilFeatureFlagRetriever.isMultiListFoundationWorkEnabled()

    @JvmStatic
    fun isListPdsComponentEnabled(): Boolean = UtilFeatureFlagRetriever.isListPdsComponentEnabled()

    @JvmStatic
    fun isListPCRedesignEnabled(): Boolean = UtilFeatureFlagRetriever.isListPCRedesignEnabled()

    /** Clipped deals in the list follow the new clipped deals UI. */
    @JvmStatic
    fun isClippedDealsEnabled(): Boolean = UtilFeatureFlagRetriever.isNewClippedUiEnabled()
}
