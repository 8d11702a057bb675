/*
 * Gson reads the JSON key fp into FpSubscribedUser and nonFp into FpUnsubscribedUser; either field
 * stays null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.FpSubscribedUser
import com.gg.uma.api.model.fp.FpUnsubscribedUser
import com.google.gson.annotations.SerializedName

data class SavorHeaderV1Header (
    @SerializedName("fp")
    val fpSubscribed: FpSubscribedUser? = null,
    @SerializedName("nonFp")
    val fpUnsubscribed: FpUnsubscribedUser? = null,
)
