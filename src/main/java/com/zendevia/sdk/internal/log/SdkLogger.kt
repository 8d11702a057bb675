package com.zendevia.sdk.internal.log

import com.zendevia.logger.DefaultLogWriter

/**
 * The log writer of the SDK's start and its player launches, tagged "Sdk".
 */
internal class SdkLogger : DefaultLogWriter {
    override val tag: String = "Sdk"
}
