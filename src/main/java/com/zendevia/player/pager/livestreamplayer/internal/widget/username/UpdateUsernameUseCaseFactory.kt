/*
 * Builds a new UpdateUsernameUseCase on each invoke, resolving its dependencies from the module
 * captured at construction, so lookups happen when the factory runs, not when it is registered.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase

internal class UpdateUsernameUseCaseFactory(
    private val thisModule: DiModule
) : (ParametersHolder) -> UpdateUsernameUseCase {

    /**
     * The incoming holder is ignored; each dependency is requested with a fresh empty
     * ParametersHolder, the String under the "feedElementId" name and the others by class.
     */
    override fun invoke(it: ParametersHolder): UpdateUsernameUseCase {
        return UpdateUsernameUseCase(
            thisModule.provide(createKey("feedElementId", String::class.java), ParametersHolder()),
            thisModule.provide(createKey("", UsernameRepository::class.java), ParametersHolder()),
            thisModule.provide(createKey("", LivestreamLogger::class.java), ParametersHolder())
        )
    }
}
