/*
 * Room entity for the promos table, one row per promotion, holding display text, image links,
 * colors, start and end dates and ordering values, all nullable.
 */
package com.gg.uma.room.promo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to null so Room assigns the _id key on insert. Several property names differ from
 * their columns, e.g. imageLink is stored as link and secondaryImage as secondaryLink, so raw
 * queries must use the column names. Dates and offer type stay plain strings.
 */
@Entity(tableName = "promos")
data class PromosEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    val id: Int? = null,
    @ColumnInfo(name = "link")
    val imageLink: String?,
    @ColumnInfo(name = "button_title")
    val buttonTitle: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "sub_title")
    val subtitle: String?,
    @ColumnInfo(name = "offer_type")
    val offerType: String?,
    @ColumnInfo(name = "dealID")
    val dealID: String?,
    @ColumnInfo(name = "promo_code")
    val promoCode: String?,
    @ColumnInfo(name = "offer_desc")
    val offerDescription: String?,
    @ColumnInfo(name = "startdate")
    val startDate: String?,
    @ColumnInfo(name = "enddate")
    val endDate: String?,
    @ColumnInfo(name = "bgColor")
    val bgColor: String?,
    @ColumnInfo(name = "romanceCopy")
    val romanceCopy: String?,
    @ColumnInfo(name = "displayOrder")
    val displayOrder: Int?,
    @ColumnInfo(name = "mobileOrder")
    val mobileOrder: Int?,
    @ColumnInfo(name = "mobileTargets")
    val mobileTargets: String?,
    @ColumnInfo(name = "secondaryLink")
    val secondaryImage: String?,
    @ColumnInfo(name = "secondaryFontColor")
    val secondaryTextColor: String?,
    @ColumnInfo(name = "ctaText")
    val ctaText: String?
)
