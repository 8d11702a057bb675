package com.zendevia.channelconn.heart

/**
 * A batch of hearts sent by the viewers; [count] is the number of hearts in the batch.
 */
data class LivestreamHeartEvent(val count: Int)
