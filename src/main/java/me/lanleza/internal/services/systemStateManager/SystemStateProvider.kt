package me.lanleza.internal.services.systemStateManager

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The state of the SDK's system (app, engine) as the other services read it; the same object as
 * the [SystemStateManager] that keeps it.
 */
internal interface SystemStateProvider : DiProvidable
