package com.obdaria.listservices.api

/**
 * Names the two clip targets and the one-letter value sent to the API for each.
 */
enum class ClipType(val apiValue: String) {
    ACCOUNT("C"),
    MY_LIST("L")
}
