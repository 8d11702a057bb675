package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

 /**
  * v1 is null when the key is absent.
  */
 data class ScheduleNSaveFrequencyContent (

    @SerializedName("v1") var v1 : ScheduleNSaveFrequencyData? = null,

)
