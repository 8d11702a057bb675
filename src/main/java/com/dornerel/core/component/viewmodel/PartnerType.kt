package com.dornerel.core.component.viewmodel

/**
 * Partner pages that the partner web view asks the app to reload with their own configuration.
 */
enum class PartnerType {
    STUDENT_DISCOUNT
}
