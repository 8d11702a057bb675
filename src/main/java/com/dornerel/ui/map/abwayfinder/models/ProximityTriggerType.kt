/*
 * Maps each kind of proximity trigger to its SDK event trigger and to the area it watches around a
 * coordinate. Entry and exit use the close-walking-distance area; dwell replaces it with a fixed
 * circle.
 */
package com.dornerel.ui.map.abwayfinder.models

import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.ips.IPSLocalProximityEventTrigger
import me.lanleza.ipssdk.ips.IPSLocalProximityLocationDefinition

sealed class ProximityTriggerType(val ipsTrigger: IPSLocalProximityEventTrigger) {

    /**
     * Entry and exit use this default area; only OnDwell overrides it.
     */
    open fun getLocationDefinition(ipsCoordinate: IPSCoordinate): IPSLocalProximityLocationDefinition {
        return IPSLocalProximityLocationDefinition.closeWalkingDistance(ipsCoordinate)
    }

    data object OnEntry: ProximityTriggerType(IPSLocalProximityEventTrigger.onEnter())

    /**
     * The dwell time goes straight into the SDK trigger and is not kept as a property.
     */
    class OnDwell(dwellingTimeInSeconds: Double):
        ProximityTriggerType(IPSLocalProximityEventTrigger.onDwell(dwellingTimeInSeconds)) {
        override fun getLocationDefinition(ipsCoordinate: IPSCoordinate): IPSLocalProximityLocationDefinition {
            // 5 feet in meters
            return IPSLocalProximityLocationDefinition.areaCircle(ipsCoordinate, 1.524)
        }
    }

    data object OnExit: ProximityTriggerType(IPSLocalProximityEventTrigger.onExit())
}
