/*
 * SDK-wide errors; the only object reports the SDK as not initialized.
 */
package com.zendevia.error.sdk

import com.zendevia.error.FwError

sealed class SdkLevelError(override val message: String) : FwError {
    object SdkNotInitialized : SdkLevelError("The SDK is not initialized")
}
