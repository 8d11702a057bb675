/*
 * Maps the "confirmation_and_tha" JSON key onto the Confirmation texts.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ConfirmationResponsiveGrid(
    @SerializedName("confirmation_and_tha")
    val confirmation: Confirmation
)
