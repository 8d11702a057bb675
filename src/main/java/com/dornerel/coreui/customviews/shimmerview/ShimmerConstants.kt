package com.dornerel.coreui.customviews.shimmerview

/**
 * [ShimmerConstants] constants class for shimmer-view.
 */
object ShimmerConstants {

    /** duration of one cycle for shimmer animation. */
    const val SHIMMER_DURATION: Long = 1000L

    /** tilt angle of shimmer animation. */
    const val TILT_ANGLE = 0f

    /** default shimmer cycle duration. */
    const val SHIMMER_SHADE_CYCLE_DURATION = 1000L
}
