package me.lanleza.internal.infra.utils.android

/**
 * Takes its wake locks from the system power service of [contextProvider]'s context.
 */
internal class WakeLockFactoryImpl(
    private val contextProvider: ContextProvider,
) : WakeLockFactory
