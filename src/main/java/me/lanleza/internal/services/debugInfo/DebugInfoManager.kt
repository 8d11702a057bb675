package me.lanleza.internal.services.debugInfo

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The SDK's debug info, registered as one singleton; no caller in the tree reads it yet.
 */
internal interface DebugInfoManager : DiProvidable
