/*
 * Request body that sends one nullable date-of-birth string, which Gson writes under
 * "dateOfBirth".
 */
package com.gg.uma.api.model.profile

import com.google.gson.annotations.SerializedName

data class BirthdayDateRequest(
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null
)
