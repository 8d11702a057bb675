package me.lanleza.internal.infra.utils.core.coroutines

import kotlin.coroutines.CoroutineContext
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The dispatchers the library runs on, behind one type so tests can replace them.
 */
interface CoroutineContextProvider : DiProvidable {
    val main: CoroutineContext
    val io: CoroutineContext
    val default: CoroutineContext

    /**
     * A new context backed by one thread of its own, so work sent to it never runs in parallel.
     */
    fun newSingleThreadCoroutineContext(): CoroutineContext
}
