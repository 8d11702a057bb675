package me.lanleza.ipssdk.realtime.utils

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The build of the realtime SDK.
 */
internal interface RealtimeBuildData : DiProvidable
