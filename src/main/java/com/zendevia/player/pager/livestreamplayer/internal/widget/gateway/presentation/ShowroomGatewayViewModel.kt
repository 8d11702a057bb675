/*
 * Holds the lock state of one showroom. It starts unlocked only if the service already accepted a
 * code for that id. Each entered code runs one verify call, and its answer replaces the whole
 * state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.gateway.data.ShowroomAccessCodeService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The gateway of a showroom that needs an access code: locked until the viewer enters a code the
 * server accepts.
 */
internal class ShowroomGatewayViewModel(
    private val showroomId: String,
    private val accessCodeService: ShowroomAccessCodeService,
) : ViewModel() {

    data class UiState(
        val isLocked: Boolean = true,
        val isVerifying: Boolean = false,
        val isWrongAccessCode: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState(isLocked = !accessCodeService.isUnlocked(showroomId)))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun onAccessCodeEntered(accessCode: String) {
        /**
         * Blank input and taps made while a check is running are dropped, so at most one verify
         * runs at a time.
         */
        if (accessCode.isBlank() || _uiState.value.isVerifying) return
        /**
         * Shows progress and clears an earlier wrong-code label before the request starts.
         */
        _uiState.value = _uiState.value.copy(isVerifying = true, isWrongAccessCode = false)
        viewModelScope.launch {
            // The code is sent trimmed, so " 1234 " goes out as "1234".
            val isValid = accessCodeService.verify(showroomId, accessCode.trim())
            // A valid code gives unlocked with no error. An invalid one stays locked with the
            // wrong-code flag set.
            _uiState.value = UiState(isLocked = !isValid, isVerifying = false, isWrongAccessCode = !isValid)
        }
    }
}
