package com.dornerel.andexperimentation.network

import com.dornerel.andexperimentation.UABXerLogger

/**
 * Set once by AndExperimentation.init: the environment the calls go to and whether the library
 * logs.
 */
data class UABXerConfiguration(
    val buildEnvironmentType: UABBuildEnvironment = UABBuildEnvironment.PROD,
    val isLoggingAllowed: Boolean = false
) {
    val environment: UABBuildEnvironment
        get() = buildEnvironmentType

    init {
        UABXerLogger.isLoggingAllowed = isLoggingAllowed
    }
}
