package com.zendevia.sdk

import com.zendevia.bus.FwBus

/**
 * The SDK's entry point for the host app.
 */
object FireworkSdk {

    /**
     * The bus that the SDK's analytics events are posted on. Objects registered here receive them
     * in their [com.zendevia.bus.FwAnalyticCallable] methods; registering works before init.
     */
    val analytics: FwBus = FwBus()

    /**
     * Starts the SDK once; a later call reports [FireworkInitError.AlreadyInitializedError].
     */
    fun init(
        fireworkSdkConfig: FireworkSdkConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null,
    ) {
        FireworkIoc.init(fireworkSdkConfig, onSuccess, onError)
    }
}
