/*
 * Single-method callback for ImaAdEvent values, so a lambda can implement it.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.ImaAdEvent

fun interface ImaAdListener {
    fun onImaAdEvent(event: ImaAdEvent)
}
