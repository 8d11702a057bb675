/*
 * Helpers for tracking data: one names a player layout state, the other returns the SHA-256 digest
 * of a string as hex.
 */
package com.zendevia.datatracking.internal.utility

import com.zendevia.player.player.layout.VideoPlayerLayoutState
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun VideoPlayerLayoutState.toStateName(): String? {
    return when (this) {
        // Auto-play has no name, so callers get null for it.
        VideoPlayerLayoutState.AUTO_PLAY -> null
        VideoPlayerLayoutState.MINIMIZED -> "minimized"
        VideoPlayerLayoutState.FULL_SCREEN -> "fullscreen"
        VideoPlayerLayoutState.DEFAULT -> "default"
    }
}

internal fun String.sha256Hex(): String {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(this.toByteArray(Charsets.UTF_8))
        // Each byte, including negative ones, becomes two lowercase hex digits, so the result is
        // always 64 characters.
        hash.fold("") { str, it -> str + "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    }
}
