/*
 * Keeps only COVID vaccine entries whose additionalAgeInfo equals the forthFilter value of an
 * AgeTwelvePlusFilter, as a one-argument predicate over VaccineModel.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineModel

/**
 * Fourth filter for age group 12+
 */
internal class UnifiedVaccinesListViewModelFilterAdditionalCovidVaccine10(
    private val filteredItem: CovidVaccineAgeFilter
) : Function1<VaccineModel, Boolean> {
    /**
     * The cast runs on each call, not at construction, so a filteredItem of another subtype throws
     * ClassCastException only when first invoked; both conditions must hold.
     */
    override fun invoke(it: VaccineModel): Boolean {
        return it.additionalAgeInfo == (filteredItem as CovidVaccineAgeFilter.AgeTwelvePlusFilter).forthFilter
                && it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE
    }
}
