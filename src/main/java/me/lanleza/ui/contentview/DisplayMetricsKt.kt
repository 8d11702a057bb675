/*
 * Extension getters read scale, rotation and translation directly from any Matrix through one
 * shared nine-value buffer. Each getter refills the buffer before reading it, so no result depends
 * on an earlier call.
 */
package me.lanleza.ui.contentview

import android.graphics.Matrix
import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.Scale
import me.lanleza.ui.contentview.utils.getPx
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

private const val TAG = "DisplayMetrics"

// Shared buffer, guarded by the synchronized getters below
private val matrixValues = FloatArray(9)

internal val Matrix.scaleFactor: Scale
    @Synchronized
    get() {
        getValues(matrixValues)
        // Uses the same formula as DisplayMetricsGenerator.scaleFactor: the square root of entry 0
        // squared plus entry 3 squared.
        return Scale(sqrt((matrixValues[0].pow(2) + matrixValues[3].pow(2))))
    }

internal val Matrix.rotationDegrees: Degrees
    @Synchronized
    get() {
        getValues(matrixValues)
        // atan2 result is in radians; 57.295776 converts it to degrees
        return Degrees(atan2(matrixValues[1], matrixValues[0]) * 57.295776f)
    }

internal val Matrix.translationX: Pixel
    @Synchronized
    get() {
        getValues(matrixValues)
        // Entry 2 is the X translation, the slot named Matrix.MTRANS_X.
        return getPx(matrixValues[2])
    }

internal val Matrix.translationY: Pixel
    @Synchronized
    get() {
        getValues(matrixValues)
        return getPx(matrixValues[Matrix.MTRANS_Y])
    }
