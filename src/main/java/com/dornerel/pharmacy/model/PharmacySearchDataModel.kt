package com.dornerel.pharmacy.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Search parameters, serializable to JSON
 * @param query - Value of Search Input
 * @param deals - selected deals
 * @param categoryId - Category Id that has been selected
 * @param offerType - selected offer type
 * @param brand - selected brand
 * @param departmentName - selected Department Name
 * @param nutrition - selected Nutrition Attribute
 */
@Parcelize
data class PharmacySearchDataModel(@SerializedName("q") val query: String? = null,
                                   @SerializedName("deals") val deals: String? = null,
                                   @SerializedName("category-id") val categoryId: String? = null,
                                   @SerializedName("offerType") val offerType: String? = null,
                                   @SerializedName("brand") val brand: String? = null,
                                   @SerializedName("departmentName") val departmentName: String? = null,
                                   @SerializedName("nutrition") val nutrition: String? = null) :
    Parcelable{
    fun toJsonString(): String = Gson().toJson(this)
}
