package com.zendevia.error

/**
 * An error the SDK reports to the host app through [FwErrorListener]; [message] tells what
 * failed.
 */
interface FwError {
    val message: String
}
