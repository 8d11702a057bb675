/*
 * Returns a new coroutine scope on each call, running on a new single-thread context taken from
 * the dependency container. No two calls share a thread context. The private constructor leaves
 * the companion instance as the only factory.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.CoroutineScope
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.ipssdk.base.di.di

internal class SingleThreadScopeFactory private constructor(): () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(
            di.get<CoroutineContextProvider>().newSingleThreadCoroutineContext()
        )
    }

    companion object {
        val instance = SingleThreadScopeFactory()
    }
}
