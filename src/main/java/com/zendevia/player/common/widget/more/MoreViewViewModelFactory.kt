/*
 * Builds MoreViewViewModel for a ViewModelProvider, reading the button icon from the
 * PlayerUiOption that the DI module provides. It returns a MoreViewViewModel whatever modelClass
 * is requested.
 */
package com.zendevia.player.common.widget.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

internal class MoreViewViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A fresh, empty ParametersHolder is used here, so the PlayerUiOption lookup gets nothing
        // from paramsHolder.
        val tempParamsHolder = ParametersHolder()
        val uiState: PlayerUiOption = module.provide(createKey("", PlayerUiOption::class.java), tempParamsHolder)
        
        val viewModel = MoreViewViewModel(
            uiState.videoDetailsOption.buttonIcon
        )
        return viewModel as T
    }
}
