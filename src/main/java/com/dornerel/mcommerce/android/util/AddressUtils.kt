/*
 * Rewrites a street address so it reads well aloud as a content description. Words made only of
 * digits are spelled out one digit at a time. Some street abbreviations become full words, and a
 * two-letter token followed by a comma becomes a US state name from the lookup table. The object
 * also offers a check for a five-character zip code.
 */
package com.dornerel.mcommerce.android.util

object AddressUtils {

    /**
     * Keys are uppercase two-letter codes and the lookup is case-sensitive, so "ca," becomes "ca".
     */
    private val stateAbbreviationMap: HashMap<String, String> =
        hashMapOf(
            "AL" to "Alabama",
            "AK" to "Alaska",
            "AZ" to "Arizona",
            "AR" to "Arkansas",
            "CA" to "California",
            "CO" to "Colorado",
            "CT" to "Connecticut",
            "DE" to "Delaware",
            "FL" to "Florida",
            "GA" to "Georgia",
            "HI" to "Hawaii",
            "ID" to "Idaho",
            "IL" to "Illinois",
            "IN" to "Indiana",
            "IA" to "Iowa",
            "KS" to "Kansas",
            "KY" to "Kentucky",
            "LA" to "Louisiana",
            "ME" to "Maine",
            "MD" to "Maryland",
            "MA" to "Massachusetts",
            "MI" to "Michigan",
            "MN" to "Minnesota",
            "MS" to "Mississippi",
            "MO" to "Missouri",
            "MT" to "Montana",
            "NE" to "Nebraska",
            "NV" to "Nevada",
            "NH" to "New Hampshire",
            "NJ" to "New Jersey",
            "NM" to "New Mexico",
            "NY" to "New York",
            "NC" to "North Carolina",
            "ND" to "North Dakota",
            "OH" to "Ohio",
            "OK" to "Oklahoma",
            "OR" to "Oregon",
            "PA" to "Pennsylvania",
            "RI" to "Rhode Island",
            "SC" to "South Carolina",
            "SD" to "South Dakota",
            "TN" to "Tennessee",
            "TX" to "Texas",
            "UT" to "Utah",
            "VT" to "Vermont",
            "VA" to "Virginia",
            "WA" to "Washington",
            "WV" to "West Virginia",
            "WI" to "Wisconsin",
            "WY" to "Wyoming"
        )

    @JvmStatic
    fun getContentDescriptionForAddress(address: String): String {
        val formattedAddressBuilder = StringBuilder()
        // Splitting on single spaces leaves punctuation attached to words, and the state check
        // depends on that; a double space gives an empty word that still adds a space.
        val words = address.split(" ")
        for (i in words.indices) {
            var word = words[i].trim()
            // Only words made entirely of digits are spelled out: "123" becomes "1 2 3 ", while
            // "12B" passes through unchanged.
            if (word.matches("\\d+".toRegex())) {
                for (j in word.toCharArray().indices) {
                    formattedAddressBuilder.append(word.toCharArray()[j])
                    formattedAddressBuilder.append(" ")
                }
            } else {
                // Whole words are matched, ignoring case; "Ave." with a period does not match,
                // unlike "Dr.".
                if (word.equals("ave", ignoreCase = true)) {
                    word = "Avenue"
                } else if (word.equals("blvd", ignoreCase = true)) {
                    word = "Boulevard"
                } else if (word.equals("dr.", ignoreCase = true) || word.equals(
                        "dr",
                        ignoreCase = true
                    )
                ) {
                    word = "Drive"
                } else if (word.length == 3 && word[2] == ',') {
                    word = convertStateAbbreviation(word.replace(",", ""))
                }
                formattedAddressBuilder.append(word)
                formattedAddressBuilder.append(" ")
            }
        }
        // The result always ends with a space, even for empty input, because splitting "" gives
        // one empty word.
        return formattedAddressBuilder.toString()
    }

    private fun convertStateAbbreviation(abbreviation: String): String {
        // Codes not in the table come back without their comma but otherwise unchanged: "XX,"
        // becomes "XX".
        return if (stateAbbreviationMap.containsKey(abbreviation))
            stateAbbreviationMap[abbreviation] ?: ""
        else abbreviation
    }

     /**
      * Only the length is checked, so any five characters count, digits or not; null gives false.
      */
     fun String?.isZipCode() : Boolean = this?.let { it.length == 5 } ?: false
}
