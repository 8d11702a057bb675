/*
 * Result state for the vaccine list: a selection flag, an optional error, and a status that
 * defaults to SUCCESS.
 */
package com.dornerel.pharmacy.model

import com.dornerel.core.component.data.DataWrapper

data class VaccinesListData(
    val covidVaccineSelected : Boolean = false,
    val errorModel: ErrorModel? = null,
    val status: DataWrapper.STATUS= DataWrapper.STATUS.SUCCESS
)
