/*
 * Initializes the shoppable video SDK once from an app context, using a fixed client id. The
 * outcome arrives through the success and error callbacks rather than as a return value, and both
 * paths log at debug level under TAG.
 */
package com.gg.uma.feature.firework

import android.content.Context
import com.dornerel.mcommerce.android.util.LogAdapter
import com.zendevia.sdk.FireworkInitError
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FireworkSdkConfig

/**
 * Starts the shoppable video SDK that the home and search video feeds play from.
 */
object FireworkWrapper {

    private const val TAG = "FireworkWrapper"
    private const val FIREWORK_CLIENT_ID = "FIREWORK_CLIENT_ID_PLACEHOLDER"

    fun initializeFirework(context: Context) {
        val config = FireworkSdkConfig.Builder(context)
            .clientId(FIREWORK_CLIENT_ID)
            .build()
        // Nothing waits on this call; the callbacks only log and do not report the result back to
        // the caller.
        FireworkSdk.init(
            fireworkSdkConfig = config,
            onSuccess = { LogAdapter.debug(TAG, "Firework SDK initialized") },
            onError = { error ->
                when (error) {
                    FireworkInitError.AlreadyInitializedError ->
                        LogAdapter.debug(TAG, "Firework SDK already initialized")
                }
            }
        )
    }
}
