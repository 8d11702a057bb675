package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**[vaccineName] -> String sent to backend to identify which service selected
 * [selected] -> used as a flag from view model to view
 * [serviceId] -> which identifies particular vaccine in PharmacyServiceType
 * [serviceCategory] -> view entry state type
 * [enabled] -> status of view according to health condition
 */
data class VaccineModel(
    @SerializedName("key")
    val vaccineName: String? = null,
    @SerializedName("value")
    var serviceId: String = "",
    var serviceTypeName: String = "",
    val selected: Boolean = false,
    var serviceCategory: PharmacyServiceCategory? = null,
    var enabled: Boolean = true,
    var additionalAgeInfo: String? = null,
    var sortIndex: Int? = -1
){
    /**
     * True only for this exact pipe-joined text; a single series name, another order or added
     * spaces return false.
     */
    fun isHepB() = serviceTypeName == "2 Dose Series|3 Dose Series"
}
