/*
 * Holds the facet value lists of a search response, which Gson fills from the JSON keys named in
 * each SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * JSON leaves its list null, not empty.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both departmentName and departmentId hold DepartmentName items, read from "departmentName" and
 * "departmentname_id". The lists colorGroups, colors and sizes are typed as List<Any>, so their
 * elements are not bound to a model class.
 */
data class FacetFields (
    @SerializedName("brand")
    @Expose
    var brand: List<Brand>? = null,
    @SerializedName("color_groups")
    @Expose
    var colorGroups: List<Any>? = null,
    @SerializedName("colors")
    @Expose
    var colors: List<Any>? = null,
    @SerializedName("sizes")
    @Expose
    var sizes: List<Any>? = null,
    @SerializedName("nutrition")
    @Expose
    var nutrition: List<Nutrition>? = null,
    @SerializedName("departmentName")
    @Expose
    var departmentName: List<DepartmentName>? = null,
    @SerializedName("sellerName")
    @Expose
    var sellerName: List<SellerName>? = null,
    @SerializedName("departmentname_id")
    @Expose
    var departmentId: List<DepartmentName>? = null,
    @SerializedName("nutritionContent")
    @Expose
    var nutritionContent: List<NutritionContent>? = null,
    @SerializedName("diet")
    @Expose
    var diet: List<Diet>? = null,
    @SerializedName("dietaryRestriction")
    @Expose
    var dietaryRestriction: List<DietaryRestriction>? = null,
    @SerializedName("wineRegion")
    @Expose
    var wineRegion: List<WineRegion>? = null,
    @SerializedName("wineVarietal")
    @Expose
    var wineVarietal: List<WineVarietal>? = null
)
