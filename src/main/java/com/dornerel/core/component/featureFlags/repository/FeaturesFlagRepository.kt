/*
 * Fetches feature flags for a store and persists them through FeatureFlagsPreferences.
 * fetchFeaturesFlag builds a callback delegate, picks the network config tagged for feature flags,
 * and hands both to HandleGetFeatureFlags. The delegate then saves a successful list with the
 * store id and reports the outcome to resultCallBack.
 */
package com.dornerel.core.component.featureFlags.repository

import android.content.Context
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.featureFlags.api.HandleGetFeatureFlags
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

internal class FeaturesFlagRepository(private val moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>, context: Context) {
    val preferences = FeatureFlagsPreferences(context)

    suspend fun fetchFeaturesFlag(storeId: String, resultCallBack: ((Boolean) -> Unit)? = null) {
        var handleFeatureFlagsDelegate: SuspendedDelegate<List<FeatureFlagsAPIResponse>?> =
            object : SuspendedDelegate<List<FeatureFlagsAPIResponse>?> {
                override suspend fun onSuccess(response: List<FeatureFlagsAPIResponse>?) {
                    // A null response saves nothing and never invokes resultCallBack.
                    response?.let {
                        preferences.saveFeatures(response,storeId)
                        resultCallBack?.invoke(true)
                    }
                }

                override suspend fun onError(error: NetworkErrorWrapper) {
                    // Errors leave previously saved flags untouched.
                    resultCallBack?.invoke(false)
                }
            }
        // Yields null when networkConfigs is null or has no pair keyed
        // "feature_flag_network_config".
        var networkConfig = moduleConfig.networkConfigs?.firstOrNull {
            it.first == "feature_flag_network_config"
        }?.second
        HandleGetFeatureFlags(handleFeatureFlagsDelegate, networkConfig).startSuspendedNwConnection(
            moduleConfig.logging
        )
    }
}
