package com.zendevia.common.feed

import com.zendevia.common.pickPoster
import com.zendevia.common.video.VideoFiles
import com.zendevia.common.video.VideoPoster

/**
 * The URL of the file to play: an HEVC file first, else an H.264 one; null when there is neither.
 */
internal fun pickVideoUrl(videoFiles: List<VideoFiles>): String? =
    videoFiles.firstOrNull { it.format.lowercase() in HEVC_FORMATS }?.fileUrl
        ?: videoFiles.firstOrNull { it.format.lowercase() in H264_FORMATS }?.fileUrl

/**
 * The poster to show of [videoPosters], else one at [fallbackUrl] (the video's thumbnail).
 */
internal fun pickPoster(videoPosters: List<VideoPoster>, fallbackUrl: String): VideoPoster =
    videoPosters.pickPoster(fallbackUrl)

private val HEVC_FORMATS = setOf("hevc", "h265")
private val H264_FORMATS = setOf("h264", "avc")
