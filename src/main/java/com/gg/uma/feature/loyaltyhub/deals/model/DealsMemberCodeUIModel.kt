package com.gg.uma.feature.loyaltyhub.deals.model

data class DealsMemberCodeUIModel(
    val showDealsMemberCode: Boolean = false,
    val isStorePhoneAvailable: Boolean = false,
    val storePhoneNumber: String? = null,
    val dealsMemberCodeTitle: String? = null,
    val dealsMemberCodeDescription: String? = null
) {
    /**
     * Formats the given phone number by removing opening parentheses and spaces
     * and replacing closing parentheses with a hyphen.
     *
     * @return The formatted phone number, trimmed.
     */
    fun getHyphenFormatPhoneNumber(phoneNumber: String): String {
        // Example: "(555) 123-4567" becomes "555-123-4567". Trim only removes other whitespace,
        // such as tabs, because spaces are already gone.
        return phoneNumber.replace("(", "")
            .replace(")", "-")
            .replace(" ", "").trim()

    }
}
