package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the MKP landing.
 *
 * @property mkpLanding UI content.
 * */
data class MKPLandingData(@SerializedName("v1") var mkpLanding: MKPLanding? = null)
