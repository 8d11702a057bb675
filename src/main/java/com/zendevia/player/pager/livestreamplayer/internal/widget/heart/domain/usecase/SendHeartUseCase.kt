/*
 * Sends a heart for one stream: logs the attempt, reports a like event to the host app's
 * analytics, asks the repository to send, and maps the repository's outcome onto this use case's
 * own result type.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.SendHeartResult

internal class SendHeartUseCase(
    private val streamableId: String,
    private val videoInfo: VideoInfo,
    private val heartRepository: HeartRepository,
    private val logger: LivestreamLogger,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
) {

    suspend operator fun invoke(): Result {
        logger.i("$streamableId - Sending heart")

        // The like event is reported before the send, so it is recorded even when the repository
        // returns Failed.
        hostAppAnalyticsReporter.report(LivestreamAnalyticEvent.UserSentLike(videoInfo))
        // The when is exhaustive over the sealed repository result, so a new subtype must be
        // handled here.
        return when (val result = heartRepository.sendHeart()) {
            SendHeartResult.Success -> {
                logger.v("$streamableId - Heart sent")
                Result.Success
            }

            is SendHeartResult.Failed -> {
                logger.e("$streamableId - Error sending heart - ${result.cause}")
                Result.Failed(result.cause)
            }
        }
    }

    sealed interface Result {
        object Success : Result
        /**
         * Carries the repository's cause unchanged, which may be null.
         */
        data class Failed(val errorMessage: String?) : Result
    }
}
