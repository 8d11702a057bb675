/*
 * Declares SQLDelight map-record queries, a lookup by id and an insert, with transactions
 * inherited from Transacter.
 */
package me.lanleza.positioningengine.config

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MapDataQueries : Transacter {
    fun queryMapRecords(recordId: Int): Query<MapRecordRow>
    fun insertMapRecord(recordId: Long, name: String, data: ByteArray, lastModified: Int)
}
