/*
 * Registers the viewer count feature in a DI scope: the repository is added through singleProvide
 * and built over the livestream viewer count data source, and a view model factory is stored under
 * the view model's key. Each view model the factory creates gets the locale provider and the
 * repository, both resolved from this scope.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.channelconn.viewercount.LivestreamViewerCountDataSource
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.data.ViewerCountRepositoryImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountViewModel

internal val viewerCountScopeInit: DiScope.() -> Unit = {
    module {
        singleProvide(ViewerCountRepository::class.java, "") {
            ViewerCountRepositoryImpl(
                livestreamViewerCountDataSource = provide(
                    createKey("", LivestreamViewerCountDataSource::class.java),
                    ParametersHolder()
                )
            )
        }

        // The key names the view model class, but the entry stored under it builds a
        // ViewModelProvider.Factory rather than the view model itself.
        val key = createKey("", ViewerCountViewModel::class.java)
        factories[key] = object : TypeFactory<ViewModelProvider.Factory> {
            // The view model factory is created once and reused for later builds
            private var factory: ViewModelProvider.Factory? = null

            // paramsHolder is never read, so every build returns the same kind of factory whatever
            // parameters are passed.
            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                factory?.let { return it }
                val newFactory = object : ViewModelProvider.Factory {
                    // modelClass is not checked: a ViewerCountViewModel is returned for any class
                    // requested.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        ViewerCountViewModel(
                            localeProvider = provide(
                                createKey("", LocaleProvider::class.java),
                                ParametersHolder()
                            ),
                            repository = provide(
                                createKey("", ViewerCountRepository::class.java),
                                ParametersHolder()
                            )
                        ) as T
                }
                factory = newFactory
                return newFactory
            }
        }
    }
}
