/*
 * Describes a navigation graph as lists of points, each point holding x and y arrays, plus a box
 * array, serializable through both kotlinx.serialization and Java serialization.
 */
package me.lanleza.navigation.ondevice.navgraph

import java.util.Collections
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.utils.MatLabArray

@Serializable
data class NavGraph(
    val line: List<List<Point>>,
    val box: MatLabArray<Double>
) : java.io.Serializable {
    /**
     * Joins all point lists in order into one list, so the boundaries between them are lost.
     */
    fun flatLine(): List<Point> {
        return line.flatten()
    }

    @Serializable
    data class Point(
        val x: MatLabArray<Double>,
        val y: MatLabArray<Double>
    ) : java.io.Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }

    // Empty graph with a zero-filled 4x2 box
    constructor() : this(
        emptyList(),
        MatLabArray(listOf(4, 2), Collections.nCopies(8, 0.0))
    )
}
