package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Makes the wake locks that keep the CPU running while the SDK records sensor data.
 */
internal interface WakeLockFactory : DiProvidable
