package me.lanleza.ipssdk.common.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.utils.android.AndroidLogger
import me.lanleza.internal.infra.utils.core.Logger

/**
 * Registers the local logger, which every other module looks up.
 */
internal fun initializeLogger(di: DependencyInjection) {
    di.registerSingleton(Logger::class) { AndroidLogger() }
}
