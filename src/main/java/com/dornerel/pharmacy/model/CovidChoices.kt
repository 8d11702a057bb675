/*
 * Each constant carries a fixed string in value; NO, NONE and N are three separate constants.
 */
package com.dornerel.pharmacy.model

enum class CovidChoices(val value: String)
{
    PFIZER("Pfizer"),
    MODERNA("Moderna"),
    J_AND_J("J&J"),
    Novavax("Novavax"),
    NO("No"),
    NONE("None"),
    N("N")
}
