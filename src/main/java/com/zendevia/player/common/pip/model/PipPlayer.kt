package com.zendevia.player.common.pip.model

/**
 * The player activity that is in front: its embed instance and whether it may go into
 * picture-in-picture mode by itself.
 */
data class PipPlayer(
    val embedInstanceId: String,
    val isAutoPipEnabled: Boolean,
)
