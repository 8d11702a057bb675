/*
 * Keeps only COVID vaccine entries whose additionalAgeInfo equals the forthFilter value of an
 * AgeThreePlusFilter, as a one-argument predicate over VaccineModel.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineModel

/**
 * forth filter for age group 3+
 */
internal class UnifiedVaccinesListViewModelFilterAdditionalCovidVaccine5(
    private val filteredItem: CovidVaccineAgeFilter
) : Function1<VaccineModel, Boolean> {
    /**
     * The cast is checked on each invocation and throws ClassCastException for a different
     * subtype; an item passes only when its age value and its category both match.
     */
    override fun invoke(it: VaccineModel): Boolean {
        return it.additionalAgeInfo == (filteredItem as CovidVaccineAgeFilter.AgeThreePlusFilter).forthFilter
                && it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE
    }
}
