/*
 * Gson-mapped vaccine configuration whose keyed maps of manufacturers and eligibility entries are
 * flattened into plain string lists for display; the class is Serializable so it can be passed
 * between components.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VaccineSelection(
    @SerializedName("covidEligibleDescriptionMobile")
    val covidEligibleDescriptionMobile: String? = null,

    @SerializedName("covidAdditionalLinkLabel")
    val covidAdditionalLinkLabel: String? = null,

    @SerializedName("covidAdditionalLink")
    val covidAdditionalLink: String? = null,

    @SerializedName("covidEligibilityListMobile")
    val covidEligibility: Map<String, EligibilityText>? = null,

    @SerializedName("manufacturers")
    val vaccineManufacturers: Map<String, ManufacturerName>? = null

): Serializable {
    /**
     * The result always starts with the "Select One" placeholder, then adds manufacturer names in
     * the map's iteration order and skips null names, so a null map yields only the placeholder;
     * for example, {"a" to name "X", "b" to null name} gives ["Select One", "X"].
     */
    fun getManufacturersList(): List<String>{
        val modifiedList = ArrayList<String>()
        modifiedList.add("Select One")
        val vaccineManufacturerList = ArrayList<ManufacturerName>()
        vaccineManufacturers?.entries?.forEach {
            vaccineManufacturerList.add(it.value)
        }
        vaccineManufacturerList.forEach {
            if(it.manufacturerName!=null)
                modifiedList.add(it.manufacturerName)
        }
        return modifiedList
    }

    /**
     * Same flattening as the manufacturer list but without a placeholder, so a null or empty map
     * gives an empty list.
     */
    fun getEligibilityList(): List<String>{
        val eligibilityList = ArrayList<String>()
        val covidEligibilityList = ArrayList<EligibilityText>()
        covidEligibility?.entries?.forEach {
            covidEligibilityList.add(it.value)
        }
        covidEligibilityList.forEach {
            if(it.eligibility!=null)
                eligibilityList.add(it.eligibility)
        }
        return eligibilityList
    }
}
