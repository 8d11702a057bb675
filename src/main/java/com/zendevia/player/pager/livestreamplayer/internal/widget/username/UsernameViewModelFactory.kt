/*
 * A ViewModelProvider.Factory that builds UpdateUsernameViewModel from a repository, the update
 * use case and a PipObservable, each resolved from the module with an empty ParametersHolder on
 * every create call.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameViewModel

internal class UsernameViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted and the result is cast unchecked to T, so callers must ask for
     * UpdateUsernameViewModel; any other class only fails later, when the returned object is used
     * as that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UpdateUsernameViewModel(
            module.provide(createKey("", UsernameRepository::class.java), ParametersHolder()),
            module.provide(createKey("", UpdateUsernameUseCase::class.java), ParametersHolder()),
            module.provide(createKey("", PipObservable::class.java), ParametersHolder())
        ) as T
    }
}
