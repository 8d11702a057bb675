package com.zendevia.channelconn.question

/**
 * A question the host asks the viewers; an answer may have to come with an email address.
 */
data class LivestreamQuestion(
    val id: String,
    val prompt: String,
    val isEmailRequired: Boolean,
)
