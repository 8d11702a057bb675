/*
 * Holds one analytics context as separate Gson-mapped sections, each property bound to its JSON
 * key by @SerializedName, with the section types taken from the same package.
 */
package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * The first eight sections default to new empty objects, while link, carousel and
 * batchCouponsClipped default to null, so Gson's default settings leave only those three out of
 * the output unless they are set.
 */
data class UAEContextData (

  @SerializedName("event"        ) var event        : Event?   = Event(),
  @SerializedName("global"        ) var global        : Global?   = Global(),
  @SerializedName("page"        ) var page        : Page?   = Page(),
  @SerializedName("pageFilter"        ) var pageFilter        : PageFilter?   = PageFilter(),
  @SerializedName("user"        ) var user        : User?   = User(),
  @SerializedName("cart"        ) var cart        : Cart?   = Cart(),
  @SerializedName("productInfo"        ) var productInfo        : ProductInfo?   = ProductInfo(),
  @SerializedName("search"        ) var search        : Search?   = Search(),
  @SerializedName("link"        ) var link        : Link?   = null,
  @SerializedName("carousel"        ) var carousel        : List<Carousel>? = null,
  @SerializedName("batchCouponsClipped") var batchCouponsClipped: List<BatchCouponsClipped>? = null
)
