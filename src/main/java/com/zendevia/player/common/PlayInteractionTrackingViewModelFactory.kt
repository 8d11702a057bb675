/*
 * Builds PlayInteractionTrackingViewModel instances for Android's ViewModelProvider, resolving the
 * analytics mapper, event tracker and video reporter from the DI module every time create runs.
 */
package com.zendevia.player.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.datatracking.EventTracker
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.widget.playpause.PlayInteractionTrackingViewModel

internal class PlayInteractionTrackingViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast unchecked to T, so this factory only suits
     * requests for PlayInteractionTrackingViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val analyticsEventsMapper = module.provide(createKey("", AnalyticsEventsMapper::class.java), ParametersHolder())
        val eventTracker = module.provide(createKey("", EventTracker::class.java), ParametersHolder())
        val videoAnalystsReporter = module.provide(createKey("", VideoAnalystsReporter::class.java), ParametersHolder())

        // The three dependencies are passed positionally in constructor order.
        return PlayInteractionTrackingViewModel(
            analyticsEventsMapper,
            eventTracker,
            videoAnalystsReporter,
        ) as T
    }
}
