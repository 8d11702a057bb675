/*
 * Masks a string by a compact pattern: splitPattern cuts the pattern into tokens,
 * splitInputIntoGroups cuts the input after each separator a separator token names, and
 * doSimpleMasking masks each group with the tokens read before its separator, keeping the
 * separator. Within a group, doMaskingInternal hides every character as '*' and reveals a leading
 * or trailing run sized by the token's digit.
 */
package com.obrelia.util.widget

import java.util.regex.Matcher
import java.util.regex.Pattern

/*
 * A mask pattern is split into tokens:
 *  - S, T, L or C followed by one digit (e.g. "S2", "L4")
 *  - M followed by one separator character (e.g. "M@")
 *  - F followed by digits, newlines, '$' or '|'
 * The input is split into groups that each end with a separator of an M token.
 */

const val SPLIT_REGX_0 = "([([S,T,L,F,C]{1}(\\d){1}|([M]{1}.)|])"

const val SPLIT_REGX_1 = "(([S,T,L,F,C](\\d))|([M].)|)"

const val SPLIT_REGX_2 = "(([S,T,L,F,C]{1}(\\d){1})|([M]{1}.)|)"

/**
 * A letter token carries exactly one digit, so counts run 0 to 9. 'F' takes any run of newlines,
 * commas, digits, '$' or '|'. The empty alternative lets find() match nothing at uncovered
 * characters.
 */
const val SPLIT_REGX_3 = "(([S,T,L,C]{1}(\\d){1})|([M]{1}.{1})|([F]{1}[\\n,\\d,$,|]*)|)"

/**
 * Entries only ever change from "M" to "R", so overlapping tokens reveal the union and the result
 * keeps the input's length.
 */
private fun doMaskingInternal(maskTokens: List<String>, maskInput: String): String {
    // "M" marks a masked character, "R" a revealed one, "I" an ignored one
    val maskingTypeMap = mutableListOf<String>()
    maskInput.mapTo(maskingTypeMap) { "M" }
    val length = maskInput.length
    val byTokens = maskTokens
    for (maskToken in byTokens) {
        var str = maskToken
        var digit: String? = null
        if (str.trim().length > 1 && str[1].isDigit()) {
            digit = str[1].toString()
        }
        // Only the second character is read; a missing or non-digit one, as in a bare "F" or
        // "F\n", gives count 0.
        var count: Int = digit?.toInt() ?: 0
        // Reveals from index 0 until count entries are set. With count 0, index == count never
        // holds after the first increment, so everything is revealed. Count 1 on "ab" gives "a*".
        if (str[0] == Type.START.token || str[0] == Type.FULL.token) {
            var index = 0
            val length1 = maskInput.length
            for (i in 0 until length1) {
                maskingTypeMap[index] = "R"
                index++
                if (index == count) {
                    break
                }
            }
        } else if (str[0] == Type.LAST.token) {
            // Count 0 reveals nothing, and a count above the length makes start negative,
            // revealing all. Count 1 on "cd" gives start 1 and "*d".
            val start = length - count
            maskInput.withIndex().reversed().forEach { (i, _) ->
                if (i >= start) {
                    maskingTypeMap[i] = "R"
                } else {
                    val index = i
                    if (index < start) {
                        return@forEach
                    }
                    maskingTypeMap[index] = "I"
                }
            }
        } else if (str[0] == Type.TRIM.token) {
            // trim tokens leave the mask unchanged
        }
    }
    for (index in maskingTypeMap.indices) {
        val t = maskingTypeMap[index]
        maskingTypeMap[index] = if (t == "M") "*" else if (t == "I") "" else maskInput[index].toString()
    }
    val truncatedMaskingTypeMap = maskingTypeMap.filter { it.isNotEmpty() }
    // An empty input leaves an empty list, which reduce would reject, so "" is returned.
    return truncatedMaskingTypeMap.takeIf { it.isNotEmpty() }?.reduce { acc, part -> acc + part } ?: ""
}

/**
 * Index 0 of maskInput is the whole match, so group lookup starts at nextGroup 1. Other tokens
 * collect until a separator token applies them to the next group ending with its separator.
 */
private fun doSimpleMasking(maskTokens: List<String>, maskInput: List<String>): String {
    val maskingPatterns = mutableListOf<String>()
    var maskedInput = ""
    var nextGroup = 1
    for (token in maskTokens) {
        if (token.startsWith("M")) {
            val maskingToken = token[1]
            // If no entry ends with the separator, the collected tokens are cleared and nothing is
            // appended.
            for (maskingPattern in maskInput) {
                if (!maskingPattern.endsWith(maskingToken)) {
                    continue
                }
                if (maskInput.size != 1) {
                    for ((index, patternWithMediator) in maskInput.withIndex()) {
                        if (index >= nextGroup && patternWithMediator.endsWith(maskingToken)) {
                            nextGroup = index + 1
                            // The separator is cut off before masking and appended unmasked.
                            // nextGroup moves past this group, so a repeated separator takes the
                            // following group.
                            val patternToMask = patternWithMediator.slice(IntRange(0, patternWithMediator.length - 2))
                            maskedInput += doMaskingInternal(maskingPatterns, patternToMask)
                            maskedInput += maskingToken
                            break
                        }
                    }
                } else {
                    maskedInput += doMaskingInternal(maskingPatterns, maskInput[0])
                }
                break
            }
            maskingPatterns.clear()
        } else {
            maskingPatterns.add(token)
        }
    }
    // Tokens after the last separator mask the last entry, which is the trailing (.*) group when
    // separators exist.
    if (maskingPatterns.isNotEmpty() || maskInput.size > 1) {
        maskedInput += doMaskingInternal(maskingPatterns, maskInput.last())
        maskingPatterns.clear()
    }
    return maskedInput
}

/**
 * Empty matches are dropped. "S2M@L4" gives ["S2", "M@", "L4"].
 */
fun splitPattern(maskPattern: String): List<String> {
    val patternList = mutableListOf<String>()
    val p: Pattern = Pattern.compile(SPLIT_REGX_3)
    val m: Matcher = p.matcher(maskPattern)
    while (m.find()) {
        val group = m.group()?.takeIf { it.isNotEmpty() }
        group?.let { patternList.add(it) }
    }
    return patternList
}

/**
 * Builds a lazy optional group per separator token plus a trailing (.*)?. With an '@' separator,
 * "ab@cd" gives ["ab@cd", "ab@", "cd"]. Unmatched groups come back as "", and '.' stops at a line
 * break.
 */
fun splitInputIntoGroups(maskInput: String, maskPatterns: List<String>): List<String> {
    val maskOnlyPatterns = maskPatterns.filter { it.startsWith(Type.MEDIATOR.token) }
    val regexPatterns: List<String>? = maskOnlyPatterns
        .map { pattern -> "(.*?" + Regex.escape(pattern[1].toString()) + ")?" }
        .takeIf { it.isNotEmpty() }
    val stringToRegex = regexPatterns?.reduce { str, mdResult -> str + mdResult }
        ?.takeIf { it.isNotEmpty() }
        ?.let { "$it(.*)?" }
        ?: ".*"
    val inputParts = stringToRegex.toRegex()
        .find(maskInput)
        ?.groupValues
        ?: emptyList()
    return inputParts
}

fun doMasking(aPattern: String, maskInput: String): String {
    val maskPatterns = splitPattern(aPattern)
    val maskInputGroups = splitInputIntoGroups(maskInput, maskPatterns)
    return doSimpleMasking(maskPatterns, maskInputGroups)
}
