/*
 * Lists seven race categories as a closed set of constants.
 */
package com.dornerel.pharmacy.model

enum class Race {
    ASIAN, BLACK_OR_AFRICAN_AMERICAN, AMERICAN_INDIAN, CAUCASIAN, PACIFIC_ISLANDER, TWO_OR_MORE, OTHER
}
