/*
 * Builds a LivestreamLogger labelled "Live" and "Username" whenever it is invoked as a function of
 * DI parameters.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username

import com.zendevia.di.common.ParametersHolder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger

internal object UsernameLoggerFactory: (ParametersHolder) -> LivestreamLogger {
    override fun invoke(params: ParametersHolder): LivestreamLogger {
        // The parameters are ignored, so every call builds a new logger with the same labels.
        return LivestreamLogger(
            "Live",
            "Username"
        )
    }
}
