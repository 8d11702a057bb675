/*
 * Function object that ignores its ParametersHolder and always returns the video id given at
 * construction.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.di.common.ParametersHolder

internal class VideoIdProvider(
    private val videoId: String
) : (ParametersHolder) -> String {
    override fun invoke(parametersHolder: ParametersHolder): String = videoId
}
