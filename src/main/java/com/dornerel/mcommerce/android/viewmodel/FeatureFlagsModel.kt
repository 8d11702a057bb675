package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

/**
 * The feature flags the product details screen reads, taken once from the stored flags when the
 * model is built. Flags the retriever knows are read through it; the others are read by their own
 * key and stay off until the flag service sends them.
 */
class FeatureFlagsModel(context: Context) {
    private val retriever = FeaturesFlagRetriever(context)
    private val preferences = FeatureFlagsPreferences(context)

    val mcommPDP_HorizontalVideoModule_30: Boolean = preferences.featureEnabled("mcommPDP_HorizontalVideoModule", false)
    val mcomm_00497_5_xAPI_DataMigration_53: Boolean = retriever.isPdpxAPIDataMigrationEnabled()
    val featureRelevancyPDPPageLoadedFF_78: Boolean = retriever.isFeatureRelevancyPDPPageLoadEnabled
    val customListV1_109: Boolean = retriever.isCustomListV1Enabled
    val isGlobalBeaconTrackerEnabled_79: Boolean = retriever.isGlobalBeaconTrackerEnabled
    val isUniversalBeaconsEnabled_93: Boolean = retriever.isUniversalBeaconsEnable
    val isFreshnessGuaranteePdpEnabled_86: Boolean = retriever.isFreshnessGuaranteePdpEnabled
    val isFreshnessGuaranteeShawsEnabled_89: Boolean = retriever.isFreshnessGuaranteeShawsEnabled
    val featureRemoveRecipeCardFieldsFF_118: Boolean = retriever.isRemoveRecipeCardFieldsEnabled
    val sellByWeightEndpointEnabled_127: Boolean = retriever.isSelectWeightForBulkProductEnabled
    val mepp_157_Cumulative_All_Fixes_157: Boolean = preferences.featureEnabled("mepp_157_Cumulative_All_Fixes", false)
    val sellByWeightEndpointEnabled_757: Boolean = preferences.featureEnabled("sellByWeightEndpointEnabled", false)
}

/**
 * The flag model of the running app, or null while the app has no context to read the flags from.
 */
val featureFlagsModel: FeatureFlagsModel?
    get() = Settings.GetSingltone()?.appContext?.let { FeatureFlagsModel(it) }
