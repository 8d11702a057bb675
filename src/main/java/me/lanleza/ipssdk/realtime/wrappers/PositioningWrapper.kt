package me.lanleza.ipssdk.realtime.wrappers

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The positioning calls of the SDK's public API, behind one type.
 */
internal interface PositioningWrapper : DiProvidable
