/*
 * Enumerates four choices for where a vaccine list goes next.
 */
package com.dornerel.pharmacy.util.ui.vaccinelist

enum class VaccineListNextFragmentOptions {
    PopBackStack,
    StoreLocatorFragment,
    UnifiedCovidVaccineRequirementsFragment,
    HepBRequirementsFragment
}
