package me.lanleza.ipssdk.realtime.services.tag.model

/**
 * A stored tag with the space it was tagged in, how far its sending came and the sends left.
 */
data class EventTagRecord(
    val tag: EventTag,
    val spaceId: String,
    val status: TagSendingStatus,
    val retries: Int,
)
