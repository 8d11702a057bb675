/*
 * Lambda-friendly callback that receives the text of the current subtitle cue.
 */
package com.zendevia.player.listeners

fun interface SubtitleListener {
    fun onSubtitleChanged(cueText: String)
}
