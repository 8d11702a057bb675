package com.gg.uma.api.model.reward

import com.gg.uma.room.reward.Rewards
import com.google.gson.annotations.SerializedName

/**
 * The reward summary call's body: the rewards block, which is also cached in the database, and the
 * service errors. Either may be null when its key is absent.
 */
data class RewardSummaryResponse(
    @SerializedName("rewards")
    val rewards: Rewards?,

    @SerializedName("serviceErrors")
    val serviceErrors: List<ServiceErrors>?
)
