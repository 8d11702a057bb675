/*
 * Converts an SDK position into the app position by reading it as a coordinate. It is marked
 * locked once lockProgress reaches the positioning threshold, and the progress it reports is
 * clamped to 0..1, so 1.3 becomes 1.
 */
package com.dornerel.ui.map.abwayfinder.models

import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSPosition
import me.lanleza.ipssdk.ips.IPSPositioning

fun IPSPosition.toAppPosition() = AppPosition(
    coordinate = (this as IPSCoordinate).toAppCoordinate(),
    heading = this.heading.toAppHeading(),
    mainHeading = this.mainOrientation.toAppHeading(),
    accuracy = this.accuracy,
    isLocked = this.lockProgress >= IPSPositioning.testLockThreshold,
    lockProgress = this.lockProgress.toFloat().coerceIn(0f, 1f),
    floorId = floorId,
    floorOrder = floorOrder
)
