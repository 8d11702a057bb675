/*
 * Exposes the common component's values as read-only properties. CommonComponent extends this
 * interface, so that component must supply every property. LocalCommonProvider hands one instance
 * down the composition.
 */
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
    val coroutineIODispatcher: CoroutineDispatcher

    val coroutineMainDispatcher: CoroutineDispatcher

    val diagnosticScope: CoroutineScope

    val roktLifeCycleObserver: RoktLifeCycleObserver

    val fontFamilyStore: FontFamilyStore

    val lifecycle: Lifecycle

    val roktSdkConfig: RoktSdkConfig

    val context: Context

    val fontMap: Map<String, String>
}
