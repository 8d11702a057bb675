/*
 * Converts between a state name and its code by scanning the statesAndCodes string array, whose
 * entries hold a name and a code separated by a comma.
 */
package com.obrelia.util.utils

import android.content.Context
import com.obrelia.util.library.R

fun String?.stateNameToStateCode(context: Context?): String? {
    return context?.let {
        val statesAndCodes: Array<String> = context.resources.getStringArray(R.array.statesAndCodes)
        // Linear scan with exact, case-sensitive comparison of the first field; a null context, a
        // null receiver or no match gives null.
        for (stateNameAndCode: String in statesAndCodes) {
            val stateProperties = stateNameAndCode.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (stateProperties[0] == this) {
                return stateProperties[1]
            }
        }
        null
    }
}

fun String?.stateCodeToStateName(context: Context?): String? {
    return context?.let {
        val statesAndCodes: Array<String> = context.resources.getStringArray(R.array.statesAndCodes)
        for (stateNameAndCode: String in statesAndCodes) {
            val stateProperties = stateNameAndCode.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Mirror of the lookup above: matches the second field and returns the first.
            if (stateProperties[1] == this) {
                return stateProperties[0]
            }
        }
        null
    }
}
