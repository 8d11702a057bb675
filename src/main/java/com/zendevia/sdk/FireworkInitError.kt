package com.zendevia.sdk

/**
 * Why FireworkSdk.init did not initialize the SDK.
 */
sealed class FireworkInitError {
    object AlreadyInitializedError : FireworkInitError()
}
