package me.lanleza.ipssdk.realtime.ips.proximity

import me.lanleza.internal.services.dataModel.proximity.ProximityMetadataProvider

/**
 * Counts what the proximity events did; its counts are also the proximity metadata.
 */
internal interface ProximityStatsManager : ProximityMetadataProvider
