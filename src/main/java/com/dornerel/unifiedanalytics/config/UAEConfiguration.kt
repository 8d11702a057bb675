/*
 * Holds the saved settings: the build environment, which defaults to PROD, and the logging option.
 */
package com.dornerel.unifiedanalytics.config

import com.dornerel.unifiedanalytics.network.UAEBuildEnvironment
import com.dornerel.unifiedanalytics.utils.UAELogging

data class UAEConfiguration (
    val environment: UAEBuildEnvironment = UAEBuildEnvironment.PROD,
    val logging: UAELogging
)
