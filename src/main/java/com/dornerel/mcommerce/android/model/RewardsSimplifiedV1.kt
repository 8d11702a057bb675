/*
 * Holds a rewards configuration payload that Gson parses, mapping each JSON key named in
 * @SerializedName to a nullable property. A key missing from the JSON leaves its property null, so
 * callers must null-check every section before use.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Three sheet properties share the RedeemingDisclaimerSheet type, and both feature lists hold
 * BenefitsItem, so one JSON shape serves several keys. Because every parameter has a default,
 * Kotlin generates a no-argument constructor that Gson can call.
 */
data class RewardsSimplifiedV1(
  @SerializedName("defaultCashValue")
  val defaultCashValue: DefaultCashValue? = null,
  @SerializedName("scoreCard")
  val scoreCard: ScoreCard? = null,
  @SerializedName("toggleOff")
  val toggleOff: RewardsSimplifiedToggleOff? = null,
  @SerializedName("toggleOn")
  val toggleOn: RewardsSimplifiedToggleOn? = null,
  @SerializedName("learnMore")
  val learnMore: LearnMore? = null,
  @SerializedName("grFeatures")
  val grFeatures: List<BenefitsItem>? = null,
  @SerializedName("grFeaturesV1")
  val grFeaturesV1: List<BenefitsItem>? = null,
  @SerializedName("pointsEarnedThreshold")
  val pointsEarnedThreshold: PointsEarnedThreshold? = null,
  @SerializedName("expirePoints")
  val expirePoints: ExpirePoints? = null,
  @SerializedName("redeemingDisclaimerSheet")
  val redeemingDisclaimerSheet: RedeemingDisclaimerSheet? = null,
  @SerializedName("userEducationSheet")
  val userEducationSheet: RedeemingDisclaimerSheet? = null,
  @SerializedName("getYourRewards")
  val getYourRewards: RedeemingDisclaimerSheet? = null,
  @SerializedName("toastMessages")
  val toastMessages: ToastMessages? = null,
  @SerializedName("contingency")
  val contingency: Contingency? = null,
  @SerializedName("pointsForServices")
  val pointsForServices: PointsForServices? = null,
)
