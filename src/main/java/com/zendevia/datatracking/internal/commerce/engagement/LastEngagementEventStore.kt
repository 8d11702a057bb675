/*
 * Maps each save/get pair of LastEngagementEventRepository onto one fixed storage key, with
 * nothing cached in memory, so every read goes to storage and sees the latest save.
 */
package com.zendevia.datatracking.internal.commerce.engagement

import com.zendevia.datatracking.commerce.LastEngagementEventRepository
import com.zendevia.storage.KeyValueStorage

/**
 * Keeps the last engagement in the key-value storage, so it outlives the process. Nothing stored
 * reads as 0 and empty ids.
 */
internal class LastEngagementEventStore(
    private val localStorage: KeyValueStorage,
) : LastEngagementEventRepository {
    /**
     * Overwrites the previous time; only the last engagement is ever kept.
     */
    override fun saveLastEngagementEventMillis(millis: Long) = localStorage.setValue(LAST_ENGAGEMENT_MILLIS_KEY, millis)

    override fun getLastEngagementEventMillis(): Long = localStorage.getLong(LAST_ENGAGEMENT_MILLIS_KEY)

    override fun saveLastVideoId(videoId: String) = localStorage.setValue(LAST_VIDEO_ID_KEY, videoId)

    /**
     * Returns what getString gives for the key; nothing here checks whether a video id was ever
     * saved.
     */
    override fun getLastVideoId(): String = localStorage.getString(LAST_VIDEO_ID_KEY)

    override fun saveLastChannelId(channelId: String) = localStorage.setValue(LAST_CHANNEL_ID_KEY, channelId)

    override fun getLastChannelId(): String = localStorage.getString(LAST_CHANNEL_ID_KEY)

    /**
     * Renaming any of these keys leaves values saved under the old name unread.
     */
    private companion object {
        const val LAST_ENGAGEMENT_MILLIS_KEY = "last_engagement_event_millis"
        const val LAST_VIDEO_ID_KEY = "last_engagement_video_id"
        const val LAST_CHANNEL_ID_KEY = "last_engagement_channel_id"
    }
}
