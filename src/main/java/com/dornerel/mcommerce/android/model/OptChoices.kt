/*
 * Gson model of a subscription opt choice with a reason code. Choice maps each server opt status
 * to a subscription status label plus string resources for the status message and action button.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

data class OptChoices(
    @SerializedName("reasonCode") var reasonCode: String? = null, @SerializedName("choice") val choice: Choice? = null
) {
    /**
     * TRIAL, ACTIVE and PENDING_CANCELLATION all resolve to Active with the active message and
     * edit action.
     */
    enum class Choice(val optStatus: String, val subscriptionStatus: String, val subscriptionStatusMsg: Int, val actionName: Int) {
        /**
         * Gson matches the JSON string to this annotation; an unrecognised value leaves choice
         * null.
         */
        @SerializedName("TRIAL")
        TRIAL("TRIAL", "Active", R.string.sub_active_msg, R.string.sub_action_edit),

        @SerializedName("ACTIVE")
        ACTIVE("ACTIVE", "Active", R.string.sub_active_msg, R.string.sub_action_edit),

        @SerializedName("PENDING_CANCELLATION")
        PENDING_CANCELLATION("PENDING_CANCELLATION", "Active", R.string.sub_active_msg, R.string.sub_action_edit),

        /**
         * Only CANCELLED maps to Fresh and offers the start action instead of edit.
         */
        @SerializedName("CANCELLED")
        CANCELLED("CANCELLED", "Fresh", R.string.sub_not_subscribed_msg, R.string.sub_action_start),

        /**
         * Keeps the edit action but shows del_suspended_err_msg as its message.
         */
        @SerializedName("SUSPENDED")
        SUSPENDED("SUSPENDED", "Suspended", R.string.del_suspended_err_msg, R.string.sub_action_edit),
    }
}
