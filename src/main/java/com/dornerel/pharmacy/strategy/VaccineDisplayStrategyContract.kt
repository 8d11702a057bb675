/*
 * Declares the vaccine list operations: toggling one model, selecting by names, and refreshing
 * enabled flags against the selection limit.
 */
package com.dornerel.pharmacy.strategy

import com.dornerel.pharmacy.model.VaccineModel

interface VaccineDisplayStrategyContract {
    fun onVaccineChange(changedVaccineModel: VaccineModel, vaccineModels: List<VaccineModel>): List<VaccineModel>
    fun selectVaccinesByName(vaccineNames: List<String>, vaccineModels: List<VaccineModel>): List<VaccineModel>
    fun setEnableList(vaccineModels: List<VaccineModel>): List<VaccineModel>
}
