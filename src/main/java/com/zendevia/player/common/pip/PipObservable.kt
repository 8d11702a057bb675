package com.zendevia.player.common.pip

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the player is in picture-in-picture mode: as a flow, and for one embed instance (null
 * asks about any).
 */
interface PipObservable {
    val isInPipModeStateFlow: StateFlow<Boolean>

    fun isInPipMode(embedInstanceId: String?): Boolean
}
