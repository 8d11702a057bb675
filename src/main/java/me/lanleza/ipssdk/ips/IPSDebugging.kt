/*
 * Global holder for the debugging walk; each assignment is mirrored into the DI-provided
 * PositioningDebuggingManager.
 */
package me.lanleza.ipssdk.ips

import me.lanleza.ipssdk.api.models.IPSPositioningDebuggingWalk
import me.lanleza.ipssdk.base.di.di
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingManager

object IPSDebugging {

    var positioningDebuggingWalk: IPSPositioningDebuggingWalk? = null
        set(value) {
            field = value
            // Assigning null clears the manager's walk too.
            di.get<PositioningDebuggingManager>().walk = value?.walk
        }

}
