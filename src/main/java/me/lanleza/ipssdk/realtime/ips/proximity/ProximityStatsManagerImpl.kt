/*
 * Implements ProximityStatsManager and declares no members of its own.
 */
package me.lanleza.ipssdk.realtime.ips.proximity

internal class ProximityStatsManagerImpl : ProximityStatsManager
