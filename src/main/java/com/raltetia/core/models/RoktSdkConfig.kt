package com.raltetia.core.models

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds SDK-level configuration and runtime state.
 *
 * This singleton tracks initialization state, timeouts and feature flags,
 * providing a central point for SDK configuration management.
 */
@Singleton
public class RoktSdkConfig @Inject constructor() {

    /**
     * Current initialization state of the SDK.
     */
    @Volatile
    public var initState: InitState = InitState.INIT_FAILED

    /**
     * Default delay (in milliseconds) before launching.
     * Default: 5000 ms (5 seconds).
     */
    public var defaultLaunchDelayMilliseconds: Int = 5000

    /**
     * Network timeout (in milliseconds) for API requests.
     * Default: 5000 ms (5 seconds).
     */
    public var clientTimeoutMilliseconds: Int = 5000

    /**
     * Session timeout (in milliseconds) for SDK-managed session handling.
     * Default: 1800000 ms (30 minutes).
     */
    public var clientSessionTimeoutMilliseconds: Int = 1800000

    /**
     * Local entries can only veto; true here never enables a flag by itself.
     */
    public val localFeatureFlags: MutableMap<String, Boolean> = mutableMapOf(
        "time-on-site" to false,
        "mobile-sdk-use-timings-api" to true
    )
    /**
     * Starts empty, so every flag reads off until this map is filled.
     */
    public val remoteFeatureFlags: MutableMap<String, Boolean> = mutableMapOf()

    // A flag disabled locally stays off; otherwise the remote value decides.
    public fun isFeatureFlagEnabled(key: String): Boolean =
        if (localFeatureFlags[key] == false) {
            false
        } else {
            // A key missing from the remote map reads as off, so mobile-sdk-use-timings-api stays
            // off until the remote map sets it true.
            remoteFeatureFlags[key] == true
        }
}
