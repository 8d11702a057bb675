/*
 * Pairs each clip type with its short apiValue string code.
 */
package com.gg.uma.feature.clip.request

enum class ClipType(val apiValue: String) {
    ACCOUNT("C"),
    MY_LIST("L")
}
