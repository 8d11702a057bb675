/*
 * Holds one chat message's identity, author, body, delivery state and the upload or download
 * progress of any attached media as a plain value class.
 */
package com.dornerel.twowaycomm.model

import com.twilio.conversations.Media

/**
 * direction and sendStatus have no defaults, so every construction must supply them; index,
 * attributes, mediaUri and media are var and can be changed after creation.
 */
data class TwoWayCommChatMessage(
    val sid: String? = null,
    val participant: String? = null,
    val participantSid: String? = null,
    val type: Int = 0,
    var index: Int? = null,
    val author: String? = null,
    val dateCreated: Double? = null,
    val body: String? = null,
    var attributes: CustomPayload? = null,
    val direction: Int,
    val sendStatus: Int,
    val uuid: String? = null,
    val mediaSid: String? = null,
    val mediaFileName: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
    var mediaUri: String? = null,
    val mediaDownloadId: Long? = null,
    val mediaDownloadedBytes: Long? = null,
    val mediaDownloadState: Int = 0,
    val mediaUploading: Boolean = false,
    val mediaUploadedBytes: Long? = null,
    val mediaUploadUri: String? = null,
    val errorCode: Int = 0,
    val isSubManuallyApproved: Boolean = false,
    var media: Media? = null
)
