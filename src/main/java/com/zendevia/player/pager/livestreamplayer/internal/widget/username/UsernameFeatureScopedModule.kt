/*
 * Registers the username feature's bindings in the given module: the logger through singleProvide
 * with UsernameLoggerFactory, and the use case through factoryProvide with a factory that holds
 * this same module and resolves its own dependencies later.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username

import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameViewModel

internal object UsernameFeatureScopedModule : (DiModule) -> Unit {

    override fun invoke(thisModule: DiModule) {
        thisModule.singleProvide(
            LivestreamLogger::class.java,
            "",
            UsernameLoggerFactory
        )

        thisModule.factoryProvide(
            UpdateUsernameUseCase::class.java,
            "",
            UpdateUsernameUseCaseFactory(thisModule)
        )

        // The view model entry is not added through the provide helpers but written straight into
        // the module's factories map under its key.
        thisModule.factories[createKey("", UpdateUsernameViewModel::class.java)] =
            UsernameViewModelTypeFactory(thisModule)
    }
}
