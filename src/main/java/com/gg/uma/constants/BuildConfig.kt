package com.gg.uma.constants

import com.dornerel.mcommerce.android.util.Constants

/**
 * Any unmapped buildType, including negative numbers, falls back to PROD.
 */
private fun mapEnvironment(buildType: Int): UMABuildTypes {
    return when (buildType){
        0 -> UMABuildTypes.PROD
        1 -> UMABuildTypes.QA1
        2 -> UMABuildTypes.QA2
        3 -> UMABuildTypes.QA3
        4 -> UMABuildTypes.STAGING
        5 -> UMABuildTypes.PREVIEW
        else -> UMABuildTypes.PROD

    }
}

/** The environment of this build, read from the app's build type code on each access. */
object UMABuildConfig {
    val BUILD: UMABuildTypes
        get() = mapEnvironment(Constants.BUILD_TYPE)
}
