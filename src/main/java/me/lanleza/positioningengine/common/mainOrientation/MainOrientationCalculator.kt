package me.lanleza.positioningengine.common.mainOrientation

import me.lanleza.positioningengine.ondevice.models.Heading
import me.lanleza.positioningengine.ondevice.models.MainOrientation

/**
 * Turns the engine's heading into the orientation the user mainly walks in, given the lock
 * progress and the position quality.
 */
internal interface MainOrientationCalculator {
    fun mainOrientation(progress: Double, quality: Double, heading: Heading): MainOrientation
}
