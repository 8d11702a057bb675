/*
 * Singleton Dagger component over CommonModule; its factory binds the application Context and the
 * font file path map, and the component exposes CommonProvider.
 */
package com.raltetia.core.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommonModule::class])
interface CommonComponent : CommonProvider {
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Context,
            @BindsInstance fontFilePathMap: Map<String, String>,
        ): CommonComponent
    }
}
