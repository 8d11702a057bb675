/*
 * Each constant bundles the resource ids for one Pharmacy Landing Page tile: a drawable icon plus
 * string resources for its title, body and role text, all read through the four constructor
 * properties.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.R

/**
Enum class used to setup the tiles on Pharmacy Landing Page
 */
enum class PharmacyLandingPageLinks(val imageDrawable: Int,
                                     val tileTitle: Int,
                                     val tileBody: Int,
                                     val tileRole: Int) {
    /**
     * The arguments follow the constructor order of icon, title, body and role. All four are plain
     * Int ids from R, so swapping two would still compile.
     */
    VACCINE_SCHEDULER(R.drawable.ic_vaccine,
        R.string.pharmacy_home_vaccinations_title,
        R.string.pharmacy_home_vaccinations_body,
        R.string.unified_button_vaccinations_cd
    ),
    COVID_CUE_TEST_MODAL(R.drawable.ic_fasterservice,
        R.string.cue_covid_19_testing_tile_title,
        R.string.cue_covid_19_testing_tile_body,
        R.string.unified_button_cue_covid_19_testing_cd
    ),
    PRESCRIPTION_TRANSFER(R.drawable.ic_transfer,
        R.string.pharmacy_home_transfers_title,
        R.string.pharmacy_home_transfers_body,
        R.string.unified_button_prescription_transfers_cd
    ),
    PRESCRIPTION_REFILL(R.drawable.ic_refills,
        R.string.pharmacy_home_refills_title,
        R.string.pharmacy_home_refills_body,
        R.string.unified_button_refills_cd
    )
}
