/*
 * Builds PlayButtonViewModel instances for Android's ViewModelProvider. On each create call, it
 * takes the play and pause icons from the player UI options and gets the button visibility flag,
 * mapper, tracker and reporter from the DI module.
 */
package com.zendevia.player.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.datatracking.EventTracker
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.widget.playpause.PlayButtonViewModel

internal class PlayButtonViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, and the result is cast unchecked to T, so this factory suits
     * only requests for PlayButtonViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val playerUiOptions = module.provide(createKey("", PlayerUiOption::class.java), ParametersHolder())
        // The qualifier name and boxed Boolean class must match the key under which the visibility
        // flag was registered.
        val playPauseButtonInVideoVisible = module.provide(
            createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        )

        val playIcon = playerUiOptions.playbackButtonOption.playIcon
        val pauseIcon = playerUiOptions.playbackButtonOption.pauseIcon

        val analyticsEventsMapper = module.provide(createKey("", AnalyticsEventsMapper::class.java), ParametersHolder())
        val eventTracker = module.provide(createKey("", EventTracker::class.java), ParametersHolder())
        val videoAnalystsReporter = module.provide(createKey("", VideoAnalystsReporter::class.java), ParametersHolder())

        // Arguments are positional, so their order must follow the constructor's parameter order.
        return PlayButtonViewModel(
            playPauseButtonInVideoVisible,
            playIcon,
            pauseIcon,
            analyticsEventsMapper,
            eventTracker,
            videoAnalystsReporter
        ) as T
    }
}
