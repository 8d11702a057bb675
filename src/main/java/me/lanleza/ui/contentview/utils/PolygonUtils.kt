/*
 * Shrinks a polygon by shifting every edge a fixed distance along its normal and using the
 * intersections of neighbouring shifted edges as the new vertices. insetPolygon first brings the
 * vertices into one winding order so the normal faces the same side on each edge. It then hands
 * them to insetVertices, which uses normalOffset and lineIntersection for each corner. Too few
 * vertices, short edges or parallel neighbours make the whole result null.
 */
package me.lanleza.ui.contentview.utils

import android.graphics.PointF
import kotlin.math.hypot
import kotlin.math.sqrt

internal fun insetPolygon(vertices: List<PointF>, inset: Float): List<PointF>? {
    val inputVertices = vertices.toList()
    if (inputVertices.size <= 2) {
        return null
    }
    // Reversing makes the normal (-dy, dx) face inward. For the square (0,0),(10,0),(10,10),(0,10)
    // the sum is -200, so its order stays and its first edge moves toward y = 1.
    val orderedVertices = if (inputVertices.isCounterClockwise()) inputVertices.reversed() else inputVertices
    val insetVertices = orderedVertices.insetVertices(inset)
    if (insetVertices == null || insetVertices.size <= 2) {
        return null
    }
    return insetVertices
}

// Sign of the summed edge terms (shoelace variant) gives the winding order
private fun List<PointF>.isCounterClockwise(): Boolean {
    var twiceArea = 0f
    var i = 0
    while (i < size) {
        val vertex = get(i)
        val nextVertex = get((i + 1) % size)
        twiceArea += (nextVertex.x - vertex.x) * (nextVertex.y + vertex.y)
        i++
    }
    return twiceArea > 0f
}

private fun List<PointF>.insetVertices(distance: Float): List<PointF>? {
    // Edges too short for the requested inset make the result degenerate
    for (i in indices) {
        val segmentStart = this[i]
        val segmentEnd = this[(i + 1) % size]
        // With inset 2, any edge shorter than 6 rejects the whole polygon.
        if (hypot((segmentEnd.x - segmentStart.x).toDouble(), (segmentEnd.y - segmentStart.y).toDouble()).toFloat() < 3 * distance) {
            return null
        }
    }

    // buildList is inline, so the null returns below leave insetVertices itself, and one bad
    // corner discards every vertex.
    return buildList {
        val count = this@insetVertices.size
        for (i in 0 until count) {
            val previousVertex = this@insetVertices[(i - 1 + count) % count]
            val targetVertex = this@insetVertices[i]
            val nextEdgeEnd = this@insetVertices[(i + 1) % count]

            val previousOffset = normalOffset(previousVertex, targetVertex, distance) ?: return null
            val nextOffset = normalOffset(targetVertex, nextEdgeEnd, distance) ?: return null

            val previousInsetStart = PointF(targetVertex.x + previousOffset.x, targetVertex.y + previousOffset.y)
            val nextInsetEnd = PointF(targetVertex.x + nextOffset.x, targetVertex.y + nextOffset.y)

            // Intersects the previous edge and the next edge, each shifted by its own normal. For
            // corner (10,0) of the square with inset 1, the lines y = 1 and x = 9 meet at (9,1).
            val insetVertex = lineIntersection(
                PointF(previousVertex.x + previousOffset.x, previousVertex.y + previousOffset.y),
                previousInsetStart,
                PointF(nextEdgeEnd.x + nextOffset.x, nextEdgeEnd.y + nextOffset.y),
                nextInsetEnd
            ) ?: return null
            add(insetVertex)
        }
    }.takeIf { it.isNotEmpty() }
}

private fun normalOffset(segmentStart: PointF, segmentEnd: PointF, distance: Float): PointF? {
    val deltaX = segmentEnd.x - segmentStart.x
    val deltaY = segmentEnd.y - segmentStart.y
    val length = sqrt(deltaX * deltaX + deltaY * deltaY)
    if (length <= 0f) {
        return null
    }
    // Turns the edge direction a quarter turn and scales it to distance, so edge (0,0)->(10,0)
    // with distance 1 gives (0,1).
    return PointF(-deltaY / length * distance, deltaX / length * distance)
}

private fun lineIntersection(firstStart: PointF, firstEnd: PointF, secondStart: PointF, secondEnd: PointF): PointF? {
    val firstDeltaX = firstStart.x - firstEnd.x
    val firstDeltaY = firstStart.y - firstEnd.y
    val secondDeltaX = secondStart.x - secondEnd.x
    val secondDeltaY = secondStart.y - secondEnd.y

    val denominator = firstDeltaX * secondDeltaY - firstDeltaY * secondDeltaX
    // Parallel lines, such as two collinear neighbouring edges, have no single crossing point.
    if (denominator == 0f) {
        return null
    }

    val firstDeterminant = firstStart.x * firstEnd.y - firstStart.y * firstEnd.x
    val secondDeterminant = secondStart.x * secondEnd.y - secondStart.y * secondEnd.x

    return PointF(
        (firstDeterminant * secondDeltaX - firstDeltaX * secondDeterminant) / denominator,
        (firstDeterminant * secondDeltaY - firstDeltaY * secondDeterminant) / denominator
    )
}
