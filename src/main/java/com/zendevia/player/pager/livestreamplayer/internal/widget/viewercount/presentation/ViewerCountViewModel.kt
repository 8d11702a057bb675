/*
 * Combines whether the viewer count is enabled with the current count into one state, collected
 * eagerly from the moment the view model is created.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * The livestream's viewer count, shown while the channel enables it, formatted in the provider's
 * locale.
 */
internal class ViewerCountViewModel(
    private val localeProvider: LocaleProvider,
    repository: ViewerCountRepository,
) : ViewModel() {
    /**
     * combine emits only after both flows have emitted, so onStart seeds true and 0 and the count
     * shows as a visible 0 until the repository says otherwise. The locale is read again on each
     * combined emission.
     */
    val uiState: StateFlow<ViewerCountUiState> = combine(
        repository.viewerCountEnabledFlow.onStart { emit(true) },
        repository.viewerCountFlow.onStart { emit(0) },
    ) { isEnabled, viewerCount ->
        ViewerCountUiState(
            locale = localeProvider.getLocale(),
            isViewerCountVisible = isEnabled,
            viewerCount = viewerCount,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ViewerCountUiState(locale = localeProvider.getLocale()))
}
