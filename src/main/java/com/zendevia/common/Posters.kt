package com.zendevia.common

import com.zendevia.common.video.VideoPoster

/**
 * The poster a feed item shows: a still image poster (jpg, then webp, then any other format),
 * else [fallbackUrl] (the video's thumbnail).
 */
fun List<VideoPoster>.pickPoster(fallbackUrl: String): VideoPoster {
    val posters = filter { it.url.isNotEmpty() }
    return posters.firstOrNull { it.format.equals("jpg", ignoreCase = true) }
        ?: posters.firstOrNull { it.format.equals("webp", ignoreCase = true) }
        ?: posters.firstOrNull()
        ?: VideoPoster(null, null, fallbackUrl)
}
