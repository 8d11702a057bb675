package com.gg.uma.room.promo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are fixed by ColumnInfo, so renaming a property leaves the table schema unchanged.
 */
@Entity(tableName = "promo_data")
data class PromosEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Int? = null,
    @ColumnInfo(name = "image_link")
    val imageLink: String?,
    @ColumnInfo(name = "button_title")
    val buttonTitle: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "sub_title")
    val subtitle: String?,
    @ColumnInfo(name = "offer_type")
    val offerType: String?,
    @ColumnInfo(name = "deal_id")
    val dealID: String?,
    @ColumnInfo(name = "promo_code")
    val promoCode: String?,
    @ColumnInfo(name = "offer_description")
    val offerDescription: String?,
    @ColumnInfo(name = "start_date")
    val startDate: String?,
    @ColumnInfo(name = "end_date")
    val endDate: String?,
    @ColumnInfo(name = "bg_color")
    val bgColor: String?,
    @ColumnInfo(name = "romance_copy")
    val romanceCopy: String?,
    @ColumnInfo(name = "display_order")
    val displayOrder: Int?,
    @ColumnInfo(name = "mobile_order")
    val mobileOrder: Int?,
    @ColumnInfo(name = "mobile_targets")
    val mobileTargets: String?,
    @ColumnInfo(name = "secondary_image")
    val secondaryImage: String?,
    @ColumnInfo(name = "secondary_text_color")
    val secondaryTextColor: String?,
    @ColumnInfo(name = "cta_text")
    val ctaText: String?
)
