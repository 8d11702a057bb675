/*
 * Keeps a list of vaccine models within a limit of five selections, working on a mutable copy of
 * the list and replacing each changed model with a copy. A toggle flips the model whose name
 * matches exactly. When a selection brings the count to five, every unselected model is disabled.
 * When a deselection starts from five, unselected models are enabled again. Selecting by name
 * leaves enabled flags alone, so setEnableList is applied afterwards to disable the rest.
 */
package com.dornerel.pharmacy.strategy

import com.dornerel.pharmacy.model.VaccineModel

class VaccineDisplayStrategy : VaccineDisplayStrategyContract {
    private val MAX_VACCINES_SELECTABLE = 5

    override fun onVaccineChange(
        changedVaccineModel: VaccineModel,
        vaccineModels: List<VaccineModel>
    ): List<VaccineModel> = when (changedVaccineModel.selected) {
       // The model's current flag sets the direction, so the caller passes the model as it was
       // before the tap.
       true -> deselectModel(changedVaccineModel, vaccineModels)
       false -> selectModel(changedVaccineModel, vaccineModels)
    }

    /**
     * Selects passed in list of vaccine names and ignores vaccines that are not present.
     */
    override fun selectVaccinesByName(
        vaccineNames: List<String>,
        vaccineModels: List<VaccineModel>
    ): List<VaccineModel> {
        // Each model's flag is overwritten, so a model missing from vaccineNames ends up
        // deselected.
        return vaccineModels.map { model ->
            model.copy(selected = vaccineNames.any { it.equals(model.vaccineName, ignoreCase = true) })
        }
    }

    override fun setEnableList(vaccineModels: List<VaccineModel>): List<VaccineModel> {
        val vaccineList = vaccineModels.toMutableList()
        // Only disables, at exactly five selections. Models disabled by an earlier call are never
        // re-enabled here.
        if (isMaxSelectedReached(vaccineList)) setNonSelectedTo(vaccineList, isEnabled = false)
        return vaccineList
    }

    private fun isEligibleToSelect(vaccineModels: List<VaccineModel>) = vaccineModels.count { it.selected } < MAX_VACCINES_SELECTABLE

    private fun selectModel(changedVaccineModel: VaccineModel, vaccineModels: List<VaccineModel>): List<VaccineModel> {
        // With five already selected, the input list comes back unchanged, so a sixth selection is
        // ignored.
        if (!isEligibleToSelect(vaccineModels) || vaccineModels.isEmpty()) return vaccineModels

        // Matching is case-sensitive here, unlike selectVaccinesByName. A missing name changes no
        // selection, but the limit check still runs.
        val selectedIdx = vaccineModels.indexOfFirst { it.vaccineName == changedVaccineModel.vaccineName }

        val vaccineList = vaccineModels.toMutableList()

        if (selectedIdx >= 0) vaccineList[selectedIdx] = vaccineModels[selectedIdx].copy(selected = true)

        if (isMaxSelectedReached(vaccineList)) {
            setNonSelectedTo(vaccineList, isEnabled = false)
        }
        return vaccineList
    }

    private fun deselectModel(changedVaccineModel: VaccineModel, vaccineModels: List<VaccineModel>): List<VaccineModel> {
        val selectedIdx = vaccineModels.indexOfFirst { it.vaccineName == changedVaccineModel.vaccineName }

        val vaccineList = vaccineModels.toMutableList()

        if (selectedIdx >= 0) vaccineList[selectedIdx] = vaccineModels[selectedIdx].copy(selected = false)


        // Counts the list as it was before deselecting. For example, five selected drop to four,
        // so the unselected models disabled at five become enabled again.
        if(isMaxSelectedReached(vaccineModels)) {
            setNonSelectedTo(vaccineList, isEnabled = true)
        }
        return vaccineList
    }

    private fun isMaxSelectedReached(vaccineModels: List<VaccineModel>): Boolean {
        return vaccineModels.count { it.selected } == MAX_VACCINES_SELECTABLE
    }

    private fun setNonSelectedTo(list: MutableList<VaccineModel>, isEnabled: Boolean) {
        list.forEachIndexed { index, vaccineModel ->
            if (!vaccineModel.selected) {
                list[index] = vaccineModel.copy(enabled = isEnabled)
            }
        }
    }
}
