package me.lanleza.ipssdk.realtime.ips.proximity.local

/**
 * Who added local proximity events; each origin has its own event manager.
 */
internal enum class ProximityEventOrigin {
    CLIENT
}
