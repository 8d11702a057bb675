/*
 * Builds the DI module for the announcement widget. The module maps the AnnouncementViewModel key
 * to a TypeFactory, and that TypeFactory hands out a single cached AnnouncementViewModelFactory,
 * which looks up its dependencies from this same module.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementViewModel

internal fun announcementFeatureScopedModule(): DiModule = module {
    // The view model factory is built once and then reused
    factories[createKey("", AnnouncementViewModel::class.java)] =
        object : TypeFactory<ViewModelProvider.Factory> {
            private var factory: ViewModelProvider.Factory? = null

            override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
                // The first build creates the factory from that call's paramsHolder and stores it.
                // Every later build returns the stored instance, so the paramsHolder passed on
                // those calls is not used.
                return factory ?: AnnouncementViewModelFactory(paramsHolder, this@module).also {
                    factory = it
                }
            }
        }
}
