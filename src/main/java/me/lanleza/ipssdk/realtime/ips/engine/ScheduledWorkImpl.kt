package me.lanleza.ipssdk.realtime.ips.engine

/**
 * The scheduled work of one engine upload manager: the uploads left to run later.
 */
internal class ScheduledWorkImpl
