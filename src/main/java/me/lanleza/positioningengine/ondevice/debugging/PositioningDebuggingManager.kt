/*
 * Contract with a settable, nullable walk, a method that turns one PositioningUpdate into another,
 * and a session reset.
 */
package me.lanleza.positioningengine.ondevice.debugging

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.common.PositioningUpdate

interface PositioningDebuggingManager : DiProvidable {

    var walk: PositioningDebuggingWalk?

    fun replace(positionUpdate: PositioningUpdate): PositioningUpdate

    fun resetPositioningSession()
}
