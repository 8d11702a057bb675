/*
 * Room table row that links an offer to one UPC, with a flag for whether it is applied.
 */
package com.gg.uma.room.companion_offer

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows only one row for each offer and UPC pair.
 */
@Entity(tableName = "offer_upc", primaryKeys = ["offer_id", "offer_upc"])
data class OfferUpcEntity(
  @ColumnInfo(name = "offer_id") val offerId: String,
  @ColumnInfo(name = "offer_upc") val offerUpc: String,
  @ColumnInfo(name = "offer_applied") val isApplied: Boolean,
)
