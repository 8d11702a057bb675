/*
 * Keeps only COVID vaccine entries whose additionalAgeInfo equals the emptyFilter value of an
 * AgeTwelvePlusFilter, as a one-argument predicate over VaccineModel.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineModel

/**
 * Empty filter for age group 12+
 */
internal class UnifiedVaccinesListViewModelFilterAdditionalCovidVaccine11(
    private val filteredItem: CovidVaccineAgeFilter
) : Function1<VaccineModel, Boolean> {
    /**
     * filteredItem must be an AgeTwelvePlusFilter, since the cast throws ClassCastException on any
     * other subtype; an item with a matching age value but another category is rejected.
     */
    override fun invoke(it: VaccineModel): Boolean {
        return it.additionalAgeInfo == (filteredItem as CovidVaccineAgeFilter.AgeTwelvePlusFilter).emptyFilter
                && it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE
    }
}
