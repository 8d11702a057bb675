/*
 * Builds CountDownViewModel instances for ViewModelProvider, taking the goal time from the
 * ParametersHolder it was given and resolving TimeHelper and LocaleProvider from the DiModule on
 * each create call.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper

internal class CountDownViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The goal time is looked up as a boxed Long with an empty qualifier; if it is absent,
        // checkNotNull throws IllegalStateException with this message.
        val goalDateTime: Long = checkNotNull(paramsHolder.getOrNull(Long::class.javaObjectType, "")) {
            "No value found for type " + Long::class.javaObjectType
        }
        val timeHelper: TimeHelper = module.provide(createKey("", TimeHelper::class.java), ParametersHolder())
        val localeProvider: LocaleProvider =
            module.provide(createKey("", LocaleProvider::class.java), ParametersHolder())

        // modelClass is not consulted, so any requested class gets a CountDownViewModel, cast to T
        // without a runtime check.
        return CountDownViewModel(
            goalDateTime = goalDateTime,
            timeHelper = timeHelper,
            localeProvider = localeProvider
        ) as T
    }
}
