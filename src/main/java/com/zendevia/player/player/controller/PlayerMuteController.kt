/*
 * Mutes or unmutes a player's sound while keeping its volume level stored.
 */
package com.zendevia.player.player.controller

interface PlayerMuteController {
    fun setMute(isMuted: Boolean)
}
