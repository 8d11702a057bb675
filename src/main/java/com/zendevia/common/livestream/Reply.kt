/*
 * Holds a reply's text and username together with a message id.
 */
package com.zendevia.common.livestream

data class Reply(
    val messageId: String,
    val text: String,
    val username: String
)
