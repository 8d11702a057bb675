/*
 * Gson model holding the errorDetail object of a service error.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class ServiceErrors(

    @SerializedName("errorDetail")
    val errorDetail: ServiceErrorDetail,

)
