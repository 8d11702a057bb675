package com.raltetia.core.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.models.RoktSdkConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * What the common component hands to the data and application components.
 */
interface CommonProvider {
    fun getCoroutineIODispatcher(): CoroutineDispatcher

    fun getCoroutineMainDispatcher(): CoroutineDispatcher

    fun getDiagnosticScope(): CoroutineScope

    fun getRoktLifeCycleObserver(): RoktLifeCycleObserver

    fun getFontFamilyStore(): FontFamilyStore

    fun getLifecycle(): Lifecycle

    fun getRoktSdkConfig(): RoktSdkConfig

    fun getContext(): Context

    fun getFontMap(): Map<String, String>
}
