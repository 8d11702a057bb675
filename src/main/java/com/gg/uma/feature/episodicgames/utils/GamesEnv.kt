package com.gg.uma.feature.episodicgames.utils

import com.dornerel.mcommerce.android.util.envServiceUrl
import com.dornerel.mcommerce.android.util.envSubscriptionKey

/**
 * Hosts and keys of the games (episodic games) services in each server environment.
 */
enum class GamesEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/games")

    val subscriptionKey: String
        get() = envSubscriptionKey("GAMES", name)
}
