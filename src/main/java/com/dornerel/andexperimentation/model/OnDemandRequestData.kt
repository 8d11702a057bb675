package com.dornerel.andexperimentation.model

import com.dornerel.andexperimentation.network.UABBuildEnvironment

/**
 * What an on-demand call needs besides its body: the environment it is sent to, which
 * AndExperimentation fills in from its configuration.
 */
data class OnDemandRequestData(
    var uabBuildEnvironment: UABBuildEnvironment? = null
)
