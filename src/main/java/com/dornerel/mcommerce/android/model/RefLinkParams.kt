/*
 * Wraps the single hhLinkHash value that ReferralRequest sends under "refLinkParams".
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RefLinkParams(@SerializedName("hhLinkHash") val hhLinkHash: String)
