/*
 * Snaps a heading to a fixed angular grid. How tightly it snaps depends on whether recent progress
 * shows the user walking. Each call reads the current config and keeps a rolling sum of progress
 * changes over the last positionsBufferSize calls; at or above minimumWalkingDistance the walking
 * deviation applies, and below it the idle one. The heading angle is compared with its two
 * neighbouring grid lines and replaced by the closer one when within that deviation, otherwise
 * returned as given. A quality below 1.0 clears all rolling state.
 */
package me.lanleza.positioningengine.config

import androidx.collection.CircularArray
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.floor
import kotlin.math.min
import me.lanleza.positioningengine.common.di
import me.lanleza.positioningengine.common.mainOrientation.MainOrientationCalculator
import me.lanleza.positioningengine.common.util.assertionFailure
import me.lanleza.positioningengine.ondevice.models.Heading
import me.lanleza.positioningengine.ondevice.models.MainOrientation

/**
 * MainOrientationCalculatorImpl is used for calculating the main orientation based on the heading and progress.
 *
 * MinimumWalkingDistance is used to determine if the user is walking or not.
 * MoGridIntervalRadians is used to determine the grid snapping interval.
 * MoGridAllowedDeviationRadiansWhenWalking is used to determine the maximum allowed deviation from
 * the grid when walking.
 * MoGridAllowedDeviationRadiansWhenIdle is used to determine the maximum allowed deviation from
 * the grid when idle.
 */
internal class MainOrientationCalculatorImpl : MainOrientationCalculator {

    private val configProvider: Lazy<PositioningConfigStore> = di.inject()
    /**
     * Holds the per-call progress increments still counted in distance, so the oldest one can be
     * subtracted once the window is full.
     */
    private var positionsBuffer = CircularArray<Double>(1)
    private var lastProgress: Double? = null
    private var distance: Double = 0.0
    private var bufferSize: Int = 1

    override fun mainOrientation(progress: Double, quality: Double, heading: Heading): MainOrientation {
        val config = configProvider.value.configFlow.value.mainOrientationCalculator
        // A changed buffer size from config replaces the buffer with an empty one of the new size.
        if (bufferSize != config.positionsBufferSize) {
            positionsBuffer = CircularArray(config.positionsBufferSize)
            bufferSize = config.positionsBufferSize
        }
        val result = MainOrientation(heading.x.toDouble(), heading.y.toDouble())

        // A low-quality fix resets the window, so the next good call starts from a zero increment
        // instead of a jump across the gap.
        if (quality < 1.0) {
            lastProgress = null
            distance = 0.0
            positionsBuffer.clear()
            return result
        }

        val lastProgressToUse = lastProgress
        val latestDistance = if (lastProgressToUse == null) {
            0.0
        } else {
            abs(progress - lastProgressToUse)
        }
        lastProgress = progress
        distance += latestDistance
        // Keeps distance equal to the sum of the last positionsBufferSize increments; with size 3
        // and increments 1, 2, 3 the sum is 6, and a fourth increment of 4 gives 10 − 1 = 9.
        if (positionsBuffer.size() == config.positionsBufferSize) {
            distance -= positionsBuffer.popFirst()
        }
        positionsBuffer.addLast(latestDistance)

        val isWalking = distance >= config.minimumWalkingDistance
        val headingValue = atan2(heading.y, heading.x).toFloat()

        // A zero interval would make the division below produce infinity or NaN, so after the
        // assertion it falls back to 1.0 radian.
        var moGridIntervalRadians = config.moGridIntervalRadians.takeIf { it != 0.0 }
        if (moGridIntervalRadians == null) {
            assertionFailure("Invalid grid internal value.")
            moGridIntervalRadians = 1.0
        }

        // With interval 1.5708 and heading 0.1 the bounds are 0 and 1.5708, so heading 0.1 snaps
        // to 0 if the deviation is at least 0.1. Heading −0.1 gives bounds −1.5708 and 0, and also
        // snaps to 0.
        val lowerBound = floor(headingValue / moGridIntervalRadians) * moGridIntervalRadians
        val upperBound = lowerBound + moGridIntervalRadians
        val lowerDiff = abs(headingValue - lowerBound)
        val upperDiff = abs(headingValue - upperBound)

        val gridDeviationRadians = if (isWalking) {
            config.moGridAllowedDeviationRadiansWhenWalking
        } else {
            config.moGridAllowedDeviationRadiansWhenIdle
        }

        val minDifference = min(lowerDiff, upperDiff)

        // On equal distances the upper bound wins, because only a strictly smaller lowerDiff picks
        // the lower one.
        if (minDifference <= gridDeviationRadians) {
            return if (lowerDiff < upperDiff) {
                MainOrientation(lowerBound)
            } else {
                MainOrientation(upperBound)
            }
        }

        return result
    }
}
