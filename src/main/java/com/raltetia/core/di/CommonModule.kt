/*
 * Supplies the process-wide singletons of the common component: the IO and main dispatchers, told
 * apart by the dispatcher qualifier, a diagnostic scope on the main dispatcher, the process
 * lifecycle, the lifecycle observer and the font family store. The observer and the store are
 * built from the Context and the font path map that the caller binds through the component
 * factory.
 */
package com.raltetia.core.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.common.api.di.ProcessLifecycle
import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.utilities.FontFamilyStoreImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CommonModule {
    @Provides
    @Singleton
    @RoktDispatcher(RoktDispatchers.IO)
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    @RoktDispatcher(RoktDispatchers.MAIN)
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Diagnostics are sent from their own scope, so that a failed send does not cancel the others.
     */
    @Provides
    @Singleton
    fun diagnosticScope(@RoktDispatcher(RoktDispatchers.MAIN) mainDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + mainDispatcher)

    /**
     * ProcessLifecycleOwner gives the lifecycle of the whole app process, not that of a single
     * activity.
     */
    @Provides
    @Singleton
    @ProcessLifecycle
    fun processLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    @Provides
    @Singleton
    fun roktLifeCycleObserver(@ProcessLifecycle lifecycle: Lifecycle, context: Context): RoktLifeCycleObserver =
        RoktLifeCycleObserver(lifecycle, context)

    @Provides
    @Singleton
    fun fontFamilyStore(fontFilePathMap: Map<String, String>): FontFamilyStore = FontFamilyStoreImpl(fontFilePathMap)
}
