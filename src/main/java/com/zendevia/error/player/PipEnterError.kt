/*
 * A closed set with one fixed-message object for an SDK that is not initialized.
 */
package com.zendevia.error.player

import com.zendevia.error.FwError

sealed class PipEnterError(override val message: String) : FwError {
    object SdkIsNotInitialized : PipEnterError("The SDK is not initialized")
}
