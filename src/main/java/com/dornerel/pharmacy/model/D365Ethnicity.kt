package com.dornerel.pharmacy.model

// The label is passed in but not kept.
enum class D365Ethnicity(label: String) {
    /**
     * Code that reads the constant by name gets forms like NON_HISPANIC, never the readable text
     * passed in.
     */
    HISPANIC("Hispanic"),
    LATINO("Latino"),
    NON_HISPANIC("Non-Hispanic"),
    NON_LATINO("Non-Latino"),
    DECLINE("Decline")
}
