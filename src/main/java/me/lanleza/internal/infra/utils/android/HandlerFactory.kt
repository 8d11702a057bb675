package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Makes the Android handlers that the SDK's services post their work to.
 */
internal interface HandlerFactory : DiProvidable
