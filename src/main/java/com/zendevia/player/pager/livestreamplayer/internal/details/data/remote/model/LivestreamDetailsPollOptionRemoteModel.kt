package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.zendevia.gson.annotations.SerializedName

/**
 * Poll option.
 *
 * @property text Poll option text.
 */
data class LivestreamDetailsPollOptionRemoteModel(
    @SerializedName("text")
    val text: String
)
