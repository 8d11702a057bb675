/*
 * Registers the paused-status feature in a DI scope: a PausedRepository built on the livestream
 * status data source, and, under the PausedViewModel key, a factory that returns a
 * ViewModelProvider.Factory for the view model. Dependencies are looked up through provide only
 * when something is built, so the repository binding must be resolvable by the time a view model
 * is created.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.data.PausedRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain.PausedRepository
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedViewModel

internal val pausedFeatureScope: DiScope.() -> Unit = {
    module {
        singleProvide(PausedRepository::class.java, "") {
            PausedRepositoryImpl(provide(createKey("", LivestreamStatusDataSource::class.java), ParametersHolder()))
        }

        // The binding is keyed by PausedViewModel but produces a ViewModelProvider.Factory, which
        // callers then use to obtain the view model.
        factories[createKey("", PausedViewModel::class.java)] = object : TypeFactory<ViewModelProvider.Factory> {
            // The view model factory is built once and reused on later calls.
            private var factory: ViewModelProvider.Factory? = null

            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                // paramsHolder is not read, so every call after the first gets the same factory
                // whatever parameters are passed.
                factory?.let { return it }
                val created = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // modelClass is not inspected; each create call resolves PausedRepository
                        // again and builds a new PausedViewModel from it.
                        return PausedViewModel(
                            provide(createKey("", PausedRepository::class.java), ParametersHolder())
                        ) as T
                    }
                }
                factory = created
                return created
            }
        }
    }
}
