package com.gg.uma.room.companion_offer

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.Parcelize

/**
 * An offer as stored in companion_offer_entity, one row per offer id. It holds the fields of
 * SmartCompanionOffer plus the clip state, the hierarchies, the continuity progress and the UPCs.
 * List columns are JSON text, and so are hierarchies and continuity.
 */
@Parcelize
@Entity(tableName = "companion_offer_entity")
@TypeConverters(RoomStringListConverter::class, HierarchiesTypeConverter::class, ContinuityTypeConverter::class)
data class CompanionOffer(
    @ColumnInfo(name = "offer_price") var offerPrice: String? = null,
    @PrimaryKey @ColumnInfo(name = "offer_id") var offerId: String = "",
    @ColumnInfo(name = "end_date") var endDate: String? = null,
    @ColumnInfo(name = "description") var description: String? = null,
    @ColumnInfo(name = "offer_ts") var offerTs: String? = null,
    @ColumnInfo(name = "brand") var brand: String? = null,
    @ColumnInfo(name = "events") var events: List<String>? = emptyList(),
    @ColumnInfo(name = "limits") var limits: String? = null,
    @ColumnInfo(name = "purchase_rank") var purchaseRank: String? = null,
    @ColumnInfo(name = "disclaimer") var disclaimer: String? = null,
    @ColumnInfo(name = "usage_type") var usageType: String? = null,
    @ColumnInfo(name = "companion_offer_ids") var companionOfferIds: List<String>? = null,
    @ColumnInfo(name = "purchase_ind") var purchaseInd: String? = null,
    @ColumnInfo(name = "image") var image: String? = null,
    @ColumnInfo(name = "image_id") var imageId: String? = null,
    @ColumnInfo(name = "expiry_rank") var expiryRank: String? = null,
    @ColumnInfo(name = "offer_pgm") var offerPgm: String? = null,
    @ColumnInfo(name = "arrival_rank") var arrivalRank: String? = null,
    @ColumnInfo(name = "category_type") var categoryType: String? = null,
    @ColumnInfo(name = "deleted") var deleted: Boolean? = null,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "category") var category: String? = null,
    @ColumnInfo(name = "offer_sub_pgm") var offerSubPgm: String? = null,
    @ColumnInfo(name = "extl_offer_id") var extlOfferId: String? = null,
    @ColumnInfo(name = "start_date") var startDate: String? = null,
    @ColumnInfo(name = "status") var status: String? = null,
    @ColumnInfo(name = "coupon_type") var couponType: String? = "companion",
    @ColumnInfo(name = "categories") var categories: List<String>? = emptyList(),
    @ColumnInfo(name = "offer_type") var offerType: String? = null,
    @ColumnInfo(name = "price") var price: Double? = 0.0,
    @ColumnInfo(name = "offer_provider") var offerProvider: String? = null,
    @ColumnInfo(name = "vendor_banner_code") var vendorBannerCode: String? = null,
    @ColumnInfo(name = "offer_bogo_min") var offerBogoMin: Int = 0,
    @ColumnInfo(name = "offer_bogo_max") var offerBogoMax: Int = 0,
    @ColumnInfo(name = "offer_extl_offer_id") var offerExtlOfferId: String? = null,
    @ColumnInfo(name = "isClippable") var isClippable: Boolean? = null,
    @ColumnInfo(name = "clip_ts") var clipTs: String? = null,
    @ColumnInfo(name = "clip_id") var clipId: String? = null,
    @ColumnInfo(name = "ecomDescription") var ecomDescription: String? = null,
    @ColumnInfo(name = "forUDescription") var forUDescription: String? = null,
    @ColumnInfo(name = "offerProgramType") var offerProgramType: String? = null,
    @ColumnInfo(name = "target_value") var targetValue: Double? = null,
    @ColumnInfo(name = "progress_value") var progressValue: Double? = null,
    @ColumnInfo(name = "units") var units: String? = null,
    @ColumnInfo(name = "challenge_achieved") var challengeAchieved: Boolean? = null,
    @ColumnInfo(name = "progress_percentage") var progressPercentage: Double? = null,
    @ColumnInfo(name = "program_subtype") var programSubtype: String? = null,
    @ColumnInfo(name = "offerProtoType") var offerProtoType: String? = null,
    @ColumnInfo(name = "bonusPathStatus") var bonusPathStatus: String? = null,
    @ColumnInfo(name = "qualificationBehavior") var qualificationBehavior: String? = null,
    @ColumnInfo(name = "regularPrice") var regularPrice: String? = null,
    @ColumnInfo(name = "source") var source: String? = null,
    @ColumnInfo(name = "programType") var programType: String? = null,
    @ColumnInfo(name = "hierarchies") var hierarchies: Hierarchies? = null,
    @ColumnInfo(name = "continuity") var continuity: Continuity? = null,
    @ColumnInfo(name = "isDisplayable") var isDisplayable: Boolean? = null,
    @ColumnInfo(name = "upcs") var upcs: List<String>? = null,
    @ColumnInfo(name = "hasUpcs") var hasUpcs: Boolean = false,
    // The offer's legal text as the cart's offer columns give it; not a column of the table.
    @androidx.room.Ignore var legal: String? = null
) : Parcelable {
    // Channel the offer is delivered on (the product page leaves out "EC" offers); copied from
    // the offer model, not stored.
    @androidx.room.Ignore
    @kotlinx.parcelize.IgnoredOnParcel
    var deliveryChannel: String? = null
}
