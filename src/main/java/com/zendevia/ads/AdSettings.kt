package com.zendevia.ads

import com.zendevia.common.ad.InVideoPagerAdSettings

/**
 * The ad settings in force for a feed: how ads are placed in the video pager, if at all.
 */
data class AdSettings(
    val inVideoPagerAdSettings: InVideoPagerAdSettings?,
)
