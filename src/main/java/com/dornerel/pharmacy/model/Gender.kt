/*
 * Enumerates four gender values; declaration order fixes each constant's ordinal.
 */
package com.dornerel.pharmacy.model

enum class Gender {
    Male,
    Female,
    Unknown,
    Other
}
