/*
 * Records which player activity is active, whether it is playing and whether the window is in
 * picture-in-picture mode. Host commands from enterPip and closePip become events on one-slot
 * shared flows that the activity collects and acts on. The activity reports back through
 * setActivePlayer, removeActivePlayer, updatePlayerStatus and updateIsInPipMode. When the mode
 * switches from on to off, the last playing status is emitted so the activity can decide whether
 * to resume.
 */
package com.zendevia.player.common.internal.pip

import com.zendevia.error.player.PipEnterError
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.pip.model.PipPlayer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the player activity in front and its picture-in-picture state. The host's commands and
 * the activity's callbacks meet here: commands go out as events that the activity collects.
 */
internal class PipController : PipCommander, PipObservable {

    @Volatile
    private var activePlayer: PipPlayer? = null

    @Volatile
    private var isActivePlayerPlaying = false

    private val _isInPipModeStateFlow = MutableStateFlow(false)
    override val isInPipModeStateFlow: StateFlow<Boolean> = _isInPipModeStateFlow.asStateFlow()

    /**
     * tryEmit never suspends. With one extra slot, an event emitted while an earlier one is still
     * undelivered is dropped, and with no collector the event is lost because there is no replay.
     */
    private val _enterPipEventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val enterPipEventFlow: SharedFlow<Unit> = _enterPipEventFlow.asSharedFlow()

    private val _closePipEventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closePipEventFlow: SharedFlow<Unit> = _closePipEventFlow.asSharedFlow()

    // Emits whether the player was playing when the window left picture-in-picture mode.
    private val _resumePlayerEventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val resumePlayerEventFlow: SharedFlow<Boolean> = _resumePlayerEventFlow.asSharedFlow()

    /**
     * This is false while no player is active.
     */
    val isPipAllowed: Boolean
        get() = activePlayer?.isAutoPipEnabled == true

    fun setActivePlayer(player: PipPlayer) {
        activePlayer = player
    }

    fun removeActivePlayer() {
        activePlayer = null
        // Clearing this keeps a later exit from PiP mode from reporting a stale playing state for
        // a player that is gone.
        isActivePlayerPlaying = false
    }

    fun updatePlayerStatus(isPlaying: Boolean, contentId: String) {
        // Status updates are ignored when no player is active or when the content id is empty.
        if (activePlayer == null || contentId.isEmpty()) return
        isActivePlayerPlaying = isPlaying
    }

    fun updateIsInPipMode(isInPipMode: Boolean) {
        val wasInPipMode = _isInPipModeStateFlow.value
        _isInPipModeStateFlow.value = isInPipMode
        // Only a true-to-false change emits. For example, true followed by false emits the playing
        // flag, but false followed by false emits nothing.
        if (wasInPipMode && !isInPipMode) {
            _resumePlayerEventFlow.tryEmit(isActivePlayerPlaying)
        }
    }

    override fun isInPipMode(embedInstanceId: String?): Boolean {
        if (!_isInPipModeStateFlow.value) return false
        // A null id matches any embed. A non-null id must equal the active player's id, so it is
        // false when no player is active.
        return embedInstanceId == null || activePlayer?.embedInstanceId == embedInstanceId
    }

    /**
     * Reports false through onSuccess when no player activity is in front to go into
     * picture-in-picture mode.
     */
    override fun enterPip(
        isCalledByHost: Boolean,
        onSuccess: ((used: Boolean) -> Unit)?,
        onError: ((PipEnterError) -> Unit)?,
    ) {
        if (activePlayer == null) {
            onSuccess?.invoke(false)
            return
        }
        // When the window is already in PiP mode, no event is sent, but success is still reported
        // as true.
        if (!_isInPipModeStateFlow.value) {
            _enterPipEventFlow.tryEmit(Unit)
        }
        onSuccess?.invoke(true)
    }

    override fun closePip() {
        // Close requests outside PiP mode send no event.
        if (_isInPipModeStateFlow.value) {
            _closePipEventFlow.tryEmit(Unit)
        }
    }
}
