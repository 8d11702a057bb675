package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase.SendHeartUseCase
import kotlinx.coroutines.launch

/**
 * Sends a heart for each tap the heart view lets through.
 */
internal class HeartViewModel(
    private val sendHeartUseCase: SendHeartUseCase,
) : ViewModel() {

    fun onHeartClicked() {
        viewModelScope.launch { sendHeartUseCase() }
    }
}
