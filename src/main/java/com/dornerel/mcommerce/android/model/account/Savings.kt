/*
 * Maps a JSON payload through Gson into rewards, savings, an identifier kept under j4uId, and a
 * list of errors.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import com.dornerel.android.network.model.ErrorObject
import com.dornerel.mcommerce.android.model.RewardsObject
import com.dornerel.mcommerce.android.model.SavingsObject

/**
 * Every field defaults to null, so any key missing from the JSON stays null and callers must check
 * before use.
 */
data class Savings(
    @SerializedName("rewards")
    var rewards: RewardsObject? = null,
    @SerializedName("savings")
    var savings: SavingsObject? = null,
    @SerializedName("j4uId")
    var j4uId: String? = null,
    @SerializedName("errors")
    var errors: List<ErrorObject>? = null
)
