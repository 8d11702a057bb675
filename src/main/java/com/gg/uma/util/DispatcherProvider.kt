package com.gg.uma.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Defaults return the standard Dispatchers; implementations override them to substitute other
 * dispatchers.
 */
interface DispatcherProvider {
    fun main(): CoroutineDispatcher { return Dispatchers.Main }
    fun default(): CoroutineDispatcher { return Dispatchers.Default }
    fun io(): CoroutineDispatcher { return Dispatchers.IO }
    fun unconfined(): CoroutineDispatcher { return Dispatchers.Unconfined }
}

/** The name the search view model takes its dispatchers under. */
typealias CoroutineDispatcherProvider = DispatcherProvider
