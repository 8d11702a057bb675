/*
 * Holds one map's obstacle data in MatlabTwoLevelArray fields, serializable both through
 * kotlinx.serialization and Java object streams. The no-argument constructor builds a placeholder
 * with map version -1 and a box of four zero pairs.
 */
package me.lanleza.internal.services.dataManager.obstacles

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.utils.MatlabTwoLevelArray

@Serializable
data class Obstacles(
    val mapVersion: Int,
    val pR: MatlabTwoLevelArray<Double>,
    val pCenter: MatlabTwoLevelArray<Double>,
    val poly: MatlabTwoLevelArray<Polygon>,
    val box: MatlabTwoLevelArray<Double>
) : java.io.Serializable {

    // Empty obstacles: no map version, no polygons and a box of four zeroed corners.
    constructor() : this(
        -1,
        MatlabTwoLevelArray(),
        MatlabTwoLevelArray(),
        MatlabTwoLevelArray(),
        MatlabTwoLevelArray(
            listOf(
                listOf(0.0, 0.0),
                listOf(0.0, 0.0),
                listOf(0.0, 0.0),
                listOf(0.0, 0.0)
            )
        )
    )

    /**
     * Polygon also implements java.io.Serializable because Obstacles holds it in poly, and Java
     * serialization of Obstacles needs every nested object to be serializable.
     */
    @Serializable
    data class Polygon(
        val x: MatlabTwoLevelArray<Double>,
        val y: MatlabTwoLevelArray<Double>,
        val sidesLengths: MatlabTwoLevelArray<Double>
    ) : java.io.Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps stored instances readable while this value stays
         * unchanged.
         */
        private const val serialVersionUID = 1L
    }
}
