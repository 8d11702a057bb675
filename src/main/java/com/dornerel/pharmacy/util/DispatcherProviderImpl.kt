/*
 * Implements DispatcherProvider by returning the standard kotlinx Dispatchers for main, IO,
 * default and unconfined work, each read once at construction.
 */
package com.dornerel.pharmacy.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DispatcherProviderImpl : DispatcherProvider {

    public override val main: MainCoroutineDispatcher = Dispatchers.Main
    public override val io: CoroutineDispatcher = Dispatchers.IO
    public override val default: CoroutineDispatcher = Dispatchers.Default
    public override val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
}
