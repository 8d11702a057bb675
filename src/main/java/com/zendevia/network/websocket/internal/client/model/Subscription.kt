/*
 * Wraps a Phoenix channel whose params serve as the subscription's payload, read and written
 * directly.
 */
package com.zendevia.network.websocket.internal.client.model

import org.phoenixframework.Channel

internal data class Subscription(
    val channel: Channel,
) {

    var payload
        get() = channel.params
        set(value) {
            channel.params = value
        }
}
