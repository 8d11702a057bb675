package com.zendevia.common

/**
 * Matches names against patterns in asterisk notation: "*" stands for any run of characters, so
 * "video_*" matches "video_start" and "*" matches everything. Without an asterisk a pattern must
 * equal the name.
 */
class AsteriskNotationFilterMatcher {
    /** True when [value] matches any of [patterns]. */
    fun matches(value: String, patterns: List<String>): Boolean = patterns.any { matches(value, it) }

    fun matches(value: String, pattern: String): Boolean {
        val regex = pattern.split("*").joinToString(".*") { Regex.escape(it) }
        return Regex(regex).matches(value)
    }
}
