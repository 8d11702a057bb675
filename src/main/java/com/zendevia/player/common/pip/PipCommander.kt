package com.zendevia.player.common.pip

import com.zendevia.error.player.PipEnterError

/**
 * Puts the active player into picture-in-picture mode or closes it. [enterPip] reports through
 * onSuccess whether a player was there to use it.
 */
interface PipCommander {
    fun enterPip(
        isCalledByHost: Boolean,
        onSuccess: ((used: Boolean) -> Unit)?,
        onError: ((PipEnterError) -> Unit)?,
    )

    fun closePip()
}
