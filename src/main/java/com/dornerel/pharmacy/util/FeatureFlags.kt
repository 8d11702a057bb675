/*
 * Named feature switches, each paired with its string identifier.
 */
package com.dornerel.pharmacy.util

enum class FeatureFlags(val value: String) {
    divestStore("DivestStore"),
    divestCoV2("DivestCo-V2")
}
