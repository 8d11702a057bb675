package com.dornerel.mcommerce.android.util

import android.os.Build
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIRequest
import com.dornerel.core.component.featureFlags.model.FeatureFlagsRequestAttributes

/**
 * Hosts and keys of the feature flag service services in each server environment.
 */
enum class FeatureFlagEnv {
    PROD, QA1, QA2, QA3;

    val subscriptionKey: String
        get() = envSubscriptionKey("FEATURE_FLAG", name)

    fun getFeatureFlagURL(): String = envServiceUrl(name, "xapi/featureflags")

    /** The subscription key header that the feature flag service calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** The body of the feature flag request: app, version and the user's store, zip code and guid. */
    fun getRequestData(
        banner: String?,
        appVersion: String?,
        postalCode: String?,
        storeId: String?,
        guid: String?
    ): FeatureFlagsAPIRequest = FeatureFlagsAPIRequest(
        appCode = APP_CODE,
        version = appVersion,
        attributes = FeatureFlagsRequestAttributes(
            appVersion = appVersion,
            osVersion = Build.VERSION.RELEASE,
            store = storeId,
            zipCode = postalCode,
            device = Build.MODEL,
            banner = banner,
            platform = PLATFORM,
            guid = guid
        )
    )
}

private const val APP_CODE = "YOUR_FEATURE_FLAG_APP_CODE"
private const val PLATFORM = "Android"
