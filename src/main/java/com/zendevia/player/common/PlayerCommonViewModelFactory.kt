package com.zendevia.player.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.widget.playpause.PlayButtonViewModel
import com.zendevia.player.common.widget.playpause.PlayInteractionTrackingViewModel

/**
 * Builds the view models the player module provides (the play button and the play interaction
 * tracking), picking the factory by the requested class.
 */
internal class PlayerCommonViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        PlayButtonViewModel::class.java.isAssignableFrom(modelClass) ->
            PlayButtonViewModelFactory(paramsHolder, module).create(modelClass)

        PlayInteractionTrackingViewModel::class.java.isAssignableFrom(modelClass) ->
            PlayInteractionTrackingViewModelFactory(paramsHolder, module).create(modelClass)

        else -> throw IllegalArgumentException("Unknown view model class $modelClass")
    }
}
