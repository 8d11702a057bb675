/*
 * Parses JSON strings with the supplied Gson into configuration models and localizes their text
 * for one locale. The constructor can build a ConstantsConfiguration. It fills that
 * configuration's strings from a separate resources JSON only if the constants parse produced a
 * value. loadConfiguration parses the main screen configuration, rebuilds apiMetadataMap from it,
 * adjusts the branding and stores the result. loadResources localizes that stored configuration
 * later, so it has no effect until loadConfiguration has run.
 */
package com.obrelia.sdk.singleton

import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.LocalizedResources
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class ConfigurationManager(private val localeString: String, private val gson: Gson, constantConfigurationString: String? = null, constantResourcesString: String? = null) {

    var mainScreenConfiguration: MainScreenConfiguration? = null
    var apiMetadataMap: Map<String, ApiMetadata> = mutableMapOf()
    var constantsConfiguration: ConstantsConfiguration? = null

    init {
        if (constantConfigurationString != null) {
            FDLogger.d(TAG, constantConfigurationString)
            constantsConfiguration = this.gson.fromJson(constantConfigurationString)
        }

        if (constantResourcesString != null) {
            val localizedResources: LocalizedResources = this.gson.fromJson(constantResourcesString)
            // When no constants string was given, the resources JSON is still parsed but its
            // result is discarded.
            constantsConfiguration?.let {
                it.populateStringValues(this.localeString, localizedResources.localizedResources)
            }
        }

    }

    fun loadConfiguration(configuration: String): MainScreenConfiguration {

        FDLogger.d(TAG, "\n ******* ~~~~~~~~ Configuration  ~~~~~~~~  ******* \n $configuration")
        val mainScreenConfiguration: MainScreenConfiguration = gson.fromJson(configuration)

        // The map is replaced rather than merged, so entries from an earlier configuration do not
        // carry over.
        apiMetadataMap = mainScreenConfiguration.extractApiMetaDataList()

        // Links fall back to the button colour when no link colour is configured
        mainScreenConfiguration.branding?.clientBranding?.let {
            if (it.linkTextColor.isNullOrEmpty()) {
                it.linkTextColor = it.buttonColor
            }
        }

        // An empty resource collection becomes null, so populateStringValues is skipped instead of
        // being called with nothing to apply.
        val localizedResources = mainScreenConfiguration.localizedResources?.let { if (it.isEmpty()) null else it }
        localizedResources?.let {
            mainScreenConfiguration.populateStringValues(localeString, it)
        }

        // The property is assigned only after the link colour fallback and localization, so the
        // stored configuration already carries both.
        this.mainScreenConfiguration = mainScreenConfiguration
        return mainScreenConfiguration
    }

    @Suppress("LongMethod")
    fun loadResources(json: String) {
        val resources: LocalizedResources = gson.fromJson(json)

        mainScreenConfiguration?.let {
            it.populateStringValues(localeString, resources.localizedResources)
        }
    }

    companion object {
        const val TAG = "CONFIGURATION"
    }
}
