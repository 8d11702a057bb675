/*
 * Holds one weekly special offer as read from JSON, with each property bound to its JSON key
 * through Gson's SerializedName annotation. Every property is nullable and defaults to null, so a
 * key missing from the payload leaves that property null instead of failing. Prices, dates and
 * timestamps are kept as raw strings, and nothing here parses or checks them.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property id is read from the JSON key _id, while every other property uses its own
 * name as the key. Only categories and events are lists; the rest are single strings. status is
 * the one var, so it can be reassigned on an existing instance, while the others change only
 * through copy or a new instance.
 */
data class WeeklySpecialOffer(
    @SerializedName("categories")
    val categories: List<String>? = null,
    
    @SerializedName("categoryRank")
    val categoryRank: String? = null,
    
    @SerializedName("clipTs")
    val clipTs: String? = null,
    
    @SerializedName("commonPromoCodes")
    val commonPromoCodes: String? = null,
    
    @SerializedName("description")
    val description: String? = null,
    
    @SerializedName("endDate")
    val endDate: String? = null,
    
    @SerializedName("endDateString")
    val endDateString: String? = null,
    
    @SerializedName("events")
    val events: List<String>? = null,
    
    @SerializedName("featureCategories")
    val featureCategories: String? = null,
    
    @SerializedName("htmldescription")
    val htmldescription: String? = null,
    
    @SerializedName("_id")
    val id: String? = null,
    
    @SerializedName("image")
    val image: String? = null,
    
    @SerializedName("itemImage")
    val itemImage: String? = null,
    
    @SerializedName("link")
    val link: String? = null,
    
    @SerializedName("morePrice")
    val morePrice: String? = null,
    
    @SerializedName("offerPgm")
    val offerPgm: String? = null,
    
    @SerializedName("offerPrice")
    val offerPrice: String? = null,
    
    @SerializedName("offerSubPgm")
    val offerSubPgm: String? = null,
    
    @SerializedName("offerTs")
    val offerTs: String? = null,
    
    @SerializedName("price")
    val price: String? = null,
    
    @SerializedName("priceSubType")
    val priceSubType: String? = null,
    
    @SerializedName("priceType")
    val priceType: String? = null,
    
    @SerializedName("purchaseInd")
    val purchaseInd: String? = null,
    
    @SerializedName("startDate")
    val startDate: String? = null,
    
    @SerializedName("startDateString")
    val startDateString: String? = null,
    
    @SerializedName("status")
    var status: String? = null,
    
    @SerializedName("storeId")
    val storeId: String? = null,
    
    @SerializedName("title")
    val title: String? = null,
    
    @SerializedName("usageType")
    val usageType: String? = null,
    
    @SerializedName("vertisDescription")
    val vertisDescription: String? = null,
    
    @SerializedName("vertisId")
    val vertisId: String? = null
)
