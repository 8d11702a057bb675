/*
 * Builds the singleton application component from the shared common and data providers plus the
 * listener map, which is bound as an instance under its qualifier; it exposes AppProvider to
 * layout components and injects RoktInternalImplementation.
 */
package com.raltetia.roktsdk.di.application

import com.raltetia.core.di.CommonProvider
import com.raltetia.data.api.DataProvider
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktInternalImplementation
import com.raltetia.roktsdk.di.RoktEventListenerMap
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [CommonProvider::class, DataProvider::class])
internal interface ApplicationComponent : AppProvider {
    fun inject(roktInternal: RoktInternalImplementation)

    @Component.Factory
    interface Factory {
        // Wildcard suppression keeps the bound map typed exactly Map<String, RoktEventListener>,
        // matching the map AppProvider exposes.
        fun create(
            commonProvider: CommonProvider,
            dataProvider: DataProvider,
            @BindsInstance @RoktEventListenerMap roktEventListenerMap: Map<String, @JvmSuppressWildcards RoktEventListener>,
        ): ApplicationComponent
    }
}
