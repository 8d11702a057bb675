/*
 * Prepares address and contact text. It rewrites a free-form address so a screen reader speaks it
 * clearly, converts date strings from one pattern to another, strips phone punctuation and maps
 * state names to two-letter codes. The only shared state is the code-to-name table, which is
 * filled once when the object is first used and only read afterwards. The speech method reads that
 * table forward, from code to name, and getStateCodeByName reads it in reverse. Each method
 * creates what it needs per call and keeps nothing between calls.
 */
package com.dornerel.pharmacy.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object AddressUtils {

    /**
     * Keys are uppercase two-letter codes that include territories as well as states. Forward
     * lookups are case-sensitive, so "ca," is not expanded while "CA," is. Full names are unique,
     * so the reverse search in getStateCodeByName finds at most one match.
     */
    private val stateAbbreviationMap: HashMap<String, String> = HashMap<String, String>().apply {
        put("AL", "Alabama")
        put("AK", "Alaska")
        put("AZ", "Arizona")
        put("AR", "Arkansas")
        put("AS", "American Samoa")
        put("CA", "California")
        put("CO", "Colorado")
        put("CT", "Connecticut")
        put("DC", "District of Columbia")
        put("DE", "Delaware")
        put("FL", "Florida")
        put("GA", "Georgia")
        put("GU", "Guam")
        put("HI", "Hawaii")
        put("ID", "Idaho")
        put("IL", "Illinois")
        put("IN", "Indiana")
        put("IA", "Iowa")
        put("KS", "Kansas")
        put("KY", "Kentucky")
        put("LA", "Louisiana")
        put("ME", "Maine")
        put("MD", "Maryland")
        put("MA", "Massachusetts")
        put("MI", "Michigan")
        put("MN", "Minnesota")
        put("MS", "Mississippi")
        put("MO", "Missouri")
        put("MT", "Montana")
        put("NE", "Nebraska")
        put("NV", "Nevada")
        put("NH", "New Hampshire")
        put("NJ", "New Jersey")
        put("NM", "New Mexico")
        put("NY", "New York")
        put("NC", "North Carolina")
        put("ND", "North Dakota")
        put("OH", "Ohio")
        put("OK", "Oklahoma")
        put("OR", "Oregon")
        put("PA", "Pennsylvania")
        put("PR", "Puerto Rico")
        put("RI", "Rhode Island")
        put("SC", "South Carolina")
        put("SD", "South Dakota")
        put("TN", "Tennessee")
        put("TX", "Texas")
        put("UT", "Utah")
        put("VT", "Vermont")
        put("VA", "Virginia")
        put("VI", "Virgin Islands")
        put("WA", "Washington")
        put("WV", "West Virginia")
        put("WI", "Wisconsin")
        put("WY", "Wyoming")
    }


    /**
     * Returns a well-formed address to be read by the voice assistance
     * Splits address on spaces and expands the individual parts where needed
     * Returns resultant string where numerical are separated, individual words are expanded if required
     * @param address
     * @return String  Expanded address
     */
    fun getContentDescriptionForAddress(address: String): String {
        // Every token is appended followed by a space, so the result always ends with a space.
        // Even an empty address yields a single space.
        val resultString = StringBuilder()
        // The address is split on single spaces only, so consecutive spaces produce empty tokens,
        // and each empty token adds another space to the output.
        val addressArray = address.split(" ").toTypedArray()
        for (addressComponent in addressArray) {
            var trimmedComponent = addressComponent.trim()
            // Only tokens made entirely of digits take this path. Tokens such as "12B" or "12," go
            // through the word path unchanged.
            if (trimmedComponent.matches("\\d+".toRegex())) {
                // Numbers are read digit by digit
                for (element in trimmedComponent.toCharArray()) {
                    // For example, "1600" becomes "1 6 0 0 ", so each digit is read on its own.
                    resultString.append(element)
                    resultString.append(" ")
                }
            } else {
                // Street Address Word Expansions
                if (trimmedComponent.equals("ave", ignoreCase = true)) {
                    trimmedComponent = "Avenue"
                } else if (trimmedComponent.equals("blvd", ignoreCase = true)) {
                    trimmedComponent = "Boulevard"
                } else if (trimmedComponent.equals("dr.", ignoreCase = true)
                    || trimmedComponent.equals("dr", ignoreCase = true)
                ) {
                    trimmedComponent = "Drive"
                } else if (trimmedComponent.length == 3 && trimmedComponent.toCharArray()[2] == ',') {
                    // State abbreviations are expanded
                    trimmedComponent = convertStateAbbreviation(trimmedComponent.replace(",", ""))
                }
                resultString.append(trimmedComponent)
                resultString.append(" ")
            }
        }

        return resultString.toString()
    }

    /**
     * A non-null date takes priority and is formatted directly. Otherwise inputData is parsed with
     * sourceFormat and then reformatted. The method returns null when there is no date and
     * inputData is null or empty. A fresh formatter is built on every call, so no SimpleDateFormat
     * instance is shared between threads.
     */
    fun formatDateTime(destFormat: String, sourceFormat: String? = null, inputData: String? = null, date: Date? = null): String? {
        // Locale.US fixes month and day names and digits whatever the device locale is.
        val outputDate = SimpleDateFormat(destFormat, Locale.US)
        if (date != null) {
            return outputDate.format(date)
        }
        var outputData: String? = null

        if (inputData != null && inputData.isNotEmpty()) {
            // sourceFormat must be non-null here, because SimpleDateFormat throws on a null
            // pattern. Parse failures from the next line are not caught either and reach the
            // caller.
            val inputDate = SimpleDateFormat(sourceFormat, Locale.US)
            val parsedDate = inputDate.parse(inputData)
            if (parsedDate != null) {
                outputData = outputDate.format(parsedDate)
            }
        }

        return outputData
    }

    fun getUnformattedPhoneNumber(str: String): String {
        // The pattern removes hyphens, parentheses and spaces, so "(555) 123-4567" becomes
        // "5551234567". Dots, plus signs and other characters are kept.
        val regex = "-|[(]|[)]| "
        return str.replace(regex.toRegex(), "").trim()
    }

    /**
     * This is a linear reverse lookup that ignores case: "new york" returns "NY". A name that is
     * not in the table is returned unchanged, so "Ontario" stays "Ontario".
     */
    fun getStateCodeByName(name: String): String {
        var code = name
        for ((key, value) in stateAbbreviationMap) {
            if (value.equals(name, ignoreCase = true)) {
                code = key
                break
            }
        }
        return code
    }

    /**
     * Expands a code only on an exact, case-sensitive key match. Any other input is returned as it
     * was given.
     */
    private fun convertStateAbbreviation(abbreviation: String): String {
        return if (stateAbbreviationMap.containsKey(abbreviation)) {
            stateAbbreviationMap[abbreviation] ?: ""
        } else {
            abbreviation
        }
    }
}
