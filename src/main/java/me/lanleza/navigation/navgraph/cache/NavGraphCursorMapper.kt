/*
 * Turns one SQL cursor row into a value by reading seven columns by position and passing them to
 * the given row builder.
 */
package me.lanleza.navigation.navgraph.cache

import com.squareup.sqldelight.db.SqlCursor

internal class NavGraphCursorMapper(private val rowMapper: (String, String, String, String, Int, String, Long) -> Any) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // Columns are read by index, so their order must match the query's select list; a null in
        // any column throws at its !!.
        val buildingId = cursor.getString(0)!!
        val floorId = cursor.getString(1)!!
        val mapId = cursor.getString(2)!!
        val graphFile = cursor.getString(3)!!
        // The version is stored as a Long and narrowed to Int.
        val version = cursor.getLong(4)!!.toInt()
        val graphKey = cursor.getString(5)!!
        val lastAccess = cursor.getLong(6)!!
        return rowMapper(buildingId, floorId, mapId, graphFile, version, graphKey, lastAccess)
    }
}
