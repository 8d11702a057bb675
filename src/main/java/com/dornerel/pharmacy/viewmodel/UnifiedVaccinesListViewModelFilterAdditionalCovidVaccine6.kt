/*
 * Keeps only COVID vaccine entries whose additionalAgeInfo equals the emptyFilter value of an
 * AgeThreePlusFilter, as a one-argument predicate over VaccineModel.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineModel

/**
 * empty filter for age group 3+
 */
internal class UnifiedVaccinesListViewModelFilterAdditionalCovidVaccine6(
    private val filteredItem: CovidVaccineAgeFilter
) : Function1<VaccineModel, Boolean> {
    /**
     * filteredItem must be an AgeThreePlusFilter or the cast throws ClassCastException when
     * called; an entry with the right age value but another category does not pass.
     */
    override fun invoke(it: VaccineModel): Boolean {
        return it.additionalAgeInfo == (filteredItem as CovidVaccineAgeFilter.AgeThreePlusFilter).emptyFilter
                && it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE
    }
}
