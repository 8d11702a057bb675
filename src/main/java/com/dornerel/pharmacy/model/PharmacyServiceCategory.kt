package com.dornerel.pharmacy.model

/**
Pharmacy service categories and their category ids
 */
enum class PharmacyServiceCategory(val category: String) {
    /**
     * Each category id is held as a string, and the ids are not consecutive.
     */
    NON_COVID_VACCINE("1"),
    COVID_VACCINE("2"),
    COVID_TEST("4")
}
