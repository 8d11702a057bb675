package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Merger modal text content.
 *
 */
data class MergerModalTextContent(
    @SerializedName("deliveryModal")
    val deliveryModal: DeliveryModal? = null,
    @SerializedName("pickupModal")
    val pickupModal: PickupModal? = null,
    @SerializedName("puntScreen")
    val puntScreen: PuntScreen? = null,
    @SerializedName("instoreModal")
    val instoreModal: InStoreModal? = null,
    @SerializedName("homePagePopup")
    val homePagePopup: HomePagePopUp? = null,
    @SerializedName("homePagePopup1PNonRedirect")
    val homePagePopup1PNonRedirect: HomePagePopup1PNonRedirect? = null,
    @SerializedName("ctaUpdates")
    val ctaUpdates: CtaUpdates? = null,
    @SerializedName("pdpScreen")
    val pdpScreen: PdpScreen? = null,
    @SerializedName("krogerRedirectPickupPopup")
    val krogerRedirectPickupPopup: KrogerRedirectPickupPopup? = null
)
