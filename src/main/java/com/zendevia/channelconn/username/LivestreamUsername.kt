/*
 * Wraps a viewer's livestream username as a single string value.
 */
package com.zendevia.channelconn.username

data class LivestreamUsername(val username: String)
