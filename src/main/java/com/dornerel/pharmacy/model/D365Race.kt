/*
 * Lists the race categories a patient record can carry.
 */
package com.dornerel.pharmacy.model

/**
 * Each constant is built with a readable label given to the constructor.
 */
enum class D365Race(name: String) {
    ASIAN("Asian"),
    BLACK("Black or African American"),
    AMERICAN_INDIAN("American Indian"),
    CAUCASIAN("Caucasian"),
    PACIFIC_ISLANDER("Pacific Islander"),
    TWO_OR_MORE("Two or More"),
    OTHER("Other")
}
