/*
 * Lambda-friendly callback invoked with the current playback Progress.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.Progress

fun interface ProgressListener {
    fun onProgressChanged(progress: Progress)
}
