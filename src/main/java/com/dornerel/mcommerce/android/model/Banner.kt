package com.dornerel.mcommerce.android.model

data class Banner(
    val displayName: String = ""
) {
    /**
     * For example, " Safe-way " becomes "safeway".
     */
    val hostName: String
        get() {
            // Trimmed, lowercased display name with all non-word characters removed
            return displayName.trim { it <= ' ' }.lowercase().replace("\\W".toRegex(), "")
        }

    // Returns the App ID based on the company's brand
    val packageId: String
        get() {
            // Substring checks run before the fallback. For example, "Safeway" gives
            // com.dornerel.client.android.safeway.
            return when {
                hostName.contains("carrs") -> {
                    "com.carrs.shop"
                }
                hostName.contains("pavilions") -> {
                    "com.dornerel.client.android.pavillions"
                }
                else -> {
                    "com.dornerel.client.android.$hostName"
                }
            }
        }

    // Using the indefinite article, and return either "A" or "An"
    val indefiniteArticle: String
        get() {
            var indefiniteArticle = "A"
            // Only the first letter decides. An empty name yields null here, keeping "A".
            when (displayName.lowercase().firstOrNull()) {
                'a', 'e', 'i', 'o', 'u' -> {
                    indefiniteArticle = "An"
                }
            }
            return indefiniteArticle
        }
}
