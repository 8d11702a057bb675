package com.zendevia.common

import com.zendevia.di.functions.isDiInitialized
import java.util.concurrent.atomic.AtomicBoolean

/**
 * thread-safe holder for the SDK init state
 * There is an explicit flag to mark that the SDK init process is completed and the SDK is usable.
 * Additionally, this class also checks for the DI init state.
 */
internal object SdkStateHolder {
    private val sdkInitialized = AtomicBoolean(false)

    fun isSdkInitialized(): Boolean {
        // Both must hold; marking the flag before DI is ready still reports false.
        return isDiInitialized() && sdkInitialized.get()
    }

    fun sdkInitialized() {
        // Nothing here resets it, so the flag stays true once set.
        sdkInitialized.set(true)
    }
}
