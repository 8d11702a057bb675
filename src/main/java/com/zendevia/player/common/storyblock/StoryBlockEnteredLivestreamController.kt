/*
 * Contract for recording, by id, which livestreams have been entered and exited.
 */
package com.zendevia.player.common.storyblock

internal interface StoryBlockEnteredLivestreamController {
    fun onLivestreamEntered(id: String)
    fun onLivestreamExited(id: String)
    fun isEntered(id: String): Boolean
}
