/*
 * Holds a user's segment and verification state as read from JSON by Gson; every field is a var,
 * so values can be changed after parsing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; keys absent from the JSON
 * keep their defaults, such as empty lists, a blank SegmentProfile and the cta_link_verify string
 * from BannerUtils.
 */
data class SegmentsInfo(
    @SerializedName("currentStep")
    var currentStep: String? = null,
    @SerializedName("segment")
    var segment: String? = null,
    @SerializedName("subSegment")
    var subSegment: String? = null,
    @SerializedName("expiresAt")
    var expiresAt: String? = null,
    @SerializedName("statuses")
    var statuses: List<String> = emptyList(),
    @SerializedName("verificationId")
    var verificationId: String? = null,
    @SerializedName("docUploadRejectionReason")
    var docUploadRejectionReason: String? = null,
    @SerializedName("docUploadReasonCount")
    var docUploadReasonCount: Int? = null,
    @SerializedName("segmentProfile")
    var segmentProfile: SegmentProfile? = SegmentProfile(),
    @SerializedName("rejectionReasons")
    var rejectionReasons: List<String> = emptyList(),
    var ctaLink: String? = BannerUtils.getString(R.string.cta_link_verify),
    var subTitle: String? = null
)
