/*
 * Maps main, io and default onto the kotlinx Dispatchers. Each newSingleThreadCoroutineContext
 * call creates a fresh executor with one daemon thread named lanleza-single.
 */
package me.lanleza.internal.infra.utils.core.coroutines

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

class DefaultCoroutineContextProvider : CoroutineContextProvider {
    override val main: CoroutineContext get() = Dispatchers.Main
    override val io: CoroutineContext get() = Dispatchers.IO
    override val default: CoroutineContext get() = Dispatchers.Default

    override fun newSingleThreadCoroutineContext(): CoroutineContext =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "lanleza-single").apply { isDaemon = true }
        }.asCoroutineDispatcher()
}
