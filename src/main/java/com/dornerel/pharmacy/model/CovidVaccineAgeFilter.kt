/*
 * Defines three age-filter variants that carry the same five label strings by default, plus the
 * label constants they use.
 */
package com.dornerel.pharmacy.model

/**
 * Sealed, so a when over these variants can be exhaustive without an else branch.
 */
sealed class CovidVaccineAgeFilter {
    /**
     * Variants differ only by class: with the same defaults, instances of different variants are
     * unequal, while two of one variant are equal.
     */
    data class AgeThreePlusFilter(
        val firstFilter: String = AGE_FIVE_PLUS_COVID_VACCINE,
        val secondFilter: String = AGE_SIX_PLUS_COVID_VACCINE,
        val thirdFilter: String = AGE_TWELVE_PLUS_COVID_VACCINE,
        val forthFilter: String = AGE_EIGHTEEN_PLUS_COVID_VACCINE,
        val emptyFilter: String = EMPTY_AGE
    ) : CovidVaccineAgeFilter()

    data class AgeTwelvePlusFilter(
        val firstFilter: String = AGE_FIVE_PLUS_COVID_VACCINE,
        val secondFilter: String = AGE_SIX_PLUS_COVID_VACCINE,
        val thirdFilter: String = AGE_TWELVE_PLUS_COVID_VACCINE,
        val forthFilter: String = AGE_EIGHTEEN_PLUS_COVID_VACCINE,
        val emptyFilter: String = EMPTY_AGE
    ) : CovidVaccineAgeFilter()

    data class AgeEighteenPlusFilter(
        val firstFilter: String = AGE_FIVE_PLUS_COVID_VACCINE,
        val secondFilter: String = AGE_SIX_PLUS_COVID_VACCINE,
        val thirdFilter: String = AGE_TWELVE_PLUS_COVID_VACCINE,
        val forthFilter: String = AGE_EIGHTEEN_PLUS_COVID_VACCINE,
        val emptyFilter: String = EMPTY_AGE
    ) : CovidVaccineAgeFilter()
}

/**
 * Labels used as the first four filter defaults in every variant.
 */
const val AGE_FIVE_PLUS_COVID_VACCINE = "Ages 5+"
const val AGE_SIX_PLUS_COVID_VACCINE = "Ages 6+"
const val AGE_TWELVE_PLUS_COVID_VACCINE = "Ages 12+"
const val AGE_EIGHTEEN_PLUS_COVID_VACCINE = "Ages 18+"
const val EMPTY_AGE = ""
