package com.zendevia.datatracking.commerce

/**
 * The viewer's last engagement, for purchase attribution: when it happened (epoch milliseconds)
 * and the video and channel it was with.
 */
interface LastEngagementEventRepository {
    fun saveLastEngagementEventMillis(millis: Long)

    fun getLastEngagementEventMillis(): Long

    fun saveLastVideoId(videoId: String)

    fun getLastVideoId(): String

    fun saveLastChannelId(channelId: String)

    fun getLastChannelId(): String
}
