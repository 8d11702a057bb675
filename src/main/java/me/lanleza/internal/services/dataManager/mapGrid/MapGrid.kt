/*
 * Declares an immutable kotlinx.serialization model with no behaviour: a MapGrid pairs a
 * MapGridRecord with a MapGridData, which nests grid, range and GmmPdf value types. Renaming,
 * retyping or reordering properties changes the serialized shape these classes read and write.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.utils.MatLabArray

@Serializable
internal data class MapGrid(
    val record: MapGridRecord,
    val mapGridData: MapGridData,
) {
    /**
     * majorVersion and version are nullable but have no defaults, so with default settings their
     * keys must still appear in the input, with null allowed.
     */
    @Serializable
    internal data class MapGridData(
        val buildingId: String,
        val mapId: String,
        val name: String,
        val mgrid: Grid,
        val mgridxqRange: Range,
        val mgridyqRange: Range,
        val mgridcoarse: CoarseGrid,
        val mgridcoarsexqRange: CoarseRange,
        val mgridcoarseyqRange: CoarseRange,
        val gmmpdf: GmmPdf,
        val conexSegmentLctn: MatLabArray<Float>,
        val meanLctn: MatLabArray<Float>,
        val lanesMagneticLen: Double,
        val Done: Byte,
        val plmVersion: Double,
        val majorVersion: Double?,
        val version: Double?
    ) {
        @Serializable
        internal data class Grid(
            val mx: MatLabArray<Short>,
            val my: MatLabArray<Short>,
            val mz: MatLabArray<Short>,
            val d: MatLabArray<Short>,
            val res: Double
        )

        @Serializable
        internal data class Range(
            val min: Double,
            val max: Double,
        )

        /**
         * Same fields as Grid, kept as a separate type so the two grids cannot be swapped by
         * mistake.
         */
        @Serializable
        internal data class CoarseGrid(
            val mx: MatLabArray<Short>,
            val my: MatLabArray<Short>,
            val mz: MatLabArray<Short>,
            val d: MatLabArray<Short>,
            val res: Double
        )

        /**
         * Uses Float bounds, unlike Range, which uses Double.
         */
        @Serializable
        internal data class CoarseRange(
            val min: Float,
            val max: Float,
        )

        @Serializable
        internal data class GmmPdf(
            val r: MatLabArray<Double>,
            val w: MatLabArray<Double>,
            val std: Double,
        )
    }
}
