/*
 * Holds the image link, headings, descriptions and detail lists for a Schedule & Save learn-more
 * view, filled by Gson through the SerializedName keys. Content comes as a plain set plus V2
 * variants split by whether a discount applies, so a caller picks one heading, description and
 * detail list for each case. Every property is a nullable var.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A JSON key that is
 * missing keeps the English fallback text here, while the image link and all three detail lists
 * stay null.
 */
data class SnsFrequencyLearnMoreData(

    @SerializedName("imageUrlV2")
    var imageUrl: String? = null,

    @SerializedName("headerTitle")
    var headerTitle: String? = "Schedule & Save 5%",

    @SerializedName("headerTitleV2-NoDiscount")
    var headerTitleWithoutDiscount: String? = "Schedule & Save",

    @SerializedName("headerTitleV2-WithDiscount")
    var headerTitleWithDiscount: String? = "Schedule & Save %@",

    @SerializedName("detailDescription")
    var detailDescription: String? = "Save when you subscribe for recurring pickup or delivery on essentials.",

    @SerializedName("detailDescriptionV2-NoDiscount")
    var detailDescriptionWithoutDiscount: String? = "Save when you subscribe for recurring pickup or delivery on essentials.",

    @SerializedName("detailDescriptionV2-WithDiscount")
    var detailDescriptionWithDiscount: String? = "Save when you subscribe for recurring pickup or delivery on essentials.",

    @SerializedName("details")
    var details: ArrayList<SnsFrequencyLearnMoreDetailsData>? = null,

    @SerializedName("detailsV2-NoDiscount")
    var detailsWithoutDiscount: ArrayList<SnsFrequencyWithoutDiscount>? = null,

    @SerializedName("detailsV2-WithDiscount")
    var detailsWithDiscount: ArrayList<SnsFrequencyWithDiscount>? = null,

    @SerializedName("faqTermsDescription")
    var faqTermsDescription: String? = "Want to learn more about Schedule & Save?",

    @SerializedName("faqTermsUrl")
    var faqTermsUrl: String? = "Visit our FAQs and Terms",

    @SerializedName("faqTermsUrlV2")
    var faqTermsUrlV2: String? = "Visit Schedule & Save FAQ and Terms",

    @SerializedName("faqTermsInCartV2")
    var faqTermsInCartV2: String? = "Visit Schedule & Save FAQ and Terms"

)
