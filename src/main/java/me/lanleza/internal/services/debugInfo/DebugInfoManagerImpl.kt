/*
 * An empty DebugInfoManager with no state and no behavior.
 */
package me.lanleza.internal.services.debugInfo

internal class DebugInfoManagerImpl : DebugInfoManager
