/*
 * Keeps only COVID vaccine entries whose additionalAgeInfo equals the thirdFilter value of an
 * AgeEighteenPlusFilter, as a one-argument predicate over VaccineModel.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.VaccineModel

/**
 * third filter for age group 18+
 */
internal class UnifiedVaccinesListViewModelFilterAdditionalCovidVaccine14(
    private val filteredItem: CovidVaccineAgeFilter
) : Function1<VaccineModel, Boolean> {
    /**
     * The cast runs on each call, not at construction, so a wrong subtype surfaces as
     * ClassCastException only when invoked; a category other than COVID_VACCINE rejects the item.
     */
    override fun invoke(it: VaccineModel): Boolean {
        return it.additionalAgeInfo == (filteredItem as CovidVaccineAgeFilter.AgeEighteenPlusFilter).thirdFilter
                && it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE
    }
}
