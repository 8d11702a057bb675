package com.gg.uma.common.walledgarden

/** The AEM zones of a walled garden landing page, in page order, with the zone names the AEM data uses. */
enum class ZONES(val zoneNames: String) {
    PRIORITYZONE("priorityzone"),
    ZONE0("zone0"),
    ZONE1("zone1"),
    ZONE2("zone2"),
    ZONE3("zone3"),
    ZONE4("zone4"),
    ZONE5("zone5")
}
