/*
 * Maps three title strings, a link string, and nested empty-state and error-state objects from
 * JSON through Gson.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null.
 */
data class RsHistoryV1(
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("headerTitle")
  val headerTitle: String? = null,
  @SerializedName("footerTitle")
  val footerTitle: String? = null,
  @SerializedName("ctaLink")
  val ctaLink: String? = null,
  @SerializedName("emptyState")
  val emptyState: RsHistoryV1EmptyState? = null,
  @SerializedName("errorState")
  val errorState: RsHistoryV1ErrorState? = null
)
