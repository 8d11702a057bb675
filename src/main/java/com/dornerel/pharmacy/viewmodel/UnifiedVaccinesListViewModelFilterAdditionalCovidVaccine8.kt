/*
 * Keeps only COVID vaccine entries whose additionalAgeInfo equals the secondFilter value of an
 * AgeTwelvePlusFilter, as a one-argument predicate over VaccineModel.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineModel

/**
 * Second filter for age group 12+
 */
internal class UnifiedVaccinesListViewModelFilterAdditionalCovidVaccine8(
    private val filteredItem: CovidVaccineAgeFilter
) : Function1<VaccineModel, Boolean> {
    /**
     * filteredItem must be an AgeTwelvePlusFilter, since any other subtype makes the cast throw
     * ClassCastException; a differing age value short-circuits the category check.
     */
    override fun invoke(it: VaccineModel): Boolean {
        return it.additionalAgeInfo == (filteredItem as CovidVaccineAgeFilter.AgeTwelvePlusFilter).secondFilter
                && it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE
    }
}
