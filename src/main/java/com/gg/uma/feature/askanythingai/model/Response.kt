/*
 * Gson parses a search result here, mapping the docs array into bloomreachProducts and the
 * metaInfo object into MetaInfo.
 */
package com.gg.uma.feature.askanythingai.model

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.ProductModel

data class Response(@Expose @SerializedName("numFound") var numFound: Int? = null,
                    @SerializedName("isExactMatch") var isExactMatch: Boolean? = null,

                    @Expose @SerializedName("docs") var bloomreachProducts: List<SmartProductInfo>? = null,
                    @SerializedName("metaInfo") val metaInfo: MetaInfo? = null,
                    @Transient var productModels: List<ProductModel>? = null
)
