/*
 * Holds scanner-screen content parsed by Gson, with one nullable object per JSON key for toasts,
 * barcode results, camera permissions, Wi-Fi and the no-deals state.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any section whose key is missing from the JSON stays null
 * and each must be null-checked before use.
 */
data class ScannerV1(
    @SerializedName("noDeals") val noDeals: NoDeals? = null,
    @SerializedName("cameraPermissions") val cameraPermissions: CameraPermissions? = null,
    @SerializedName("cameraToast") val cameraToast: CameraToast? = null,
    @SerializedName("flashLighToast") val flashLightToast: FlashLightToast? = null,
    @SerializedName("apiErrorToast") val apiErrorToast: ApiErrorToast? = null,
    @SerializedName("invalidBarcode") val invalidBarcode: InvalidBarcode? = null,
    @SerializedName("validBarcode") val validBarcode: ValidBarcode? = null,
    @SerializedName("wifi") val wifi: Wifi? = null
)
