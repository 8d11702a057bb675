/*
 * Shares the current feed element's link. It reads the current element from the repository,
 * reports the share to data tracking and to host-app analytics, then picks the link to share and
 * opens a share chooser. The link is the one returned by the optional custom callback, or the
 * element's own URL if the callback is absent or returns null. Each failure is sent to the error
 * reporter and returned as a matching Result error. The work runs on Dispatchers.IO, except the
 * host-app report, which switches to Main.
 */
package com.zendevia.player.common.share

import android.content.ActivityNotFoundException
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.share.ShareButtonAnalyticsEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.sharecontent.ShareContentError
import com.zendevia.feed.FeedRepository
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.ShareContentHelper
import com.zendevia.player.common.autoplay.AutoPlayStatusObservable
import com.zendevia.uikit.toPlayable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * shareUrlCustomCallback is optional and defaults to null. It gets the element's URL and its
 * VideoInfo, and returning null keeps the original URL.
 */
internal class ShareCurrentContentUseCase(
    private val eventTracker: EventTracker,
    private val analyticsReporter: HostAppAnalyticsReporter,
    private val resourceProvider: ShareResourceProvider,
    private val logger: PlayerLogger,
    private val feedRepository: FeedRepository,
    private val shareHelper: ShareContentHelper,
    private val errorReporter: FwErrorReporter,
    private val feedResourceInfoProvider: FeedResourceInfoProvider,
    private val embedInstanceId: String,
    private val shareUrlCustomCallback: (suspend (String, VideoInfo) -> String?)? = null,
    private val autoPlayStatusObservable: AutoPlayStatusObservable
) {

    /**
     * Callers get exactly one outcome per invocation: Success, or one of the three Error cases.
     */
    internal sealed class Result {

        object Success: Result()

        sealed class Error: Result() {
            object NoCurrentFeedElement: Error()

            object EmptyShareUrl: Error()

            object ActivityNotFound: Error()
        }
    }

    suspend operator fun invoke(): Result = withContext(Dispatchers.IO) {
        val currentFeedElement = feedRepository.getCurrentFeedElement()
        if (currentFeedElement == null) {
            errorReporter.report(ShareContentError.SharingFailed())
            return@withContext Result.Error.NoCurrentFeedElement
        }

        // Both analytics reports run before the URL is checked, so a share that later fails on an
        // empty URL is still counted.
        reportShareEventToDataTracking(currentFeedElement)
        reportShareEventToHostApp(currentFeedElement)
        val originalUrl = currentFeedElement.shareUrl
        if (originalUrl.isNullOrEmpty()) {
            logger.e("Can not share the content, shareUrl is null")
            errorReporter.report(ShareContentError.EmptyShareUrl())
            return@withContext Result.Error.EmptyShareUrl
        }
        // Unlike the host-app report, this VideoInfo also carries the current autoplay status.
        val customUrl = shareUrlCustomCallback?.invoke(
            originalUrl,
            currentFeedElement.toVideoInfo(
                embedInstanceId = embedInstanceId,
                feedType = feedResourceInfoProvider.feedType,
                channelId = feedResourceInfoProvider.channelId,
                playlistId = feedResourceInfoProvider.playlistId,
                autoPlay = autoPlayStatusObservable.getAutoPlayStatus()
            )
        )
        // If the callback returns an empty string, that empty string is used in place of the
        // original URL. For example, with an original URL "x", a null result shares "x", while a
        // result of "" fails the check below.
        val urlToShare = customUrl ?: originalUrl
        if (urlToShare.isEmpty()) {
            logger.e("Can not share the content, shareUrl is null")
            errorReporter.report(ShareContentError.EmptyShareUrl())
            return@withContext Result.Error.EmptyShareUrl
        }

        // Only ActivityNotFoundException is turned into a Result. Any other exception from the
        // share helper propagates to the caller.
        try {
            openShareChooser(shareUrl = urlToShare)
        } catch (e: ActivityNotFoundException) {
            errorReporter.report(ShareContentError.SharingFailed())
            logger.e("Cannot share the content, activity not found!")
            return@withContext Result.Error.ActivityNotFound
        }

        return@withContext Result.Success
    }

    /**
     * Title and subject come from the resource provider each time, and only the URL varies per
     * call.
     */
    private fun openShareChooser(shareUrl: String) {
        shareHelper.share(ShareContentHelper.ShareContentModel(
            title = resourceProvider.getShareTitle(),
            url = shareUrl,
            subject = resourceProvider.getShareDescription()
        ))
    }

    /**
     * The analytics reporter is called on the main dispatcher, and the suspend call waits for it
     * before invoke continues.
     */
    private suspend fun reportShareEventToHostApp(feedElement: FeedElement) = withContext(Dispatchers.Main) {
        analyticsReporter.report(
            event = ShareButtonAnalyticsEvent(
                videoInfo = feedElement.toVideoInfo(
                    embedInstanceId = embedInstanceId,
                    feedType = feedResourceInfoProvider.feedType,
                    channelId = feedResourceInfoProvider.channelId,
                    playlistId = feedResourceInfoProvider.playlistId
                )
            )
        )
    }

    /**
     * The element's id is passed as position and its variant as type.
     */
    private fun reportShareEventToDataTracking(feedElement: FeedElement) {
        eventTracker.track(
            TrackingEvent.VisitorEvent.ShareButtonClicked(
                video = feedElement.toPlayable(),
                position = feedElement.id,
                type = feedElement.variant
            )
        )
    }
}
