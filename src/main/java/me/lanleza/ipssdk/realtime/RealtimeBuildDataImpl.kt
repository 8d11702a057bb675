package me.lanleza.ipssdk.realtime

import me.lanleza.ipssdk.realtime.utils.RealtimeBuildData

/**
 * Read from the realtime SDK's [BuildConfig].
 */
internal class RealtimeBuildDataImpl : RealtimeBuildData
