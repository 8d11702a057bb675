/*
 * Caches a matrix snapshot and derives scale, rotation and translation from it. updateMatrix
 * copies the given matrix, reads its nine values into a private buffer and writes the inverse. The
 * derived getters read only that buffer, so they reflect the last updateMatrix call. Focus and
 * touch state can be set only from within the module.
 */
package me.lanleza.ui.contentview

import android.graphics.Matrix
import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.PixelMatrix
import me.lanleza.ui.contentview.models.Scale
import me.lanleza.ui.contentview.utils.getPx
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

internal class DisplayMetricsGenerator {
    val matrix = PixelMatrix()
    val inverseMatrix = PixelMatrix()
    private val matrixValues = FloatArray(9)
    var focusX: Pixel = getPx(0)
        internal set
    var focusY: Pixel = getPx(0)
        internal set
    var isBeingTouched = false
        internal set

    /**
     * This is the length of the transformed X axis, from entries 0 and 3. For a 90° turn at scale
     * 2 these are 0 and 2, giving 2.
     */
    val scaleFactor: Scale get() = Scale(sqrt((matrixValues[0].pow(2) + matrixValues[3].pow(2))))
    // atan2 result is in radians; 57.295776 converts it to degrees
    val rotationDegrees: Degrees get() = Degrees(atan2(matrixValues[1], matrixValues[0]) * 57.295776f)
    val translationX: Pixel get() = getPx(matrixValues[2])
    val translationY: Pixel get() = getPx(matrixValues[Matrix.MTRANS_Y])

    fun updateMatrix(newMatrix: PixelMatrix) {
        matrix.set(newMatrix)
        // This must follow set so that the cached values describe the new matrix.
        matrix.copyInto(matrixValues)
        matrix.invert(inverseMatrix)
    }

    override fun toString(): String {
        return "DisplayMetrics(matrix=$matrix, matrixValues=${matrixValues.contentToString()}, focusX=$focusX, focusY=$focusY, isBeingTouched=$isBeingTouched)"
    }
}
