package com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.model

import com.zendevia.gson.annotations.SerializedName

/**
 * A winner of a giveaway, one of its interaction results.
 *
 * @property username The winner's chat username.
 */
data class LivestreamDetailsGiveawayWinnerRemoteModel(
    @SerializedName("username")
    val username: String
)
