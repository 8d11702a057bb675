package com.zendevia.ads.player.internal.log

import com.zendevia.logger.DefaultLogWriter

/**
 * Log writer of the ads player.
 */
internal class AdsPlayerLogger : DefaultLogWriter {
    override val tag: String = "AdsPlayer"
}
