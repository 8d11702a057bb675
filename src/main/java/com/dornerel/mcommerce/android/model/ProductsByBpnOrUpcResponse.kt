package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct

/**
 * Response model class used to represent the products found for a given list of BPN or UPC ids.
 */
data class ProductsByBpnOrUpcResponse(@SerializedName("numFound") val numFound: Int? = null,
                                      @SerializedName("start") val start: Int? = null,
                                      @SerializedName("offersData") val offersData: OffersData? = null,
                                      @SerializedName("offersError") val offersError: Any? = null,
                                      @SerializedName("docs") val docs: List<CatalogProduct>? = null)
